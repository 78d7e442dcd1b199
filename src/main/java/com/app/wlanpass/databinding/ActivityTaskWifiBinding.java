/*
 * Keeps final references to a text view, an included title bar and a FrameLayout, all set once by
 * the constructor, which passes the root and local field count on to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The Wi-Fi task screen.
 */
public abstract class ActivityTaskWifiBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView taskWifiButton;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding taskWifiTitleBar;

  /**
   * A FrameLayout referenced by id only; nothing in these bindings fills it.
   */
  @NonNull
  public final android.widget.FrameLayout wifiAdContainer;

  protected ActivityTaskWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView taskWifiButton,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding taskWifiTitleBar,
      android.widget.FrameLayout wifiAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskWifiButton = taskWifiButton;
    this.taskWifiTitleBar = taskWifiTitleBar;
    this.wifiAdContainer = wifiAdContainer;
  }
}
