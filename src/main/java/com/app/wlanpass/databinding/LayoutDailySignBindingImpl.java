/*
 * Maps a LinearLayout root and three views with ids into four slots, passes slots 1 to 3 to the
 * base class and marks the binding invalid. No variables exist, so setVariable returns true for
 * any id without storing anything. executeBindings only clears the dirty flags.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDailySignBindingImpl extends LayoutDailySignBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.today_sign, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.video_reward_lay, 2);
    // The slot numbers set here must match the indexes read in the private constructor. The base
    // expects today_sign, then video_reward_lay, then video_reward_tv.
    sViewsWithIds.put(com.app.wlanpass.R.id.video_reward_tv, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutDailySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutDailySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after every field and the root tag are in place, so the rebind it
    // schedules sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing to zero is the whole rebind. Afterwards hasPendingBindings returns false until
      // invalidateAll sets bit 0x1 again.
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
