/*
 * Holds the discover screen's view references for a subclass. The constructor stores an ad
 * FrameLayout, a LayoutCommonTopBinding and three NormalListItemBinding rows in public final
 * fields and passes the local field count on to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The discover screen: its top panel, the three tool rows and the ad container.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * This is the binding of an included layout rather than a view, so its views are reached through
   * this object.
   */
  @NonNull
  public final com.app.wlanpass.databinding.LayoutCommonTopBinding commonTopLayout;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding phoneDropTemp;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding phoneSavePower;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding softwareManager;

  /**
   * Takes the references in the order the fields are declared, so a subclass must pass them in
   * that order. The fields never change after this.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.app.wlanpass.databinding.LayoutCommonTopBinding commonTopLayout,
      com.yzytmac.commonlib.databinding.NormalListItemBinding phoneDropTemp,
      com.yzytmac.commonlib.databinding.NormalListItemBinding phoneSavePower,
      com.yzytmac.commonlib.databinding.NormalListItemBinding softwareManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.commonTopLayout = commonTopLayout;
    this.phoneDropTemp = phoneDropTemp;
    this.phoneSavePower = phoneSavePower;
    this.softwareManager = softwareManager;
  }
}
