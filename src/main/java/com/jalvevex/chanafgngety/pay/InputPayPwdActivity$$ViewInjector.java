/*
 * Binds the activity's three text fields and its confirm button to views looked up from the given
 * source, and clears the fields again on reset.
 */
package com.jalvevex.chanafgngety.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class InputPayPwdActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.pay.InputPayPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is missing, so a renamed
    // layout id breaks injection as soon as the activity injects.
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'account_et'");
    target.account_et = finder.castView(view, R.id.account_et, "field 'account_et'");
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "method 'rechargesubmitbtn'");
    // The debouncing listener ignores a click that arrives right after another, so one tap runs
    // rechargesubmitbtn only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rechargesubmitbtn();
        }
      });
  }

  /**
   * Only the fields are nulled, and the click listener stays attached to the button.
   */
  @Override public void reset(T target) {
    target.money_et = null;
    target.name_et = null;
    target.account_et = null;
  }
}
