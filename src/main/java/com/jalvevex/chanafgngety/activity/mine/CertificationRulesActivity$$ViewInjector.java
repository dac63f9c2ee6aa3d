/*
 * Binds CertificationRulesActivity for ButterKnife. It finds the required view
 * introduce_function_wv and stores it in the introduce_functionWv field, and reset sets that field
 * back to null.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

/**
 * Injector for CertificationRulesActivity
 */
public class CertificationRulesActivity$$ViewInjector<T extends CertificationRulesActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.introduce_function_wv, "field 'introduce_functionWv'");
		// castView casts the found view to the type of the field, which here is WebView.
		target.introduce_functionWv = finder.castView(view, R.id.introduce_function_wv, "field 'introduce_functionWv'");
	}

	@Override
	public void reset(T target) {
		target.introduce_functionWv = null;
	}
}
