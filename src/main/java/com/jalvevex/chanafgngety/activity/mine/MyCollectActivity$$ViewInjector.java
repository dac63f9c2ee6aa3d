/*
 * Binds MyCollectActivity's views. ButterKnife calls inject to look up the pull-to-refresh list
 * and store it in base_lv, and to send debounced clicks on the top-right text view to deleteGoods.
 * reset later drops the list reference.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class MyCollectActivity$$ViewInjector<T extends MyCollectActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
        target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
        // reset clears only base_lv, so this click listener stays on the view and keeps its
        // reference to target.
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'deleteGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteGoods();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.base_lv = null;
    }
}
