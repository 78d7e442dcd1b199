// Stand-in for the binding class of commonlib's list row (com.yzytmac.commonlib), which no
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

public abstract class NormalListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  protected NormalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDesc, ImageView itemIcon, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static NormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.app.wlanpass.R.layout.normal_list_item, root,
        attachToRoot, null);
  }
}
