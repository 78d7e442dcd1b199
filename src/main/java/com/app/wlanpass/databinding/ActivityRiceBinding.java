/*
 * Holds typed references to the meal subsidy screen's views so callers need no id lookups.
 * ActivityRiceBindingImpl finds each view in the inflated layout and passes it to the protected
 * constructor, which stores it once in a final field. The title bar is kept as its own nested
 * binding, so its inner views are reached through riceTitleBar.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The meal subsidy screen with its coin, success and failure panels.
 */
public abstract class ActivityRiceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Filled from slot 7 of the implementation's array, the slot mapped to rice_ad_container.
   */
  @NonNull
  public final android.widget.FrameLayout riceAdContainer;

  @NonNull
  public final android.widget.TextView riceCoinClose;

  @NonNull
  public final android.widget.LinearLayout riceCoinLayout;

  @NonNull
  public final android.widget.LinearLayout riceCoinLayout2Fail;

  @NonNull
  public final android.widget.FrameLayout riceCoinLayout2FailAdContainer;

  @NonNull
  public final android.widget.TextView riceCoinLayout2FailConfirm;

  @NonNull
  public final android.widget.LinearLayout riceCoinLayout2Succ;

  @NonNull
  public final android.widget.TextView riceCoinLayout2SuccConfirm;

  @NonNull
  public final android.widget.TextView riceSubsidyCoinBtn;

  @NonNull
  public final android.widget.TextView riceSubsidyVideoBtn;

  @NonNull
  public final android.widget.TextView riceTimeBtn;

  /**
   * A nested binding for the included title bar; the parent's executeBindings runs its pending
   * bindings.
   */
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding riceTitleBar;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Several share the
   * TextView or LinearLayout type, so two swapped arguments still compile but bind the wrong
   * views. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityRiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout riceAdContainer,
      android.widget.TextView riceCoinClose,
      android.widget.LinearLayout riceCoinLayout,
      android.widget.LinearLayout riceCoinLayout2Fail,
      android.widget.FrameLayout riceCoinLayout2FailAdContainer,
      android.widget.TextView riceCoinLayout2FailConfirm,
      android.widget.LinearLayout riceCoinLayout2Succ,
      android.widget.TextView riceCoinLayout2SuccConfirm,
      android.widget.TextView riceSubsidyCoinBtn,
      android.widget.TextView riceSubsidyVideoBtn,
      android.widget.TextView riceTimeBtn,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding riceTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riceAdContainer = riceAdContainer;
    this.riceCoinClose = riceCoinClose;
    this.riceCoinLayout = riceCoinLayout;
    this.riceCoinLayout2Fail = riceCoinLayout2Fail;
    this.riceCoinLayout2FailAdContainer = riceCoinLayout2FailAdContainer;
    this.riceCoinLayout2FailConfirm = riceCoinLayout2FailConfirm;
    this.riceCoinLayout2Succ = riceCoinLayout2Succ;
    this.riceCoinLayout2SuccConfirm = riceCoinLayout2SuccConfirm;
    this.riceSubsidyCoinBtn = riceSubsidyCoinBtn;
    this.riceSubsidyVideoBtn = riceSubsidyVideoBtn;
    this.riceTimeBtn = riceTimeBtn;
    this.riceTitleBar = riceTitleBar;
  }
}
