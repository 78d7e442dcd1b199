/*
 * Holds the invite-friends screen's share button, ad container and included title bar, each
 * assigned once by the protected constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The invite-friends screen.
 */
public abstract class ActivityShareBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout shareAdContainer;

  @NonNull
  public final android.widget.TextView shareButton;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding shareTitle;

  /**
   * shareAdContainer comes from slot 3 and shareButton from slot 2 of the implementation's array.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout shareAdContainer,
      android.widget.TextView shareButton,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding shareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareAdContainer = shareAdContainer;
    this.shareButton = shareButton;
    this.shareTitle = shareTitle;
  }
}
