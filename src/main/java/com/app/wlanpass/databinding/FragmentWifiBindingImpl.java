/*
 * Binds the Wi-Fi screen. It maps the inflated tree into fourteen slots, hands twelve views and
 * one included layout_wifi_wait binding to the superclass, and keeps that included binding in step
 * with its own state. It has no variables: bit 0x2 marks a full invalidate and 0x1 a change
 * reported by the wait layout. executeBindings clears both and only runs the wait layout's pending
 * bindings. The constructor ends with invalidateAll, so the wait layout is bound on the first
 * pass.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWifiBindingImpl extends FragmentWifiBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, slot 1 the layout holding the include, slot 2 the included
    // wait layout and slots 3 to 13 the id-tagged views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"layout_wifi_wait"},
        new int[] {2},
        new int[] {com.app.wlanpass.R.layout.layout_wifi_wait});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.top_layout, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_icon, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name_text, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_status_text, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.refresh_icon, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.single_list_item1, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.connect_wifiname, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.speed_text, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.connect_text, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.refresh_layout, 12);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_recycler_view, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, the wait layout, which onFieldChange handles as
    // case 0. The views are passed in the order the superclass constructor takes them, not in slot
    // order.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.app.wlanpass.databinding.LayoutWifiWaitBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags on the root and on contentLayout before linking the wait layout as a
    // contained binding.
    this.contentLayout.setTag(null);
    setContainedBinding(this.waitLayout);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, then invalidates the wait layout so it is rebound too.
      mDirtyFlags = 0x2L;
    }
    waitLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first. Otherwise pending work in the wait layout still counts as
    // pending here.
    if (waitLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variableId and value as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    waitLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWaitLayout((com.app.wlanpass.databinding.LayoutWifiWaitBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWaitLayout(com.app.wlanpass.databinding.LayoutWifiWaitBinding WaitLayout, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        // Sets bit 0x1 only for a BR._all change from the wait layout. Other field ids return
        // false and leave the flags alone.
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
      // Read and zeroed under the lock, so a change arriving mid-pass sets new bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(waitLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): waitLayout
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
