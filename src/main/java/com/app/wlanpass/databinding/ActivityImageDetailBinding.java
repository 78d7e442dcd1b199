/*
 * Holds typed handles for the image detail layout: two text views, a LinearLayout, a RecyclerView
 * and the included title bar binding. The constructor only stores the references that the subclass
 * picks out of the mapped layout. No bindable variables are declared, so the class carries nothing
 * beyond these views.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cleanuilibImageDetailButton;

  @NonNull
  public final android.widget.LinearLayout cleanuilibImageDetailIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cleanuilibImageDetailRv;

  @NonNull
  public final android.widget.TextView cleanuilibImageDetailSize;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibTitleBar;

  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cleanuilibImageDetailButton,
      android.widget.LinearLayout cleanuilibImageDetailIcon,
      androidx.recyclerview.widget.RecyclerView cleanuilibImageDetailRv,
      android.widget.TextView cleanuilibImageDetailSize,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibTitleBar) {
    // The local field count sizes the base class's tracking of observed children. The subclass
    // passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanuilibImageDetailButton = cleanuilibImageDetailButton;
    this.cleanuilibImageDetailIcon = cleanuilibImageDetailIcon;
    this.cleanuilibImageDetailRv = cleanuilibImageDetailRv;
    this.cleanuilibImageDetailSize = cleanuilibImageDetailSize;
    this.cleanuilibTitleBar = cleanuilibTitleBar;
  }
}
