/*
 * Binds CompanyInfoActivity's views after its layout is set. inject looks up four views by id,
 * failing if any is missing, and casts them into the activity's fields. It then attaches a click
 * listener on R.id.base_login_tv that calls jumpToLogin. reset clears the four view fields but
 * leaves the click listener in place.
 */
package com.jalvevex.chanafgngety.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class CompanyInfoActivity$$ViewInjector<T extends CompanyInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field base_plv is bound to the view with id base_lv, the same id its annotation in
        // CompanyInfoActivity names.
        view = finder.findRequiredView(source, R.id.base_lv, "field 'base_plv'");
        target.base_plv = finder.castView(view, R.id.base_lv, "field 'base_plv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.base_empty_linear, "field 'base_empty_linear'");
        target.base_empty_linear = finder.castView(view, R.id.base_empty_linear, "field 'base_empty_linear'");
        view = finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
        target.base_noorder_linear = finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
        view = finder.findRequiredView(source, R.id.base_login_tv, "method 'jumpToLogin'");
        // ButterKnife's debouncing listener ignores clicks that follow the first too quickly, so a
        // double tap starts the login screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToLogin();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.base_plv = null;
        target.top_title_tv = null;
        target.base_empty_linear = null;
        target.base_noorder_linear = null;
    }
}
