/*
 * Keeps final references to four text views and an included title bar, set once by the
 * constructor, which passes the root and local field count to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTempDownFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView activityTempDownFinishBatteryLeft;

  @NonNull
  public final android.widget.TextView activityTempDownFinishBatteryStatus;

  @NonNull
  public final android.widget.TextView activityTempDownFinishTemp;

  @NonNull
  public final android.widget.TextView activityTempDownFinishTempIcon;

  /**
   * The title bar is itself a binding, so the subclass links it as a child and forwards
   * invalidation, lifecycle and rebinds to it.
   */
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityTempDownFinishTitle;

  /**
   * The argument order fixes which view lands in which field. A subclass must pass array slots in
   * this order, not in slot order.
   */
  protected ActivityTempDownFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activityTempDownFinishBatteryLeft,
      android.widget.TextView activityTempDownFinishBatteryStatus,
      android.widget.TextView activityTempDownFinishTemp,
      android.widget.TextView activityTempDownFinishTempIcon,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityTempDownFinishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTempDownFinishBatteryLeft = activityTempDownFinishBatteryLeft;
    this.activityTempDownFinishBatteryStatus = activityTempDownFinishBatteryStatus;
    this.activityTempDownFinishTemp = activityTempDownFinishTemp;
    this.activityTempDownFinishTempIcon = activityTempDownFinishTempIcon;
    this.activityTempDownFinishTitle = activityTempDownFinishTitle;
  }
}
