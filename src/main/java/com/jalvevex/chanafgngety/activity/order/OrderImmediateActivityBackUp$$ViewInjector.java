/*
 * Binds the views of the order-confirmation screen onto an OrderImmediateActivityBackUp instance
 * for ButterKnife. inject looks up each required view by id, casts it into the matching field and
 * attaches click handlers, and reset clears the fields again. The layout must already be set on
 * the source before inject runs.
 */
package com.jalvevex.chanafgngety.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class OrderImmediateActivityBackUp$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.order.OrderImmediateActivityBackUp> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method in that failure message; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    target.order_person_name_tv = finder.castView(view, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    view = finder.findRequiredView(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    target.order_person_phone_tv = finder.castView(view, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    view = finder.findRequiredView(source, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    target.order_person_address_tv = finder.castView(view, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    view = finder.findRequiredView(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    target.order_info_detail_lv = finder.castView(view, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    view = finder.findRequiredView(source, R.id.order_sum_tv, "field 'order_sum_tv'");
    target.order_sum_tv = finder.castView(view, R.id.order_sum_tv, "field 'order_sum_tv'");
    view = finder.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    target.order_botton_sum_tv = finder.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    view = finder.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et'");
    target.item_remark_et = finder.castView(view, R.id.item_remark_et, "field 'item_remark_et'");
    // The two clickable views are not stored in fields; they only get listeners, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.order_address_select_rl, "method 'jumpToSelectAddress'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so a quick double tap calls the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSelectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSubmit();
        }
      });
  }

  /**
   * Nulls only the seven view fields; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.order_person_name_tv = null;
    target.order_person_phone_tv = null;
    target.order_person_address_tv = null;
    target.order_info_detail_lv = null;
    target.order_sum_tv = null;
    target.order_botton_sum_tv = null;
    target.item_remark_et = null;
  }
}
