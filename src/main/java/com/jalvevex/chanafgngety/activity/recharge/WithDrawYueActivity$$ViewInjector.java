/*
 * Binds the three text fields of a WithDrawYueActivity by id and sends taps on the confirm button
 * to withdrawsubmitbtn; reset sets those three fields back to null.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class WithDrawYueActivity$$ViewInjector<T extends WithDrawYueActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from source, and castView
    // fails the same way if the view is not an EditText.
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'account_et'");
    target.account_et = finder.castView(view, R.id.account_et, "field 'account_et'");
    // The button is bound only for its click, so reset has no field to clear for it.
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
  }
}
