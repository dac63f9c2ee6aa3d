/*
 * Binds OrderEvaActivity's views for ButterKnife. inject looks up each required view by its
 * resource id in the source, casts it into the matching target field, and wires the confirm
 * button's click to target.confirm(). reset nulls the same four fields so the target no longer
 * holds the views.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class OrderEvaActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.my_order.OrderEvaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every id looked up here.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap calls confirm() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.score_content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.score_content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.score_rationBar, "field 'scoreRatinBar'");
    target.scoreRatinBar = finder.castView(view, R.id.score_rationBar, "field 'scoreRatinBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Clears exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.submitBtn = null;
    target.contentEt = null;
    target.scoreRatinBar = null;
    target.container = null;
  }
}
