/*
 * Holds the status icon, main title and subtitle views of a Wi-Fi process row. A subclass passes
 * them in, and they are kept in final fields.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WifiProcessItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView wifiStatusIcon;

  @NonNull
  public final android.widget.TextView wifiStatusItemSubtitle;

  @NonNull
  public final android.widget.TextView wifiStatusMaintitle;

  /**
   * The parameter order is icon, subtitle, main title. The two TextViews share a type, so swapping
   * them goes unnoticed by the compiler.
   */
  protected WifiProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView wifiStatusIcon,
      android.widget.TextView wifiStatusItemSubtitle,
      android.widget.TextView wifiStatusMaintitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiStatusIcon = wifiStatusIcon;
    this.wifiStatusItemSubtitle = wifiStatusItemSubtitle;
    this.wifiStatusMaintitle = wifiStatusMaintitle;
  }
}
