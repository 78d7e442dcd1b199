/*
 * Binds a LinearLayout root holding one included title bar and four text views, with no variables
 * of its own. The constructor maps six slots, links the title bar and marks everything dirty.
 * Title bar changes set bit 0x1, invalidateAll sets bit 0x2, and every rebind clears the flags and
 * forwards to the title bar.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityTempDownFinishBindingImpl extends ActivityTempDownFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the title bar, and 2 to 5 are the four text views from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_temp_down_finish_battery_left, 2);
        sViewsWithIds.put(R.id.activity_temp_down_finish_battery_status, 3);
        sViewsWithIds.put(R.id.activity_temp_down_finish_temp, 4);
        sViewsWithIds.put(R.id.activity_temp_down_finish_temp_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTempDownFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTempDownFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar. Slots 2 to 5 are passed in order with the title bar's
        // slot 1 last, matching the parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            );
        // Links the title bar as a child so that its rebinds run through this binding.
        setContainedBinding(this.activityTempDownFinishTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root view's tag now that the binding array is built.
        this.mboundView0.setTag(null);
        // Tags the root so this binding can be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the whole-binding bit 0x2; the title bar is invalidated
                // as well before one rebind request.
                mDirtyFlags = 0x2L;
        }
        activityTempDownFinishTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are non-zero or the title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityTempDownFinishTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing; any id and value gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the title bar.
        activityTempDownFinishTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTempDownFinishTitle((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityTempDownFinishTitle(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityTempDownFinishTitle, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true to schedule a rebind; other field ids return
        // false.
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
            // Cleared under the lock before the title bar rebinds, so a change reported meanwhile
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(activityTempDownFinishTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityTempDownFinishTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
