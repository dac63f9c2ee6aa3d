/*
 * Binds ChangeAddressActivity for ButterKnife: the required changeadd_btn view gets a debounced
 * listener that calls changeadd_btnclick(). No field is bound, so reset clears nothing.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * Injector for ChangeAddressActivity
 */
public class ChangeAddressActivity$$ViewInjector<T extends ChangeAddressActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		// The description string names the bound method in the error raised when the view is
		// missing.
		view = finder.findRequiredView(source, R.id.changeadd_btn, "method 'changeadd_btnclick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View view) {
					target.changeadd_btnclick();
				}
			});
	}

	@Override
	public void reset(T target) {
	}
}
