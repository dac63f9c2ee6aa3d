/*
 * Binds the pull-to-refresh list of a GuessLikeActivity to base_lv and sends clicks on
 * top_right_tv to its rules method. reset clears only base_lv, because the click listener is
 * attached to the view and is not stored in a field.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class GuessLikeActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.goods.GuessLikeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = (PullToRefreshListView) finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'rules'");
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so rules opens one screen per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rules();
        }
      });
  }

  @Override public void reset(T target) {
    target.base_lv = null;
  }
}
