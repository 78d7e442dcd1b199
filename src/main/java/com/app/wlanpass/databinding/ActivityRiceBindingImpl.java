/*
 * Builds the meal subsidy binding from an inflated root view. The static tables tell mapBindings
 * which ids and which included title bar to collect into a 13-slot array, and the private
 * constructor casts each slot into the parent's fields. No variables are bound, so mDirtyFlags
 * only tracks the nested title bar: invalidateAll and onChangeRiceTitleBar set bits, requestRebind
 * schedules executeBindings, and executeBindings clears the bits and runs the title bar's pending
 * bindings.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRiceBindingImpl extends ActivityRiceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 13 slots as mapBindings. setIncludes(0, ...) places the title_bar_layout
    // include under the root view in slot 0 and puts its binding in slot 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {3},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    // Slots 1, 2 and 4 through 12 are views found by id. Slot 0 is the root and slot 3 is the
    // include, so each index below 13 is used exactly once.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_subsidy_coin_btn, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_time_btn, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_close, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_subsidy_video_btn, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_ad_container, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout2_succ, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout2_succ_confirm, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout2_fail, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout2_fail_ad_container, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.rice_coin_layout2_fail_confirm, 12);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityRiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityRiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, which is only the title bar binding. A cast
    // throws ClassCastException if a view's type in the layout changes but this argument list does
    // not.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[3]
        );
    setContainedBinding(this.riceTitleBar);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings read to recognise the root, then setRootTag attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit above the title bar's 0x1 and on its own marks a full rebind.
      mDirtyFlags = 0x2L;
    }
    // The title bar keeps its own dirty state, so it has to be invalidated separately.
    riceTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if this binding or the nested title bar has dirty bits.
    if (riceTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are stored, so every id is reported as set.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner as its parent.
    riceTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRiceTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRiceTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding RiceTitleBar, int fieldId) {
    // Only a BR._all notice from the title bar sets bit 0x1. It then returns true so a rebind is
    // requested; any other field id returns false.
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
      // Cleared before the child runs, so a change reported during the run sets a new bit instead
      // of being wiped out.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(riceTitleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): riceTitleBar
      flag 1 (0x2L): null
  flag mapping end*/
}
