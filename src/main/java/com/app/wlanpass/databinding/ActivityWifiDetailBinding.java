/*
 * Base type for the Wi-Fi detail screen's binding: it keeps typed references to the title bar, the
 * ad container and the action views, and holds the bound IWifi value. A subclass supplies the
 * views, already cast, through the constructor and implements setWifi; getWifi reads back the
 * stored value.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lib.wifimanager.IWifi;
import com.yzytmac.commonlib.databinding.TitleBarLayoutBinding;

public abstract class ActivityWifiDetailBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarLayoutBinding activityWifiDetailTitleBar;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ConstraintLayout cancelSharePsw;
    @NonNull
    public final TextView connectBt;
    @NonNull
    public final TextView forgetPswBt;
    /**
     * Holds the last Wi-Fi passed to setWifi; it is null until then, and the subclass reads it
     * when it rebinds.
     */
    @Bindable
    protected IWifi mWifi;
    /**
     * Receives views already taken from the bindings array and cast by the subclass; the local
     * field count is passed through to ViewDataBinding.
     */
    protected ActivityWifiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarLayoutBinding activityWifiDetailTitleBar
        , FrameLayout adContainer
        , ConstraintLayout cancelSharePsw
        , TextView connectBt
        , TextView findDevices
        , TextView forgetPswBt
        , ProgressBar scanningDevices
        , TextView seeDevices
        , ConstraintLayout wifiDevicesLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWifiDetailTitleBar = activityWifiDetailTitleBar;
        this.adContainer = adContainer;
        this.cancelSharePsw = cancelSharePsw;
        this.connectBt = connectBt;
        this.forgetPswBt = forgetPswBt;
    }
    /**
     * The implementation stores the value and also marks the binding dirty and schedules a rebind,
     * so the views follow the new value.
     */
    public abstract void setWifi(@Nullable IWifi wifi);
    @Nullable
    public IWifi getWifi() {
        // Returns whatever was last set, which may be null.
        return mWifi;
    }
}
