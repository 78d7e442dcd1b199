/*
 * Typed handle for a layout that exposes two TextViews, title and freeConnect. The subclass passes
 * them in field-name order, freeConnect first, which differs from their slot order.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemTitleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView freeConnect;

  @NonNull
  public final android.widget.TextView title;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView freeConnect,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeConnect = freeConnect;
    this.title = title;
  }
}
