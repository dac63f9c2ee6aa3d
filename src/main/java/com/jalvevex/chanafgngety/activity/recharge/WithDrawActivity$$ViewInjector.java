/*
 * Binds the withdraw screen's views to a WithDrawActivity's fields and sends two taps to its
 * methods. inject looks up each view by id in source, casts it to the field's type and stores it.
 * It then hooks account_select to accountSelectType and the confirm button to withdrawsubmitbtn.
 * reset clears the six view fields again.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.TextImgItem;

public class WithDrawActivity$$ViewInjector<T extends WithDrawActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout without money_et stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'account_et'");
    target.account_et = finder.castView(view, R.id.account_et, "field 'account_et'");
    view = finder.findRequiredView(source, R.id.bank_name_et, "field 'bank_name_et'");
    target.bank_name_et = finder.castView(view, R.id.bank_name_et, "field 'bank_name_et'");
    view = finder.findRequiredView(source, R.id.account_select, "field 'account_select' and method 'accountSelectType'");
    target.account_select = finder.castView(view, R.id.account_select, "field 'account_select'");
    // The debouncing listener keeps a quick double tap from running accountSelectType twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.accountSelectType();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_ll, "field 'bank_ll'");
    target.bank_ll = finder.castView(view, R.id.bank_ll, "field 'bank_ll'");
    // The confirm button is looked up only for its click; no field holds it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_btn, "method 'withdrawsubmitbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.withdrawsubmitbtn();
        }
      });
  }

  @Override public void reset(T target) {
    target.money_et = null;
    target.name_et = null;
    target.account_et = null;
    target.bank_name_et = null;
    target.account_select = null;
    target.bank_ll = null;
  }
}
