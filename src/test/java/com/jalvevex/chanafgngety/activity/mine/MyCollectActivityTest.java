/*
 * Exercises the favourites screen against the logged-in user's records on the test server, using
 * GoodsTestBase helpers such as rows, waitFor, pull, click and tapRow. The first test waits for
 * three rows and checks the no-more-data toast after a pull. It then checks the warning when
 * nothing is selected, deletes one selected row through the confirmation dialog, and opens the
 * detail screen of the row that is now first. The second test checks that a row view reused for
 * another position shows that position's quantity rather than a leftover value.
 */
package com.jalvevex.chanafgngety.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.bean.MyCollectListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites: the user's list on the stand-in, deleting selected rows, the tip with none, a row opening its detail. */
public class MyCollectActivityTest extends GoodsTestBase {

    /**
     * Reads the message of the most recent AlertDialog, so each call must follow the step that
     * should have shown a new dialog.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void favouritesListDeleteSelectedAndOpenADetail() throws Exception {
        login("collect-user", "13000000001");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
        final ListAdapter rows = rows(list);
        // The list loads asynchronously, so the test polls until all three favourites are bound
        // before doing anything with them.
        waitFor(() -> rows.getCount() == 3);
        pull(list, true);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.top_right_tv));
        // With nothing selected, delete only warns and asks for no confirmation.
        assertEquals("请先选择要删除的商品!", message());

        // The row view is built only for this click, so the selection it records must live in the
        // adapter's data for the delete that follows to see it.
        rows.getView(0, null, new ListView(activity)).findViewById(R.id.item_goods_select_linear).performClick();
        click(activity.findViewById(R.id.top_right_tv));
        assertEquals("确定删除该收藏的商品吗?", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirmation the count must drop from 3 to 2 once the server answers and the list
        // reloads.
        waitFor(() -> rows.getCount() == 2);
        assertEquals("删除成功!", message());
        // The first remaining item is identified by its goods id, which shows that the selected
        // row, not another, was removed.
        assertEquals("201", ((MyCollectListBean.DataEntity.DatasEntity) rows.getItem(0)).getGoods_id());

        // tapRow returns the Intent the row click started, and it is used to build the detail
        // screen so that screen loads the same goods.
        Intent intent = tapRow(activity, rows, 0);
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        final TextView name = (TextView) detail.findViewById(R.id.item_name_tv);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("女士碎花连衣裙", name.getText().toString());
    }

    @Test
    public void aRecycledRowShowsItsOwnQuantity() throws Exception {
        login("collect-count", "13000000001");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        final ListAdapter rows = rows((PullToRefreshListView) activity.findViewById(R.id.base_lv));
        waitFor(() -> rows.getCount() == 3);
        ListView parent = new ListView(activity);
        // The row is first built fresh for position 0 and its add button raises the quantity to 2.
        View row = rows.getView(0, null, parent);
        TextView quantity = (TextView) row.findViewById(R.id.item_goods_sum_tv);
        row.findViewById(R.id.item_goods_add_rl).performClick();
        assertEquals("2", quantity.getText().toString());
        // Rebinding the same view to position 1 must show that item's own quantity of 1, and
        // rebinding it to position 0 must show 2 again, so the count lives with the item, not the
        // view.
        rows.getView(1, row, parent);
        assertEquals("1", quantity.getText().toString());
        rows.getView(0, row, parent);
        assertEquals("2", quantity.getText().toString());
    }
}
