/*
 * Declares the check-process item binding: an ImageView handle resolved by id and a bindable
 * String title. The concrete subclass must implement setTitle to store the title and schedule its
 * display, while getTitle returns the stored value, which may be null.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CheckProcessItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkIcon;

  @Bindable
  protected java.lang.String mTitle;

  protected CheckProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
  }

  /**
   * Implementations are expected to store the value in mTitle so that getTitle returns it.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
}
