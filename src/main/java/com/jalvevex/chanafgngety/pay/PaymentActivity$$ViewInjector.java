/*
 * Binds the payment screen's views and click handlers to a PaymentActivity through ButterKnife's
 * Injector contract. inject looks up each view by resource id in source and casts it into the
 * matching field on target. For the confirm button and six option rows it also attaches a
 * DebouncingOnClickListener that forwards the click to a handler method on target. reset clears
 * the fourteen view fields back to null and leaves the listeners on the views. inject has to run
 * after the layout is set, because every lookup here is required.
 */
package com.jalvevex.chanafgngety.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class PaymentActivity$$ViewInjector<T extends PaymentActivity> implements ButterKnife.Injector<T> {
  /**
   * One local variable is reused for every lookup, so each setOnClickListener call must come
   * directly after its own findRequiredView; otherwise the listener would land on whichever view
   * was found last.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and, where one exists, the handler method, so a
    // missing id reports what needed it.
    view = finder.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    target.recharge_coupon_tv = finder.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    view = finder.findRequiredView(source, R.id.recharge_balance_tv, "field 'recharge_balance_tv'");
    target.recharge_balance_tv = finder.castView(view, R.id.recharge_balance_tv, "field 'recharge_balance_tv'");
    // This view is both a field and a click target, so the lookup text names both, while the cast
    // text names only the field because the cast concerns only the field.
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn' and method 'confirmPay'");
    target.recharge_confirm_btn = finder.castView(view, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap on confirm does not call confirmPay twice in a row.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirmPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_number_tv, "field 'recharge_number_tv'");
    target.recharge_number_tv = finder.castView(view, R.id.recharge_number_tv, "field 'recharge_number_tv'");
    view = finder.findRequiredView(source, R.id.recharge_count_tv, "field 'recharge_count_tv'");
    target.recharge_count_tv = finder.castView(view, R.id.recharge_count_tv, "field 'recharge_count_tv'");
    view = finder.findRequiredView(source, R.id.recharge_money_tip_tv, "field 'recharge_money_tip_tv'");
    target.recharge_money_tip_tv = finder.castView(view, R.id.recharge_money_tip_tv, "field 'recharge_money_tip_tv'");
    view = finder.findRequiredView(source, R.id.recharge_money_tv, "field 'recharge_money_tv'");
    target.recharge_money_tv = finder.castView(view, R.id.recharge_money_tv, "field 'recharge_money_tv'");
    view = finder.findRequiredView(source, R.id.recharge_balance_right_iv, "field 'recharge_balance_right_iv'");
    target.recharge_balance_right_iv = finder.castView(view, R.id.recharge_balance_right_iv, "field 'recharge_balance_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    target.recharge_wx_right_iv = finder.castView(view, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    target.recharge_aliy_right_iv = finder.castView(view, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_offline_right_iv, "field 'recharge_offline_right_iv'");
    target.recharge_offline_right_iv = finder.castView(view, R.id.recharge_offline_right_iv, "field 'recharge_offline_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_jifen_right_iv, "field 'recharge_jifen_right_iv'");
    target.recharge_jifen_right_iv = finder.castView(view, R.id.recharge_jifen_right_iv, "field 'recharge_jifen_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_balance_rl, "field 'recharge_balance_rl' and method 'jumpToBalance'");
    target.recharge_balance_rl = finder.castView(view, R.id.recharge_balance_rl, "field 'recharge_balance_rl'");
    // Tapping the balance row selects balance payment through jumpToBalance; the row is kept as a
    // field as well.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.mid_view, "field 'mid_view'");
    target.mid_view = finder.castView(view, R.id.mid_view, "field 'mid_view'");
    // This row and the four rows below have no field and only get a click handler, so none of them
    // appears in reset.
    view = finder.findRequiredView(source, R.id.recharge_wx_rl, "method 'jumpToWxPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToWxPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_aliy_rl, "method 'jumpToAliyPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToAliyPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_offline_rl, "method 'jumpToOfficeLine'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToOfficeLine();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_jifen_rl, "method 'jumpToJifenPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToJifenPay();
      }
    });
    // The coupon row is bound like the other rows, and its handler is jumpToCoupon.
    view = finder.findRequiredView(source, R.id.recharge_coupon_rl, "method 'jumpToCoupon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToCoupon();
      }
    });
  }

  /**
   * Only the fourteen injected fields are set to null here; click listeners stay attached to their
   * views and still hold target.
   */
  @Override public void reset(T target) {
    target.recharge_coupon_tv = null;
    target.recharge_balance_tv = null;
    target.recharge_confirm_btn = null;
    target.recharge_number_tv = null;
    target.recharge_count_tv = null;
    target.recharge_money_tip_tv = null;
    target.recharge_money_tv = null;
    target.recharge_balance_right_iv = null;
    target.recharge_wx_right_iv = null;
    target.recharge_aliy_right_iv = null;
    target.recharge_offline_right_iv = null;
    target.recharge_jifen_right_iv = null;
    target.recharge_balance_rl = null;
    target.mid_view = null;
  }
}
