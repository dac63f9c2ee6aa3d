/*
 * Binds the WebView with id banner_wv into the activity's banner_wv field on inject, and sets that
 * field back to null on reset.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class BannerDetailActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.other.BannerDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
  }

  @Override public void reset(T target) {
    target.banner_wv = null;
  }
}
