/*
 * Holds the view references of the speed-finish screen for a subclass: an ad FrameLayout and two
 * TextViews, each stored once by the constructor in a public final field.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentWifiSpeedFinishBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView speedFinishHintRatio;

  @NonNull
  public final android.widget.TextView speedFinishRatio;

  /**
   * Arguments follow the field order: ad container, hint ratio text, ratio text.
   */
  protected FragmentWifiSpeedFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView speedFinishHintRatio,
      android.widget.TextView speedFinishRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.speedFinishHintRatio = speedFinishHintRatio;
    this.speedFinishRatio = speedFinishRatio;
  }
}
