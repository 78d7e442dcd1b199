/*
 * Exposes the main layout's ViewPager2 and TabLayout as typed fields, set once by the subclass
 * constructor from the mapped layout. No data is bound, so these are its only members beyond the
 * base class.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mainViewpager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 mainViewpager,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewpager = mainViewpager;
    this.tabLayout = tabLayout;
  }
}
