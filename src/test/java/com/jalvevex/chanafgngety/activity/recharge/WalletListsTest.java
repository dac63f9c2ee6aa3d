/*
 * Covers three account lists. The first is the usable-points bill, filtered by the kind passed in
 * the Intent. The second is the balance bill, which loads ten rows at a time until the server has
 * nothing more. The third is the fixed grid of the comprehensive list. The first two are read
 * through the base class helpers, which skip the header and footer views of the pull-to-refresh
 * list.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The points bill by kind, the paging of the balance bill, and the inquiry grid. */
public class WalletListsTest extends WalletTestBase {

    @Test
    public void pointsBillShowsTheRecordsOfTheKindAsked() throws Exception {
        login("lists-1", "13000000001");
        // With kind 3 the screen titles itself as the share points bill and lists exactly one
        // record.
        Intent intent = new Intent(app(), UsableIntegralBillListActivity.class).putExtra(Constant.CONFIG_INTENT_INTEGRAL_TYPE, 3);
        UsableIntegralBillListActivity share = start(UsableIntegralBillListActivity.class, intent);
        waitFor(() -> rows(list(share)) == 1);
        assertEquals("分享积分账单", text(share, R.id.top_title_tv));
        // row() joins the texts in the order the ids are given; here that is type, then balance,
        // then reduce.
        assertEquals("分享奖励积分 +50 50", row(list(share), 0, R.id.item_bill_type, R.id.item_bill_balance, R.id.item_bill_reduce));
    }

    @Test
    public void balanceBillPagesUntilNoMoreData() throws Exception {
        login("lists-2", "13000000001");
        JsonArray bills = server.data.list(server.data.user("lists-2"), "bills");
        // Twelve extra records with balances 501.00 to 512.00 and rising times make more than one
        // page of ten.
        for (int i = 1; i <= 12; i++) {
            JsonObject bill = new JsonObject();
            bill.addProperty("type", "充值");
            bill.addProperty("create_time", "2024-05-" + (10 + i) + " 10:00:00");
            bill.addProperty("balance", (500 + i) + ".00");
            bill.addProperty("money", "1.00");
            bills.add(bill);
        }
        BillListActivity screen = start(BillListActivity.class);
        PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(R.id.base_plv);
        waitFor(() -> rows(list(screen)) == 10);
        // The first page holds ten rows, headed by the record added last (i = 12, balance 512.00).
        assertEquals("充值 +1.00 512.00", row(list(screen), 0, R.id.item_bill_type, R.id.item_bill_reduce, R.id.item_bill_balance));

        // The first pull-up loads the remaining two rows. The second finds nothing, shows the
        // no-more-data toast and leaves the count at twelve.
        pullUp(view);
        waitFor(() -> rows(list(screen)) == 12);
        pullUp(view);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(list(screen)));
    }

    @Test
    public void comprehensiveListShowsItsGrid() {
        ComprehensiveListActivity screen = start(ComprehensiveListActivity.class);
        GridView grid = (GridView) screen.findViewById(R.id.grid);
        // Twenty cells in twenty columns puts every cell on one row; the first cell's name ends in
        // its index, 0.
        assertEquals(20, grid.getAdapter().getCount());
        assertEquals(20, grid.getNumColumns());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("传动油0", ((TextView) cell.findViewById(R.id.item_goods_name_tv_tv)).getText().toString());
    }
}
