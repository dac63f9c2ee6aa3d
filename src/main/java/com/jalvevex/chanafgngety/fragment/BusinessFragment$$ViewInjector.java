/*
 * Binds BusinessFragment's four @InjectView fields to the views with matching ids, and nulls them
 * again on reset. BusinessFragment triggers inject through ButterKnife.inject(this, view).
 */
package com.jalvevex.chanafgngety.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class BusinessFragment$$ViewInjector<T extends BusinessFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so all four ids must exist in the view
        // passed as source.
        view = finder.findRequiredView(source, R.id.base_pgv, "field 'base_pgv'");
        // castView converts the found view to the field's declared type.
        target.base_pgv = finder.castView(view, R.id.base_pgv, "field 'base_pgv'");
        view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
        target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.top_default_rl, "field 'top_default_rl'");
        target.top_default_rl = finder.castView(view, R.id.top_default_rl, "field 'top_default_rl'");
    }

    @Override
    public void reset(T target) {
        target.base_pgv = null;
        target.base_plv = null;
        target.top_title_tv = null;
        target.top_default_rl = null;
    }
}
