/*
 * Holds final references to one screen's views: an ad container, the middlePoiter image, the
 * processText text, a CircleProgressView, the wifiName text and the included title bar binding.
 * The subclass finds each view and passes it to this constructor. The fields never change after
 * construction.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityCheckSignalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView middlePoiter;

  @NonNull
  public final android.widget.TextView processText;

  @NonNull
  public final com.app.wlanpass.view.CircleProgressView signalProgress;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  @NonNull
  public final android.widget.TextView wifiName;

  protected ActivityCheckSignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView middlePoiter,
      android.widget.TextView processText,
      com.app.wlanpass.view.CircleProgressView signalProgress,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar,
      android.widget.TextView wifiName) {
    // The local field count passed here sets how many slots the base class keeps for observing
    // included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.middlePoiter = middlePoiter;
    this.processText = processText;
    this.signalProgress = signalProgress;
    this.titleBar = titleBar;
    this.wifiName = wifiName;
  }
}
