/*
 * Binds the Wi-Fi detail screen: a title bar plus six included detail rows, each filled with a
 * fixed title and with one value read from the current IWifi. setWifi stores the Wi-Fi and marks
 * bit 0x2; invalidateAll marks 0x4; the title bar sets 0x1 through onFieldChange. executeBindings
 * takes a snapshot of these bits and reads the Wi-Fi once. On a full refresh it writes the titles,
 * and on a full refresh or a new Wi-Fi it writes the values and the visibility of the speed and IP
 * rows. Finally it rebinds all seven child bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to every child.
 */
package com.app.wlanpass.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.wifimanager.IWifi;

public class ActivityWifiDetailBindingImpl extends ActivityWifiDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These six fields are the detail rows included at slots 2 to 7, in display order: name,
     * signal, encryption, speed, IP and MAC.
     */
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView2;
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView3;
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView4;
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView5;
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView6;
    @Nullable
    private final com.app.wlanpass.databinding.ItemWifiDetailBinding mboundView7;

    /**
     * Bit 0x1 is a title bar change, 0x2 is a new Wi-Fi and 0x4 is a full refresh; the all-ones
     * start value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        // 16 slots: 0 is the root, 1 is the title bar, 2 to 7 are the detail rows, and the id
        // table fills 8 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout", "item_wifi_detail", "item_wifi_detail", "item_wifi_detail", "item_wifi_detail", "item_wifi_detail", "item_wifi_detail"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.item_wifi_detail, com.app.wlanpass.R.layout.item_wifi_detail,
                com.app.wlanpass.R.layout.item_wifi_detail, com.app.wlanpass.R.layout.item_wifi_detail, com.app.wlanpass.R.layout.item_wifi_detail,
                com.app.wlanpass.R.layout.item_wifi_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.wlanpass.R.id.cancel_share_psw, 8);
        sViewsWithIds.put(com.app.wlanpass.R.id.wifi_devices_layout, 9);
        sViewsWithIds.put(com.app.wlanpass.R.id.find_devices, 10);
        sViewsWithIds.put(com.app.wlanpass.R.id.see_devices, 11);
        sViewsWithIds.put(com.app.wlanpass.R.id.scanning_devices, 12);
        sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 13);
        sViewsWithIds.put(com.app.wlanpass.R.id.forget_psw_bt, 14);
        sViewsWithIds.put(com.app.wlanpass.R.id.connect_bt, 15);
    }
    public ActivityWifiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array in one walk over the view tree, and the private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWifiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only local field 0, the title bar, is observed; the casts follow the parameter order of
        // the base constructor.
        super(bindingComponent, root, 1
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.setContainedBinding(this.activityWifiDetailTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[2];
        // Each row is registered as a child in the same way as the title bar, so the rows' rebind
        // requests go up through this binding.
        this.setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[3];
        this.setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[4];
        this.setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[5];
        this.setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[6];
        this.setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.app.wlanpass.databinding.ItemWifiDetailBinding) bindings[7];
        this.setContainedBinding(this.mboundView7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both the titles and the values in executeBindings, because the
                // value block also tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        activityWifiDetailTitleBar.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        // Schedules one pass for this binding; the children were invalidated above and are rebound
        // at the end of executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in order and the first one with pending work ends the check.
        if (activityWifiDetailTitleBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the wifi id is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (com.app.wlanpass.BR.wifi == variableId) {
            setWifi((IWifi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifi(@Nullable IWifi Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            // OR keeps other pending bits, so setting a Wi-Fi after invalidateAll still gives a
            // full refresh (0x6).
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's wifi property before the views are refreshed.
        notifyPropertyChanged(com.app.wlanpass.BR.wifi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A title bar change only sets 0x1, which skips both value blocks and just reruns the
            // children.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any change made during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IWifi wifi = mWifi;
        java.lang.String wifiName = null;
        java.lang.String wifiLevelPercent = null;
        java.lang.String wifiEncryption = null;
        java.lang.String wifiSpeed = null;
        java.lang.String wifiIp = null;
        java.lang.String wifiMac = null;
        int wifiLevel = 0;
        boolean wifiIpEmpty = false;
        boolean wifiSpeedNull = false;
        int wifiIpVisibility = 0;
        int wifiSpeedVisibility = 0;

        // Mask 0x6 matches a new Wi-Fi or a full refresh; a pass caused only by the title bar
        // leaves every value untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null Wi-Fi all texts stay null and the level stays 0, so the signal row
                // shows "0%" and the IP and speed rows are hidden.
                if (wifi != null) {
                    wifiEncryption = wifi.encryption();
                    wifiName = wifi.name();
                    wifiIp = wifi.ip();
                    wifiSpeed = wifi.speed();
                    wifiMac = wifi.mac();
                    wifiLevel = wifi.level();
                }

                // isEmpty hides the IP row for both null and "", but the speed test below is for
                // null only, so an empty speed string keeps its row visible.
                wifiIpEmpty = TextUtils.isEmpty(wifiIp);
                wifiSpeedNull = (wifiSpeed) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(wifiIpEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(wifiSpeedNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // rows without an IP address or speed are hidden
                wifiIpVisibility = ((wifiIpEmpty) ? (View.GONE) : (View.VISIBLE));
                wifiSpeedVisibility = ((wifiSpeedNull) ? (View.GONE) : (View.VISIBLE));
                // A level of 73 is written as "73%"; no range is applied to the number.
                wifiLevelPercent = java.lang.String.valueOf(wifiLevel) + ("%");
        }
        // The titles are constant strings, so they are written only on a full refresh (0x4) and
        // not on every Wi-Fi change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView2.setTitle("WiFi名称");
                this.mboundView3.setTitle("信号强度");
                this.mboundView4.setTitle("加密方式");
                this.mboundView5.setTitle("最大连接速度");
                this.mboundView6.setTitle("分配的IP地址");
                this.mboundView7.setTitle("WiFi MAC地址");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setValue(wifiName);
            this.mboundView3.setValue(wifiLevelPercent);
            this.mboundView4.setValue(wifiEncryption);
            this.mboundView5.setValue(wifiSpeed);
            // Visibility is set on the included row's root, so the row's title and value are
            // hidden together.
            this.mboundView5.getRoot().setVisibility(wifiSpeedVisibility);
            this.mboundView6.setValue(wifiIp);
            this.mboundView6.getRoot().setVisibility(wifiIpVisibility);
            this.mboundView7.setValue(wifiMac);
        }
        // The children run after their values are set, so they show the new text in this same
        // pass.
        executeBindingsOn(activityWifiDetailTitleBar);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    /* flag mapping
        flag 0 (0x1L): activityWifiDetailTitleBar
        flag 1 (0x2L): wifi
        flag 2 (0x4L): null
        flag 3 (0x8L): wifi.speed() == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): wifi.speed() == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(wifi.ip()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(wifi.ip()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so all lifecycle-aware data follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        activityWifiDetailTitleBar.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }
}
