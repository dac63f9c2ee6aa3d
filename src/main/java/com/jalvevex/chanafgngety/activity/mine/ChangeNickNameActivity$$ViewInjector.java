/*
 * Binds ChangeNickNameActivity for ButterKnife. The required EditText goes into change_nick_et,
 * the delete icon calls confirmDelete() and the save button calls confirmSave(), each through a
 * debounced listener. reset clears only change_nick_et, since the listeners hold the target
 * itself.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

/**
 * Injector for ChangeNickNameActivity
 */
public class ChangeNickNameActivity$$ViewInjector<T extends ChangeNickNameActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.change_nick_et, "field 'change_nick_et'");
		target.change_nick_et = finder.castView(view, R.id.change_nick_et, "field 'change_nick_et'");
		view = finder.findRequiredView(source, R.id.delete_nick_iv, "method 'confirmDelete'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View view) {
					target.confirmDelete();
				}
			});
		// view is reused for each lookup, and only the EditText is kept on the target.
		view = finder.findRequiredView(source, R.id.save_btn, "method 'confirmSave'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View view) {
					target.confirmSave();
				}
			});
	}

	@Override
	public void reset(T target) {
		target.change_nick_et = null;
	}
}
