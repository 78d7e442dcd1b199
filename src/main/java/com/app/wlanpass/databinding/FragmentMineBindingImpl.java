/*
 * Connects a layout with two included list items, an avatar image, a text view and an ad container
 * to the fields of FragmentMineBinding. mapBindings fills seven slots, the constructor casts them,
 * registers both includes and schedules a bind. A change reported by either include sets its bit
 * in mDirtyFlags until executeBindings clears the bits and runs both children.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root, 1 the content layout, 2 and 3 the includes, and 4 to 6 the views found
    // by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // Both includes under index 1 reuse normal_list_item; slot 2 becomes mineFragmentItemAbout and
    // slot 3 mineFragmentItemSetting.
    sIncludes.setIncludes(1, 
        new String[] {"normal_list_item", "normal_list_item"},
        new int[] {2, 3},
        new int[] {com.app.wlanpass.R.layout.normal_list_item, com.app.wlanpass.R.layout.normal_list_item});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.mine_avatar, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.install_days, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout contentLayout;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the two cases in onFieldChange. Arguments follow the base constructor, not
    // slot order, so slot 6 (the ad container) comes first.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[2]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Registering each include routes its changes to onFieldChange as local id 0 or 1.
    setContainedBinding(this.mineFragmentItemAbout);
    setContainedBinding(this.mineFragmentItemSetting);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, which belongs to no include, so a bind is pending even when both child
        // bits are clear.
        mDirtyFlags = 0x4L;
    }
    mineFragmentItemAbout.invalidateAll();
    mineFragmentItemSetting.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // An include can have work pending while this binding's own bits are zero, so each child is
    // asked as well.
    if (mineFragmentItemAbout.hasPendingBindings()) {
        return true;
    }
    if (mineFragmentItemSetting.hasPendingBindings()) {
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
    mineFragmentItemAbout.setLifecycleOwner(lifecycleOwner);
    mineFragmentItemSetting.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the about item and 1 the setting item, in the order they were registered; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onMineFragmentItemAboutChange((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
      case 1 :
        return onMineFragmentItemSettingChange((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMineFragmentItemAboutChange(com.yzytmac.commonlib.databinding.NormalListItemBinding MineFragmentItemAbout, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMineFragmentItemSettingChange(com.yzytmac.commonlib.databinding.NormalListItemBinding MineFragmentItemSetting, int fieldId) {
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
    synchronized(this) {
      // Clearing before the includes run keeps any bit set by a change during that run for the
      // next pass.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(mineFragmentItemAbout);
    executeBindingsOn(mineFragmentItemSetting);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mineFragmentItemAbout
      flag 1 (0x2L): mineFragmentItemSetting
      flag 2 (0x4L): null
  flag mapping end*/
}
