/*
 * Binds ODFrag's list and its two state layouts to their fields by id, and routes taps on the
 * login text to jumpToLogin. Each lookup is required, so a layout missing any of the four ids
 * fails at bind time. reset clears the three fields and leaves the listener in place.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class ODFrag$$ViewInjector<T extends ODFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.base_empty_linear, "field 'base_empty_linear'");
    target.base_empty_linear = finder.castView(view, R.id.base_empty_linear, "field 'base_empty_linear'");
    view = finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    target.base_noorder_linear = finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    view = finder.findRequiredView(source, R.id.base_login_tv, "method 'jumpToLogin'");
    // Debounced, so a fast double tap on the login text starts only one login screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToLogin();
        }
      });
  }

  @Override public void reset(T target) {
    target.base_lv = null;
    target.base_empty_linear = null;
    target.base_noorder_linear = null;
  }
}
