/*
 * Abstract binding for the protection check screen. It exposes the title bar binding, six
 * check-item bindings, a CheckingProgress view and an icon TextView as final public fields. It
 * declares no variables. A subclass fills every field from its mapped view array and sets the item
 * contents.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityCheckProtectBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar;

  /**
   * Each CheckProcessItemBinding field is a separate include of the same item layout, so all six
   * are updated through the same binding type.
   */
  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding checkEncrypt;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding checkFakeWifi;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding checkWps;

  @NonNull
  public final com.app.wlanpass.view.CheckingProgress checkingProgress;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding connectWifiStatus;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding dnsNormal;

  @NonNull
  public final android.widget.TextView icon;

  @NonNull
  public final com.app.wlanpass.databinding.CheckProcessItemBinding netWork;

  /**
   * Parameters run in field-name order, not in layout order, so a subclass must pass the array
   * slot that matches each name.
   */
  protected ActivityCheckProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar,
      com.app.wlanpass.databinding.CheckProcessItemBinding checkEncrypt,
      com.app.wlanpass.databinding.CheckProcessItemBinding checkFakeWifi,
      com.app.wlanpass.databinding.CheckProcessItemBinding checkWps,
      com.app.wlanpass.view.CheckingProgress checkingProgress,
      com.app.wlanpass.databinding.CheckProcessItemBinding connectWifiStatus,
      com.app.wlanpass.databinding.CheckProcessItemBinding dnsNormal,
      android.widget.TextView icon,
      com.app.wlanpass.databinding.CheckProcessItemBinding netWork) {
    // The observed-field count comes from the subclass, which registers one local field per nested
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnectTitleBar = activityWifiConnectTitleBar;
    this.checkEncrypt = checkEncrypt;
    this.checkFakeWifi = checkFakeWifi;
    this.checkWps = checkWps;
    this.checkingProgress = checkingProgress;
    this.connectWifiStatus = connectWifiStatus;
    this.dnsNormal = dnsNormal;
    this.icon = icon;
    this.netWork = netWork;
  }
}
