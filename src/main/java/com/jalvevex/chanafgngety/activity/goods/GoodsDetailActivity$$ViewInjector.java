/*
 * Binds the detail screen's views for ButterKnife. inject looks up each required view id in source
 * through the finder, casts it into the matching field of the target activity, and attaches
 * debounced click listeners that call the target's count, buy, chat and back handlers. reset
 * clears the same fields, so the target holds no view references afterwards. inject must run after
 * the layout is set, because every lookup is required.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class GoodsDetailActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches, which is the activity itself when it calls
   * ButterKnife.inject(this). One local view variable is reused for every lookup, and each step
   * overwrites it before the next cast or listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error. castView converts the view to the field's declared type, here
    // ConvenientBanner.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.item_descrip_tv, "field 'item_descrip_tv'");
    target.item_descrip_tv = finder.castView(view, R.id.item_descrip_tv, "field 'item_descrip_tv'");
    view = finder.findRequiredView(source, R.id.item_ratingbar, "field 'item_ratingbar'");
    target.item_ratingbar = finder.castView(view, R.id.item_ratingbar, "field 'item_ratingbar'");
    view = finder.findRequiredView(source, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'");
    target.item_ratingbar_tv = finder.castView(view, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'");
    view = finder.findRequiredView(source, R.id.item_sale_tv, "field 'item_sale_tv'");
    target.item_sale_tv = finder.castView(view, R.id.item_sale_tv, "field 'item_sale_tv'");
    view = finder.findRequiredView(source, R.id.item_lable_tv, "field 'item_lable_tv'");
    target.item_lable_tv = finder.castView(view, R.id.item_lable_tv, "field 'item_lable_tv'");
    view = finder.findRequiredView(source, R.id.item_price_tv, "field 'item_price_tv'");
    target.item_price_tv = finder.castView(view, R.id.item_price_tv, "field 'item_price_tv'");
    view = finder.findRequiredView(source, R.id.item_overdue_tv, "field 'item_overdue_tv'");
    target.item_overdue_tv = finder.castView(view, R.id.item_overdue_tv, "field 'item_overdue_tv'");
    view = finder.findRequiredView(source, R.id.item_count_tv, "field 'item_count_tv'");
    target.item_count_tv = finder.castView(view, R.id.item_count_tv, "field 'item_count_tv'");
    view = finder.findRequiredView(source, R.id.item_total_sale_tv, "field 'item_total_sale_tv'");
    target.item_total_sale_tv = finder.castView(view, R.id.item_total_sale_tv, "field 'item_total_sale_tv'");
    view = finder.findRequiredView(source, R.id.detail_stock_tv, "field 'detail_stock_tv'");
    target.detail_stock_tv = finder.castView(view, R.id.detail_stock_tv, "field 'detail_stock_tv'");
    view = finder.findRequiredView(source, R.id.detail_delivery_price_tv, "field 'detail_delivery_price_tv'");
    target.detail_delivery_price_tv = finder.castView(view, R.id.detail_delivery_price_tv, "field 'detail_delivery_price_tv'");
    view = finder.findRequiredView(source, R.id.top_collect_iv, "field 'top_collect_iv'");
    target.top_collect_iv = finder.castView(view, R.id.top_collect_iv, "field 'top_collect_iv'");
    // This view is both a field and a click target, so after the cast the same view variable gets
    // a listener that calls countAdd.
    view = finder.findRequiredView(source, R.id.item_add_iv, "field 'item_add_iv' and method 'countAdd'");
    target.item_add_iv = finder.castView(view, R.id.item_add_iv, "field 'item_add_iv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a burst of taps does not call the handler several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.countAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.item_delete_iv, "field 'item_delete_iv' and method 'countSub'");
    target.item_delete_iv = finder.castView(view, R.id.item_delete_iv, "field 'item_delete_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.countSub();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_rl, "field 'detail_rl'");
    target.detail_rl = finder.castView(view, R.id.detail_rl, "field 'detail_rl'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    // Buy now, customer service and back are click targets only, with no field, so they get a
    // listener but are left out of reset.
    view = finder.findRequiredView(source, R.id.bottom_buy_now_tv, "method 'goToBuyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToBuyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_customer_service_linear, "method 'jumpToChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToChat();
        }
      });
    view = finder.findRequiredView(source, R.id.top_back_iv, "method 'jumpToBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToBack();
        }
      });
  }

  /**
   * Nulls the same eighteen fields that inject sets, in the same order. The click listeners stay
   * attached to the views.
   */
  @Override public void reset(T target) {
    target.convenientBanner = null;
    target.item_name_tv = null;
    target.item_descrip_tv = null;
    target.item_ratingbar = null;
    target.item_ratingbar_tv = null;
    target.item_sale_tv = null;
    target.item_lable_tv = null;
    target.item_price_tv = null;
    target.item_overdue_tv = null;
    target.item_count_tv = null;
    target.item_total_sale_tv = null;
    target.detail_stock_tv = null;
    target.detail_delivery_price_tv = null;
    target.top_collect_iv = null;
    target.item_add_iv = null;
    target.item_delete_iv = null;
    target.detail_rl = null;
    target.frame_layout = null;
  }
}
