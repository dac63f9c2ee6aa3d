/*
 * Binds the views of SettingPayPwdActivity's layout to its fields and wires three click handlers
 * to its methods. inject looks up each view by id in the source through the finder, casts it to
 * the field's type and attaches debounced listeners. reset nulls the five view fields but leaves
 * the listeners on the views.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class SettingPayPwdActivity$$ViewInjector<T extends SettingPayPwdActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source, so every
    // id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.check_codeTv, "field 'check_codeTv' and method 'getCheckCode'");
    target.check_codeTv = finder.castView(view, R.id.check_codeTv, "field 'check_codeTv'");
    // The same view both fills check_codeTv and calls getCheckCode; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCheckCode();
        }
      });
    view = finder.findRequiredView(source, R.id.login_phoneEt, "field 'login_phoneEt'");
    target.login_phoneEt = finder.castView(view, R.id.login_phoneEt, "field 'login_phoneEt'");
    view = finder.findRequiredView(source, R.id.login_codeEt, "field 'login_codeEt'");
    target.login_codeEt = finder.castView(view, R.id.login_codeEt, "field 'login_codeEt'");
    view = finder.findRequiredView(source, R.id.pay_pwdEt, "field 'pay_pwdEt'");
    target.pay_pwdEt = finder.castView(view, R.id.pay_pwdEt, "field 'pay_pwdEt'");
    view = finder.findRequiredView(source, R.id.pay_confirm_pwdEt, "field 'pay_confirm_pwdEt'");
    target.pay_confirm_pwdEt = finder.castView(view, R.id.pay_confirm_pwdEt, "field 'pay_confirm_pwdEt'");
    // The login button and delete icon have no fields, so their views are looked up only to attach
    // listeners.
    view = finder.findRequiredView(source, R.id.login_Btn, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.login_phone_deleteIv, "method 'clearPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clearPhone();
        }
      });
  }

  @Override public void reset(T target) {
    target.check_codeTv = null;
    target.login_phoneEt = null;
    target.login_codeEt = null;
    target.pay_pwdEt = null;
    target.pay_confirm_pwdEt = null;
  }
}
