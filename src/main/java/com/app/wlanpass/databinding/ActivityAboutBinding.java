package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The about screen: version line and the rows that open the two agreement pages.
 */
public abstract class ActivityAboutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView activityAboutAppVersion;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAboutTitleBar;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding privacyPolicy;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding serviceAgreement;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activityAboutAppVersion,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityAboutTitleBar,
      com.yzytmac.commonlib.databinding.NormalListItemBinding privacyPolicy,
      com.yzytmac.commonlib.databinding.NormalListItemBinding serviceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAboutAppVersion = activityAboutAppVersion;
    this.activityAboutTitleBar = activityAboutTitleBar;
    this.privacyPolicy = privacyPolicy;
    this.serviceAgreement = serviceAgreement;
  }
}
