/*
 * Holds the speed-up screen's references for a subclass: three included WifiProcessItemBinding
 * rows, a circle ImageView and a Wi-Fi name TextView, all set once by the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentWifiSpeedUpBinding extends androidx.databinding.ViewDataBinding {
  /**
   * speedCleanMemory, speedIntelligent and speedSignalEnhance are bindings of included rows, so
   * their views are reached through them.
   */
  @NonNull
  public final com.app.wlanpass.databinding.WifiProcessItemBinding speedCleanMemory;

  @NonNull
  public final android.widget.ImageView speedIconCircle;

  @NonNull
  public final com.app.wlanpass.databinding.WifiProcessItemBinding speedIntelligent;

  @NonNull
  public final com.app.wlanpass.databinding.WifiProcessItemBinding speedSignalEnhance;

  @NonNull
  public final android.widget.TextView wifiName;

  /**
   * Parameters run in field order. Passing two row bindings swapped would silently attach each
   * field to the other row.
   */
  protected FragmentWifiSpeedUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.wlanpass.databinding.WifiProcessItemBinding speedCleanMemory,
      android.widget.ImageView speedIconCircle,
      com.app.wlanpass.databinding.WifiProcessItemBinding speedIntelligent,
      com.app.wlanpass.databinding.WifiProcessItemBinding speedSignalEnhance,
      android.widget.TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedCleanMemory = speedCleanMemory;
    this.speedIconCircle = speedIconCircle;
    this.speedIntelligent = speedIntelligent;
    this.speedSignalEnhance = speedSignalEnhance;
    this.wifiName = wifiName;
  }
}
