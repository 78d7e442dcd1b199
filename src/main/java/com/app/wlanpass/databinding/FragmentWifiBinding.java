/*
 * Holds typed references to the views of a layout built around a swipe-to-refresh RecyclerView, a
 * top area with icons and status texts, and an included LayoutWifiWaitBinding. A subclass passes
 * the views to the protected constructor in parameter order. The constructor assigns the matching
 * parameters to the public final fields and hands the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentWifiBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView wifiNameText;

  @NonNull
  public final TextView wifiStatusText;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView speedText;

  /**
   * This is a nested binding rather than a view, so the views of the wait layout are reached
   * through it.
   */
  @NonNull
  public final LayoutWifiWaitBinding waitLayout;

  /**
   * Parameters are positional, and several share a type, so a subclass that swaps two TextView or
   * ImageView arguments still type-checks but fills the wrong fields.
   */
  protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectWifiname, LinearLayout contentLayout, LinearLayout singleListItem1,
      ImageView wifiIcon, ConstraintLayout topLayout,
      ImageView refreshIcon, SwipeRefreshLayout refreshLayout,
      TextView wifiNameText, TextView wifiStatusText,
      RecyclerView wifiRecyclerView,
      TextView connectText, TextView speedText,
      LayoutWifiWaitBinding waitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.wifiIcon = wifiIcon;
    this.topLayout = topLayout;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.wifiNameText = wifiNameText;
    this.wifiStatusText = wifiStatusText;
    this.wifiRecyclerView = wifiRecyclerView;
    this.connectText = connectText;
    this.speedText = speedText;
    this.waitLayout = waitLayout;
  }
}
