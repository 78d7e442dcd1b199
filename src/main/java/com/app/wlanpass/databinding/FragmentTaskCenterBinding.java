/*
 * Holds typed references to the views of a layout: image views, text views, a constraint layout, a
 * RecyclerView and an ObserverScrollView. A subclass supplies them through the protected
 * constructor in a fixed parameter order, and the constructor assigns them to the public final
 * fields. The binding component, root and observed-field count go on to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentTaskCenterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView freshManIv;

  @NonNull
  public final android.widget.ImageView redpackHand;

  @NonNull
  public final android.widget.TextView taskBuy;

  @NonNull
  public final android.widget.TextView taskCashNumber;

  @NonNull
  public final android.widget.TextView taskCashUnit;

  @NonNull
  public final android.widget.TextView taskGetCash;

  @NonNull
  public final android.widget.TextView taskMoneyCoin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout taskMoneyCoinLay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taskRycView;

  @NonNull
  public final com.app.wlanpass.view.ObserverScrollView taskScroll;

  /**
   * Arguments are positional and must match the cast order in the subclass. For example,
   * freshManIv comes from slot 6 and taskScroll from slot 1.
   */
  protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView freshManIv, android.widget.ImageView redpackHand, android.widget.TextView taskBuy,
      android.widget.TextView taskCashNumber,
      android.widget.TextView taskCashUnit, android.widget.TextView taskGetCash,
      android.widget.TextView taskMoneyCoin,
      androidx.constraintlayout.widget.ConstraintLayout taskMoneyCoinLay,
      android.widget.TextView taskName,
      androidx.recyclerview.widget.RecyclerView taskRycView,
      com.app.wlanpass.view.ObserverScrollView taskScroll,
      androidx.constraintlayout.widget.ConstraintLayout taskTopLayout) {
    // The subclass passes 0 here, so this binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.freshManIv = freshManIv;
    this.redpackHand = redpackHand;
    // Parameter order, not slot order, decides what lands here: taskBuy is the third view
    // argument.
    this.taskBuy = taskBuy;
    this.taskCashNumber = taskCashNumber;
    this.taskCashUnit = taskCashUnit;
    this.taskGetCash = taskGetCash;
    this.taskMoneyCoin = taskMoneyCoin;
    this.taskMoneyCoinLay = taskMoneyCoinLay;
    this.taskRycView = taskRycView;
    this.taskScroll = taskScroll;
  }
}
