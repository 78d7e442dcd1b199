/*
 * Binds the protection check screen, which nests a title bar and six check-item bindings and has
 * no variables of its own. Each nested binding is an observed local field with its own dirty bit,
 * from 0x1 to 0x40, and bit 0x80 marks a full refresh. executeBindings sets the six fixed item
 * titles only on a full refresh, then always runs every nested binding, so item changes rebind the
 * items without resetting their titles. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all fan out to the seven nested bindings.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCheckProtectBindingImpl extends ActivityCheckProtectBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 is the root, 1 to 7 are the includes, and 8 and 9 are the ID-located views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // Slots follow the layout: title bar 1, then connectWifiStatus 2, netWork 3, dnsNormal 4,
    // checkFakeWifi 5, checkEncrypt 6, checkWps 7.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_layout", "check_process_item", "check_process_item", "check_process_item", "check_process_item", "check_process_item", "check_process_item"},
        new int[] {1, 2, 3, 4, 5, 6, 7},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.check_process_item, com.app.wlanpass.R.layout.check_process_item, com.app.wlanpass.R.layout.check_process_item, com.app.wlanpass.R.layout.check_process_item, com.app.wlanpass.R.layout.check_process_item, com.app.wlanpass.R.layout.check_process_item});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.icon, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.checking_progress, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCheckProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCheckProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observed local fields, one per nested binding. The casts pick slots in the base
    // constructor's parameter order, so checkEncrypt comes from slot 6 while checkWps comes from
    // slot 7.
    super(bindingComponent, root, 7
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[6]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[5]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[7]
        , (com.app.wlanpass.view.CheckingProgress) bindings[9]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[2]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.app.wlanpass.databinding.CheckProcessItemBinding) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Every nested binding gets this one as its container before the root is tagged and the first
    // rebind is requested.
    setContainedBinding(this.activityWifiConnectTitleBar);
    setContainedBinding(this.connectWifiStatus);
    setContainedBinding(this.netWork);
    setContainedBinding(this.dnsNormal);
    setContainedBinding(this.checkFakeWifi);
    setContainedBinding(this.checkEncrypt);
    setContainedBinding(this.checkWps);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x80 is set; the per-item bits stay clear because each nested binding is reset by its
      // own invalidateAll below.
      mDirtyFlags = 0x80L;
    }
    activityWifiConnectTitleBar.invalidateAll();
    connectWifiStatus.invalidateAll();
    netWork.invalidateAll();
    dnsNormal.invalidateAll();
    checkFakeWifi.invalidateAll();
    checkEncrypt.invalidateAll();
    checkWps.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns at the first nested binding with work pending; the order of these checks does not
    // change the result.
    if (activityWifiConnectTitleBar.hasPendingBindings()) {
      return true;
    }
    if (connectWifiStatus.hasPendingBindings()) {
      return true;
    }
    if (netWork.hasPendingBindings()) {
      return true;
    }
    if (dnsNormal.hasPendingBindings()) {
      return true;
    }
    if (checkFakeWifi.hasPendingBindings()) {
      return true;
    }
    if (checkEncrypt.hasPendingBindings()) {
      return true;
    }
    if (checkWps.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always true, even for ids this layout does not use; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    activityWifiConnectTitleBar.setLifecycleOwner(lifecycleOwner);
    connectWifiStatus.setLifecycleOwner(lifecycleOwner);
    netWork.setLifecycleOwner(lifecycleOwner);
    dnsNormal.setLifecycleOwner(lifecycleOwner);
    checkFakeWifi.setLifecycleOwner(lifecycleOwner);
    checkEncrypt.setLifecycleOwner(lifecycleOwner);
    checkWps.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the dirty-bit order, title bar 0 then connectWifiStatus 1 through
    // checkWps 6, and each handler sets 1 shifted left by its id; for example, id 4 sets 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangeActivityWifiConnectTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeConnectWifiStatus((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
      case 2 :
        return onChangeNetWork((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
      case 3 :
        return onChangeDnsNormal((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
      case 4 :
        return onChangeCheckFakeWifi((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
      case 5 :
        return onChangeCheckEncrypt((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
      case 6 :
        return onChangeCheckWps((com.app.wlanpass.databinding.CheckProcessItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityWifiConnectTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityWifiConnectTitleBar, int fieldId) {
    // Reacts only to a whole-object change; a change to a single property returns false and marks
    // nothing.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConnectWifiStatus(com.app.wlanpass.databinding.CheckProcessItemBinding ConnectWifiStatus, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetWork(com.app.wlanpass.databinding.CheckProcessItemBinding NetWork, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDnsNormal(com.app.wlanpass.databinding.CheckProcessItemBinding DnsNormal, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCheckFakeWifi(com.app.wlanpass.databinding.CheckProcessItemBinding CheckFakeWifi, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCheckEncrypt(com.app.wlanpass.databinding.CheckProcessItemBinding CheckEncrypt, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCheckWps(com.app.wlanpass.databinding.CheckProcessItemBinding CheckWps, int fieldId) {
    // Id 6 maps to 0x40, the highest item bit, which leaves 0x80 for invalidateAll alone.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means an item change arriving during this pass is kept
      // for the next one.
      mDirtyFlags = 0;
    }
    // Titles are pushed only on a full refresh. Example: if only netWork changed, dirtyFlags is
    // 0x4, this block is skipped and only the nested passes below run.
    if ((dirtyFlags & 0x80L) != 0) {
      this.connectWifiStatus.setTitle("连接WiFi");
      this.netWork.setTitle("网络正常性检测");
      this.dnsNormal.setTitle("DNS检测");
      this.checkFakeWifi.setTitle("检测同名WiFi");
      this.checkEncrypt.setTitle("加密协议检测");
      this.checkWps.setTitle("WPS漏洞检测");
    }
    // Nested bindings run unconditionally, in include order, and each applies only its own pending
    // changes.
    executeBindingsOn(activityWifiConnectTitleBar);
    executeBindingsOn(connectWifiStatus);
    executeBindingsOn(netWork);
    executeBindingsOn(dnsNormal);
    executeBindingsOn(checkFakeWifi);
    executeBindingsOn(checkEncrypt);
    executeBindingsOn(checkWps);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityWifiConnectTitleBar
      flag 1 (0x2L): connectWifiStatus
      flag 2 (0x4L): netWork
      flag 3 (0x8L): dnsNormal
      flag 4 (0x10L): checkFakeWifi
      flag 5 (0x20L): checkEncrypt
      flag 6 (0x40L): checkWps
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
