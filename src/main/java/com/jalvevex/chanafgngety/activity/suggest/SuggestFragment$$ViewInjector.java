/*
 * Binds SuggestFragment's text field by id and makes taps on the submit button call submit()
 * through a debouncing listener; reset drops the stored field.
 */
package com.jalvevex.chanafgngety.activity.suggest;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class SuggestFragment$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.suggest.SuggestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    target.suggest_contentEt = (EditText) finder.castView(view, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    view = (View) finder.findRequiredView(source, R.id.suggest_submitBtn, "method 'submit'");
    // The debouncing listener limits rapid repeat taps to a single call of submit().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Only the field is cleared; the button keeps its listener.
   */
  @Override public void reset(T target) {
    target.suggest_contentEt = null;
  }
}
