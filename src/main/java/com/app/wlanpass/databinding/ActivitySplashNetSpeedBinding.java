/*
 * Holds typed references to the views of a network speed check screen: a title bar, three included
 * check_process_item bindings, two images, a divider View and two text views. The constructor only
 * stores what a subclass passes in and forwards the root and local field count to ViewDataBinding.
 * Subclasses decide which mapped view fills which field.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySplashNetSpeedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar;

  @NonNull
  public final android.widget.TextView checkingProgress;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding connectWifiStatus;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding dnsNormal;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView iconTips;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding netWork;

  @NonNull
  public final android.widget.TextView speedTips;

  /**
   * Every view argument is stored directly. Because the fields are final, this is the only place
   * they can be set.
   */
  protected ActivitySplashNetSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar,
      android.widget.TextView checkingProgress,
      com.app.wlanpass.databinding.CheckProcessItemBinding connectWifiStatus,
      com.app.wlanpass.databinding.CheckProcessItemBinding dnsNormal,
      android.widget.ImageView icon,
      android.widget.ImageView iconTips,
      android.view.View line,
      com.app.wlanpass.databinding.CheckProcessItemBinding netWork,
      android.widget.TextView speedTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnectTitleBar = activityWifiConnectTitleBar;
    this.checkingProgress = checkingProgress;
    this.connectWifiStatus = connectWifiStatus;
    this.dnsNormal = dnsNormal;
    this.icon = icon;
    this.iconTips = iconTips;
    this.line = line;
    this.netWork = netWork;
    this.speedTips = speedTips;
  }
}
