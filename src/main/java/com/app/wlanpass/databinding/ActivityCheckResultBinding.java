/*
 * Abstract binding for the check result screen, exposing the included title bar binding, an ad
 * container FrameLayout and two TextViews as final fields, with no variables.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityCheckResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView icon;

  @NonNull
  public final android.widget.TextView videoRewardBtn;

  /**
   * Arguments come in field-name order; the subclass passes the matching mapped slots, and the
   * fields never change afterwards.
   */
  protected ActivityCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityWifiConnectTitleBar,
      android.widget.FrameLayout adContainer,
      android.widget.TextView icon,
      android.widget.TextView videoRewardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnectTitleBar = activityWifiConnectTitleBar;
    this.adContainer = adContainer;
    this.icon = icon;
    this.videoRewardBtn = videoRewardBtn;
  }
}
