/*
 * Binds OBFrag's layout to its fields. inject looks up each required view in the source by id and
 * casts it into the matching field of the target. Clicks on the login view go through a debouncing
 * listener to the target's jumpToLogin, and reset clears the three fields again.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class OBFrag$$ViewInjector<T extends OBFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.base_empty_linear, "field 'base_empty_linear'");
    target.base_empty_linear = finder.castView(view, R.id.base_empty_linear, "field 'base_empty_linear'");
    view = finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    target.base_noorder_linear = finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    view = finder.findRequiredView(source, R.id.base_login_tv, "method 'jumpToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToLogin();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set on the login view stays attached
   * to that view.
   */
  @Override public void reset(T target) {
    target.base_lv = null;
    target.base_empty_linear = null;
    target.base_noorder_linear = null;
  }
}
