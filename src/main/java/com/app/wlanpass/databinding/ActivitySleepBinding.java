/*
 * Holds typed references to the sleep subsidy screen's fifteen views, with the title bar kept as a
 * nested binding. A subclass finds the views in the inflated layout and passes them to the
 * protected constructor, which assigns each final field once.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The sleep subsidy screen with its coin, rule, success and failure panels.
 */
public abstract class ActivitySleepBinding extends androidx.databinding.ViewDataBinding {
  /**
   * One of two FrameLayouts here; the other is sleepCoinLayout2FailAdContainer, and they are
   * adjacent in type but not in parameter order.
   */
  @NonNull
  public final android.widget.FrameLayout sleepAdContainer;

  @NonNull
  public final android.widget.TextView sleepCoin2FailClose;

  @NonNull
  public final android.widget.TextView sleepCoin2SuccClose;

  /**
   * One of three separate close controls, alongside sleepCoin2FailClose and sleepCoin2SuccClose.
   * Each is its own TextView.
   */
  @NonNull
  public final android.widget.TextView sleepCoinCloseBtn;

  @NonNull
  public final android.widget.LinearLayout sleepCoinLayout;

  @NonNull
  public final android.widget.LinearLayout sleepCoinLayout2Fail;

  @NonNull
  public final android.widget.FrameLayout sleepCoinLayout2FailAdContainer;

  @NonNull
  public final android.widget.LinearLayout sleepCoinLayout2Succ;

  @NonNull
  public final android.widget.TextView sleepRuleBtn;

  @NonNull
  public final android.widget.TextView sleepRuleCloseBtn;

  /**
   * The rule panel has two dismiss controls, sleepRuleCloseBtn and this one. Both are TextViews
   * and are adjacent in the parameter list.
   */
  @NonNull
  public final android.widget.TextView sleepRuleConfirmBtn;

  @NonNull
  public final android.widget.LinearLayout sleepRuleLayout;

  @NonNull
  public final android.widget.TextView sleepSubsidyBtn;

  /**
   * A nested binding, so the title bar's own views are reached through it rather than directly.
   */
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding sleepTitleBar;

  @NonNull
  public final android.widget.TextView sleepVideoBtn;

  /**
   * Parameters come in alphabetical order of field name, which puts sleepTitleBar between
   * sleepSubsidyBtn and sleepVideoBtn. Eight TextViews and four LinearLayouts share types, so a
   * swapped pair compiles but binds the wrong views.
   */
  protected ActivitySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout sleepAdContainer,
      android.widget.TextView sleepCoin2FailClose,
      android.widget.TextView sleepCoin2SuccClose,
      android.widget.TextView sleepCoinCloseBtn,
      android.widget.LinearLayout sleepCoinLayout,
      android.widget.LinearLayout sleepCoinLayout2Fail,
      android.widget.FrameLayout sleepCoinLayout2FailAdContainer,
      android.widget.LinearLayout sleepCoinLayout2Succ,
      android.widget.TextView sleepRuleBtn,
      android.widget.TextView sleepRuleCloseBtn,
      android.widget.TextView sleepRuleConfirmBtn,
      android.widget.LinearLayout sleepRuleLayout,
      android.widget.TextView sleepSubsidyBtn,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding sleepTitleBar,
      android.widget.TextView sleepVideoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepAdContainer = sleepAdContainer;
    this.sleepCoin2FailClose = sleepCoin2FailClose;
    this.sleepCoin2SuccClose = sleepCoin2SuccClose;
    this.sleepCoinCloseBtn = sleepCoinCloseBtn;
    this.sleepCoinLayout = sleepCoinLayout;
    this.sleepCoinLayout2Fail = sleepCoinLayout2Fail;
    this.sleepCoinLayout2FailAdContainer = sleepCoinLayout2FailAdContainer;
    this.sleepCoinLayout2Succ = sleepCoinLayout2Succ;
    this.sleepRuleBtn = sleepRuleBtn;
    this.sleepRuleCloseBtn = sleepRuleCloseBtn;
    this.sleepRuleConfirmBtn = sleepRuleConfirmBtn;
    this.sleepRuleLayout = sleepRuleLayout;
    this.sleepSubsidyBtn = sleepSubsidyBtn;
    this.sleepTitleBar = sleepTitleBar;
    this.sleepVideoBtn = sleepVideoBtn;
  }
}
