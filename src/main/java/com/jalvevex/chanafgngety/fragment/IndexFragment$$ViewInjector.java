/*
 * Binds the view fields of IndexFragment to views found under a layout root, and sends clicks on
 * the search header to jumpToSearch; reset clears the same fields again. inject looks up each id
 * through the Finder and then casts the view to the type of its field. The quoted description,
 * such as "field 'marqueeView'", names the member in the error raised when a required view is
 * missing. inject has to run before the fragment reads any of these fields, and reset belongs
 * after the view is torn down.
 */
package com.jalvevex.chanafgngety.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class IndexFragment$$ViewInjector<T extends IndexFragment> implements ButterKnife.Injector<T> {

  /**
   * For IndexFragment, source is the inflated layout root. Each lookup is required, so a layout
   * without one of these ids fails here instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    target.mPullRefreshScrollView = finder.castView(view, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    target.index_goods_category_gv = finder.castView(view, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    view = finder.findRequiredView(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    target.index_favorite_product_lv = finder.castView(view, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'");
    target.index_goods_grouping_lv = finder.castView(view, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'");
    view = finder.findRequiredView(source, R.id.address, "field 'index_address_tv'");
    target.index_address_tv = finder.castView(view, R.id.address, "field 'index_address_tv'");
    // This id is bound to a method, not a field. DebouncingOnClickListener suppresses rapid
    // repeated clicks, so one tap opens the search screen only once.
    view = finder.findRequiredView(source, R.id.mine1_title_rl, "method 'jumpToSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToSearch();
        }
      });
  }

  /**
   * Only the seven view fields are nulled. The click listener stays on the header view and is
   * dropped together with that view.
   */
  @Override public void reset(T target) {
    target.mPullRefreshScrollView = null;
    target.convenientBanner = null;
    target.index_goods_category_gv = null;
    target.index_favorite_product_lv = null;
    target.marqueeView = null;
    target.index_goods_grouping_lv = null;
    target.index_address_tv = null;
  }
}
