/*
 * Binds the share-result layout. The constructor maps the inflated view tree into slots, passes
 * the typed views to the base class and registers the title bar as a child binding. setWifi and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock, writes the wifi name into mboundView2 when needed, then runs
 * the title bar's own pending bindings. mDirtyFlags is the only state shared between the setters
 * and the binding pass.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHasShareResultBindingImpl extends ActivityHasShareResultBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The size 4 must cover every slot used below, 0 to 3. Slot 0 is the root, and it contains the
    // title bar include at slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ActivityHasShareResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHasShareResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning here, rather than OR-ing, replaces the all-ones start value with the single
      // invalidate-all bit 0x4, which the 0x6 mask in executeBindings still catches.
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.wifi is accepted. Any other id leaves the binding unchanged and returns false.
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.app.wlanpass.BR.wifi);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
    // Only a whole-object change of the title bar sets bit 0x1. Other field ids return false, so
    // they do not mark this binding dirty.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    com.lib.wifimanager.IWifi wifi = mWifi;
    java.lang.String wifiName = null;

    // Mask 0x6 joins the wifi bit 0x2 and the invalidate-all bit 0x4. After setWifi alone the
    // flags are 0x2, and 0x2 & 0x6 = 0x2, so the name is read; if mWifi is null, mboundView2 gets
    // null. After only a title bar change the flags are 0x1, and 0x1 & 0x6 = 0, so the text is
    // left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      if (wifi != null) {
        wifiName = wifi.name();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setText(wifiName);
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): wifi
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
