/*
 * Binds the complaint screen's views into a ComplaintFragment: inject looks up the text field and
 * the grid by id and stores them in the fragment's fields, and routes taps on the submit button to
 * submit(). reset clears the two stored views.
 */
package com.jalvevex.chanafgngety.activity.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class ComplaintFragment$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.suggest.ComplaintFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // this view stops injection here.
    view = (View) finder.findRequiredView(source, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    target.suggest_contentEt = (EditText) finder.castView(view, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    view = (View) finder.findRequiredView(source, R.id.complaint_select_gv, "field 'complaint_select_gv'");
    target.complaint_select_gv = (GridView) finder.castView(view, R.id.complaint_select_gv, "field 'complaint_select_gv'");
    view = (View) finder.findRequiredView(source, R.id.suggest_submitBtn, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void reset(T target) {
    target.suggest_contentEt = null;
    target.complaint_select_gv = null;
  }
}
