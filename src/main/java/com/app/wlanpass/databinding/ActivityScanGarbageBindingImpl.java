/*
 * Builds the garbage scan binding from an inflated root. mapBindings uses the two static tables to
 * fill a 12-slot array, and the private constructor casts the slots into the parent's fields. The
 * only tracked dependency is the included title bar: its change notices and invalidateAll set bits
 * in mDirtyFlags, and executeBindings clears them and runs the title bar's bindings.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityScanGarbageBindingImpl extends ActivityScanGarbageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The title_bar_layout include sits under the root in slot 0, and its
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        // Views looked up by id take slots 2 to 11. Together with the root at 0 and the include at
        // 1, they fill all twelve slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.clean_fragment_clean_ball, 3);
        sViewsWithIds.put(R.id.clean_fragment_garbage_button, 4);
        sViewsWithIds.put(R.id.clean_fragment_garbage_icon, 5);
        sViewsWithIds.put(R.id.clean_fragment_garbage_info, 6);
        sViewsWithIds.put(R.id.clean_fragment_garbage_size, 7);
        sViewsWithIds.put(R.id.clean_fragment_garbage_unit, 8);
        sViewsWithIds.put(R.id.clean_fragment_scan_light, 9);
        sViewsWithIds.put(R.id.clean_fragment_scan_view, 10);
        sViewsWithIds.put(R.id.scan_anim_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityScanGarbageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the array from the tables above. The
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityScanGarbageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar binding. The slot order here must match the
        // parent constructor's alphabetical parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.app.wlanpass.view.ScanFragmentView) bindings[11]
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            );
        setContainedBinding(this.scanFilesTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings matched on, then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the title bar's bit 0x1 and marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The nested binding's dirty state is separate from this one, so it is invalidated too.
        scanFilesTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the title bar has bits set.
        if (scanFilesTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, so any variable id is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes with the same lifecycle owner.
        scanFilesTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScanFilesTitle((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanFilesTitle(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ScanFilesTitle, int fieldId) {
        // Only BR._all from the title bar sets bit 0x1 and asks for a rebind by returning true.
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
        // Flags are read and cleared under the same lock that invalidateAll and the change handler
        // use, so a bit set concurrently is either seen now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar runs no matter which bit was set, because this screen has no expressions
        // of its own.
        executeBindingsOn(scanFilesTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanFilesTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
