/*
 * Links the layout's views to ActivityFeedBackBinding and keeps the included title bar current.
 * mapBindings fills a five-slot array: slot 0 is the root, slot 1 the title bar, and slots 2 to 4
 * the input, contact and submit views. mDirtyFlags records pending work. invalidateAll and title
 * bar notifications set bits, and requestRebind schedules executeBindings, which zeroes the flags
 * under the lock and runs the title bar's bindings.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    // Input maps to slot 2 and contact to slot 3. The constructor takes contact first, so the
    // casts read bindings[3] before bindings[2].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.activity_feedback_input, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.activity_feedback_contact, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.submit_button, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Must come before the invalidateAll at the end of the constructor, so the title bar's rebind
    // request made there is routed through this binding.
    setContainedBinding(this.activityFeedbackTitleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with 0x2, the whole-layout flag, before the title bar is invalidated.
      mDirtyFlags = 0x2L;
    }
    activityFeedbackTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (activityFeedbackTitleBar.hasPendingBindings()) {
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
    activityFeedbackTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityFeedbackTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityFeedbackTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityFeedbackTitleBar, int fieldId) {
    // A notify-all from the title bar sets flag 0 and reports the change as handled.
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
    // Clears every flag without reading them, since no view here depends on which flag was set.
    // Only the title bar is refreshed.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(activityFeedbackTitleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityFeedbackTitleBar
      flag 1 (0x2L): null
  flag mapping end*/
}
