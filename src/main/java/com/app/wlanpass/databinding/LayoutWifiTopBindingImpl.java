/*
 * Binds the Wi-Fi top header layout. The public constructor collects the root LinearLayout and
 * seventeen child views through the id table, casts them and passes them to the base class, then
 * tags the root and marks the binding dirty. The layout has no variables and no observed fields,
 * so the dirty-flag methods only set and clear one bit, and executeBindings sets no view values.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWifiTopBindingImpl extends LayoutWifiTopBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // table starts at 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_icon, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_status, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.connected_share, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.connected_fun_lay, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.connected_wifi_view, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.find_devices_view, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.check_protect_view, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.phone_speed, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_delay, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_optimize_delay, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_advance, 12);
    sViewsWithIds.put(com.app.wlanpass.R.id.clean_view, 13);
    sViewsWithIds.put(com.app.wlanpass.R.id.phone_clean, 14);
    sViewsWithIds.put(com.app.wlanpass.R.id.speed_view, 15);
    sViewsWithIds.put(com.app.wlanpass.R.id.phone_check_net, 16);
    sViewsWithIds.put(com.app.wlanpass.R.id.garbage_view, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks the inflated tree into an array of 18 slots: one for the root and one for
   * each of the 17 ids in the table.
   */
  public LayoutWifiTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LayoutWifiTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not in slot order. The first
    // argument is slot 8 (check_protect_view) and the last is slot 2 (wifi_status), so each cast
    // must match the view type at that slot. The 0 is the number of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for the binding lookup.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from the view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the single flag bit. The lock is shared with
      // executeBindings, so a rebind reads and clears the flags in one step.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, because the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole rebind, since the layout binds no expressions.
      // hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
