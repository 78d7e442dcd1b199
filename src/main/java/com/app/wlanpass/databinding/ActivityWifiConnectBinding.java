/*
 * Declares typed handles for the Wi-Fi connect screen: an included title bar, two included
 * process-item bindings, and TextViews for the network name and status. A concrete subclass
 * resolves these from the inflated layout and hands them to the protected constructor. The
 * constructor stores them once the superclass has recorded the component, root and observer count.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWifiConnectBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar;

  @NonNull
  public final com.app.wlanpass.databinding.WifiProcessItemBinding wifiAssignDoor;

  @NonNull
  public final com.app.wlanpass.databinding.WifiProcessItemBinding wifiEstablishConnect;

  @NonNull
  public final android.widget.TextView wifiName;

  @NonNull
  public final android.widget.TextView wifiStatus;

  /**
   * _localFieldCount is the number of observer slots the subclass watches.
   * ActivityWifiConnectBindingImpl passes 3, one for each included binding.
   */
  protected ActivityWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar,
      com.app.wlanpass.databinding.WifiProcessItemBinding wifiAssignDoor,
      com.app.wlanpass.databinding.WifiProcessItemBinding wifiEstablishConnect,
      android.widget.TextView wifiName,
      android.widget.TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnectTitleBar = activityWifiConnectTitleBar;
    this.wifiAssignDoor = wifiAssignDoor;
    this.wifiEstablishConnect = wifiEstablishConnect;
    this.wifiName = wifiName;
    this.wifiStatus = wifiStatus;
  }
}
