/*
 * Exposes the included title bar of the Wi-Fi speed-up screen as a typed field, set once through
 * the protected constructor after the superclass records the component, root and observer count.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWifiSpeedUpBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiSpeedTitleBar;

  protected ActivityWifiSpeedUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiSpeedTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiSpeedTitleBar = activityWifiSpeedTitleBar;
  }
}
