/*
 * Typed handle for a layout that exposes a content LinearLayout and a TextView by id, plus an
 * IWifi variable. The subclass stores the IWifi in mWifi through setWifi and schedules a rebind.
 * getWifi returns whatever was last set, and null before any call.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemWifiBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemContent;

  @NonNull
  public final android.widget.TextView moreButton;

  @Bindable
  protected com.lib.wifimanager.IWifi mWifi;

  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemContent,
      android.widget.TextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.moreButton = moreButton;
  }

  public abstract void setWifi(@Nullable com.lib.wifimanager.IWifi wifi);

  @Nullable
  public com.lib.wifimanager.IWifi getWifi() {
    return mWifi;
  }
}
