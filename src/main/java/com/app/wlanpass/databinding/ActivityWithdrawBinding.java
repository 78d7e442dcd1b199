/*
 * Base type for the withdraw screen's binding, with typed public references to its ad container,
 * text views and included title bar. A subclass reads the views from the mapped layout and passes
 * them to the constructor, which assigns each field once; there are no bindable variables.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yzytmac.commonlib.databinding.TitleBarLayoutBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hintText;
    /**
     * The included title bar's own binding, set once in the constructor and never null.
     */
    @NonNull
    public final TitleBarLayoutBinding titleBar;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView withdrawTotalMoney;
    /**
     * Views arrive already cast from the subclass in its fixed parameter order; the local field
     * count goes to ViewDataBinding unchanged.
     */
    protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView titleText
        , TextView subtitleText
        , TextView detailText
        , ImageView icon
        , TextView hintText
        , TitleBarLayoutBinding titleBar
        , LinearLayout containerCouponRecord
        , TextView bulletedTwo
        , TextView bulletedOne
        , TextView actionText
        , TextView withdrawTotalMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.withdrawTotalMoney = withdrawTotalMoney;
    }
}
