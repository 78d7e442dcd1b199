/*
 * Holds the settings screen's three included layouts as nested bindings: one title bar and two
 * list rows of the same NormalListItemBinding type.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The settings screen: a title bar and two list rows.
 */
public abstract class ActivitySettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAboutTitleBar;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding baseFunMode;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding feedBack;

  /**
   * baseFunMode and feedBack have the same type and are adjacent, so a swap compiles. The
   * implementation passes slot 3 for baseFunMode and slot 2 for feedBack.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAboutTitleBar,
      com.yzytmac.commonlib.databinding.NormalListItemBinding baseFunMode,
      com.yzytmac.commonlib.databinding.NormalListItemBinding feedBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAboutTitleBar = activityAboutTitleBar;
    this.baseFunMode = baseFunMode;
    this.feedBack = feedBack;
  }
}
