/*
 * Connects the image detail layout to its views. The constructor maps six slots, gives the four
 * id-mapped views and the title bar to the base class, and registers the title bar as a child
 * binding. The layout declares no variables, so executeBindings only clears mDirtyFlags and hands
 * the pass on to the title bar. hasPendingBindings reports set bits together with the title bar's
 * own pending state.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityImageDetailBindingImpl extends ActivityImageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the title bar include, and 2 to 5 are the views
        // listed by id below. Adding a view needs a new index and a larger count, both here and in
        // the mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cleanuilib_image_detail_button, 2);
        sViewsWithIds.put(R.id.cleanuilib_image_detail_icon, 3);
        sViewsWithIds.put(R.id.cleanuilib_image_detail_rv, 4);
        sViewsWithIds.put(R.id.cleanuilib_image_detail_size, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityImageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityImageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single onFieldChange case for
        // the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            );
        // Registering the include as a child routes its rebind requests through this binding.
        setContainedBinding(this.cleanuilibTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x2, so hasPendingBindings
                // stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        cleanuilibTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cleanuilibTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cleanuilibTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCleanuilibTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCleanuilibTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding CleanuilibTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Clearing under the lock lets hasPendingBindings report false after this pass. A bit
            // set by another thread after this point waits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cleanuilibTitleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleanuilibTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
