/*
 * Holds typed handles for the redpack layout: the adContainer frame, an ImageView, four text views
 * and the included title bar binding. The subclass maps the inflated layout and passes each view
 * in parameter order. This class keeps them as final fields and declares no bindable variables.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The task progress screen: balance, coin result and the next step.
 */
public abstract class ActivityRedpackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView incomeTotalMoney;

  @NonNull
  public final android.widget.TextView redpackCoinDes;

  @NonNull
  public final android.widget.ImageView redpackCoinImage;

  @NonNull
  public final android.widget.TextView redpackGetMoney;

  @NonNull
  public final android.widget.TextView taskSpeed;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  protected ActivityRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView incomeTotalMoney,
      android.widget.TextView redpackCoinDes,
      android.widget.ImageView redpackCoinImage,
      android.widget.TextView redpackGetMoney,
      android.widget.TextView taskSpeed,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    // The subclass passes 1 here, the title bar being the single observed child.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.incomeTotalMoney = incomeTotalMoney;
    this.redpackCoinDes = redpackCoinDes;
    this.redpackCoinImage = redpackCoinImage;
    this.redpackGetMoney = redpackGetMoney;
    this.taskSpeed = taskSpeed;
    this.titleBar = titleBar;
  }
}
