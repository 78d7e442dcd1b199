/*
 * Builds ActivityCleanFinishAdBinding from an inflated root and keeps its included title bar
 * refreshed. mapBindings walks the tree once and fills an eight-slot array: slot 0 is the root
 * LinearLayout, slot 1 the title bar binding, and slots 2 to 7 the views listed in sViewsWithIds.
 * mDirtyFlags records what needs redrawing. invalidateAll and title bar changes set bits,
 * requestRebind schedules executeBindings, and that pass clears the bits and forwards to the title
 * bar. No variables exist, so every rebind only reaches the title bar.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityCleanFinishAdBindingImpl extends ActivityCleanFinishAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 equals the slot count given to mapBindings. The include sits under slot 0 and
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        // Slots 2 to 7 must line up with the casts in the private constructor. Swapping two ids
        // here would cast a view to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.hand, 3);
        sViewsWithIds.put(R.id.rect, 4);
        sViewsWithIds.put(R.id.rect_des, 5);
        sViewsWithIds.put(R.id.rect_icon, 6);
        sViewsWithIds.put(R.id.rect_name, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCleanFinishAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCleanFinishAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields. Slot 0 is the title bar,
        // which onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.cleanuilibCleanFinishBack);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for the whole layout. It replaces the pending bits rather
                // than adding to them.
                mDirtyFlags = 0x2L;
        }
        cleanuilibCleanFinishBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cleanuilibCleanFinishBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cleanuilibCleanFinishBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCleanuilibCleanFinishBack((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCleanuilibCleanFinishBack(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding CleanuilibCleanFinishBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a notify-all (BR._all) from the title bar marks flag 0 and returns
                    // true. Any other field id is ignored and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(cleanuilibCleanFinishBack);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleanuilibCleanFinishBack
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
