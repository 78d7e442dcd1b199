/*
 * Keeps final references to two text views and an included title bar, set once by the constructor,
 * which passes the root and local field count on to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySplashNetSpeedFinishBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView enterMain;

  @NonNull
  public final android.widget.TextView finishCoins;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  protected ActivitySplashNetSpeedFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView enterMain,
      android.widget.TextView finishCoins,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMain = enterMain;
    this.finishCoins = finishCoins;
    this.titleBar = titleBar;
  }
}
