/*
 * Binds the search screen's views onto a SearchGoodsActivity and connects three click targets to
 * its methods. inject looks up each view by resource ID in the given source, casts it to the
 * field's declared type, and stores it on the target. For clickable views it also installs a
 * DebouncingOnClickListener that forwards the click to a no-argument method on the target. reset
 * nulls the same six fields so the target drops its view references.
 */
package com.jalvevex.chanafgngety.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;

public class SearchGoodsActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.search.SearchGoodsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call passes a description naming the field or method it serves, so a
     * layout missing one of these IDs fails here with that name in the error, rather than later
     * with a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_middle_et, "field 'search_middle_et'");
        target.search_middle_et = (EditText) finder.castView(view, R.id.search_middle_et, "field 'search_middle_et'");
        // This one view both fills a field and carries a click handler, so the same lookup result
        // is reused for the listener set just below.
        view = finder.findRequiredView(source, R.id.search_clear_history_tv, "field 'search_clear_history_tv' and method 'clearHistory'");
        target.search_clear_history_tv = (TextView) finder.castView(view, R.id.search_clear_history_tv, "field 'search_clear_history_tv'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs clearHistory only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clearHistory();
                    }
                });
        view = finder.findRequiredView(source, R.id.search_history_linear, "field 'search_history_linear'");
        target.search_history_linear = (LinearLayout) finder.castView(view, R.id.search_history_linear, "field 'search_history_linear'");
        view = finder.findRequiredView(source, R.id.search_result_linear, "field 'search_result_linear'");
        target.search_result_linear = (LinearLayout) finder.castView(view, R.id.search_result_linear, "field 'search_result_linear'");
        view = finder.findRequiredView(source, R.id.search_history_lv, "field 'search_history_lv'");
        target.search_history_lv = (ListView) finder.castView(view, R.id.search_history_lv, "field 'search_history_lv'");
        view = finder.findRequiredView(source, R.id.search_result_plv, "field 'search_result_plv'");
        target.search_result_plv = (PullToRefreshListView) finder.castView(view, R.id.search_result_plv, "field 'search_result_plv'");
        // search_clear_iv and top_right_tv are only click targets. The activity has no field for
        // either, so neither view is cast or stored.
        view = finder.findRequiredView(source, R.id.search_clear_iv, "method 'deleteContent'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.deleteContent();
                    }
                });
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'confrimSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confrimSearch();
                    }
                });
    }

    /**
     * Only the fields are cleared here; the listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.search_middle_et = null;
        target.search_clear_history_tv = null;
        target.search_history_linear = null;
        target.search_result_linear = null;
        target.search_history_lv = null;
        target.search_result_plv = null;
    }
}
