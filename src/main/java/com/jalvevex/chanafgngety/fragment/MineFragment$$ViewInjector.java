/*
 * Wires the inflated mine layout to a MineFragment through ButterKnife's Finder. inject looks up
 * each id as a required view. It casts six of those views into the fragment's view fields and
 * gives nine of them a debouncing click listener that calls a no-argument fragment method. reset
 * undoes only the field half, by nulling those six fields.
 */
package com.jalvevex.chanafgngety.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * The type bound means target may be MineFragment or a subclass; fields are written directly, so
 * they must stay non-private in the fragment.
 */
public class MineFragment$$ViewInjector<T extends com.jalvevex.chanafgngety.fragment.MineFragment>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each listener captures target, not view, so reuse
		// is harmless.
		View view;
		// findRequiredView fails with an exception naming the description string when the id is
		// absent from source, so a layout missing any of these ids stops injection at that point.
		view = (View) finder.findRequiredView(source, R.id.imageView,
				"field 'imageView'");
		// castView converts to the field's declared type; a view of another type raises an error
		// carrying the same description.
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
		target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
		// This view backs both a field and a click handler, so its description names both for the
		// error message.
		view = (View) finder.findRequiredView(source, R.id.mineloginTv, "field 'mineloginTv' and method 'mineloginclick'");
		target.mineloginTv = finder.castView(view, R.id.mineloginTv, "field 'mineloginTv'");
		// DebouncingOnClickListener drops rapid repeat clicks and only then calls doClick, which
		// forwards to the fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.mineloginclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.mine_identityTv, "field 'mine_identityTv'");
		target.mine_identityTv = finder.castView(view, R.id.mine_identityTv, "field 'mine_identityTv'");
		view = (View) finder.findRequiredView(source, R.id.mine_coupon_amount, "field 'mine_coupon_amount'");
		target.mine_coupon_amount = finder.castView(view, R.id.mine_coupon_amount, "field 'mine_coupon_amount'");
		view = (View) finder.findRequiredView(source, R.id.mine_balance_amount, "field 'mine_balance_amount'");
		target.mine_balance_amount = finder.castView(view, R.id.mine_balance_amount, "field 'mine_balance_amount'");
		// Looked up only to attach a listener; there is no field, yet the id is still required.
		view = (View) finder.findRequiredView(source, R.id.top_right_rl, "method 'mineMessageTipclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.mineMessageTipclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine1_share, "method 'myrecommendclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.myrecommendclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine2_recommend, "method 'jumpToTransferAccountClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.jumpToTransferAccountClick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine3_address, "method 'add_addressclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.add_addressclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine5_order, "method 'myshoppingOrderclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.myshoppingOrderclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine5_my_return_goods, "method 'myreturngoodsclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.myreturngoodsclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine6_collect, "method 'my_collectclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.my_collectclick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_mine7_setting_info, "method 'mysettingclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.mysettingclick();
			}
		});
	}

	/**
	 * Listeners set in inject are not removed here; only the six field references are cleared.
	 */
	@Override public void reset(T target) {
		target.imageView = null;
		target.top_title_tv = null;
		target.mineloginTv = null;
		target.mine_identityTv = null;
		target.mine_coupon_amount = null;
		target.mine_balance_amount = null;
	}
}
