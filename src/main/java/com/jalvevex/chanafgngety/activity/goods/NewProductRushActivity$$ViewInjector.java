/*
 * Binds NewProductRushActivity's views for ButterKnife. It looks up the required pull-to-refresh
 * list into base_lv and wires the top-right text view so that a click calls rules(). reset clears
 * only that field reference.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

/**
 * Injector for NewProductRushActivity
 */
public class NewProductRushActivity$$ViewInjector<T extends NewProductRushActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
		target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
		view = finder.findRequiredView(source, R.id.top_right_tv, "method 'rules'");
		// DebouncingOnClickListener drops a click that comes right after another one, so one
		// double tap does not open the rules screen twice.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View view) {
					target.rules();
				}
			});
	}

	@Override
	public void reset(T target) {
		target.base_lv = null;
	}
}
