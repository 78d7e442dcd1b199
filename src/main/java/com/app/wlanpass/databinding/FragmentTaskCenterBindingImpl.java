/*
 * Connects a layout whose twelve views are found only by id to the fields of
 * FragmentTaskCenterBinding. The static map gives each id a slot, mapBindings fills a 13-entry
 * array, and the constructor casts the entries in the base constructor's order. Nothing is
 * observed, so the dirty flag only records whether the first bind has run.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no includes; every view except the root is found through sViewsWithIds, in slots 1
    // to 12.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.app.wlanpass.R.id.task_scroll, 1);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_top_layout, 2);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_cash_number, 3);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_get_cash, 4);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_cash_unit, 5);
    sViewsWithIds.put(com.app.wlanpass.R.id.fresh_man_iv, 6);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_name, 7);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_ryc_view, 8);
    sViewsWithIds.put(com.app.wlanpass.R.id.redpack_hand, 9);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_money_coin_lay, 10);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_money_coin, 11);
    sViewsWithIds.put(com.app.wlanpass.R.id.task_buy, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root in slot 0 plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base parameter list: for example, taskBuy is the third argument but is read
    // from slot 12, where R.id.task_buy was mapped.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.app.wlanpass.view.ObserverScrollView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag marks a pending bind; executeBindings clears it and has nothing else to
        // bind.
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
    // No observed fields were declared, so there is no local id to dispatch.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
