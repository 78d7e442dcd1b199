/*
 * Holds the close button of the withdraw rules dialog layout, which a subclass sets once through
 * the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The withdraw rules dialog.
 */
public abstract class WithdrawRuleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeButton;

  protected WithdrawRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeButton) {
    // The count of observed fields goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }
}
