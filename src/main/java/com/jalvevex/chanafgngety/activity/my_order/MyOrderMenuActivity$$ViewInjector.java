/*
 * Binds the order screen's views for ButterKnife. inject looks up the pager and the tab strip by
 * id and stores them on the target, then routes debounced clicks on the back icon to topBack.
 * findRequiredView fails if an id is missing from the inflated layout.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.PagerSlidingTabStrip;

public class MyOrderMenuActivity$$ViewInjector<T extends MyOrderMenuActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.top_back_iv, "method 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.topBack();
      }

    });
  }

  /**
   * Only the two field references are cleared here; the click listener set in inject stays on the
   * back icon.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
  }
}
