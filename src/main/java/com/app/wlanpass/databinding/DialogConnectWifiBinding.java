/*
 * Holds the views of a Wi-Fi connect dialog as final public fields, set once by a subclass. There
 * are two LinearLayouts, beginConnectLayout and connectingLayout, and four TextViews.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogConnectWifiBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout beginConnectLayout;

  @NonNull
  public final android.widget.TextView connectBt;

  @NonNull
  public final android.widget.LinearLayout connectingLayout;

  @NonNull
  public final android.widget.TextView connectingWifiResult;

  @NonNull
  public final android.widget.TextView wifiDes;

  @NonNull
  public final android.widget.TextView wifiName;

  /**
   * Arguments arrive in alphabetical order of field name and are stored unchanged. The two
   * LinearLayouts, and likewise the four TextViews, could be swapped without any cast error, so
   * each slot must reach the parameter of matching name.
   */
  protected DialogConnectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout beginConnectLayout,
      android.widget.TextView connectBt,
      android.widget.LinearLayout connectingLayout,
      android.widget.TextView connectingWifiResult,
      android.widget.TextView wifiDes,
      android.widget.TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginConnectLayout = beginConnectLayout;
    this.connectBt = connectBt;
    this.connectingLayout = connectingLayout;
    this.connectingWifiResult = connectingWifiResult;
    this.wifiDes = wifiDes;
    this.wifiName = wifiName;
  }
}
