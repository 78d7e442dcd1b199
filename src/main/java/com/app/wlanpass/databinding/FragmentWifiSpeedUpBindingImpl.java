/*
 * Binds the speed-up screen. It maps six slots and gives the three included wifi_process_item
 * bindings and two id-tagged views to the superclass. It then forwards invalidation, pending
 * checks, lifecycle owner and rebinding to the three rows. Each row has its own dirty bit (0x1,
 * 0x2 and 0x4), and 0x8 marks a full invalidate. executeBindings clears them all and runs the
 * rows' pending bindings in the same order as setContainedBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWifiSpeedUpBindingImpl extends FragmentWifiSpeedUpBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The three includes hang directly off the root at slot 0 and fill slots 1, 2 and 3. The ids
    // below take 4 and 5, which gives six slots.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"wifi_process_item", "wifi_process_item", "wifi_process_item"},
        new int[] {1, 2, 3},
        new int[] {com.app.wlanpass.R.layout.wifi_process_item, com.app.wlanpass.R.layout.wifi_process_item, com.app.wlanpass.R.layout.wifi_process_item});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.speed_icon_circle, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWifiSpeedUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentWifiSpeedUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced against the superclass parameter order: slot 1 becomes speedCleanMemory, 4
    // speedIconCircle, 3 speedIntelligent, 2 speedSignalEnhance and 5 wifiName. The 3 is the count
    // of observed local fields.
    super(bindingComponent, root, 3
        , (com.app.wlanpass.databinding.WifiProcessItemBinding) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.app.wlanpass.databinding.WifiProcessItemBinding) bindings[3]
        , (com.app.wlanpass.databinding.WifiProcessItemBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Contained bindings are linked in the order clean memory, signal enhance, intelligent, which
    // is also the local field order 0, 1, 2 used by onFieldChange.
    setContainedBinding(this.speedCleanMemory);
    setContainedBinding(this.speedSignalEnhance);
    setContainedBinding(this.speedIntelligent);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x8, then invalidates each row so the rows' own bindings rerun on the next pass.
      mDirtyFlags = 0x8L;
    }
    speedCleanMemory.invalidateAll();
    speedSignalEnhance.invalidateAll();
    speedIntelligent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A row with pending work makes this binding pending even when its own flags are zero.
    if (speedCleanMemory.hasPendingBindings()) {
      return true;
    }
    if (speedSignalEnhance.hasPendingBindings()) {
      return true;
    }
    if (speedIntelligent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variableId as set, although this layout stores no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner reaches all three rows.
    speedCleanMemory.setLifecycleOwner(lifecycleOwner);
    speedSignalEnhance.setLifecycleOwner(lifecycleOwner);
    speedIntelligent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 go to the clean-memory, signal-enhance and intelligent handlers.
    // Other ids give false.
    switch (localFieldId) {
      case 0 :
        return onChangeSpeedCleanMemory((com.app.wlanpass.databinding.WifiProcessItemBinding) object, fieldId);
      case 1 :
        return onChangeSpeedSignalEnhance((com.app.wlanpass.databinding.WifiProcessItemBinding) object, fieldId);
      case 2 :
        return onChangeSpeedIntelligent((com.app.wlanpass.databinding.WifiProcessItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSpeedCleanMemory(com.app.wlanpass.databinding.WifiProcessItemBinding SpeedCleanMemory, int fieldId) {
    // Only a BR._all change marks the row dirty. For example, with 0x8 still pending this makes
    // the flags 0x9. The two handlers below do the same with 0x2 and 0x4.
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeedSignalEnhance(com.app.wlanpass.databinding.WifiProcessItemBinding SpeedSignalEnhance, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeedIntelligent(com.app.wlanpass.databinding.WifiProcessItemBinding SpeedIntelligent, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and zeroed under the lock, so a row change during this pass is kept for the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(speedCleanMemory);
    executeBindingsOn(speedSignalEnhance);
    executeBindingsOn(speedIntelligent);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): speedCleanMemory
      flag 1 (0x2L): speedSignalEnhance
      flag 2 (0x4L): speedIntelligent
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
