/*
 * Holds the two views of a cleaning screen as final public fields, a FrameLayout named adContainer
 * and a CleanTrashView. A subclass fills them once at construction and never replaces them.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CleanuilibCleaningActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.app.wlanpass.view.CleanTrashView cleanTrashView;

  protected CleanuilibCleaningActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.app.wlanpass.view.CleanTrashView cleanTrashView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cleanTrashView = cleanTrashView;
  }
}
