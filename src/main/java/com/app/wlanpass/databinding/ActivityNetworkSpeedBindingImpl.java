/*
 * Binds the network speed layout, which holds two child layouts inside the root at slot 0: the
 * title bar in slot 1 and the speed instrument in slot 2. The constructor maps twelve slots,
 * passes the typed views to the base class, registers both includes as children and requests a
 * full first pass. Dirty bits 0x1 and 0x2 track whole-object changes of the two children, and 0x4
 * marks an invalidate-all. executeBindings clears the bits, then runs the title bar's pending
 * bindings and then the instrument's.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNetworkSpeedBindingImpl extends ActivityNetworkSpeedBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are twelve slots: 0 is the root, 1 and 2 are the includes in the order of the arrays
    // below, and 3 to 11 are the id-mapped views. The same count goes to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_layout", "layout_network_speed_instrument"},
        new int[] {1, 2},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.layout_network_speed_instrument});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_net_name, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_connect_state, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_net_state, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_level, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_deffer, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_down, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.network_speed_upload, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.rect, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.hand, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNetworkSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityNetworkSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, one per include, matching the two cases in
    // onFieldChange. The casts pick slots by the id map, not by argument position. For example,
    // hand is slot 11 and networkSpeedConnectState is slot 4, so a new view needs both lists
    // updated.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.app.wlanpass.databinding.LayoutNetworkSpeedInstrumentBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.networkSpeedTitlebar);
    setContainedBinding(this.networkSpeedInstrument);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // An invalidate-all sets only bit 0x4, replacing the all-ones start value. Each child is
      // then invalidated separately.
      mDirtyFlags = 0x4L;
    }
    networkSpeedTitlebar.invalidateAll();
    networkSpeedInstrument.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include keeps this binding reported as pending, even when its own
    // flags are zero.
    if (networkSpeedTitlebar.hasPendingBindings()) {
      return true;
    }
    if (networkSpeedInstrument.hasPendingBindings()) {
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
    // Both includes get the same owner, so lifecycle-aware observers inside them follow this
    // screen.
    networkSpeedTitlebar.setLifecycleOwner(lifecycleOwner);
    networkSpeedInstrument.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar and 1 is the instrument. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkSpeedTitlebar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeNetworkSpeedInstrument((com.app.wlanpass.databinding.LayoutNetworkSpeedInstrumentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNetworkSpeedTitlebar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding NetworkSpeedTitlebar, int fieldId) {
    // Only a whole-object change sets bit 0x1. A change to a single title bar property returns
    // false here.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkSpeedInstrument(com.app.wlanpass.databinding.LayoutNetworkSpeedInstrumentBinding NetworkSpeedInstrument, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    executeBindingsOn(networkSpeedTitlebar);
    executeBindingsOn(networkSpeedInstrument);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): networkSpeedTitlebar
      flag 1 (0x2L): networkSpeedInstrument
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
