/*
 * Binds the views of an OrderImmediateActivity layout to that activity's fields and wires its
 * click handlers. inject looks up each required view by id inside source through the Finder, casts
 * it to the field's type and stores it on target. Five views get a DebouncingOnClickListener that
 * forwards taps to a target method, so inject must run before any of those fields or handlers are
 * used. reset later nulls the fourteen view fields but leaves the click listeners on the views.
 */
package com.jalvevex.chanafgngety.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * The bound T extends OrderImmediateActivity lets this class write the activity's package-private
 * view fields directly, since both classes share a package.
 */
public class OrderImmediateActivity$$ViewInjector<T extends OrderImmediateActivity> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call fails with its description string when the id is absent from
     * source, and castView fails with the same description when the view is not of the field's
     * type, so a layout change that drops or retypes a view shows up here at inject time.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
        target.order_person_name_tv = (TextView) finder.castView(view, R.id.order_person_name_tv, "field 'order_person_name_tv'");
        view = (View) finder.findRequiredView(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
        target.order_person_phone_tv = (TextView) finder.castView(view, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
        view = (View) finder.findRequiredView(source, R.id.order_person_address_tv, "field 'order_person_address_tv'");
        target.order_person_address_tv = (TextView) finder.castView(view, R.id.order_person_address_tv, "field 'order_person_address_tv'");
        view = (View) finder.findRequiredView(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
        target.order_info_detail_lv = (ListView) finder.castView(view, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
        view = (View) finder.findRequiredView(source, R.id.order_sum_tv, "field 'order_sum_tv'");
        target.order_sum_tv = (TextView) finder.castView(view, R.id.order_sum_tv, "field 'order_sum_tv'");
        view = (View) finder.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
        target.order_botton_sum_tv = (TextView) finder.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
        view = (View) finder.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
        target.recharge_coupon_tv = (TextView) finder.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
        view = (View) finder.findRequiredView(source, R.id.freight_tv, "field 'freight_tv'");
        target.freight_tv = (TextView) finder.castView(view, R.id.freight_tv, "field 'freight_tv'");
        view = (View) finder.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et'");
        target.item_remark_et = (EditText) finder.castView(view, R.id.item_remark_et, "field 'item_remark_et'");
        // This single lookup serves both a field and a click method, which is why its description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl' and method 'jumpToSelectVouchers'");
        target.recharge_coupon_rl = (RelativeLayout) finder.castView(view, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so
        // jumpToSelectVouchers runs once per burst instead of opening several voucher screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToSelectVouchers();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_type_money_iv, "field 'pay_type_money_iv'");
        target.pay_type_money_iv = (ImageView) finder.castView(view, R.id.pay_type_money_iv, "field 'pay_type_money_iv'");
        view = (View) finder.findRequiredView(source, R.id.pay_type_money_tv, "field 'pay_type_money_tv'");
        target.pay_type_money_tv = (TextView) finder.castView(view, R.id.pay_type_money_tv, "field 'pay_type_money_tv'");
        view = (View) finder.findRequiredView(source, R.id.pay_type_points_iv, "field 'pay_type_points_iv'");
        target.pay_type_points_iv = (ImageView) finder.castView(view, R.id.pay_type_points_iv, "field 'pay_type_points_iv'");
        view = (View) finder.findRequiredView(source, R.id.pay_type_points_tv, "field 'pay_type_points_tv'");
        target.pay_type_points_tv = (TextView) finder.castView(view, R.id.pay_type_points_tv, "field 'pay_type_points_tv'");
        // The money and points rows have no field; both route to diffClick with the tapped view,
        // and diffClick tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.pay_type_money_linear, "method 'diffClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.diffClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_type_points_linear, "method 'diffClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.diffClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_address_select_rl, "method 'jumpToSelectAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToSelectAddress();
            }
        });
        // Submit is debounced like the other handlers, which limits duplicate order requests from
        // a double tap.
        view = (View) finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToSubmit();
            }
        });
    }

    /**
     * Only the fields are cleared; listeners set in inject still hold target until the views
     * themselves are released.
     */
    public void reset(T target) {
        target.order_person_name_tv = null;
        target.order_person_phone_tv = null;
        target.order_person_address_tv = null;
        target.order_info_detail_lv = null;
        target.order_sum_tv = null;
        target.order_botton_sum_tv = null;
        target.recharge_coupon_tv = null;
        target.freight_tv = null;
        target.item_remark_et = null;
        target.recharge_coupon_rl = null;
        target.pay_type_money_iv = null;
        target.pay_type_money_tv = null;
        target.pay_type_points_iv = null;
        target.pay_type_points_tv = null;
    }
}
