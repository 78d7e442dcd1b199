/*
 * Binds the Wi-Fi connect layout, which holds a title bar, two instances of wifi_process_item and
 * two TextViews found by id. mapBindings fills a six-slot array, and the private constructor maps
 * those slots to the superclass fields. It then links the three includes as nested bindings. Each
 * include owns one bit of mDirtyFlags and bit 3 means a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings fan out to all three nested bindings
 * in the same order: title bar, establish-connect, assign-door.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWifiConnectBindingImpl extends ActivityWifiConnectBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 to 3 are the includes, and 4 and 5 are the name and status
    // TextViews.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // Both process items inflate the same wifi_process_item layout, in slots 2 and 3, so only
    // their slot tells them apart.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_layout", "wifi_process_item", "wifi_process_item"},
        new int[] {1, 2, 3},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.wifi_process_item, com.app.wlanpass.R.layout.wifi_process_item});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_status, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWifiConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityWifiConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observer slots: 0 is the title bar, 1 is wifiEstablishConnect and 2 is wifiAssignDoor.
    // The superclass takes wifiAssignDoor before wifiEstablishConnect, so slot 3 is passed ahead
    // of slot 2.
    super(bindingComponent, root, 3
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (com.app.wlanpass.databinding.WifiProcessItemBinding) bindings[3]
        , (com.app.wlanpass.databinding.WifiProcessItemBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each include to this binding so their rebinds run when this binding executes.
    setContainedBinding(this.activityWifiConnectTitleBar);
    setContainedBinding(this.wifiEstablishConnect);
    setContainedBinding(this.wifiAssignDoor);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 (0x8) is the full-rebind flag; bits 0 to 2 belong to the three includes. Plain
      // assignment clears those bits.
      mDirtyFlags = 0x8L;
    }
    // Each nested binding is invalidated so the whole screen refreshes in the next pass.
    activityWifiConnectTitleBar.invalidateAll();
    wifiEstablishConnect.invalidateAll();
    wifiAssignDoor.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags first, then each child in turn, and returns at the first one
    // with work pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (activityWifiConnectTitleBar.hasPendingBindings()) {
      return true;
    }
    if (wifiEstablishConnect.hasPendingBindings()) {
      return true;
    }
    if (wifiAssignDoor.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    activityWifiConnectTitleBar.setLifecycleOwner(lifecycleOwner);
    wifiEstablishConnect.setLifecycleOwner(lifecycleOwner);
    wifiAssignDoor.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids map to bits: 0 to 0x1, 1 to 0x2 and 2 to 0x4, matching the flag mapping
    // below.
    switch (localFieldId) {
      case 0 :
        return onChangeActivityWifiConnectTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeWifiEstablishConnect((com.app.wlanpass.databinding.WifiProcessItemBinding) object, fieldId);
      case 2 :
        return onChangeWifiAssignDoor((com.app.wlanpass.databinding.WifiProcessItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityWifiConnectTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityWifiConnectTitleBar, int fieldId) {
    // Only BR._all marks the title bar dirty; narrower field ids return false.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWifiEstablishConnect(com.app.wlanpass.databinding.WifiProcessItemBinding WifiEstablishConnect, int fieldId) {
    // Same rule for the establish-connect item, which sets bit 1.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWifiAssignDoor(com.app.wlanpass.databinding.WifiProcessItemBinding WifiAssignDoor, int fieldId) {
    // Same rule for the assign-door item, which sets bit 2.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under the lock, so changes that arrive during execution queue
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No views here carry expressions, so the work is to run the three children's bindings in the
    // same order used everywhere else.
    executeBindingsOn(activityWifiConnectTitleBar);
    executeBindingsOn(wifiEstablishConnect);
    executeBindingsOn(wifiAssignDoor);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityWifiConnectTitleBar
      flag 1 (0x2L): wifiEstablishConnect
      flag 2 (0x4L): wifiAssignDoor
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
