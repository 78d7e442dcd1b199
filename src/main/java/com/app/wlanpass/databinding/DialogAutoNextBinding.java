/*
 * Holds the seven TextViews of an auto-next dialog as final public fields: six named autoDialog
 * plus closeButton. A subclass sets all of them once at construction.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogAutoNextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView autoDialogCash;

  @NonNull
  public final android.widget.TextView autoDialogDes;

  @NonNull
  public final android.widget.TextView autoDialogExit;

  @NonNull
  public final android.widget.TextView autoDialogRedPack;

  @NonNull
  public final android.widget.TextView autoDialogTitle;

  @NonNull
  public final android.widget.TextView autoDialogYellow;

  @NonNull
  public final android.widget.TextView closeButton;

  /**
   * Each argument goes into the field of the same name. Callers pass them in alphabetical order of
   * field name, not in the layout's slot order, so a swapped argument would silently cross two
   * TextViews.
   */
  protected DialogAutoNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView autoDialogCash,
      android.widget.TextView autoDialogDes,
      android.widget.TextView autoDialogExit,
      android.widget.TextView autoDialogRedPack,
      android.widget.TextView autoDialogTitle,
      android.widget.TextView autoDialogYellow,
      android.widget.TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoDialogCash = autoDialogCash;
    this.autoDialogDes = autoDialogDes;
    this.autoDialogExit = autoDialogExit;
    this.autoDialogRedPack = autoDialogRedPack;
    this.autoDialogTitle = autoDialogTitle;
    this.autoDialogYellow = autoDialogYellow;
    this.closeButton = closeButton;
  }
}
