/*
 * Holds the views of the red-pack popup layout so code can reach them directly: close and action
 * buttons, money and rule texts, two hand images, two alternative layouts, an ad container and a
 * task list. A subclass finds the views and passes them in, and each field is final and set once
 * in the constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PopwindowRedpackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.ImageView freshManHand;

  @NonNull
  public final android.widget.LinearLayout freshManLayout;

  @NonNull
  public final android.widget.LinearLayout oldManLayout;

  @NonNull
  public final android.widget.TextView redpackBottomText;

  @NonNull
  public final android.widget.TextView redpackButton;

  @NonNull
  public final android.widget.ImageView redpackHand;

  @NonNull
  public final android.widget.TextView redpackMoney;

  @NonNull
  public final android.widget.TextView redpackRuleTxt;

  /**
   * Only the view is held here; no layout manager or adapter is set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taskRycView;

  /**
   * Parameters follow the field order, which is alphabetical. Several share a type, so a subclass
   * that swaps two of them still compiles but fills the wrong field.
   */
  protected PopwindowRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView closeButton,
      android.widget.ImageView freshManHand,
      android.widget.LinearLayout freshManLayout,
      android.widget.LinearLayout oldManLayout,
      android.widget.TextView redpackBottomText,
      android.widget.TextView redpackButton,
      android.widget.ImageView redpackHand,
      android.widget.TextView redpackMoney,
      android.widget.TextView redpackRuleTxt,
      androidx.recyclerview.widget.RecyclerView taskRycView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.freshManHand = freshManHand;
    this.freshManLayout = freshManLayout;
    this.oldManLayout = oldManLayout;
    this.redpackBottomText = redpackBottomText;
    this.redpackButton = redpackButton;
    this.redpackHand = redpackHand;
    this.redpackMoney = redpackMoney;
    this.redpackRuleTxt = redpackRuleTxt;
    this.taskRycView = taskRycView;
  }
}
