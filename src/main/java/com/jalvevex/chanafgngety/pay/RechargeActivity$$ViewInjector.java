/*
 * Binds the fields and click handlers that RechargeActivity declares with InjectView and OnClick.
 * Each id is looked up through the finder in the given source, the three TextView fields are
 * assigned, and three views get listeners that forward taps to confirmPay, jumpToWxPay and
 * jumpToAliyPay. reset nulls the three fields and leaves the listeners in place.
 */
package com.jalvevex.chanafgngety.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class RechargeActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.pay.RechargeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string when the id is missing, so every id
        // here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.recharge_money_tv, "field 'recharge_money_tv'");
        target.recharge_money_tv = finder.castView(view, R.id.recharge_money_tv, "field 'recharge_money_tv'");
        view = finder.findRequiredView(source, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
        target.recharge_wx_right_iv = finder.castView(view, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
        view = finder.findRequiredView(source, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
        target.recharge_aliy_right_iv = finder.castView(view, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
        view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "method 'confirmPay'");
        // The debouncing listener drops quick repeated taps before they reach the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.confirmPay();
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_wx_rl, "method 'jumpToWxPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.jumpToWxPay();
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_aliy_rl, "method 'jumpToAliyPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.jumpToAliyPay();
            }
        });
    }

    @Override public void reset(T target) {
        target.recharge_money_tv = null;
        target.recharge_wx_right_iv = null;
        target.recharge_aliy_right_iv = null;
    }
}
