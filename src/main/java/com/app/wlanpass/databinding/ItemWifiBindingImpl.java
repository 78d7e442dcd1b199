/*
 * Shows the name of an IWifi in the root's first TextView. setWifi stores the object, sets dirty
 * bit 0x1, notifies observers of BR.wifi and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock. When either bit is set, it calls
 * name() on the current IWifi and writes the result to the text.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWifiBindingImpl extends ItemWifiBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.item_content, 2);
    // Slots 2 and 3 hold the views with ids. Slot 1 is the TextView without an id that carries the
    // name expression, and slot 0 is the root, giving 4 slots.
    sViewsWithIds.put(com.app.wlanpass.R.id.more_button, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    if (com.app.wlanpass.BR.wifi == variableId) {
      setWifi((com.lib.wifimanager.IWifi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWifi(@Nullable com.lib.wifimanager.IWifi Wifi) {
    this.mWifi = Wifi;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.wifi hear of the change at once, before the text is updated by the scheduled
    // pass.
    notifyPropertyChanged(com.app.wlanpass.BR.wifi);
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
    com.lib.wifimanager.IWifi wifi = mWifi;
    java.lang.String wifiName = null;

    // A null IWifi leaves wifiName null, so setText receives null and the TextView shows empty
    // text. name() is read on each pass, so a changed name on the same object shows only after a
    // rebind.
    if ((dirtyFlags & 0x3L) != 0) {
      if (wifi != null) {
        wifiName = wifi.name();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setText(wifiName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): wifi
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
