/*
 * Binds RAFrag's list and empty-state fields to the views with matching ids inside the given
 * source, and sets them back to null on reset. ButterKnife.inject drives inject: findRequiredView
 * fails if an id is missing, and castView converts each view to its field's type.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class RAFrag$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.my_return_goods.RAFrag> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
        target.base_lv = (PullToRefreshListView) finder.castView(view, R.id.base_lv, "field 'base_lv'");
        view = (View) finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
        target.base_noorder_linear = (LinearLayout) finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    }

    /**
     * Run by ButterKnife.reset. Afterwards both fields stay null until inject runs again.
     */
    @Override public void reset(T target) {
        target.base_lv = null;
        target.base_noorder_linear = null;
    }
}
