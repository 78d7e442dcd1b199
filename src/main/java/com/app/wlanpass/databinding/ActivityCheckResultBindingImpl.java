/*
 * Binds the check result screen, whose only dynamic part is the included title bar; it has no
 * variables and no expressions on its own views. The root holds the title bar in slot 1 and three
 * ID-located views in slots 2 to 4. Dirty bit 0x1 tracks title bar changes and 0x2 a full refresh.
 * executeBindings only clears both bits and delegates to the title bar binding, so all visible
 * updates come from there.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCheckResultBindingImpl extends ActivityCheckResultBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots: root 0, title bar 1, icon 2, video reward button 3, ad container 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_layout"},
        new int[] {1},
        new int[] {com.app.wlanpass.R.layout.title_bar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.icon, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.video_reward_btn, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCheckResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCheckResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the title bar, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the title bar's container, so the nested binding is rebound from here.
    setContainedBinding(this.activityWifiConnectTitleBar);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No view here reads this bit; its effect is to keep hasPendingBindings true until the next
      // pass.
      mDirtyFlags = 0x2L;
    }
    activityWifiConnectTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar also counts, even when this binding's own flags are zero.
    if (activityWifiConnectTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the title bar follows the same lifecycle owner.
    activityWifiConnectTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityWifiConnectTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityWifiConnectTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityWifiConnectTitleBar, int fieldId) {
    // Only a whole-object change sets 0x1; any other field id returns false.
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
    // The captured flags are not tested; this call does all the view work for the screen.
    executeBindingsOn(activityWifiConnectTitleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityWifiConnectTitleBar
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
