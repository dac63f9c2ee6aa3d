/*
 * Tests the category goods screen: the title from the intent, the category's sub-category labels,
 * the goods of the selected label, paging through them, and tapping a goods to open its detail.
 * Helpers from GoodsTestBase read the adapter, trigger pull gestures and tap a row for its started
 * intent. The checks follow one fixed order, since each step starts from the list state the one
 * before left.
 */
package com.jalvevex.chanafgngety.activity.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Category goods: the sub-categories, a label's goods, paging through them, a goods opening its detail. */
public class GoodsListActivityTest extends GoodsTestBase {

    @Test
    public void categoryShowsItsLabelsAndPagesThroughALabelsGoods() throws Exception {
        // Category 1 with the name "服装", which the screen shows as its title.
        Intent intent = new Intent(app(), GoodsListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 1).putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "服装");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        ListView labelList = (ListView) activity.findViewById(R.id.base_plv);
        PullToRefreshListView goodsList = (PullToRefreshListView) activity.findViewById(R.id.base_pgv);
        // The adapter is taken once and polled later, so every load must refill this same adapter
        // rather than set a new one.
        final ListAdapter goods = rows(goodsList);

        // The first load of this label shows 12 goods.
        waitFor(() -> goods.getCount() == 12);
        assertEquals("服装", ((TextView) activity.findViewById(R.id.top_title_tv)).getText().toString());
        ListAdapter labels = labelList.getAdapter();
        // This category has two labels; the first reads "男装".
        assertEquals(2, labels.getCount());
        assertEquals("男装", ((TextView) labels.getView(0, null, labelList).findViewById(R.id.item_time2_tv)).getText().toString());

        pull(goodsList, false);
        // A pull-down reloads from the start, leaving 10 rows, one page.
        waitFor(() -> goods.getCount() == 10);
        pull(goodsList, true);
        // A pull-up appends the next page, back to 12.
        waitFor(() -> goods.getCount() == 12);
        pull(goodsList, true);
        // A further pull-up finds nothing more and only toasts.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());

        // Selecting the second label swaps the goods for its 5.
        labels.getView(1, null, labelList).performClick();
        waitFor(() -> goods.getCount() == 5);
        GoodsCategoryBean.DataEntity.DatasEntity first = (GoodsCategoryBean.DataEntity.DatasEntity) goods.getItem(0);
        assertEquals("女士碎花连衣裙", first.getTitle());
        // The tapped row's detail intent carries the goods id as a string.
        assertEquals("" + first.getId(), tapRow(activity, goods, 0).getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
