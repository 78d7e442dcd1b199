/*
 * Binds a list row showing an AppInfo's icon, name, formatted size and a CheckBox. Replacing the
 * item through setAppInfo sets bit 1. A change in the item's checked ObservableBoolean, observed
 * in slot 0, sets bit 0. Bit 2 forces a full refresh. executeBindings masks these bits so that a
 * toggle alone updates only the CheckBox, while a new item refreshes all four views.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class AppItemLayoutBindingImpl extends AppItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every bound view is reached through its binding tag, in
        // slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observer slot, slot 0, tracks the item's checked ObservableBoolean.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) requests a full refresh and replaces the all-ones starting value
                // during construction. Because 0x4 lies in both masks used by executeBindings,
                // every view is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.appInfo returns false and changes nothing.
        if (BR.appInfo == variableId) {
            setAppInfo((com.app.wlanpass.model.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, then sets bit 1 under the lock so the next execution re-reads icon, name
     * and size and re-registers the checked observable. It then notifies listeners and schedules
     * the rebind.
     */
    public void setAppInfo(@Nullable com.app.wlanpass.model.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppInfoChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoChecked(androidx.databinding.ObservableBoolean AppInfoChecked, int fieldId) {
        // Called when the observed checked value changes. Only BR._all sets bit 0 and returns
        // true.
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
            mDirtyFlags = 0;
        }
        com.app.wlanpass.model.AppInfo appInfo = mAppInfo;
        androidx.databinding.ObservableBoolean appInfoChecked = null;
        boolean appInfoCheckedGet = false;
        android.graphics.drawable.Drawable appInfoIcon = null;
        java.lang.String appInfoName = null;
        java.lang.String appInfoSizeText = null;
        // Example: dirtyFlags 0x1 (toggle only) skips the 0x6 block and leaves icon, name and size
        // untouched. 0x2 or 0x4 enters both blocks.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (appInfo != null) {
                        appInfoIcon = appInfo.getIcon();
                        appInfoName = appInfo.getName();
                        // The size text is computed only when the item changed or a full rebind is
                        // due, which avoids re-formatting on every checkbox toggle.
                        appInfoSizeText = com.app.wlanpass.utils.FileSizeFormatter.INSTANCE.formatSize(appInfo.getSize());
                    }
            }
                if (appInfo != null) {
                    appInfoChecked = appInfo.getChecked();
                }
                // Re-pointing slot 0 at the current item's ObservableBoolean, or at none when it
                // is null, keeps toggles of a previously bound item from updating this row.
                updateRegistration(0, appInfoChecked);
                // A missing item or observable leaves appInfoCheckedGet false.
                if (appInfoChecked != null) {
                    appInfoCheckedGet = appInfoChecked.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item all three locals stay null, so the row shows no icon and empty
            // texts.
            this.mboundView1.setImageDrawable(appInfoIcon);
            this.mboundView2.setText(appInfoName);
            this.mboundView3.setText(appInfoSizeText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any set bit refreshes the checkbox, including a bare toggle.
            this.mboundView4.setChecked(appInfoCheckedGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfoChecked
        flag 1 (0x2L): appInfo
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
