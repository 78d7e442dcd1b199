/*
 * Builds the settings binding from three included layouts and no id-found views. Each included
 * binding is an observed local field with its own dirty bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all visit the three children in the same order: title bar,
 * feedBack, baseFunMode.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root at 0 and the three includes at 1, 2 and 3, all placed under the root.
    // sViewsWithIds is null because no other view is found by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout", "normal_list_item", "normal_list_item"},
        new int[] {1, 2, 3},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.normal_list_item, com.app.wlanpass.R.layout.normal_list_item});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local fields, one per included binding. Slot 3 goes to baseFunMode and slot 2
    // to feedBack because the parent's parameters are alphabetical.
    super(bindingComponent, root, 3
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[3]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[2]
        );
    setContainedBinding(this.activityAboutTitleBar);
    setContainedBinding(this.feedBack);
    setContainedBinding(this.baseFunMode);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit above the three child bits 0x1, 0x2 and 0x4, and on its own marks a full
      // rebind.
      mDirtyFlags = 0x8L;
    }
    activityAboutTitleBar.invalidateAll();
    feedBack.invalidateAll();
    baseFunMode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns at the first child with pending work. Otherwise the result is false only when all
    // three are idle.
    if (activityAboutTitleBar.hasPendingBindings()) {
      return true;
    }
    if (feedBack.hasPendingBindings()) {
      return true;
    }
    if (baseFunMode.hasPendingBindings()) {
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
    activityAboutTitleBar.setLifecycleOwner(lifecycleOwner);
    feedBack.setLifecycleOwner(lifecycleOwner);
    baseFunMode.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 map to the title bar, feedBack and baseFunMode. For example, a
    // BR._all notice from feedBack ORs in 0x2, so flags of 0x0 become 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeActivityAboutTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeFeedBack((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
      case 2 :
        return onChangeBaseFunMode((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityAboutTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityAboutTitleBar, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFeedBack(com.yzytmac.commonlib.databinding.NormalListItemBinding FeedBack, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as the other children: only BR._all counts, here setting bit 0x4.
   */
  private boolean onChangeBaseFunMode(com.yzytmac.commonlib.databinding.NormalListItemBinding BaseFunMode, int fieldId) {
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
    // Clears every bit at once, then runs each included binding's pending bindings in turn.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(activityAboutTitleBar);
    executeBindingsOn(feedBack);
    executeBindingsOn(baseFunMode);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityAboutTitleBar
      flag 1 (0x2L): feedBack
      flag 2 (0x4L): baseFunMode
      flag 3 (0x8L): null
  flag mapping end*/
}
