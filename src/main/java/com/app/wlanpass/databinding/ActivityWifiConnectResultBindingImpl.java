/*
 * Binds the Wi-Fi connection result screen's view tree to typed fields and keeps one included
 * title bar in sync with this screen's rebind cycle. The static tables tell mapBindings where each
 * view lands in the bindings array, and the private constructor casts those slots into the base
 * class fields. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass
 * the call on to the title bar. The screen has no variables of its own, so executeBindings only
 * clears the dirty bits and rebinds the title bar.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWifiConnectResultBindingImpl extends ActivityWifiConnectResultBinding {

    /**
     * Describes one include on the root (slot 0): the title bar layout, whose binding goes in slot
     * 1 of a 15-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives every view with an id a fixed slot from 2 to 14, so the casts in the private
     * constructor can read the views by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with 0x2;
     * bit 0x1 marks a title bar change and bit 0x2 marks a full refresh.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.app.wlanpass.R.layout.title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.wlanpass.R.id.icon, 2);
        sViewsWithIds.put(com.app.wlanpass.R.id.succeed_function_lay, 3);
        sViewsWithIds.put(com.app.wlanpass.R.id.protecting, 4);
        sViewsWithIds.put(com.app.wlanpass.R.id.test_speed, 5);
        sViewsWithIds.put(com.app.wlanpass.R.id.share, 6);
        sViewsWithIds.put(com.app.wlanpass.R.id.result_layout, 7);
        sViewsWithIds.put(com.app.wlanpass.R.id.wifi_status, 8);
        sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name, 9);
        sViewsWithIds.put(com.app.wlanpass.R.id.result_get_reward_layout, 10);
        sViewsWithIds.put(com.app.wlanpass.R.id.fudai_icon, 11);
        sViewsWithIds.put(com.app.wlanpass.R.id.get_reward_hint, 12);
        sViewsWithIds.put(com.app.wlanpass.R.id.connect_wifi_hint, 13);
        sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 14);
    }
    public ActivityWifiConnectResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 15-element array, using the two
        // static tables; the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWifiConnectResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local observable field, which onFieldChange handles as id 0 for
        // the title bar; the casts must follow the parameter order of the base constructor, not
        // slot order.
        super(bindingComponent, root, 1
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the title bar as a child, so its rebind requests are passed up to this binding
        // instead of being scheduled on their own.
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any partial dirty state.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings to run later instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock first; the title bar is asked only when
            // this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything, because this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is known; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id marks the title bar dirty (0x1); other field ids return
            // false.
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
        synchronized(this) {
            // This screen has no bound values of its own, so resetting the flags and rebinding the
            // child is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the title bar, so any lifecycle-aware data it binds follows
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
