/*
 * Binds ForgetPwdOneActivity's phone field, code field, two password fields and the code-request
 * TextView by id, and wires two debounced click listeners. The TextView calls sendCode() and the
 * submit button calls register(). reset clears the five stored views but leaves the listeners in
 * place.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class ForgetPwdOneActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.user.ForgetPwdOneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id (telephone_Et for forget_pwd_phoneEt), and the
    // description string uses the field name.
    view = (View) finder.findRequiredView(source, R.id.forget_pwd_phoneEt, "field 'telephone_Et'");
    target.telephone_Et = (EditText) finder.castView(view, R.id.forget_pwd_phoneEt, "field 'telephone_Et'");
    view = (View) finder.findRequiredView(source, R.id.forget_codeEt, "field 'forget_code'");
    target.forget_code = (EditText) finder.castView(view, R.id.forget_codeEt, "field 'forget_code'");
    view = (View) finder.findRequiredView(source, R.id.forget_pwd_newpwdEt, "field 'forget_pwd_newpwdEt'");
    target.forget_pwd_newpwdEt = (EditText) finder.castView(view, R.id.forget_pwd_newpwdEt, "field 'forget_pwd_newpwdEt'");
    view = (View) finder.findRequiredView(source, R.id.forget_pwd_confirmpwdEt, "field 'forget_pwd_confirmpwdEt'");
    target.forget_pwd_confirmpwdEt = (EditText) finder.castView(view, R.id.forget_pwd_confirmpwdEt, "field 'forget_pwd_confirmpwdEt'");
    // This view is both stored as a field and given a click handler, so one lookup serves both,
    // and the description names both uses for the error message.
    view = (View) finder.findRequiredView(source, R.id.forget_check_codeTv, "field 'forget_check_codeTv' and method 'sendCode'");
    target.forget_check_codeTv = (TextView) finder.castView(view, R.id.forget_check_codeTv, "field 'forget_check_codeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendCode();
        }
      });
    // The submit button is looked up only for its listener and is not stored.
    view = (View) finder.findRequiredView(source, R.id.forget_pwd_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
  }

  @Override public void reset(T target) {
    target.telephone_Et = null;
    target.forget_code = null;
    target.forget_pwd_newpwdEt = null;
    target.forget_pwd_confirmpwdEt = null;
    target.forget_check_codeTv = null;
  }
}
