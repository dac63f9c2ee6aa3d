/*
 * Checks the company news screen in two login states. When logged in, the list loads three items;
 * tapping the first one yields an intent that opens the detail screen, whose WebView receives that
 * item's HTML. When logged out, the screen shows its empty layout and hides the list.
 */
package com.jalvevex.chanafgngety.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Company news: the list when logged in, an item's content, the login prompt when logged out. */
public class CompanyInfoActivityTest extends GoodsTestBase {

    @Test
    public void loggedInListsTheNewsAndAnItemShowsItsContent() throws Exception {
        login("news-user", "13000000001");
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        // rows, a base-class helper, returns the list's data adapter.
        final ListAdapter rows = rows((PullToRefreshListView) activity.findViewById(R.id.base_lv));
        waitFor(() -> rows.getCount() == 3);
        // A throwaway ListView serves as the parent so a row can be inflated and read.
        View row = rows.getView(0, null, new ListView(activity));
        assertEquals("新品上市：春夏服装全场八折", ((TextView) row.findViewById(R.id.item_news_title_tv)).getText().toString());

        // tapRow yields the intent that tapping row 0 starts, which is then used to build the
        // detail screen.
        Intent intent = tapRow(activity, rows, 0);
        CompanyInfoDetailActivity detail = Robolectric.buildActivity(CompanyInfoDetailActivity.class, intent).setup().get();
        final WebView page = (WebView) detail.findViewById(R.id.banner_wv);
        // The content arrives asynchronously; the wait ends once the loaded HTML contains the
        // item's discount text.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("八折"));
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        // No login here, so the screen falls back to its empty layout.
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_empty_linear).getVisibility());
        assertTrue(activity.findViewById(R.id.base_lv).getVisibility() != View.VISIBLE);
    }
}
