/*
 * Binds four views of a GoodsListActivity to its fields and later clears them.
 * ButterKnife.inject(this) in the activity routes to inject, which looks up each id with
 * findRequiredView and casts the view to the field's type with castView; reset nulls the same four
 * fields.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class GoodsListActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.goods.GoodsListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found, and the quoted text names the field in that
    // error, so a layout without base_pgv fails here rather than later.
    view = finder.findRequiredView(source, R.id.base_pgv, "field 'base_pgv'");
    target.base_pgv = (PullToRefreshListView) finder.castView(view, R.id.base_pgv, "field 'base_pgv'");
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = (ListView) finder.castView(view, R.id.base_plv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_default_rl, "field 'top_default_rl'");
    target.top_default_rl = (RelativeLayout) finder.castView(view, R.id.top_default_rl, "field 'top_default_rl'");
  }

  /**
   * Nulls each field set by inject so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.base_pgv = null;
    target.base_plv = null;
    target.top_title_tv = null;
    target.top_default_rl = null;
  }
}
