/*
 * Binds AddressActivityManage for ButterKnife: the required address_new view gets a debounced
 * click listener that calls address_newclick(). No field is bound, so reset has nothing to clear.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * Injector for AddressActivityManage
 */
public class AddressActivityManage$$ViewInjector<T extends AddressActivityManage> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.address_new, "method 'address_newclick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View view) {
					target.address_newclick();
				}
			});
	}

	/**
	 * Left empty because inject keeps no view reference on the target.
	 */
	@Override
	public void reset(T target) {
	}
}
