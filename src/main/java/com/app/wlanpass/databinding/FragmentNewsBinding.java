/*
 * Passes the binding component, root view and observed-field count to ViewDataBinding and declares
 * no view fields.
 */
package com.app.wlanpass.databinding;

import android.view.View;

public abstract class FragmentNewsBinding extends androidx.databinding.ViewDataBinding {

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
