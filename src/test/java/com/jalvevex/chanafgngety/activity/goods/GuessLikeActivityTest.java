/*
 * Tests three goods screens. Guess-you-like pages from 10 to 20 to 23 rows, and a row opens its
 * detail. New products pages on without repeating a page, and the rules page loads its text into a
 * WebView. Each list test keeps one adapter and waits for its count after every pull, because
 * loads complete asynchronously.
 */
package com.jalvevex.chanafgngety.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Guess you like and new products: paged lists from the stand-in, a row opening its detail; the rules page. */
public class GuessLikeActivityTest extends GoodsTestBase {

    /**
     * Reads a row's title straight from the adapter item, without inflating a view.
     */
    private static String title(ListAdapter rows, int position) {
        return ((GoodsCategoryBean.DataEntity.DatasEntity) rows.getItem(position)).getTitle();
    }

    @Test
    public void guessLikePagesToTheEndAndARowOpensItsDetail() throws Exception {
        // setup() starts the first page load.
        GuessLikeActivity activity = Robolectric.buildActivity(GuessLikeActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
        final ListAdapter rows = rows(list);

        // The first page is 10 rows, topped by "天然矿泉水".
        waitFor(() -> rows.getCount() == 10);
        assertEquals("天然矿泉水", title(rows, 0));
        pull(list, true);
        waitFor(() -> rows.getCount() == 20);
        pull(list, true);
        // The third page holds only 3, giving 23 in all.
        waitFor(() -> rows.getCount() == 23);
        pull(list, true);
        // A pull-up past the end only toasts.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());

        // Row 0 opens the detail screen for goods "402".
        Intent detail = tapRow(activity, rows, 0);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("402", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }

    @Test
    public void newProductsPageOnWithoutSkippingAPage() throws Exception {
        // This screen needs a logged-in user before it loads.
        login("new-goods-user", "13000000001");
        NewProductRushActivity activity = Robolectric.buildActivity(NewProductRushActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
        final ListAdapter rows = rows(list);

        waitFor(() -> rows.getCount() == 10);
        pull(list, true);
        // The second page adds 4, giving 14 rows.
        waitFor(() -> rows.getCount() == 14);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(title(rows, i));
        }
        // 14 distinct titles show the second page did not repeat the first.
        assertEquals(14, titles.size());
        assertEquals("女士阔腿裤", title(rows, 0));
    }

    @Test
    public void rulesPageShowsTheRulesText() throws Exception {
        NewProductRulesActivity activity = Robolectric.buildActivity(NewProductRulesActivity.class).setup().get();
        final WebView page = (WebView) activity.findViewById(R.id.introduce_function_wv);

        // The page is loaded with loadDataWithBaseURL, recorded by the shadow once the text
        // arrives.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The loaded text contains "返现".
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("返现"));
    }
}
