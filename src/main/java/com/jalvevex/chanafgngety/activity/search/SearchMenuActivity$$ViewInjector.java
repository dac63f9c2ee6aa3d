/*
 * Binds SearchMenuActivity's pager and its four sort-tab layouts by resource ID. Clicks on the
 * share and collect areas are routed through DebouncingOnClickListener to the target's share and
 * collect methods. reset nulls the five bound fields, while the click listeners stay attached to
 * their views.
 */
package com.jalvevex.chanafgngety.activity.search;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.CustomViewPager;

public class SearchMenuActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.search.SearchMenuActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The pager field is named mViewPager but its view ID is container. The description string
        // names the field, so a missing ID reports which field failed.
        view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
        target.mViewPager = (CustomViewPager) finder.castView(view, R.id.container, "field 'mViewPager'");
        // The sort tabs only get fields here. Their click handling is set by the activity itself
        // in initView, which passes itself as the listener.
        view = finder.findRequiredView(source, R.id.sort_first_rl, "field 'sort_first_rl'");
        target.sort_first_rl = (RelativeLayout) finder.castView(view, R.id.sort_first_rl, "field 'sort_first_rl'");
        view = finder.findRequiredView(source, R.id.sort_second_rl, "field 'sort_second_rl'");
        target.sort_second_rl = (RelativeLayout) finder.castView(view, R.id.sort_second_rl, "field 'sort_second_rl'");
        view = finder.findRequiredView(source, R.id.sort_third_rl, "field 'sort_third_rl'");
        target.sort_third_rl = (RelativeLayout) finder.castView(view, R.id.sort_third_rl, "field 'sort_third_rl'");
        view = finder.findRequiredView(source, R.id.sort_fourth_rl, "field 'sort_fourth_rl'");
        target.sort_fourth_rl = (RelativeLayout) finder.castView(view, R.id.sort_fourth_rl, "field 'sort_fourth_rl'");
        // top_share_rl and top_collect_rl have no fields, so they are looked up only to attach
        // listeners.
        view = finder.findRequiredView(source, R.id.top_share_rl, "method 'share'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.share();
                    }
                });
        view = finder.findRequiredView(source, R.id.top_collect_rl, "method 'collect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.collect();
                    }
                });
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
        target.sort_first_rl = null;
        target.sort_second_rl = null;
        target.sort_third_rl = null;
        target.sort_fourth_rl = null;
    }
}
