/*
 * Connects a layout with one included top bar, three included list items and an ad container to
 * typed fields. The static tables tell mapBindings which slot each view or include lands in. The
 * constructor casts those slots into the superclass fields, registers the four includes as
 * children and schedules a first bind. After that, a change reported by any child sets one bit in
 * mDirtyFlags through onFieldChange. hasPendingBindings checks those bits and then each child, and
 * executeBindings clears the bits and runs each child's bindings, since no variables are bound
 * here.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the content layout, 2 to 5 the included bindings and 6 the
        // ad container found by id; mapBindings returns an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the root view; its include of layout_common_top becomes a
        // LayoutCommonTopBinding in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top"},
            new int[] {2},
            new int[] {R.layout.layout_common_top});
        // The three includes under index 1 all reuse normal_list_item, so only their slots tell
        // them apart: 3, 4 and 5 become phoneDropTemp, phoneSavePower and softwareManager in the
        // constructor.
        sIncludes.setIncludes(1, 
            new String[] {"normal_list_item", "normal_list_item", "normal_list_item"},
            new int[] {3, 4, 5},
            new int[] {R.layout.normal_list_item, R.layout.normal_list_item, 
                R.layout.normal_list_item});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding tag are found through this map, so ad_container ends up
        // in slot 6.
        sViewsWithIds.put(R.id.ad_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and must match the cases 0 to 3 in
        // onFieldChange; each cast must follow the slot numbers set in the static block.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (com.app.wlanpass.databinding.LayoutCommonTopBinding) bindings[2]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[3]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[4]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[5]
            );
        // Registering each child makes it report its changes to this binding, which is what calls
        // onFieldChange with local ids 0 to 3.
        setContainedBinding(this.commonTopLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to locate the view during mapping is cleared once the view has been found.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.phoneDropTemp);
        setContainedBinding(this.phoneSavePower);
        setContainedBinding(this.softwareManager);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which belongs to no child, so a bind is pending even while every
                // child bit is clear.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so a full rebind reaches the views inside each
        // include.
        commonTopLayout.invalidateAll();
        phoneDropTemp.invalidateAll();
        phoneSavePower.invalidateAll();
        softwareManager.invalidateAll();
        // requestRebind schedules the pending bindings instead of running them on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of the own bits is locked; children are asked afterwards, so no child call
        // happens while this lock is held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTopLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneDropTemp.hasPendingBindings()) {
            return true;
        }
        if (phoneSavePower.hasPendingBindings()) {
            return true;
        }
        if (softwareManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware observation inside the includes
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        commonTopLayout.setLifecycleOwner(lifecycleOwner);
        phoneDropTemp.setLifecycleOwner(lifecycleOwner);
        phoneSavePower.setLifecycleOwner(lifecycleOwner);
        softwareManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the children were registered: 0 is the top bar
        // and 1 to 3 are the list items. An id with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onCommonTopLayoutChange((com.app.wlanpass.databinding.LayoutCommonTopBinding) object, fieldId);
            case 1 :
                return onPhoneDropTempChange((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
            case 2 :
                return onPhoneSavePowerChange((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
            case 3 :
                return onSoftwareManagerChange((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneSavePowerChange(com.yzytmac.commonlib.databinding.NormalListItemBinding PhoneSavePower, int fieldId) {
        // BR._all means every property of the child changed; it sets bit 0x4, while any other
        // field id leaves the flags alone and returns false.
        if (fieldId == com.app.wlanpass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSoftwareManagerChange(com.yzytmac.commonlib.databinding.NormalListItemBinding SoftwareManager, int fieldId) {
        if (fieldId == com.app.wlanpass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommonTopLayoutChange(com.app.wlanpass.databinding.LayoutCommonTopBinding CommonTopLayout, int fieldId) {
        if (fieldId == com.app.wlanpass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneDropTempChange(com.yzytmac.commonlib.databinding.NormalListItemBinding PhoneDropTemp, int fieldId) {
        if (fieldId == com.app.wlanpass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they run
            // sets a new bit and is bound on the next pass instead of being wiped out.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(commonTopLayout);
        executeBindingsOn(phoneDropTemp);
        executeBindingsOn(phoneSavePower);
        executeBindingsOn(softwareManager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonTopLayout
        flag 1 (0x2L): phoneDropTemp
        flag 2 (0x4L): phoneSavePower
        flag 3 (0x8L): softwareManager
        flag 4 (0x10L): null
    flag mapping end*/
}
