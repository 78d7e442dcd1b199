/*
 * Holds the wait layout's button, icon and text views. A subclass finds them in the inflated tree
 * and passes them to the protected constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutWifiWaitBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView waitButton;

  @NonNull
  public final android.widget.ImageView waitIcon;

  @NonNull
  public final android.widget.TextView waitText;

  protected LayoutWifiWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView waitButton,
      android.widget.ImageView waitIcon,
      android.widget.TextView waitText) {
    // The local field count goes straight to ViewDataBinding, and the views are stored only after
    // that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.waitButton = waitButton;
    this.waitIcon = waitIcon;
    this.waitText = waitText;
  }
}
