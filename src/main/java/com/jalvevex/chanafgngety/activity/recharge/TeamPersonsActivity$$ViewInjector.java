/*
 * Binds the pull-to-refresh list base_plv to TeamPersonsActivity by id at inject time and nulls it
 * in reset. The lookup fails with the given field description if the layout lacks the view.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class TeamPersonsActivity$$ViewInjector<T extends TeamPersonsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
  }

  @Override public void reset(T target) {
    target.base_plv = null;
  }
}
