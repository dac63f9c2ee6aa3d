/*
 * Binds the address form's views to the activity's fields and wires its confirm button. inject
 * looks up each required view by id in source, casts it into the matching field of target, and
 * attaches a click listener that calls confirm; reset later clears those field references.
 */
package com.jalvevex.chanafgngety.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * Compile-time injector for {@link AddAddressActivity}.
 */
public class AddAddressActivity$$ViewInjector<T extends AddAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain all five
   * views before inject runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_name_et, "field 'add_name_et'");
    target.add_name_et = finder.castView(view, R.id.add_name_et, "field 'add_name_et'");
    view = finder.findRequiredView(source, R.id.add_phone_et, "field 'add_phone_et'");
    target.add_phone_et = finder.castView(view, R.id.add_phone_et, "field 'add_phone_et'");
    view = finder.findRequiredView(source, R.id.add_map_tv, "field 'add_map_tv'");
    target.add_map_tv = finder.castView(view, R.id.add_map_tv, "field 'add_map_tv'");
    view = finder.findRequiredView(source, R.id.add_detail_et, "field 'add_detail_et'");
    target.add_detail_et = finder.castView(view, R.id.add_detail_et, "field 'add_detail_et'");
    view = finder.findRequiredView(source, R.id.add_confirm_btn, "method 'confirm'");
    // The debouncing listener ignores repeat taps that arrive before it re-enables, so confirm is
    // not fired twice by a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirm();
        }
      });
  }

  /**
   * Only the four field references are nulled; the click listener set in inject stays attached to
   * the button.
   */
  @Override public void reset(T target) {
    target.add_name_et = null;
    target.add_phone_et = null;
    target.add_map_tv = null;
    target.add_detail_et = null;
  }
}
