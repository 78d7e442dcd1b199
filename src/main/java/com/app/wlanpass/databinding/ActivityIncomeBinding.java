/*
 * Holds typed handles for the income layout: the adContainer frame, an ImageView, six text views
 * and the included title bar binding. The constructor stores what the subclass picks from the
 * mapped layout, in parameter order. None of these views is tied to a bindable variable, so this
 * class only exposes them.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The income screen: the WeChat login row, the totals and the withdraw button.
 */
public abstract class ActivityIncomeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView incomeLogin;

  @NonNull
  public final android.widget.TextView incomeLoginDes;

  @NonNull
  public final android.widget.ImageView incomeLoginImage;

  @NonNull
  public final android.widget.TextView incomeTotalCoin;

  @NonNull
  public final android.widget.TextView incomeTotalMoney;

  @NonNull
  public final android.widget.TextView incomeWithdraw;

  @NonNull
  public final android.widget.TextView rulesText;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  protected ActivityIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView incomeLogin,
      android.widget.TextView incomeLoginDes,
      android.widget.ImageView incomeLoginImage,
      android.widget.TextView incomeTotalCoin,
      android.widget.TextView incomeTotalMoney,
      android.widget.TextView incomeWithdraw,
      android.widget.TextView rulesText,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    // The local field count sizes the base class's tracking of observed children. The subclass
    // passes 1, the title bar being the only one.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.incomeLogin = incomeLogin;
    this.incomeLoginDes = incomeLoginDes;
    this.incomeLoginImage = incomeLoginImage;
    this.incomeTotalCoin = incomeTotalCoin;
    this.incomeTotalMoney = incomeTotalMoney;
    this.incomeWithdraw = incomeWithdraw;
    this.rulesText = rulesText;
    this.titleBar = titleBar;
  }
}
