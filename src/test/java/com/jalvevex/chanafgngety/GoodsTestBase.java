package com.jalvevex.chanafgngety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.util.ReflectionHelpers;

/** Helpers for the goods screens' lists: their rows, a pull down or up as the user makes it, a row tapped. */
public abstract class GoodsTestBase extends ShopTestBase {

    /** Clicks the view as the user does, and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected static ListAdapter rows(PullToRefreshListView list) {
        return rows(list.getRefreshableView());
    }

    protected static void pull(PullToRefreshListView list, boolean up) {
        PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        if (up) {
            listener.onPullUpToRefresh(list);
        } else {
            listener.onPullDownToRefresh(list);
        }
    }

    /** Taps the row and returns the screen it starts. */
    protected static Intent tapRow(Activity activity, ListAdapter rows, int position) {
        rows.getView(position, null, new ListView(activity)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
