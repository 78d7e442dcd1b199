/*
 * Binds the clean screen. It maps the inflated view tree into fourteen slots and hands eight
 * id-tagged views and four included normal_list_item bindings to the superclass. It then forwards
 * invalidation, pending checks, lifecycle owner and rebinding to those four children. It holds no
 * variables, so its own work is dirty-flag bookkeeping: invalidateAll sets bit 0x10, a child
 * change sets that child's bit, and executeBindings clears the flags and runs each child's pending
 * bindings. The constructor ends with invalidateAll, so the first rebind always reaches all four
 * children.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class FragmentCleanBindingImpl extends FragmentCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the ScrollView root, 1 the LinearLayout that holds the includes, 2
        // to 5 the included rows and 6 to 13 the id-tagged views. The count must match the 14
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The four normal_list_item includes sit inside slot 1 and land in slots 2, 3, 4 and 5 in
        // that order. The three arrays run in parallel, so an entry added to one must be added to
        // all.
        sIncludes.setIncludes(1, 
            new String[] {"normal_list_item", "normal_list_item", "normal_list_item", "normal_list_item"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.normal_list_item, R.layout.normal_list_item, R.layout.normal_list_item, R.layout.normal_list_item});
        // Each view id maps to its slot in the bindings array, so changing a number here moves
        // which array entry the constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 6);
        sViewsWithIds.put(R.id.clean_fragment_clean_ball, 7);
        sViewsWithIds.put(R.id.clean_fragment_garbage_button, 8);
        sViewsWithIds.put(R.id.clean_fragment_garbage_icon, 9);
        sViewsWithIds.put(R.id.clean_fragment_garbage_info, 10);
        sViewsWithIds.put(R.id.clean_fragment_garbage_size, 11);
        sViewsWithIds.put(R.id.clean_fragment_garbage_unit, 12);
        sViewsWithIds.put(R.id.clean_fragment_scan, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array of 14 entries filled by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches the four cases of
        // onFieldChange. Slots 6 to 13 are passed as the plain views and slots 4, 5, 2, 3 as the
        // list-item bindings, in the order the superclass constructor takes them.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.app.wlanpass.view.ScanFragmentView) bindings[13]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[4]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[5]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[2]
            , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[3]
            );
        // Links each included binding to this one as its container, in the order phoneSpeed,
        // wechatClean, imageClean, notificationClean, the same order as local field ids 0 to 3.
        setContainedBinding(this.phoneSpeed);
        setContainedBinding(this.wechatClean);
        setContainedBinding(this.imageClean);
        setContainedBinding(this.notificationClean);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout put on the view so mapBindings could find it. Slot 1 gets the
        // same treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to root so it can later be looked up from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only 0x10 instead of OR-ing. Any per-child bits are
                // dropped because every child is invalidated right after.
                mDirtyFlags = 0x10L;
        }
        phoneSpeed.invalidateAll();
        wechatClean.invalidateAll();
        imageClean.invalidateAll();
        notificationClean.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here is enough. Otherwise the result is true if any of the four children
            // still has pending work, checked in the same order as invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneSpeed.hasPendingBindings()) {
            return true;
        }
        if (wechatClean.hasPendingBindings()) {
            return true;
        }
        if (imageClean.hasPendingBindings()) {
            return true;
        }
        if (notificationClean.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, yet any variableId and value are reported as
        // set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child so the included rows follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        phoneSpeed.setLifecycleOwner(lifecycleOwner);
        wechatClean.setLifecycleOwner(lifecycleOwner);
        imageClean.setLifecycleOwner(lifecycleOwner);
        notificationClean.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 select phoneSpeed, wechatClean, imageClean and notificationClean.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneSpeed((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
            case 1 :
                return onChangeWechatClean((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
            case 2 :
                return onChangeImageClean((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
            case 3 :
                return onChangeNotificationClean((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneSpeed(com.yzytmac.commonlib.databinding.NormalListItemBinding PhoneSpeed, int fieldId) {
        // Only a change reported as BR._all marks the child dirty, and any other fieldId returns
        // false. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps other pending bits. For example, with 0x10 still pending this
                    // makes the flags 0x11.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWechatClean(com.yzytmac.commonlib.databinding.NormalListItemBinding WechatClean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageClean(com.yzytmac.commonlib.databinding.NormalListItemBinding ImageClean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationClean(com.yzytmac.commonlib.databinding.NormalListItemBinding NotificationClean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A child change reported while the
            // children rebind then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, since this layout has no expressions of its
        // own to apply.
        executeBindingsOn(phoneSpeed);
        executeBindingsOn(wechatClean);
        executeBindingsOn(imageClean);
        executeBindingsOn(notificationClean);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneSpeed
        flag 1 (0x2L): wechatClean
        flag 2 (0x4L): imageClean
        flag 3 (0x8L): notificationClean
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
