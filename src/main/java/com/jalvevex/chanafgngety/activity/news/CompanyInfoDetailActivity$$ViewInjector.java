/*
 * Binds the WebView with id R.id.banner_wv into CompanyInfoDetailActivity.banner_wv during inject,
 * failing if the layout lacks it, and clears that field again in reset.
 */
package com.jalvevex.chanafgngety.activity.news;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class CompanyInfoDetailActivity$$ViewInjector<T extends CompanyInfoDetailActivity> implements ButterKnife.Injector<T> {
    @Override @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
        target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
    }

    @Override public void reset(T target) {
        target.banner_wv = null;
    }
}
