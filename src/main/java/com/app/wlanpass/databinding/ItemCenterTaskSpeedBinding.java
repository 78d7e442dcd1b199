/*
 * Declares the task-row binding: the btnTask TextView plus a bindable TaskInfo that a subclass
 * stores through setTaskInfo and getTaskInfo reads back.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * One withdraw task of the task centre: its progress bar and percent come from taskInfo.speed.
 */
public abstract class ItemCenterTaskSpeedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnTask;

  /**
   * Stays null until setTaskInfo is called, and the getter returns it as it is, possibly null.
   */
  @Bindable
  protected com.yzytmac.http.TaskInfo mTaskInfo;

  protected ItemCenterTaskSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTask = btnTask;
  }

  public abstract void setTaskInfo(@Nullable com.yzytmac.http.TaskInfo taskInfo);

  @Nullable
  public com.yzytmac.http.TaskInfo getTaskInfo() {
    return mTaskInfo;
  }
}
