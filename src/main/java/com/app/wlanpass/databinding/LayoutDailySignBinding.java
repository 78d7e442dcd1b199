/*
 * Holds typed references to a TextView, a LinearLayout and a second TextView of the layout. A
 * subclass hands them in the order todaySign, videoRewardLay, videoRewardTv, and they are kept in
 * public final fields.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The task centre's sign-in dialog.
 */
public abstract class LayoutDailySignBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView todaySign;

  @NonNull
  public final android.widget.LinearLayout videoRewardLay;

  @NonNull
  public final android.widget.TextView videoRewardTv;

  protected LayoutDailySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView todaySign,
      android.widget.LinearLayout videoRewardLay,
      android.widget.TextView videoRewardTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todaySign = todaySign;
    this.videoRewardLay = videoRewardLay;
    this.videoRewardTv = videoRewardTv;
  }
}
