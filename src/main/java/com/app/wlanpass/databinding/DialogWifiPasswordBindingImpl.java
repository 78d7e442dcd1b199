/*
 * Binds the Wi-Fi password dialog layout. mapBindings walks the inflated tree once into a 19-slot
 * array, with slot 0 the root LinearLayout and slots 1 to 18 the id-tagged views, and the private
 * constructor casts each slot into the matching base field. A single dirty flag tracks a pending
 * rebind; invalidateAll, hasPendingBindings and executeBindings read and write it under this
 * object's lock. Nothing is bound to variables, so a rebind only clears it.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogWifiPasswordBindingImpl extends DialogWifiPasswordBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the order of these puts, from wifi_name at 1 to ad_container at 18.
    // Adding an id means giving it the next number and raising the slot count passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_name, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.close, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.psw_layout, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.wifi_password, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.eye_icon, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_protocal_lay, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_checkbox, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_wifi_text, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_protocal, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.cancel_bt, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.confirm_bt, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.confirm_button, 12);
    sViewsWithIds.put(com.app.wlanpass.R.id.tips_layout, 13);
    sViewsWithIds.put(com.app.wlanpass.R.id.dialog_share_succeed_metrial, 14);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_succeed_des, 15);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_succeed_thx, 16);
    sViewsWithIds.put(com.app.wlanpass.R.id.share_close, 17);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogWifiPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus eighteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private DialogWifiPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's alphabetical parameters, not the slots: adContainer
    // is bindings[18] and wifiPassword is bindings[4]. The CheckBox at 7 and the EditText at 4
    // must be cast exactly, or binding fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones starting value with 0x1 and schedules executeBindings through
      // requestRebind.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
