/*
 * Holds the two TextViews of an exit dialog as final public fields, cancelButton and goButton, in
 * that argument order. A subclass sets them once at construction.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogExitBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView goButton;

  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.TextView goButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.goButton = goButton;
  }
}
