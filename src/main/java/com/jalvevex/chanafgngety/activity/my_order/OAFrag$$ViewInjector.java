/*
 * Binds the all-orders fragment's two views for ButterKnife. inject finds the
 * PullToRefreshListView and the base_noorder_linear layout in the fragment's inflated view and
 * fails if either id is absent; reset nulls both fields.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class OAFrag$$ViewInjector<T extends OAFrag> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    target.base_noorder_linear = finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
  }

  @Override public void reset(T target) {
    target.base_lv = null;
    target.base_noorder_linear = null;
  }
}
