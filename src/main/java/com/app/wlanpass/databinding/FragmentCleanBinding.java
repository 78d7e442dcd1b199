/*
 * Holds the views of a clean fragment layout as final public fields, set once by a subclass. They
 * are a FrameLayout adContainer, image and text views whose names start with cleanFragment, a
 * ScanFragmentView, and four NormalListItemBinding objects. Those last four are bindings rather
 * than views, so the views inside each are reached through that binding's own fields.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCleanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView cleanFragmentCleanBall;

  @NonNull
  public final android.widget.TextView cleanFragmentGarbageButton;

  @NonNull
  public final android.widget.ImageView cleanFragmentGarbageIcon;

  @NonNull
  public final android.widget.TextView cleanFragmentGarbageInfo;

  @NonNull
  public final android.widget.TextView cleanFragmentGarbageSize;

  @NonNull
  public final android.widget.TextView cleanFragmentGarbageUnit;

  @NonNull
  public final com.app.wlanpass.view.ScanFragmentView cleanFragmentScan;

  /**
   * The four NormalListItemBinding fields come from com.yzytmac.commonlib and share one type.
   * imageClean, notificationClean, phoneSpeed and wechatClean therefore expose the same set of
   * inner fields.
   */
  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding imageClean;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding notificationClean;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding phoneSpeed;

  @NonNull
  public final com.yzytmac.commonlib.databinding.NormalListItemBinding wechatClean;

  /**
   * Parameters follow alphabetical order of field name and are stored unchanged. The four
   * NormalListItemBinding arguments share a type, so swapping two compiles and crosses their
   * fields.
   */
  protected FragmentCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView cleanFragmentCleanBall,
      android.widget.TextView cleanFragmentGarbageButton,
      android.widget.ImageView cleanFragmentGarbageIcon,
      android.widget.TextView cleanFragmentGarbageInfo,
      android.widget.TextView cleanFragmentGarbageSize,
      android.widget.TextView cleanFragmentGarbageUnit,
      com.app.wlanpass.view.ScanFragmentView cleanFragmentScan,
      com.yzytmac.commonlib.databinding.NormalListItemBinding imageClean,
      com.yzytmac.commonlib.databinding.NormalListItemBinding notificationClean,
      com.yzytmac.commonlib.databinding.NormalListItemBinding phoneSpeed,
      com.yzytmac.commonlib.databinding.NormalListItemBinding wechatClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cleanFragmentCleanBall = cleanFragmentCleanBall;
    this.cleanFragmentGarbageButton = cleanFragmentGarbageButton;
    this.cleanFragmentGarbageIcon = cleanFragmentGarbageIcon;
    this.cleanFragmentGarbageInfo = cleanFragmentGarbageInfo;
    this.cleanFragmentGarbageSize = cleanFragmentGarbageSize;
    this.cleanFragmentGarbageUnit = cleanFragmentGarbageUnit;
    // A ScanFragmentView, the one view type here from the app's own package rather than from the
    // platform's widgets.
    this.cleanFragmentScan = cleanFragmentScan;
    this.imageClean = imageClean;
    this.notificationClean = notificationClean;
    this.phoneSpeed = phoneSpeed;
    this.wechatClean = wechatClean;
  }
}
