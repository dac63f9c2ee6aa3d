/*
 * Finds the view with id fragment_myrecommend_list in the fragment's layout, casts it to a
 * PullToRefreshListView and stores it in mListView; reset clears that field to null.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class LevelAFragment$$ViewInjector<T extends LevelAFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_myrecommend_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.fragment_myrecommend_list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
