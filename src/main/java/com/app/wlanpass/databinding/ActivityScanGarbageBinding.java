/*
 * Holds typed references to the garbage scan screen's views, among them a custom ScanFragmentView,
 * a plain View and the included title bar as a nested binding. ActivityScanGarbageBindingImpl
 * collects them from the inflated layout and passes them to the protected constructor, which
 * assigns each final field once.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanGarbageBinding extends ViewDataBinding {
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
  public final android.widget.ImageView cleanFragmentScanLight;

  /**
   * Typed only as View, so callers get no widget-specific methods from it. It is filled from slot
   * 10 of the implementation's array.
   */
  @NonNull
  public final android.view.View cleanFragmentScanView;

  /**
   * A custom view class from this app, filled from slot 11 (scan_anim_view). If its class changes
   * in the layout, this type and the implementation's cast must change as well.
   */
  @NonNull
  public final com.app.wlanpass.view.ScanFragmentView scanAnimView;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding scanFilesTitle;

  /**
   * Arguments come in alphabetical order of field name. The four TextViews and three ImageViews
   * sit close together, so a swapped pair compiles but binds the wrong views.
   */
  protected ActivityScanGarbageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView cleanFragmentCleanBall,
      android.widget.TextView cleanFragmentGarbageButton,
      android.widget.ImageView cleanFragmentGarbageIcon,
      android.widget.TextView cleanFragmentGarbageInfo,
      android.widget.TextView cleanFragmentGarbageSize,
      android.widget.TextView cleanFragmentGarbageUnit,
      android.widget.ImageView cleanFragmentScanLight,
      android.view.View cleanFragmentScanView,
      com.app.wlanpass.view.ScanFragmentView scanAnimView,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding scanFilesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cleanFragmentCleanBall = cleanFragmentCleanBall;
    this.cleanFragmentGarbageButton = cleanFragmentGarbageButton;
    this.cleanFragmentGarbageIcon = cleanFragmentGarbageIcon;
    this.cleanFragmentGarbageInfo = cleanFragmentGarbageInfo;
    this.cleanFragmentGarbageSize = cleanFragmentGarbageSize;
    this.cleanFragmentGarbageUnit = cleanFragmentGarbageUnit;
    this.cleanFragmentScanLight = cleanFragmentScanLight;
    this.cleanFragmentScanView = cleanFragmentScanView;
    this.scanAnimView = scanAnimView;
    this.scanFilesTitle = scanFilesTitle;
  }
}
