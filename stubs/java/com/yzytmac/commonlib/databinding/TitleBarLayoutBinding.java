// Stand-in for the binding class of commonlib's title bar (com.yzytmac.commonlib), which no
// registry serves.
package com.yzytmac.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  protected TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleBack, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.app.wlanpass.R.layout.title_bar_layout, root,
        attachToRoot, null);
  }
}
