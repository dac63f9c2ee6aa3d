/*
 * Binds MyAddressActivity's views. inject looks up the required list view and assigns it to
 * base_lv, then gives the add-address row a debounced click listener that calls jumpToAddAdrs.
 * reset clears the field.
 */
package com.jalvevex.chanafgngety.activity.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class MyAddressActivity$$ViewInjector<T extends MyAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.address_add_linear, "method 'jumpToAddAdrs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToAddAdrs();
        }
      });
  }

  /**
   * Only base_lv is cleared; the click listener stays set on its view.
   */
  @Override public void reset(T target) {
    target.base_lv = null;
  }
}
