/*
 * Binds LoginActivity's two input fields and five click handlers to views in the source, looked up
 * by resource id. inject finds each required view, casts and assigns the fields, and gives each
 * button a debouncing listener that forwards the click to the matching method on the target. reset
 * clears only the two fields and leaves the listeners attached to their views.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class LoginActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.user.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.login_phoneEt, "field 'login_phoneEt'");
    target.login_phoneEt = finder.castView(view, R.id.login_phoneEt, "field 'login_phoneEt'");
    view = finder.findRequiredView(source, R.id.login_passwordEt, "field 'login_passwordEt'");
    target.login_passwordEt = finder.castView(view, R.id.login_passwordEt, "field 'login_passwordEt'");
    view = finder.findRequiredView(source, R.id.login_Btn, "method 'login'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_deleteIv, "method 'clearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clearPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.login_touristTv, "method 'touristLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.touristLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_getbackpwdTv, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.login_tip2_tv, "method 'jumpToUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToUserAgreement();
      }
    });
  }

  /**
   * Only the assigned fields are nulled, so any of the five views can still deliver clicks to the
   * target after reset.
   */
  @Override public void reset(T target) {
    target.login_phoneEt = null;
    target.login_passwordEt = null;
  }
}
