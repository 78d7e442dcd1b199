/*
 * Keeps final references to an included title bar, a text view and a RecyclerView, set once by the
 * constructor, which passes the root and local field count on to ViewDataBinding. The RecyclerView
 * is given no adapter or layout manager here.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrashDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibTitleBar;

  @NonNull
  public final android.widget.TextView trashDetailCleanBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView trashDetailCleanRv;

  protected ActivityTrashDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibTitleBar,
      android.widget.TextView trashDetailCleanBtn,
      androidx.recyclerview.widget.RecyclerView trashDetailCleanRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanuilibTitleBar = cleanuilibTitleBar;
    this.trashDetailCleanBtn = trashDetailCleanBtn;
    this.trashDetailCleanRv = trashDetailCleanRv;
  }
}
