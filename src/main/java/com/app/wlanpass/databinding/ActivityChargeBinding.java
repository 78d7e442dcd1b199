/*
 * Abstract binding for the charge screen. It holds the included title bar binding and five
 * ID-located views as final public fields, plus three bindable variables whose setters a subclass
 * must supply. Each getter only returns the last value its setter stored.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChargeBinding extends ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding chargeTitle;

  @NonNull
  public final android.widget.TextView killButton;

  @NonNull
  public final android.widget.LinearLayout killLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.ImageView roundIv;

  @NonNull
  public final android.widget.LinearLayout scanLayout;

  /**
   * May be null; the implementing binding then treats it as unchecked and leaves the kill button
   * disabled.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mAllChecked;

  /**
   * Only the reference is held; its size is read when bindings execute, and null counts as zero.
   */
  @Bindable
  protected java.util.List<com.app.wlanpass.model.AppInfo> mAppList;

  /**
   * A plain int, so a new value takes effect only through setKillNum.
   */
  @Bindable
  protected int mKillNum;

  protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding chargeTitle,
      android.widget.TextView killButton,
      android.widget.LinearLayout killLayout,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.ImageView roundIv,
      android.widget.LinearLayout scanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeTitle = chargeTitle;
    this.killButton = killButton;
    this.killLayout = killLayout;
    this.recycler = recycler;
    this.roundIv = roundIv;
    this.scanLayout = scanLayout;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind.
   */
  public abstract void setAllChecked(@Nullable androidx.databinding.ObservableBoolean allChecked);

  @Nullable
  public androidx.databinding.ObservableBoolean getAllChecked() {
    return mAllChecked;
  }

  public abstract void setAppList(@Nullable java.util.List<com.app.wlanpass.model.AppInfo> appList);

  @Nullable
  public java.util.List<com.app.wlanpass.model.AppInfo> getAppList() {
    return mAppList;
  }

  public abstract void setKillNum(int killNum);

  public int getKillNum() {
    return mKillNum;
  }
}
