/*
 * Exposes final references to an ad container, the mainTv text, the roundIv image and the included
 * title bar binding for one screen. The subclass locates each view and passes it in with the root.
 * The base class stores the root and the observer count.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityFindDevicesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView mainTv;

  @NonNull
  public final android.widget.ImageView roundIv;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  protected ActivityFindDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView mainTv,
      android.widget.ImageView roundIv,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.mainTv = mainTv;
    this.roundIv = roundIv;
    this.titleBar = titleBar;
  }
}
