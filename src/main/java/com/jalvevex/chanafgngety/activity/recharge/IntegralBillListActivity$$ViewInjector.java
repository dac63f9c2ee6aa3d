/*
 * Binds the layout's base_plv view into the activity's base_plv field as a PullToRefreshListView;
 * inject fails if the view is missing, and reset sets the field back to null.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class IntegralBillListActivity$$ViewInjector<T extends IntegralBillListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = (PullToRefreshListView) finder.castView(view, R.id.base_plv, "field 'base_plv'");
  }

  @Override public void reset(T target) {
    target.base_plv = null;
  }
}
