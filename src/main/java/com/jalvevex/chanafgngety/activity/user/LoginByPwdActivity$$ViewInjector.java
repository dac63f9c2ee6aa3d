/*
 * Binds LoginByPwdActivity's code label and two input fields by resource id. Clicks on the login
 * button go through a debouncing listener to target.login(). reset nulls the three fields but
 * leaves the button's listener in place.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class LoginByPwdActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.user.LoginByPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes inject throw, and the
    // quoted text names the member.
    view = finder.findRequiredView(source, R.id.check_codeTv, "field 'check_codeTv'");
    target.check_codeTv = finder.castView(view, R.id.check_codeTv, "field 'check_codeTv'");
    view = finder.findRequiredView(source, R.id.login_phoneEt, "field 'login_phoneEt'");
    target.login_phoneEt = finder.castView(view, R.id.login_phoneEt, "field 'login_phoneEt'");
    view = finder.findRequiredView(source, R.id.login_pwdEt, "field 'login_pwdEt'");
    target.login_pwdEt = finder.castView(view, R.id.login_pwdEt, "field 'login_pwdEt'");
    // The login button is bound only for its click, so it gets no field.
    view = finder.findRequiredView(source, R.id.login_Btn, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login();
      }
    });
  }

  @Override public void reset(T target) {
    target.check_codeTv = null;
    target.login_phoneEt = null;
    target.login_pwdEt = null;
  }
}
