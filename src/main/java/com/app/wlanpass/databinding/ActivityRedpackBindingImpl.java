/*
 * Maps the redpack layout into eight slots, hands the six id-mapped views and the title bar to the
 * base class, and registers the title bar as a child binding. No variables exist, so mDirtyFlags
 * only records an invalidate-all (0x2) or a whole-object title bar change (0x1). executeBindings
 * zeroes the flags and forwards the pass to the title bar. hasPendingBindings reports either bit
 * or the title bar's own pending work.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRedpackBindingImpl extends ActivityRedpackBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are eight slots: 0 is the root, 1 is the title bar include, and 2 to 7 are the ids
    // below. The count must match the one given to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.income_total_money, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_coin_image, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_coin_des, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_speed, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_get_money, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRedpackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityRedpackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order. adContainer comes from slot 7
    // and incomeTotalMoney from slot 2, as mapped above.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        );
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag used to find the root during mapping. setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Any id is reported as set while nothing is stored, since this layout declares no variables.
    return true;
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
    // Other field ids return false, so they do not mark this binding dirty or cause a rebind from
    // here.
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
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
  flag mapping end*/
}
