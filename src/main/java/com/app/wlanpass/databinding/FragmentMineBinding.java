package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes the mine screen's views and two included list-item bindings as fields.
 */
public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView headIcon;

  @NonNull
  public final android.widget.TextView installDays;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding normalListItem1;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding normalListItem2;

  /**
   * Arguments are positional. The subclass must pass the views in exactly this order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer, android.widget.ImageView headIcon,
      android.widget.TextView installDays,
      com.yzytmac.commonlib.databinding.NormalListItemBinding normalListItem1,
      com.yzytmac.commonlib.databinding.NormalListItemBinding normalListItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.headIcon = headIcon;
    this.installDays = installDays;
    this.normalListItem1 = normalListItem1;
    this.normalListItem2 = normalListItem2;
  }
}
