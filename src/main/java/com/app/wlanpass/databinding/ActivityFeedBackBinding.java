/*
 * Keeps final references to two EditTexts, one for input and one for contact, the submit TextView
 * and the included title bar binding. The subclass passes each view in from its slot. Whatever the
 * user typed is read through these fields, since no bindable variables are declared.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The feedback screen.
 */
public abstract class ActivityFeedBackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText activityFeedbackContact;

  @NonNull
  public final android.widget.EditText activityFeedbackInput;

  @NonNull
  public final com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityFeedbackTitleBar;

  @NonNull
  public final android.widget.TextView submitButton;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText activityFeedbackContact,
      android.widget.EditText activityFeedbackInput,
      com.yzytmac.commonlib.databinding.TitleBarLayoutBinding activityFeedbackTitleBar,
      android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedbackContact = activityFeedbackContact;
    this.activityFeedbackInput = activityFeedbackInput;
    this.activityFeedbackTitleBar = activityFeedbackTitleBar;
    this.submitButton = submitButton;
  }
}
