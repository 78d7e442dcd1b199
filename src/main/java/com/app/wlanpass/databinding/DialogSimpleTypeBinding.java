/*
 * Holds the views of a simple dialog layout as final public fields, each set once by a subclass.
 * There is a FrameLayout adContainer and six TextViews.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogSimpleTypeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView cancelBt;

  @NonNull
  public final android.widget.TextView dialogCancel;

  @NonNull
  public final android.widget.TextView dialogDes;

  @NonNull
  public final android.widget.TextView dialogOk;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final android.widget.TextView settingsBt;

  /**
   * Parameters follow alphabetical order of field name. Because six share the TextView type, a
   * swapped argument compiles and runs but could wire, for example, dialogOk to the dialogCancel
   * view.
   */
  protected DialogSimpleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView cancelBt,
      android.widget.TextView dialogCancel,
      android.widget.TextView dialogDes,
      android.widget.TextView dialogOk,
      android.widget.TextView dialogTitle,
      android.widget.TextView settingsBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelBt = cancelBt;
    this.dialogCancel = dialogCancel;
    this.dialogDes = dialogDes;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
    this.settingsBt = settingsBt;
  }
}
