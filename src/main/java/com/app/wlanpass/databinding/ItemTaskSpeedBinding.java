/*
 * Typed handle for a layout that exposes one TextView found by id and holds a TaskInfo variable.
 * The subclass implements setTaskInfo, which stores the value in mTaskInfo and schedules a rebind.
 * getTaskInfo only reads that field, so it returns null until a value is set.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemTaskSpeedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView taskSpeedView;

  @Bindable
  protected com.yzytmac.http.TaskInfo mTaskInfo;

  protected ItemTaskSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView taskSpeedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskSpeedView = taskSpeedView;
  }

  public abstract void setTaskInfo(@Nullable com.yzytmac.http.TaskInfo taskInfo);

  @Nullable
  public com.yzytmac.http.TaskInfo getTaskInfo() {
    return mTaskInfo;
  }
}
