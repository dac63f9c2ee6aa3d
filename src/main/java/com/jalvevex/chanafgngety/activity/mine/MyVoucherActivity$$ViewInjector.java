/*
 * Binds MyVoucherActivity's pull-to-refresh list. inject looks up base_lv as a required view and
 * casts it into the field, failing with the quoted description if the layout lacks it, and reset
 * clears the field.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class MyVoucherActivity$$ViewInjector<T extends MyVoucherActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
        target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    }

    @Override
    public void reset(T target) {
        target.base_lv = null;
    }
}
