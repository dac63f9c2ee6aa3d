/*
 * Wires an OrderRefundApplyActivity to its layout: it finds each required view in the source,
 * casts it into the matching target field, and adds click handlers that call the target's confirm
 * and showRuleDialog methods. The confirm button is both stored in submitBtn and given a handler.
 * reset clears the stored view fields so the target stops holding them.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class OrderRefundApplyActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.my_order.OrderRefundApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source; the quoted text names the field
    // and method that need it, for that error message.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap on submit calls confirm once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    target.suggest_contentEt = finder.castView(view, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.after_select1_iv, "field 'after_select1_iv'");
    target.after_select1_iv = finder.castView(view, R.id.after_select1_iv, "field 'after_select1_iv'");
    view = finder.findRequiredView(source, R.id.after_select2_iv, "field 'after_select2_iv'");
    target.after_select2_iv = finder.castView(view, R.id.after_select2_iv, "field 'after_select2_iv'");
    view = finder.findRequiredView(source, R.id.after_select1_tv, "field 'after_select1_tv'");
    target.after_select1_tv = finder.castView(view, R.id.after_select1_tv, "field 'after_select1_tv'");
    view = finder.findRequiredView(source, R.id.after_select2_tv, "field 'after_select2_tv'");
    target.after_select2_tv = finder.castView(view, R.id.after_select2_tv, "field 'after_select2_tv'");
    // This view gets only a click handler and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'showRuleDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showRuleDialog();
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.submitBtn = null;
    target.suggest_contentEt = null;
    target.container = null;
    target.after_select1_iv = null;
    target.after_select2_iv = null;
    target.after_select1_tv = null;
    target.after_select2_tv = null;
  }
}
