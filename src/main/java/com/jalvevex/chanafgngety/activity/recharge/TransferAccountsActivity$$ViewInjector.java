/*
 * Binds the transfer screen's views: each of five required views is found by id, cast and stored
 * in the matching field. The code text view and the confirm button get click listeners that call
 * getCheckCode and rechargesubmitbtn. The quoted descriptions name the field or method for
 * ButterKnife's error when an id is missing from the layout.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class TransferAccountsActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recharge.TransferAccountsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'account_et'");
    target.account_et = finder.castView(view, R.id.account_et, "field 'account_et'");
    view = finder.findRequiredView(source, R.id.login_codeEt, "field 'login_codeEt'");
    target.login_codeEt = finder.castView(view, R.id.login_codeEt, "field 'login_codeEt'");
    // This view is both stored in check_codeTv and given the click handler, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.check_codeTv, "field 'check_codeTv' and method 'getCheckCode'");
    target.check_codeTv = finder.castView(view, R.id.check_codeTv, "field 'check_codeTv'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps gives one getCheckCode
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getCheckCode();
        }
      });
    // The confirm button is only listened to and never stored, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "method 'rechargesubmitbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rechargesubmitbtn();
        }
      });
  }

  /**
   * Clears the five stored fields. The click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.money_et = null;
    target.name_et = null;
    target.account_et = null;
    target.login_codeEt = null;
    target.check_codeTv = null;
  }
}
