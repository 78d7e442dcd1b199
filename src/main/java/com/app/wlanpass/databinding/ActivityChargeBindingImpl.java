/*
 * Binds the charge screen. The app list's size and a kill count fill two formatted TextViews, and
 * an observable checked flag enables the kill button. Setters and observed changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes the bits under a lock, updates only the
 * views whose bits are set, then runs the included title bar binding. invalidateAll sets bit 0x10,
 * which every view mask includes, to force a full refresh.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityChargeBindingImpl extends ActivityChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the root in slot 0 includes the title bar, which fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 4 to 8; slots 2 and 3 are the TextViews that carry expressions.
        sViewsWithIds.put(R.id.kill_button, 4);
        sViewsWithIds.put(R.id.kill_layout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.round_iv, 7);
        sViewsWithIds.put(R.id.scan_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the title bar binding and id 1 is allChecked,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Makes this binding the container of the title bar binding, so the title bar's rebinds
        // are driven from here.
        setContainedBinding(this.chargeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10; every mask in executeBindings includes it, so all three views
                // refresh.
                mDirtyFlags = 0x10L;
        }
        // The title bar is reset too, so both rebind in the same pass.
        chargeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's own flags are clear.
        if (chargeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.allChecked == variableId) {
            setAllChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.appList == variableId) {
            setAppList((java.util.List<com.app.wlanpass.model.AppInfo>) variable);
        }
        else if (BR.killNum == variableId) {
            // Casts to Integer and unboxes, so a null value throws a NullPointerException here.
            setKillNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllChecked(@Nullable androidx.databinding.ObservableBoolean AllChecked) {
        // Registers the new observable as local field 1 and releases any previous one, so later
        // value changes come back through onChangeAllChecked.
        updateRegistration(1, AllChecked);
        this.mAllChecked = AllChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allChecked);
        super.requestRebind();
    }

    public void setAppList(@Nullable java.util.List<com.app.wlanpass.model.AppInfo> AppList) {
        // The list is not observed: editing it in place marks nothing dirty, and only a new call
        // here updates the count text.
        this.mAppList = AppList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appList);
        super.requestRebind();
    }

    public void setKillNum(int KillNum) {
        this.mKillNum = KillNum;
        synchronized(this) {
            // Example: setKillNum(3) sets bit 0x8, which only the 0x18 mask matches, so just
            // mboundView3 is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.killNum);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner.
        chargeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChargeTitle((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAllChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChargeTitle(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ChargeTitle, int fieldId) {
        // Acts only on a whole-object change. No view mask below tests bit 0x1; the title bar
        // updates itself through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllChecked(androidx.databinding.ObservableBoolean AllChecked, int fieldId) {
        // Any other field id returns false, so no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock; bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean allChecked = mAllChecked;
        boolean allCheckedGet = false;
        java.util.List<com.app.wlanpass.model.AppInfo> appList = mAppList;
        int appListSize = 0;
        int killNum = mKillNum;

        // 0x12 means allChecked changed or a full refresh was requested; a null allChecked leaves
        // allCheckedGet false, which disables the button.
        if ((dirtyFlags & 0x12L) != 0) {
                if (allChecked != null) {
                    allCheckedGet = allChecked.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // A null list leaves the count at zero in the formatted text.
                if (appList != null) {
                    appListSize = appList.size();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            this.killButton.setEnabled(allCheckedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The size is formatted into the charge_app_count_text resource string.
            this.mboundView2.setText(getRoot().getResources().getString(R.string.charge_app_count_text, appListSize));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setText(getRoot().getResources().getString(R.string.charge_kill_num_text, killNum));
        }
        // The title bar's pending bindings run after this binding's own views.
        executeBindingsOn(chargeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chargeTitle
        flag 1 (0x2L): allChecked
        flag 2 (0x4L): appList
        flag 3 (0x8L): killNum
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
