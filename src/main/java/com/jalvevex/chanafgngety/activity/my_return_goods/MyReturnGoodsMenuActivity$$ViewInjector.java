package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.PagerSlidingTabStrip;

/**
 * Binds pager and tabs of MyReturnGoodsMenuActivity. Both ids are required in the layout, and
 * their fields must stay non-private.
 */
public class MyReturnGoodsMenuActivity$$ViewInjector<T extends MyReturnGoodsMenuActivity> implements ButterKnife.Injector<T> {
    /**
     * Injects the ButterKnife injections for given {@code target} object.
     *
     * @param finder   finder used to look up and cast views
     * @param target   target object
     * @param source   optional source object (context, activity, or view-chain element)
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    }

    /**
     * Clears both view references. The pager's adapter is left as it was.
     */
    @Override public void reset(T target) {
        target.pager = null;
        target.tabs = null;
    }
}
