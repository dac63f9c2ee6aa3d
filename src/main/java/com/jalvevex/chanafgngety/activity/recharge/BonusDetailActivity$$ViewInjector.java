/*
 * Binds the PullToRefreshListView with id base_plv into the activity's base_plv field on inject,
 * and sets that field back to null on reset.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class BonusDetailActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recharge.BonusDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
  }

  @Override public void reset(T target) {
    target.base_plv = null;
  }
}
