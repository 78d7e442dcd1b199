/*
 * Binds a task row from a TaskInfo. setTaskInfo, or setVariable with BR.taskInfo, stores the
 * object, sets dirty bit 0x1 and schedules a rebind. executeBindings then writes the speed to the
 * ProgressBar and the same value with a percent sign to the TextView. Bit 0x2 is the full
 * invalidate the constructor starts with, so the first pass runs even before any TaskInfo is set.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCenterTaskSpeedBindingImpl extends ItemCenterTaskSpeedBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only btn_task is looked up by id. The root, the ProgressBar and the percent TextView fill
    // slots 0, 1 and 2 without one.
    sViewsWithIds.put(com.app.wlanpass.R.id.btn_task, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemCenterTaskSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCenterTaskSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only BR.taskInfo is accepted. Any other id returns false and changes nothing, and a value of
    // another type fails the cast.
    if (com.app.wlanpass.BR.taskInfo == variableId) {
      setTaskInfo((com.yzytmac.http.TaskInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTaskInfo(@Nullable com.yzytmac.http.TaskInfo TaskInfo) {
    this.mTaskInfo = TaskInfo;
    synchronized(this) {
      // Bit 0x1 is OR-ed in so a pending full invalidate (0x2) survives. The views change only
      // when the requested rebind runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.app.wlanpass.BR.taskInfo);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    com.yzytmac.http.TaskInfo taskInfo = mTaskInfo;
    int taskInfoSpeed = 0;
    java.lang.String taskInfoSpeedString = null;

    // The 0x3 mask covers both a new TaskInfo and a full invalidate, and either one recomputes the
    // values.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null TaskInfo leaves speed at 0, which gives progress 0 and text "0%". A speed of 42
      // gives progress 42 and text "42%".
      if (taskInfo != null) {
        taskInfoSpeed = taskInfo.getSpeed();
      }
      taskInfoSpeedString = taskInfoSpeed + "%";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setProgress(taskInfoSpeed);
      this.mboundView2.setText(taskInfoSpeedString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): taskInfo
      flag 1 (0x2L): null
  flag mapping end*/
}
