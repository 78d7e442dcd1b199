/*
 * Holds the eighteen views of a Wi-Fi password dialog as final public fields, set once by a
 * subclass. They include TextViews, ImageViews, LinearLayouts, a FrameLayout adContainer, a
 * CheckBox and an EditText. The base class keeps no other state, so what the user typed or checked
 * is read through these view fields directly.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogWifiPasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView cancelBt;

  @NonNull
  public final android.widget.TextView close;

  @NonNull
  public final android.widget.TextView confirmBt;

  /**
   * confirmBt and confirmButton are two separate views, mapped from ids confirm_bt and
   * confirm_button.
   */
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.ImageView dialogShareSucceedMetrial;

  @NonNull
  public final android.widget.ImageView eyeIcon;

  @NonNull
  public final android.widget.LinearLayout pswLayout;

  /**
   * The only CheckBox. Its checked state lives in the view, because no observable fields are
   * tracked.
   */
  @NonNull
  public final android.widget.CheckBox shareCheckbox;

  @NonNull
  public final android.widget.TextView shareClose;

  @NonNull
  public final android.widget.TextView shareProtocal;

  @NonNull
  public final android.widget.LinearLayout shareProtocalLay;

  @NonNull
  public final android.widget.TextView shareSucceedDes;

  @NonNull
  public final android.widget.TextView shareSucceedThx;

  @NonNull
  public final android.widget.TextView shareWifiText;

  @NonNull
  public final android.widget.LinearLayout tipsLayout;

  @NonNull
  public final android.widget.TextView wifiName;

  /**
   * The only EditText. Its text is read from the view directly, since nothing here copies it into
   * a variable.
   */
  @NonNull
  public final android.widget.EditText wifiPassword;

  /**
   * Arguments come in alphabetical order of field name, and each is stored unchanged. Several
   * share a type, so a swap compiles and silently crosses two views.
   */
  protected DialogWifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView cancelBt,
      android.widget.TextView close,
      android.widget.TextView confirmBt,
      android.widget.TextView confirmButton,
      android.widget.ImageView dialogShareSucceedMetrial,
      android.widget.ImageView eyeIcon,
      android.widget.LinearLayout pswLayout,
      android.widget.CheckBox shareCheckbox,
      android.widget.TextView shareClose,
      android.widget.TextView shareProtocal,
      android.widget.LinearLayout shareProtocalLay,
      android.widget.TextView shareSucceedDes,
      android.widget.TextView shareSucceedThx,
      android.widget.TextView shareWifiText,
      android.widget.LinearLayout tipsLayout,
      android.widget.TextView wifiName,
      android.widget.EditText wifiPassword) {
    // The fields are final, so these assignments must happen here and the views cannot be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelBt = cancelBt;
    this.close = close;
    this.confirmBt = confirmBt;
    this.confirmButton = confirmButton;
    this.dialogShareSucceedMetrial = dialogShareSucceedMetrial;
    this.eyeIcon = eyeIcon;
    this.pswLayout = pswLayout;
    this.shareCheckbox = shareCheckbox;
    this.shareClose = shareClose;
    this.shareProtocal = shareProtocal;
    this.shareProtocalLay = shareProtocalLay;
    this.shareSucceedDes = shareSucceedDes;
    this.shareSucceedThx = shareSucceedThx;
    this.shareWifiText = shareWifiText;
    this.tipsLayout = tipsLayout;
    this.wifiName = wifiName;
    this.wifiPassword = wifiPassword;
  }
}
