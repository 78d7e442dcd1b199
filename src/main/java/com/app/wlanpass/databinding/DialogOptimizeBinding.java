/*
 * Base binding for an optimize dialog layout that exposes no views as fields, only the root the
 * superclass holds.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogOptimizeBinding extends androidx.databinding.ViewDataBinding {
  protected DialogOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
