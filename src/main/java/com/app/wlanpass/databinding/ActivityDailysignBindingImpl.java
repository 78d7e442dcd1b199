/*
 * Binds the daily sign layout: it writes a formatted day count and a status string into two
 * TextViews and keeps the included title bar current. Values enter through setDayCount,
 * setStatusText, or setVariable by BR id. Each setter stores its value, sets its flag in
 * mDirtyFlags, notifies observers and asks for a rebind. executeBindings then takes and clears the
 * flags under the lock and updates only the views whose flags are set, before it runs the title
 * bar's own bindings.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDailysignBindingImpl extends ActivityDailysignBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    // The title bar include lives under slot 0 and fills slot 1. Slots 2 and 4 are missing from
    // sViewsWithIds because they hold the two expression TextViews, which are found by tag rather
    // than by id.
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.first_row, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.today_sign, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.video_reward_tv, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityDailysignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDailysignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    setContainedBinding(this.titleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 receives the day count text and slot 4 the status text. Clearing their tags drops the
    // markers mapBindings matched.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the whole-layout flag. Both text masks in executeBindings include it, so a full
      // invalidation redraws both texts.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (com.app.wlanpass.BR.dayCount == variableId) {
      // safeUnbox turns a null Integer into 0, so a null day count shows as day 0 instead of
      // throwing.
      setDayCount(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
    }
    else if (com.app.wlanpass.BR.statusText == variableId) {
      setStatusText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDayCount(int DayCount) {
    this.mDayCount = DayCount;
    synchronized(this) {
      // Flag 1 (0x2) marks only the day count line. The setter does not compare against the old
      // value, so setting the same number still rebinds.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.app.wlanpass.BR.dayCount);
    super.requestRebind();
  }

  public void setStatusText(@Nullable java.lang.String StatusText) {
    this.mStatusText = StatusText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.app.wlanpass.BR.statusText);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dayCount = mDayCount;
    java.lang.String statusText = mStatusText;
    java.lang.String mboundView2AndroidStringDailySignDayCountDayCount = null;

    // Mask 0xa is flag 1 plus flag 3. For example, after setDayCount(3) alone the flags are 0x2,
    // 0x2 & 0xa is nonzero, and the daily_sign_day_count string is formatted with 3.
    if ((dirtyFlags & 0xaL) != 0) {
      mboundView2AndroidStringDailySignDayCountDayCount = mboundView2.getResources().getString(com.app.wlanpass.R.string.daily_sign_day_count, dayCount);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView2.setText(mboundView2AndroidStringDailySignDayCountDayCount);
    }
    // Mask 0xc is flag 2 plus flag 3, so the status view is left alone after a change to the day
    // count only (0x2 & 0xc == 0).
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView4.setText(statusText);
    }
    // Runs last, after this layout's own texts, so the title bar's pending changes are applied in
    // the same pass.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): dayCount
      flag 2 (0x4L): statusText
      flag 3 (0x8L): null
  flag mapping end*/
}
