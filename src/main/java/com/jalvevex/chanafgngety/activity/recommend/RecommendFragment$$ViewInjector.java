/*
 * Binds the fragment's pull-to-refresh list from the inflated view into mListView, and clears that
 * field again on reset.
 */
package com.jalvevex.chanafgngety.activity.recommend;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class RecommendFragment$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recommend.RecommendFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no such id, so
        // mListView is never left silently null.
        view = finder.findRequiredView(source, R.id.fragment_myrecommend_list, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.fragment_myrecommend_list, "field 'mListView'");
    }

    @Override public void reset(T target) {
        target.mListView = null;
    }
}
