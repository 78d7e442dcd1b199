/*
 * Typed handle for a layout that exposes a single TextView, installDays, found by id. The subclass
 * passes it in through the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonTopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView installDays;

  protected LayoutCommonTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView installDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installDays = installDays;
  }
}
