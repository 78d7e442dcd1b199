package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAppTitleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView appList;

  @NonNull
  public final android.widget.TextView uninstallButton;

  @Bindable
  protected androidx.databinding.ObservableBoolean mHasSelected;

  @Bindable
  protected androidx.databinding.ObservableLong mSelectedSize;

  @Bindable
  protected java.lang.String mUsedSize;

  @Bindable
  protected java.lang.String mAvailableSize;

  protected ActivityAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAppTitleBar,
      androidx.recyclerview.widget.RecyclerView appList,
      android.widget.TextView uninstallButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAppTitleBar = activityAppTitleBar;
    this.appList = appList;
    this.uninstallButton = uninstallButton;
  }

  public abstract void setHasSelected(@Nullable androidx.databinding.ObservableBoolean hasSelected);

  @Nullable
  public androidx.databinding.ObservableBoolean getHasSelected() {
    return mHasSelected;
  }

  public abstract void setSelectedSize(@Nullable androidx.databinding.ObservableLong selectedSize);

  @Nullable
  public androidx.databinding.ObservableLong getSelectedSize() {
    return mSelectedSize;
  }

  public abstract void setUsedSize(@Nullable java.lang.String usedSize);

  @Nullable
  public java.lang.String getUsedSize() {
    return mUsedSize;
  }

  public abstract void setAvailableSize(@Nullable java.lang.String availableSize);

  @Nullable
  public java.lang.String getAvailableSize() {
    return mAvailableSize;
  }
}
