/*
 * Holds typed references to the views of the Wi-Fi connect result screen. These are an included
 * title bar, an ad FrameLayout, text and icon views, two ConstraintLayouts and a LinearLayout
 * result section. The class declares no bindable variables. The protected constructor receives
 * every view already resolved by a concrete subclass and only stores it, so any logic that shows,
 * hides or fills these views lives with the code that holds this binding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWifiConnectResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView connectWifiHint;

  @NonNull
  public final android.widget.ImageView fudaiIcon;

  @NonNull
  public final android.widget.TextView getRewardHint;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView protecting;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resultGetRewardLayout;

  @NonNull
  public final android.widget.LinearLayout resultLayout;

  @NonNull
  public final android.widget.TextView share;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout succeedFunctionLay;

  @NonNull
  public final android.widget.TextView testSpeed;

  @NonNull
  public final android.widget.TextView wifiName;

  @NonNull
  public final android.widget.TextView wifiStatus;

  /**
   * The parameter order is the contract with the subclass. Arguments are matched by position, so
   * two TextViews passed in the wrong order would compile but swap which field points at which
   * view.
   */
  protected ActivityWifiConnectResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar,
      android.widget.FrameLayout adContainer,
      android.widget.TextView connectWifiHint,
      android.widget.ImageView fudaiIcon,
      android.widget.TextView getRewardHint,
      android.widget.ImageView icon,
      android.widget.TextView protecting,
      androidx.constraintlayout.widget.ConstraintLayout resultGetRewardLayout,
      android.widget.LinearLayout resultLayout,
      android.widget.TextView share,
      androidx.constraintlayout.widget.ConstraintLayout succeedFunctionLay,
      android.widget.TextView testSpeed,
      android.widget.TextView wifiName,
      android.widget.TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.adContainer = adContainer;
    this.connectWifiHint = connectWifiHint;
    this.fudaiIcon = fudaiIcon;
    this.getRewardHint = getRewardHint;
    this.icon = icon;
    this.protecting = protecting;
    this.resultGetRewardLayout = resultGetRewardLayout;
    this.resultLayout = resultLayout;
    this.share = share;
    this.succeedFunctionLay = succeedFunctionLay;
    this.testSpeed = testSpeed;
    this.wifiName = wifiName;
    this.wifiStatus = wifiStatus;
  }
}
