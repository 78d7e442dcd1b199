/*
 * Holds only the included title bar binding, which the implementation passes from slot 1 of its
 * array.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityShareProtocalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityTitleBar;

  protected ActivityShareProtocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitleBar = activityTitleBar;
  }
}
