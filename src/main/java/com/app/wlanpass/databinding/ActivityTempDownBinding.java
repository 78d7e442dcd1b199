/*
 * Keeps final references to an ImageView and a TextView found in the layout, set once by the
 * constructor, which passes the root and local field count to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTempDownBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView activityTempScanBrush;

  @NonNull
  public final android.widget.TextView activityTempScanTemp;

  protected ActivityTempDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView activityTempScanBrush,
      android.widget.TextView activityTempScanTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTempScanBrush = activityTempScanBrush;
    this.activityTempScanTemp = activityTempScanTemp;
  }
}
