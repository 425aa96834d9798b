/*
 * Binds HomeActivity's pager and tab layout fields and the back button click by looking up views
 * in a given root, which by default is the window's decor view. The required lookups throw if a
 * view is missing or has the wrong type. unbind clears the fields and the click listener, and a
 * second call throws IllegalStateException.
 */
package com.brimevel.screenstash.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f0a0063;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", ViewPager.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.backButtonView, "method 'onBackButtonClicked'");
    view7f0a0063 = view;
    // The debouncing listener ignores repeat clicks that come too close together and passes the
    // others on to onBackButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewPager = null;
    target.homeTabLayout = null;

    view7f0a0063.setOnClickListener(null);
    view7f0a0063 = null;
  }
}
