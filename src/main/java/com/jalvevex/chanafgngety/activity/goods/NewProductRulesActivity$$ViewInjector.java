/*
 * Binds the WebView with id introduce_function_wv to the introduce_functionWv field of a
 * NewProductRulesActivity, failing in findRequiredView if the layout lacks it; reset sets that
 * field back to null.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class NewProductRulesActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.goods.NewProductRulesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.introduce_function_wv, "field 'introduce_functionWv'");
    target.introduce_functionWv = (WebView) finder.castView(view, R.id.introduce_function_wv, "field 'introduce_functionWv'");
  }

  @Override public void reset(T target) {
    target.introduce_functionWv = null;
  }
}
