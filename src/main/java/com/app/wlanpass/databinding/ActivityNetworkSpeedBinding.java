/*
 * Holds typed handles for the network speed layout: an ImageView named hand, eight text views and
 * two included bindings, one for the title bar and one for the speed instrument layout. The
 * subclass maps the inflated layout into slots and passes each view to this constructor in
 * parameter order. The references are then kept as final fields. No bindable variables are
 * declared, so the class carries no data beyond these references.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityNetworkSpeedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView hand;

  @NonNull
  public final android.widget.TextView networkSpeedConnectState;

  @NonNull
  public final android.widget.TextView networkSpeedDeffer;

  @NonNull
  public final android.widget.TextView networkSpeedDown;

  @NonNull
  public final com.app.wlanpass.databinding.LayoutNetworkSpeedInstrumentBinding networkSpeedInstrument;

  @NonNull
  public final android.widget.TextView networkSpeedLevel;

  @NonNull
  public final android.widget.TextView networkSpeedNetName;

  @NonNull
  public final android.widget.TextView networkSpeedNetState;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding networkSpeedTitlebar;

  @NonNull
  public final android.widget.TextView networkSpeedUpload;

  @NonNull
  public final android.widget.TextView rect;

  protected ActivityNetworkSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView hand,
      android.widget.TextView networkSpeedConnectState,
      android.widget.TextView networkSpeedDeffer,
      android.widget.TextView networkSpeedDown,
      com.app.wlanpass.databinding.LayoutNetworkSpeedInstrumentBinding networkSpeedInstrument,
      android.widget.TextView networkSpeedLevel,
      android.widget.TextView networkSpeedNetName,
      android.widget.TextView networkSpeedNetState,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding networkSpeedTitlebar,
      android.widget.TextView networkSpeedUpload,
      android.widget.TextView rect) {
    // The local field count sizes the base class's tracking of observed children. The subclass
    // passes 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.hand = hand;
    this.networkSpeedConnectState = networkSpeedConnectState;
    this.networkSpeedDeffer = networkSpeedDeffer;
    this.networkSpeedDown = networkSpeedDown;
    this.networkSpeedInstrument = networkSpeedInstrument;
    this.networkSpeedLevel = networkSpeedLevel;
    this.networkSpeedNetName = networkSpeedNetName;
    this.networkSpeedNetState = networkSpeedNetState;
    this.networkSpeedTitlebar = networkSpeedTitlebar;
    this.networkSpeedUpload = networkSpeedUpload;
    this.rect = rect;
  }
}
