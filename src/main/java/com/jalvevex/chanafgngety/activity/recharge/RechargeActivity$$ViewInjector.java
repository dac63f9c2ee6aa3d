/*
 * Binds RechargeActivity's amount field and its confirm-button click to views found in the source
 * by id. inject runs from ButterKnife.inject after the layout is set, and reset nulls the field
 * again.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_amount_et, "field 'recharge_amount_et'");
    target.recharge_amount_et = finder.castView(view, R.id.recharge_amount_et, "field 'recharge_amount_et'");
    // The confirm button is not kept as a field. Only its click is wired, through a debouncing
    // listener that forwards to rechargesubmitbtn.
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "method 'rechargesubmitbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rechargesubmitbtn();
      }
    });
  }

  @Override public void reset(T target) {
    target.recharge_amount_et = null;
  }
}
