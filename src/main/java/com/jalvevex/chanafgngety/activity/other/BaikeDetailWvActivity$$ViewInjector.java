/*
 * Binds the WebView with id webview into the activity's webview field on inject, and sets that
 * field back to null on reset.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class BaikeDetailWvActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.other.BaikeDetailWvActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void reset(T target) {
    target.webview = null;
  }
}
