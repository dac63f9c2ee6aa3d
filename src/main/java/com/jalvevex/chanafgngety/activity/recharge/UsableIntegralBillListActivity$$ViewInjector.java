/*
 * Finds the required pull-to-refresh list by id and stores it in the activity's base_plv field.
 * reset sets that field back to null.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class UsableIntegralBillListActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recharge.UsableIntegralBillListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
  }

  @Override public void reset(T target) {
    target.base_plv = null;
  }
}
