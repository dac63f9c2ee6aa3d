/*
 * Wires RechargePaymentActivity to its layout. Three marker views and the confirm button become
 * fields, and four views get debounced click listeners that forward to the activity's handlers.
 * The three payment rows are bound for clicks only and are not kept as fields. reset clears the
 * four fields but leaves the listeners on the views.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class RechargePaymentActivity$$ViewInjector<T extends RechargePaymentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    target.recharge_wx_right_iv = finder.castView(view, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    target.recharge_aliy_right_iv = finder.castView(view, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_unionpay_right_iv, "field 'recharge_unionpay_right_iv'");
    target.recharge_unionpay_right_iv = finder.castView(view, R.id.recharge_unionpay_right_iv, "field 'recharge_unionpay_right_iv'");
    // One lookup serves both the field and the confirmPay click, so the same view is cast into the
    // field and then given its listener.
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn' and method 'confirmPay'");
    target.recharge_confirm_btn = finder.castView(view, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmPay();
      }
    });
    // Each DebouncingOnClickListener drops a click that follows another before the listener
    // re-enables itself, so a quick double tap runs the handler once.
    view = finder.findRequiredView(source, R.id.recharge_wx_rl, "method 'jumpToWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToWxPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_aliy_rl, "method 'jumpToAliyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToAliyPay();
      }
    });
    // The offline row calls jumpToOfficeLine, which selects index 2, the marker held in
    // recharge_unionpay_right_iv.
    view = finder.findRequiredView(source, R.id.recharge_offline_rl, "method 'jumpToOfficeLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToOfficeLine();
      }
    });
  }

  @Override public void reset(T target) {
    target.recharge_wx_right_iv = null;
    target.recharge_aliy_right_iv = null;
    target.recharge_unionpay_right_iv = null;
    target.recharge_confirm_btn = null;
  }
}
