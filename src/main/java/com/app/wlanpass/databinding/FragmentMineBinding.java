/*
 * Holds typed references to five parts of a layout: an ad container, an avatar image, a text view
 * and two included list-item bindings. A subclass supplies them through the protected constructor
 * in parameter order, and the constructor assigns each to its public final field; _localFieldCount
 * goes on to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView mineAvatar;

  @NonNull
  public final android.widget.TextView installDays;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding mineFragmentItemAbout;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding mineFragmentItemSetting;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer, android.widget.ImageView mineAvatar,
      android.widget.TextView installDays,
      com.yzytmac.commonlib.databinding.NormalListItemBinding mineFragmentItemAbout,
      com.yzytmac.commonlib.databinding.NormalListItemBinding mineFragmentItemSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.mineAvatar = mineAvatar;
    this.installDays = installDays;
    this.mineFragmentItemAbout = mineFragmentItemAbout;
    this.mineFragmentItemSetting = mineFragmentItemSetting;
  }
}
