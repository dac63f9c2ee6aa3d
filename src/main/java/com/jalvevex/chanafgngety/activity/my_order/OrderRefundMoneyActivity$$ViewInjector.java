/*
 * Binds the refund screen's six input and display views and its confirm button onto an
 * OrderRefundMoneyActivity through ButterKnife's Finder. inject looks up each id in source, casts
 * it to the field's type and stores it on the target, then hooks the confirm button to the
 * activity's submit method. reset nulls the six view fields again.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class OrderRefundMoneyActivity$$ViewInjector<T extends OrderRefundMoneyActivity> implements ButterKnife.Injector<T> {
    /**
     * Injects the ButterKnife injections for given {@code target} object.
     *
     * @param finder   finder used to look up and cast views
     * @param target   target object
     * @param source   optional source object (context, activity, or view-chain element)
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is not in source, so a
        // layout lacking any of these ids fails here at injection rather than on first use.
        view = finder.findRequiredView(source, R.id.refund_price_et, "field 'refund_price_et'");
        // castView casts the found view to the field's declared type (EditText here, TextView for
        // the consignee fields).
        target.refund_price_et = finder.castView(view, R.id.refund_price_et, "field 'refund_price_et'");
        view = finder.findRequiredView(source, R.id.refund_company_et, "field 'refund_company_et'");
        target.refund_company_et = finder.castView(view, R.id.refund_company_et, "field 'refund_company_et'");
        view = finder.findRequiredView(source, R.id.refund_orderId_et, "field 'refund_orderId_et'");
        target.refund_orderId_et = finder.castView(view, R.id.refund_orderId_et, "field 'refund_orderId_et'");
        view = finder.findRequiredView(source, R.id.consignee_name, "field 'consignee_name'");
        target.consignee_name = finder.castView(view, R.id.consignee_name, "field 'consignee_name'");
        view = finder.findRequiredView(source, R.id.consignee_phone, "field 'consignee_phone'");
        target.consignee_phone = finder.castView(view, R.id.consignee_phone, "field 'consignee_phone'");
        view = finder.findRequiredView(source, R.id.consignee_address, "field 'consignee_address'");
        target.consignee_address = finder.castView(view, R.id.consignee_address, "field 'consignee_address'");
        view = finder.findRequiredView(source, R.id.confirm_Btn, "method 'submit'");
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled, so one quick double tap calls submit once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.submit();
                }
            });
    }

    /**
     * Only the view fields are cleared; the click listener set in inject stays on the button.
     */
    @Override public void reset(T target) {
        target.refund_price_et = null;
        target.refund_company_et = null;
        target.refund_orderId_et = null;
        target.consignee_name = null;
        target.consignee_phone = null;
        target.consignee_address = null;
    }
}
