/*
 * Binds the Wi-Fi speed-up screen, whose only bound part is an included title bar. mapBindings
 * fills a two-slot array (root and title bar), and the constructor links the title bar as a child
 * before the first invalidation. Every lifecycle call, such as invalidate, pending check, rebind
 * and lifecycle owner, is passed on to the title bar, and this binding keeps only the 0x1 (title
 * bar changed) and 0x2 (full refresh) bits.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWifiSpeedUpBindingImpl extends ActivityWifiSpeedUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    static {
        // Two slots: 0 is the root and 1 is the included title bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.app.wlanpass.R.layout.title_bar_layout});
        // No views have ids, so the only slots filled are the root and the include.
        sViewsWithIds = null;
    }
    public ActivityWifiSpeedUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSpeedUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the title bar, which onFieldChange then handles.
        super(bindingComponent, root, 1
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            );
        // Must come before invalidateAll, which calls activityWifiSpeedTitleBar.invalidateAll().
        this.setContainedBinding(this.activityWifiSpeedTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier 0x1 bit, because a full refresh covers it.
                mDirtyFlags = 0x2L;
        }
        activityWifiSpeedTitleBar.invalidateAll();
        // Schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityWifiSpeedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, because there are no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id sets 0x1; any other field id returns false and does not cause a
     * rebind.
     */
    private boolean onTitleBarChanged(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case com.app.wlanpass.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no views of its own to bind, the pass only clears the flags and rebinds the title
        // bar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(activityWifiSpeedTitleBar);
    }
    /* flag mapping
        flag 0 (0x1L): activityWifiSpeedTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that lifecycle-aware data in the title bar follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        activityWifiSpeedTitleBar.setLifecycleOwner(lifecycleOwner);
    }
}
