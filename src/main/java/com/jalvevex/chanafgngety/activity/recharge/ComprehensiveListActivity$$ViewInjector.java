/*
 * Binds the GridView with id grid into the activity's gridView field on inject, and sets that
 * field back to null on reset; the field name differs from the id.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;

public class ComprehensiveListActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recharge.ComprehensiveListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
  }

  @Override public void reset(T target) {
    target.gridView = null;
  }
}
