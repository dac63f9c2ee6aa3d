/*
 * Binds the pull-to-refresh list in RBFrag's inflated layout. inject looks up R.id.base_plv in
 * source, failing if it is absent, and casts it into target.base_plv; reset clears that field
 * again.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class RBFrag$$ViewInjector<T extends RBFrag> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
        target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
    }

    @Override
    public void reset(T target) {
        target.base_plv = null;
    }
}
