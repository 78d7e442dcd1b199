/*
 * Binds the sleep screen layout: a FrameLayout root holding one included title bar and fourteen
 * views found by id, with no data variables to apply. Construction maps every view into a
 * sixteen-slot array, hands the typed views to the parent class, links the title bar as a child
 * binding and marks everything dirty. Afterwards, invalidation, change reports from the title bar
 * and rebinding all go through mDirtyFlags. executeBindings only clears those flags and forwards
 * the rebind to the title bar.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySleepBindingImpl extends ActivitySleepBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 3 of the sixteen-slot array holds the included title bar, attached under the root at
    // slot 0. The width must match the count passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {3},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    // Maps view ids to array slots. Slots 1, 2 and 4 to 15 are plain views, so together with slot
    // 0 and slot 3 all sixteen slots are filled.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_subsidy_btn, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_rule_btn, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin_layout, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin_close_btn, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_video_btn, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_ad_container, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_rule_layout, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_rule_close_btn, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_rule_confirm_btn, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin_layout2_succ, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin2_succ_close, 12);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin_layout2_fail, 13);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin_layout2_fail_ad_container, 14);
    sViewsWithIds.put(com.app.wlanpass.R.id.sleep_coin2_fail_close, 15);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivitySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and returns the sixteen-slot array that the private
    // constructor then casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivitySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: only the title bar, which onFieldChange knows
    // as field 0. Arguments follow the parent constructor's order, not slot order.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // Links the title bar as a child so that its rebinds run through this binding.
    setContainedBinding(this.sleepTitleBar);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the root view's tag now that the binding array has been built.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags, leaving only the whole-binding bit 0x2. The child is
      // then invalidated too, and one rebind is requested.
      mDirtyFlags = 0x2L;
    }
    sleepTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's own flags are non-zero or the title bar still has work. For
    // example, flags of 0 with a dirty child still gives true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sleepTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing; any id and value gets true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the title bar follows the same lifecycle.
    sleepTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the title bar; any other id falls through to false.
        return onChangeSleepTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSleepTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding SleepTitleBar, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 and returns true to ask for a rebind. Any
    // other field id is ignored and returns false.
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
      // Flags are cleared under the lock before the child runs, so a change reported during the
      // rebind sets a fresh bit and is picked up on the next pass.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(sleepTitleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sleepTitleBar
      flag 1 (0x2L): null
  flag mapping end*/
}
