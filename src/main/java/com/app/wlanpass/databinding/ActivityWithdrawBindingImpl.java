/*
 * Binds the withdraw screen: a root LinearLayout with an included title bar and eleven views
 * looked up by id. mapBindings fills a thirteen-slot array, and the private constructor casts each
 * slot to its field type. It then links the title bar as a nested binding. mDirtyFlags uses bit 0
 * for title bar changes and bit 1 for a full rebind. Invalidation, pending checks, lifecycle owner
 * and execution are all forwarded to the title bar.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 is the root, 1 is the title bar and 2 to 12 come from the id table below.
    // The count must equal the one passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    // Each id gets a fixed slot; the constructor then reads, for example, the ad container from
    // slot 12 and the total-money text from slot 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.icon, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.withdraw_total_money, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.title_text, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.detail_text, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.subtitle_text, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.hint_text, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.container_coupon_record, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.bulleted_one, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.bulleted_two, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.action_text, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: bindings[12] goes
    // first, then 4, 6, 5 and so on. Each cast must fit the parameter at that position.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        );
    // Links the title bar binding so its rebinds run when this binding executes.
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) marks a full rebind and replaces the all-ones starting value when the
      // constructor calls this method.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the title bar too, so both refresh on the next pass.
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
    // Any pending work in the nested title bar keeps this binding reported as pending.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the title bar's lifecycle-aware observers follow this screen.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Observer slot 0 holds the title bar binding.
        return onChangeTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding TitleBar, int fieldId) {
    // Only a whole-object change sets bit 0; other field ids return false.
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
    // The flags are reset without being saved, because no view here depends on which bit was set.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Running the title bar's bindings is the only execution step.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
  flag mapping end*/
}
