/*
 * Holds typed references to five views of a layout: a FrameLayout, two ImageViews, a TextView and
 * a WifiSpeedProgressView. A subclass supplies them through the constructor in field-name order,
 * which is not the order of their slots. The fields are final, so the same views stay fixed for
 * the binding's lifetime.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutNetworkSpeedInstrumentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout instrumentFrame;

  @NonNull
  public final android.widget.ImageView ivAward;

  @NonNull
  public final android.widget.ImageView loadingImage;

  @NonNull
  public final android.widget.TextView networkSpeedScanState;

  @NonNull
  public final com.app.wlanpass.view.WifiSpeedProgressView progressView;

  protected LayoutNetworkSpeedInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout instrumentFrame,
      android.widget.ImageView ivAward,
      android.widget.ImageView loadingImage,
      android.widget.TextView networkSpeedScanState,
      com.app.wlanpass.view.WifiSpeedProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrumentFrame = instrumentFrame;
    this.ivAward = ivAward;
    this.loadingImage = loadingImage;
    this.networkSpeedScanState = networkSpeedScanState;
    this.progressView = progressView;
  }
}
