/*
 * Declares a device-row binding with no fixed view fields and one bindable Device. A subclass
 * stores the Device through setDevice, and getDevice returns it as it is, null until set.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemDeviceBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.lib.wifimanager.Device mDevice;

  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDevice(@Nullable com.lib.wifimanager.Device device);

  @Nullable
  public com.lib.wifimanager.Device getDevice() {
    return mDevice;
  }
}
