/*
 * Declares the bindable AppInfo variable for a list item layout. The concrete subclass must
 * implement setAppInfo to store the value and schedule a rebind. getAppInfo returns whatever was
 * last stored.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemLayout2Binding extends ViewDataBinding {
  @Bindable
  protected com.app.wlanpass.model.AppInfo mAppInfo;

  protected AppItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAppInfo(@Nullable com.app.wlanpass.model.AppInfo appInfo);

  @Nullable
  public com.app.wlanpass.model.AppInfo getAppInfo() {
    return mAppInfo;
  }
}
