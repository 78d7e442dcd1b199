/*
 * Declares final references to the daily sign screen's views, plus two bindable values, a day
 * count and a status string, that a subclass turns into text. Callers set the values through the
 * abstract setters, which store the value and schedule a redraw. The getters only read the
 * protected fields back.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * The daily sign-in screen: dayCount fills the days line and statusText the coin line.
 */
public abstract class ActivityDailysignBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.LinearLayout firstRow;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar;

  @NonNull
  public final android.widget.TextView todaySign;

  @NonNull
  public final android.widget.TextView videoRewardTv;

  /**
   * Defaults to 0. setVariable also stores 0 here when it is handed a null Integer.
   */
  @Bindable
  protected int mDayCount;

  /**
   * May be null, as the Nullable setter allows.
   */
  @Bindable
  protected java.lang.String mStatusText;

  protected ActivityDailysignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.LinearLayout firstRow,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding titleBar,
      android.widget.TextView todaySign,
      android.widget.TextView videoRewardTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.firstRow = firstRow;
    this.titleBar = titleBar;
    this.todaySign = todaySign;
    this.videoRewardTv = videoRewardTv;
  }

  public abstract void setDayCount(int dayCount);

  public int getDayCount() {
    return mDayCount;
  }

  public abstract void setStatusText(@Nullable java.lang.String statusText);

  @Nullable
  public java.lang.String getStatusText() {
    return mStatusText;
  }
}
