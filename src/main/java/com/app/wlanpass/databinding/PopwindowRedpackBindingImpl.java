/*
 * Binds the red-pack popup layout. Eleven views are found by id under a LinearLayout root, cast
 * and passed to the base class in its own parameter order, and then the binding is tagged onto the
 * root and marked dirty. With no variables or observed fields, each rebind only clears the single
 * dirty bit.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopwindowRedpackBindingImpl extends PopwindowRedpackBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow this table. For example, ad_container is slot 7 and becomes the first base
    // argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.close_button, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_money, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_rule_txt, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.fresh_man_layout, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_button, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.fresh_man_hand, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.ad_container, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.old_man_layout, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_ryc_view, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_hand, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_bottom_text, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PopwindowRedpackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PopwindowRedpackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so the slots run 7, 1, 6, 4, 8, 11, 5,
    // 10, 2, 3, 9. Swapping two TextView or LinearLayout slots would cast without error but bind
    // the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock is shared with executeBindings, so an invalidation is not lost between that
      // method's read and its clear.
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
    // Any id reports success, and nothing is stored because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flag completes the rebind, since no view values are bound.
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
