/*
 * Binds the required WebView with id introduce_function_wv into the introduce_functionWv field of
 * a CommonProblemActivity, casting it to WebView, and reset sets that field back to null.
 */
package com.jalvevex.chanafgngety.activity.more;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class CommonProblemActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.more.CommonProblemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.introduce_function_wv, "field 'introduce_functionWv'");
    target.introduce_functionWv = (WebView) finder.castView(view, R.id.introduce_function_wv, "field 'introduce_functionWv'");
  }

  @Override public void reset(T target) {
    target.introduce_functionWv = null;
  }
}
