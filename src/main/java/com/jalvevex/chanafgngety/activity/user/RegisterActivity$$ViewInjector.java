/*
 * Binds RegisterActivity's title label and four input fields by resource id. It also attaches
 * debouncing click listeners that call register and serviceTip on the target. Every lookup is
 * required, so inject only works after the layout holding all these ids has been set. reset clears
 * the five fields it assigned and nothing else.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type and throws if they do not
    // match, with the quoted text in the message.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.reg_phone_et, "field 'reg_phone_et'");
    target.reg_phone_et = finder.castView(view, R.id.reg_phone_et, "field 'reg_phone_et'");
    view = finder.findRequiredView(source, R.id.reg_pass_et, "field 'reg_pass_et'");
    target.reg_pass_et = finder.castView(view, R.id.reg_pass_et, "field 'reg_pass_et'");
    view = finder.findRequiredView(source, R.id.reg_pass_repeat_et, "field 'reg_pass_repeat_et'");
    target.reg_pass_repeat_et = finder.castView(view, R.id.reg_pass_repeat_et, "field 'reg_pass_repeat_et'");
    view = finder.findRequiredView(source, R.id.reg_recommend_et, "field 'reg_recommend_et'");
    target.reg_recommend_et = finder.castView(view, R.id.reg_recommend_et, "field 'reg_recommend_et'");
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    // Debouncing means a quick double tap on the button produces one register call, not two insert
    // attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.register();
      }
    });
    // The whole service_tip_rl container acts as one click target for opening the agreement.
    view = finder.findRequiredView(source, R.id.service_tip_rl, "method 'serviceTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.serviceTip();
      }
    });
  }

  @Override public void reset(T target) {
    target.top_title_tv = null;
    target.reg_phone_et = null;
    target.reg_pass_et = null;
    target.reg_pass_repeat_et = null;
    target.reg_recommend_et = null;
  }
}
