package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"title_bar_layout", "normal_list_item", "normal_list_item"},
        new int[] {1, 3, 4},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout, com.app.wlanpass.R.layout.normal_list_item, com.app.wlanpass.R.layout.normal_list_item});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.activity_about_app_version, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[4]
        , (com.yzytmac.commonlib.databinding.NormalListItemBinding) bindings[3]
        );
    setContainedBinding(this.activityAboutTitleBar);
    setContainedBinding(this.serviceAgreement);
    setContainedBinding(this.privacyPolicy);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    activityAboutTitleBar.invalidateAll();
    serviceAgreement.invalidateAll();
    privacyPolicy.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (activityAboutTitleBar.hasPendingBindings()) {
      return true;
    }
    if (serviceAgreement.hasPendingBindings()) {
      return true;
    }
    if (privacyPolicy.hasPendingBindings()) {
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
    serviceAgreement.setLifecycleOwner(lifecycleOwner);
    privacyPolicy.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityAboutTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeServiceAgreement((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
      case 2 :
        return onChangePrivacyPolicy((com.yzytmac.commonlib.databinding.NormalListItemBinding) object, fieldId);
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
  private boolean onChangeServiceAgreement(com.yzytmac.commonlib.databinding.NormalListItemBinding ServiceAgreement, int fieldId) {
    if (fieldId == com.app.wlanpass.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrivacyPolicy(com.yzytmac.commonlib.databinding.NormalListItemBinding PrivacyPolicy, int fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(activityAboutTitleBar);
    executeBindingsOn(serviceAgreement);
    executeBindingsOn(privacyPolicy);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityAboutTitleBar
      flag 1 (0x2L): serviceAgreement
      flag 2 (0x4L): privacyPolicy
      flag 3 (0x8L): null
  flag mapping end*/
}
