/*
 * Holds final references to a screen's views: an ad container, the deviceSum TextView, a
 * RecyclerView and the included title bar binding. The subclass finds each one in the inflated
 * tree and passes it in. Nothing here sets any content.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityDevicesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView deviceSum;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView devicesRycView;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  protected ActivityDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView deviceSum,
      androidx.recyclerview.widget.RecyclerView devicesRycView,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.deviceSum = deviceSum;
    this.devicesRycView = devicesRycView;
    this.titleBar = titleBar;
  }
}
