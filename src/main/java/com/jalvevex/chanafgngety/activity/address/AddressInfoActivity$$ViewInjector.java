/*
 * Binds the views of AddressInfoActivity's layout to its fields and wires their clicks to its
 * methods, using ButterKnife's Finder to look up each id in source and cast it to the field's
 * type. inject runs once the content view exists, and findRequiredView fails with the given
 * description text if an id is missing from the layout. The two address rows get both a field and
 * a listener. The booking button and time row get only listeners, and reset releases the seven
 * stored views.
 */
package com.jalvevex.chanafgngety.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * T is bounded by AddressInfoActivity so the package-private fields and click methods can be set
 * and called directly on target.
 */
public class AddressInfoActivity$$ViewInjector<T extends AddressInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.booking_address_linear, "field 'booking_address_linear' and method 'jumpToAddress'");
    target.booking_address_linear = finder.castView(view, R.id.booking_address_linear, "field 'booking_address_linear'");
    // DebouncingOnClickListener drops a second click arriving right after the first, so a quick
    // double tap opens the address picker once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.booking_address_linear2, "field 'booking_address_linear2' and method 'jumpToAddress2'");
    target.booking_address_linear2 = finder.castView(view, R.id.booking_address_linear2, "field 'booking_address_linear2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToAddress2();
        }
      });
    view = finder.findRequiredView(source, R.id.booking_person_tv, "field 'booking_person_tv'");
    target.booking_person_tv = finder.castView(view, R.id.booking_person_tv, "field 'booking_person_tv'");
    view = finder.findRequiredView(source, R.id.booking_phone_tv, "field 'booking_phone_tv'");
    target.booking_phone_tv = finder.castView(view, R.id.booking_phone_tv, "field 'booking_phone_tv'");
    view = finder.findRequiredView(source, R.id.booking_address_tv, "field 'booking_address_tv'");
    target.booking_address_tv = finder.castView(view, R.id.booking_address_tv, "field 'booking_address_tv'");
    view = finder.findRequiredView(source, R.id.booking_time_tv, "field 'booking_time_tv'");
    target.booking_time_tv = finder.castView(view, R.id.booking_time_tv, "field 'booking_time_tv'");
    view = finder.findRequiredView(source, R.id.booking_other_et, "field 'booking_other_et'");
    target.booking_other_et = finder.castView(view, R.id.booking_other_et, "field 'booking_other_et'");
    // The booking button and time row have no matching fields, only click bindings, which is why
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.clothes_booking_btn, "method 'confirmBooking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirmBooking();
        }
      });
    view = finder.findRequiredView(source, R.id.booking_time_rl, "method 'jumpToTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToTime();
        }
      });
  }

  /**
   * Only the seven view fields are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.booking_address_linear = null;
    target.booking_address_linear2 = null;
    target.booking_person_tv = null;
    target.booking_phone_tv = null;
    target.booking_address_tv = null;
    target.booking_time_tv = null;
    target.booking_other_et = null;
  }
}
