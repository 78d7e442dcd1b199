/*
 * Binds a device row. setDevice, or setVariable with BR.device, stores a Device, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then copies the device's name into the first
 * TextView and its IP into the second. Bit 0x2 is the full invalidate the constructor sets, so
 * both texts are written once even before a device is given.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0 and the two TextViews at 1 and 2, with no includes
    // or ids to look up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.device is accepted. Other ids return false, and a value of another type fails the
    // cast.
    if (com.app.wlanpass.BR.device == variableId) {
      setDevice((com.lib.wifimanager.Device) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDevice(@Nullable com.lib.wifimanager.Device Device) {
    this.mDevice = Device;
    synchronized(this) {
      // OR-ing keeps a pending full invalidate, and the views change only on the scheduled pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.app.wlanpass.BR.device);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lib.wifimanager.Device device = mDevice;
    java.lang.String deviceName = null;
    java.lang.String deviceIp = null;

    // The 0x3 mask covers a new Device or a full invalidate.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null Device leaves both strings null, so both TextViews are set to null rather than
      // keeping older text.
      if (device != null) {
        deviceName = device.getName();
        deviceIp = device.getIp();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setText(deviceName);
      this.mboundView2.setText(deviceIp);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): device
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
