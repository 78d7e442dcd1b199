/*
 * Typed handle for a layout whose only exposed view is an ImageView. A subclass maps the inflated
 * views and passes the image up through the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemFootBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  protected ItemFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
