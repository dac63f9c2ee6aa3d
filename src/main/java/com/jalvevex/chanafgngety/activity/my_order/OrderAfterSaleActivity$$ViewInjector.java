/*
 * Wires the after-sale screen's views and click handlers onto an OrderAfterSaleActivity instance,
 * for use with ButterKnife. inject looks up each required view in the source and casts it into the
 * matching activity field. It also attaches debounced click listeners that call the activity's
 * confirm, selectReason1, selectReason2 and showRuleDialog methods. reset nulls the injected
 * fields again.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;

import com.jalvevex.chanafgngety.R;

public class OrderAfterSaleActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.my_order.OrderAfterSaleActivity>
implements butterknife.ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails
     * here with the quoted description rather than leaving a null field.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The confirm button fills a field and also gets a click handler, so the same found view
        // is reused for both before the variable is overwritten.
        view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
        target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit calls
        // confirm once rather than twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirm();
                    }
                }
                );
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
        // The two reason rows and the top-right text are only clickable, so their views are looked
        // up but not stored on the target.
        view = finder.findRequiredView(source, R.id.after_select1_linear, "method 'selectReason1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.selectReason1();
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.after_select2_linear, "method 'selectReason2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.selectReason2();
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'showRuleDialog'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.showRuleDialog();
                    }
                }
                );
    }

    /**
     * Only the seven stored fields are cleared; the click listeners stay on their views.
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
