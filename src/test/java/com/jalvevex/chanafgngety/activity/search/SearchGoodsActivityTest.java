/*
 * Exercises goods search. A keyword is typed and the top-right action clicked. The results list is
 * read once it holds goods whose first title contains the keyword, or once the no-result toast has
 * appeared. History persists across new instances of the screen, latest first, and tapping an
 * entry reruns its search. Clearing empties both the open list and a fresh screen's list. A result
 * row starts the goods detail screen with the goods id as a string extra.
 */
package com.jalvevex.chanafgngety.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Search: by title on the stand-in, no match, the history, a result opening its detail. */
public class SearchGoodsActivityTest extends GoodsTestBase {

    private SearchGoodsActivity start() {
        // Each call builds a new screen, which is how the test shows that the history outlives a
        // screen.
        return Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
    }

    private ListAdapter search(SearchGoodsActivity activity, String keyword) throws Exception {
        ((EditText) activity.findViewById(R.id.search_middle_et)).setText(keyword);
        click(activity.findViewById(R.id.top_right_tv));
        return results(activity, keyword);
    }

    /** The results, once those of this keyword (or the no-match toast) arrived. */
    private ListAdapter results(SearchGoodsActivity activity, final String keyword) throws Exception {
        final ListAdapter rows = rows((PullToRefreshListView) activity.findViewById(R.id.search_result_plv));
        // Requiring the keyword in the first title stops the wait from ending on results still
        // shown for an earlier keyword; the toast alternative lets a search with no match end as
        // well.
        waitFor(() -> rows.getCount() > 0 && ((GoodsCategoryBean.DataEntity.DatasEntity) rows.getItem(0)).getTitle().contains(keyword)
                || "无搜索结果!".equals(ShadowToast.getTextOfLatestToast()));
        return rows;
    }

    @Test
    public void keywordListsTheGoodsWhoseTitleHasItAndAResultOpensItsDetail() throws Exception {
        SearchGoodsActivity activity = start();
        ListAdapter rows = search(activity, "衬衫");

        assertEquals(2, rows.getCount());
        GoodsCategoryBean.DataEntity.DatasEntity first = (GoodsCategoryBean.DataEntity.DatasEntity) rows.getItem(0);
        assertTrue(first.getTitle().contains("衬衫"));
        Intent detail = tapRow(activity, rows, 0);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id is passed as a string, so it is compared with "" + the bean's id.
        assertEquals("" + first.getId(), detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }

    @Test
    public void noMatchSaysSo() throws Exception {
        assertEquals(0, search(start(), "火星").getCount());
        assertEquals("无搜索结果!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIsKeptShownReversedTappedAndCleared() throws Exception {
        SearchGoodsActivity first = start();
        search(first, "衬衫");
        // Two searches leave two history entries.
        search(first, "果");

        SearchGoodsActivity again = start();
        ListView historyList = (ListView) again.findViewById(R.id.search_history_lv);
        ListAdapter history = historyList.getAdapter();
        assertEquals(2, history.getCount());
        // The latest keyword is listed first.
        assertEquals("果", history.getItem(0));
        assertEquals("衬衫", history.getItem(1));
        history.getView(1, null, historyList).performClick();
        // Tapping the older entry runs its search again and brings back the same two goods.
        assertEquals(2, results(again, "衬衫").getCount());

        click(again.findViewById(R.id.search_clear_history_tv));
        assertEquals("清除成功!", ShadowToast.getTextOfLatestToast());
        // The adapter taken earlier already reads empty, and a fresh screen shows none either, so
        // clearing also reaches the stored history.
        assertEquals(0, history.getCount());
        assertEquals(0, ((ListView) start().findViewById(R.id.search_history_lv)).getAdapter().getCount());
    }
}
