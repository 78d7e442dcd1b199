/*
 * Holds final references to a screen's views: an ad container, the included title bar binding
 * stored as cleanuilibCleanFinishBack, the hand image, and the rect row with its icon, name and
 * description views. The subclass locates each view and passes it to this constructor, which
 * forwards the root and the local field count to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCleanFinishAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibCleanFinishBack;

  @NonNull
  public final android.widget.ImageView hand;

  @NonNull
  public final android.widget.LinearLayout rect;

  @NonNull
  public final android.widget.TextView rectDes;

  @NonNull
  public final android.widget.ImageView rectIcon;

  @NonNull
  public final android.widget.TextView rectName;

  protected ActivityCleanFinishAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding cleanuilibCleanFinishBack,
      android.widget.ImageView hand,
      android.widget.LinearLayout rect,
      android.widget.TextView rectDes,
      android.widget.ImageView rectIcon,
      android.widget.TextView rectName) {
    // Runs before the assignments, so the base class has the root and its observer slots before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cleanuilibCleanFinishBack = cleanuilibCleanFinishBack;
    this.hand = hand;
    this.rect = rect;
    this.rectDes = rectDes;
    this.rectIcon = rectIcon;
    this.rectName = rectName;
  }
}
