/*
 * Declares typed handles for the share-result layout: the adContainer frame, the included title
 * bar binding and a bindable IWifi value. The subclass fills the handles from the mapped layout
 * and implements setWifi, which stores the value that getWifi returns.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityHasShareResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  @Bindable
  protected com.lib.wifimanager.IWifi mWifi;

  protected ActivityHasShareResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.titleBar = titleBar;
  }

  public abstract void setWifi(@Nullable com.lib.wifimanager.IWifi wifi);

  @Nullable
  public com.lib.wifimanager.IWifi getWifi() {
    return mWifi;
  }
}
