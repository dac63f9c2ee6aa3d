/*
 * Binds the views of an OrderDetailActivity to its annotated fields and wires its back button,
 * through ButterKnife's Injector contract. inject looks up each view by resource id in source
 * through the Finder, casts it to the field's declared type and stores it on target. It then finds
 * top_back_iv the same way and attaches a click listener that calls target.topBack(). reset undoes
 * the field side by setting the same twenty fields back to null. Ids and field names here must
 * stay in step with the @InjectView and @OnClick annotations in OrderDetailActivity, because
 * inject writes those package-private fields directly.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * The type parameter lets the same injector bind a subclass of OrderDetailActivity, since it only
 * touches fields and the method declared there.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T>
{
    /**
     * source is what the Finder searches, which is the activity itself under
     * ButterKnife.inject(this). The quoted description is what a failed lookup reports, so a
     * layout without one of these ids stops injection with an error naming the field rather than
     * leaving that field null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup. Each pair of lines finds a view and then casts it
        // to the target field's type, so a view of the wrong class fails at the cast.
        View view;
        view = finder.findRequiredView(source, R.id.order_status_tv, "field 'order_status_tv'");
        target.order_status_tv = finder.castView(view, R.id.order_status_tv, "field 'order_status_tv'");
        view = finder.findRequiredView(source, R.id.logistics_status_tv, "field 'logistics_status_tv'");
        target.logistics_status_tv = finder.castView(view, R.id.logistics_status_tv, "field 'logistics_status_tv'");
        view = finder.findRequiredView(source, R.id.goods_status_tv, "field 'goods_status_tv'");
        target.goods_status_tv = finder.castView(view, R.id.goods_status_tv, "field 'goods_status_tv'");
        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'order_number_tv'");
        target.order_number_tv = finder.castView(view, R.id.order_number_tv, "field 'order_number_tv'");
        view = finder.findRequiredView(source, R.id.order_time_tv, "field 'order_time_tv'");
        target.order_time_tv = finder.castView(view, R.id.order_time_tv, "field 'order_time_tv'");
        view = finder.findRequiredView(source, R.id.order_service_tv, "field 'order_service_tv'");
        target.order_service_tv = finder.castView(view, R.id.order_service_tv, "field 'order_service_tv'");
        view = finder.findRequiredView(source, R.id.order_remark_tv, "field 'order_remark_tv'");
        target.order_remark_tv = finder.castView(view, R.id.order_remark_tv, "field 'order_remark_tv'");
        view = finder.findRequiredView(source, R.id.address_name_tv, "field 'address_name_tv'");
        target.address_name_tv = finder.castView(view, R.id.address_name_tv, "field 'address_name_tv'");
        view = finder.findRequiredView(source, R.id.address_phone_tv, "field 'address_phone_tv'");
        target.address_phone_tv = finder.castView(view, R.id.address_phone_tv, "field 'address_phone_tv'");
        view = finder.findRequiredView(source, R.id.address_detail_tv, "field 'address_detail_tv'");
        target.address_detail_tv = finder.castView(view, R.id.address_detail_tv, "field 'address_detail_tv'");
        view = finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
        target.pay_type_tv = finder.castView(view, R.id.pay_type_tv, "field 'pay_type_tv'");
        view = finder.findRequiredView(source, R.id.pay_info_tv1, "field 'pay_info_tv1'");
        target.pay_info_tv1 = finder.castView(view, R.id.pay_info_tv1, "field 'pay_info_tv1'");
        view = finder.findRequiredView(source, R.id.pay_info_tv2, "field 'pay_info_tv2'");
        target.pay_info_tv2 = finder.castView(view, R.id.pay_info_tv2, "field 'pay_info_tv2'");
        view = finder.findRequiredView(source, R.id.logistics_name_tv, "field 'logistics_name_tv'");
        target.logistics_name_tv = finder.castView(view, R.id.logistics_name_tv, "field 'logistics_name_tv'");
        view = finder.findRequiredView(source, R.id.logistics_code_tv, "field 'logistics_code_tv'");
        target.logistics_code_tv = finder.castView(view, R.id.logistics_code_tv, "field 'logistics_code_tv'");
        view = finder.findRequiredView(source, R.id.goods_lv, "field 'goods_lv'");
        target.goods_lv = finder.castView(view, R.id.goods_lv, "field 'goods_lv'");
        view = finder.findRequiredView(source, R.id.base_sv, "field 'base_sv'");
        target.base_sv = finder.castView(view, R.id.base_sv, "field 'base_sv'");
        view = finder.findRequiredView(source, R.id.base_linear, "field 'base_linear'");
        target.base_linear = finder.castView(view, R.id.base_linear, "field 'base_linear'");
        view = finder.findRequiredView(source, R.id.logistics_tip_tv, "field 'logistics_tip_tv'");
        target.logistics_tip_tv = finder.castView(view, R.id.logistics_tip_tv, "field 'logistics_tip_tv'");
        view = finder.findRequiredView(source, R.id.logistics_lv, "field 'logistics_lv'");
        target.logistics_lv = finder.castView(view, R.id.logistics_lv, "field 'logistics_lv'");
        // The back icon gets no field, only a listener. Its description says method because a
        // missing view here breaks the topBack binding rather than a field.
        view = finder.findRequiredView(source, R.id.top_back_iv, "method 'topBack'");
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a quick double tap calls topBack once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.topBack();
            }
        });
    }

    /**
     * Clears exactly the twenty view fields set by inject. The click listener on top_back_iv is
     * not removed and stays on that view.
     */
    @Override
    public void reset(T target)
    {
        target.order_status_tv = null;
        target.logistics_status_tv = null;
        target.goods_status_tv = null;
        target.order_number_tv = null;
        target.order_time_tv = null;
        target.order_service_tv = null;
        target.order_remark_tv = null;
        target.address_name_tv = null;
        target.address_phone_tv = null;
        target.address_detail_tv = null;
        target.pay_type_tv = null;
        target.pay_info_tv1 = null;
        target.pay_info_tv2 = null;
        target.logistics_name_tv = null;
        target.logistics_code_tv = null;
        target.goods_lv = null;
        target.base_sv = null;
        target.base_linear = null;
        target.logistics_tip_tv = null;
        target.logistics_lv = null;
    }
}
