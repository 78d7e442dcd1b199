/*
 * Holds typed references to seventeen views of a layout: TextViews, LinearLayouts and ImageViews.
 * A subclass passes every view into the constructor, which stores each one in a public final field
 * for callers to read and change directly. No data variables are declared, so nothing here updates
 * the views on its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutWifiTopBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView checkProtectView;

  @NonNull
  public final android.widget.LinearLayout cleanView;

  @NonNull
  public final android.widget.LinearLayout connectedFunLay;

  @NonNull
  public final android.widget.TextView connectedShare;

  @NonNull
  public final android.widget.TextView connectedWifiView;

  @NonNull
  public final android.widget.TextView findDevicesView;

  @NonNull
  public final android.widget.LinearLayout garbageView;

  @NonNull
  public final android.widget.ImageView phoneCheckNet;

  @NonNull
  public final android.widget.ImageView phoneClean;

  @NonNull
  public final android.widget.LinearLayout phoneSpeed;

  @NonNull
  public final android.widget.LinearLayout speedView;

  @NonNull
  public final android.widget.TextView wifiAdvance;

  @NonNull
  public final android.widget.TextView wifiDelay;

  @NonNull
  public final android.widget.ImageView wifiIcon;

  @NonNull
  public final android.widget.TextView wifiName;

  @NonNull
  public final android.widget.TextView wifiOptimizeDelay;

  @NonNull
  public final android.widget.TextView wifiStatus;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, and a subclass must
   * keep this sequence. Swapping two views of the same type, such as wifiName and wifiStatus,
   * still compiles and silently points a field at the wrong view.
   */
  protected LayoutWifiTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView checkProtectView,
      android.widget.LinearLayout cleanView,
      android.widget.LinearLayout connectedFunLay,
      android.widget.TextView connectedShare,
      android.widget.TextView connectedWifiView,
      android.widget.TextView findDevicesView,
      android.widget.LinearLayout garbageView,
      android.widget.ImageView phoneCheckNet,
      android.widget.ImageView phoneClean,
      android.widget.LinearLayout phoneSpeed,
      android.widget.LinearLayout speedView,
      android.widget.TextView wifiAdvance,
      android.widget.TextView wifiDelay,
      android.widget.ImageView wifiIcon,
      android.widget.TextView wifiName,
      android.widget.TextView wifiOptimizeDelay,
      android.widget.TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkProtectView = checkProtectView;
    this.cleanView = cleanView;
    this.connectedFunLay = connectedFunLay;
    this.connectedShare = connectedShare;
    this.connectedWifiView = connectedWifiView;
    this.findDevicesView = findDevicesView;
    this.garbageView = garbageView;
    this.phoneCheckNet = phoneCheckNet;
    this.phoneClean = phoneClean;
    this.phoneSpeed = phoneSpeed;
    this.speedView = speedView;
    this.wifiAdvance = wifiAdvance;
    this.wifiDelay = wifiDelay;
    this.wifiIcon = wifiIcon;
    this.wifiName = wifiName;
    this.wifiOptimizeDelay = wifiOptimizeDelay;
    this.wifiStatus = wifiStatus;
  }
}
