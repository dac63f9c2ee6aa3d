/*
 * Binds the order-confirmation screen's views to the activity's fields and wires three click
 * handlers. inject looks up each view by resource id inside source, casts it to the field's
 * declared type and stores it on target. It then attaches debounced listeners that forward clicks
 * to diffClick or jumpToSubmit. reset clears the stored view fields so the activity no longer
 * holds those views. Every lookup is required, so inject must run after the layout has been set.
 */
package com.jalvevex.chanafgngety.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * The type parameter lets one binder serve OrderConfirmActivity or any subclass, because it only
 * touches fields and methods that the parent class declares.
 */
public class OrderConfirmActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.order.OrderConfirmActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where views are searched for and target is what receives them;
   * ButterKnife.inject(this) in onCreate passes the activity as both.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the layout, findRequiredView fails with an error that quotes the
    // description string, so a missing view shows up at startup rather than as a null field later.
    view = (View) finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    // castView checks the found view against the field's type, here a TextView, and reports a
    // mismatch using the same description.
    target.order_person_name_tv = finder.castView(view, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    view = (View) finder.findRequiredView(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    target.order_person_phone_tv = finder.castView(view, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    view = (View) finder.findRequiredView(source, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    target.order_person_address_tv = finder.castView(view, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    view = (View) finder.findRequiredView(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    target.order_info_detail_lv = finder.castView(view, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    view = (View) finder.findRequiredView(source, R.id.order_sum_tv, "field 'order_sum_tv'");
    target.order_sum_tv = finder.castView(view, R.id.order_sum_tv, "field 'order_sum_tv'");
    view = (View) finder.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    target.order_botton_sum_tv = finder.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    view = (View) finder.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    target.recharge_coupon_tv = finder.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    view = (View) finder.findRequiredView(source, R.id.freight_tv, "field 'freight_tv'");
    target.freight_tv = finder.castView(view, R.id.freight_tv, "field 'freight_tv'");
    view = (View) finder.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et'");
    target.item_remark_et = finder.castView(view, R.id.item_remark_et, "field 'item_remark_et'");
    view = (View) finder.findRequiredView(source, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl'");
    target.recharge_coupon_rl = finder.castView(view, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl'");
    view = (View) finder.findRequiredView(source, R.id.pay_type_money_iv, "field 'pay_type_money_iv'");
    target.pay_type_money_iv = finder.castView(view, R.id.pay_type_money_iv, "field 'pay_type_money_iv'");
    view = (View) finder.findRequiredView(source, R.id.pay_type_money_tv, "field 'pay_type_money_tv'");
    target.pay_type_money_tv = finder.castView(view, R.id.pay_type_money_tv, "field 'pay_type_money_tv'");
    view = (View) finder.findRequiredView(source, R.id.pay_type_points_iv, "field 'pay_type_points_iv'");
    target.pay_type_points_iv = finder.castView(view, R.id.pay_type_points_iv, "field 'pay_type_points_iv'");
    view = (View) finder.findRequiredView(source, R.id.pay_type_points_tv, "field 'pay_type_points_tv'");
    target.pay_type_points_tv = finder.castView(view, R.id.pay_type_points_tv, "field 'pay_type_points_tv'");
    // The last three input fields bind to the ids item_name, item_constact and item_address, whose
    // names differ from the field names; a layout change must keep these ids.
    view = (View) finder.findRequiredView(source, R.id.item_name, "field 'item_name_et'");
    target.item_name_et = finder.castView(view, R.id.item_name, "field 'item_name_et'");
    view = (View) finder.findRequiredView(source, R.id.item_constact, "field 'item_constact_et'");
    target.item_constact_et = finder.castView(view, R.id.item_constact, "field 'item_constact_et'");
    view = (View) finder.findRequiredView(source, R.id.item_address, "field 'item_address_et'");
    target.item_address_et = finder.castView(view, R.id.item_address, "field 'item_address_et'");
    // Both payment rows send their clicks to the same diffClick, which tells them apart by the
    // clicked view's id, so p0 must be passed through.
    view = (View) finder.findRequiredView(source, R.id.pay_type_money_linear, "method 'diffClick'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls the target only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.diffClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.pay_type_points_linear, "method 'diffClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.diffClick(p0);
        }
      });
    // The submit handler takes no argument, so the clicked view is dropped here.
    view = (View) finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSubmit();
        }
      });
  }

  /**
   * Only the seventeen view fields are nulled; the click listeners set in inject are not removed
   * here.
   */
  @Override public void reset(T target) {
    target.order_person_name_tv = null;
    target.order_person_phone_tv = null;
    target.order_person_address_tv = null;
    target.order_info_detail_lv = null;
    target.order_sum_tv = null;
    target.order_botton_sum_tv = null;
    target.recharge_coupon_tv = null;
    target.freight_tv = null;
    target.item_remark_et = null;
    target.recharge_coupon_rl = null;
    target.pay_type_money_iv = null;
    target.pay_type_money_tv = null;
    target.pay_type_points_iv = null;
    target.pay_type_points_tv = null;
    target.item_name_et = null;
    target.item_constact_et = null;
    target.item_address_et = null;
  }
}
