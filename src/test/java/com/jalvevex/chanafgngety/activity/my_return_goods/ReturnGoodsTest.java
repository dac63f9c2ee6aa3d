/*
 * Exercises the return and after-sale menu end to end against the server data held by the base
 * class. start builds each screen and records its controller so closeScreens can tear it down.
 * records logs in, opens the menu and waits for the first tab to fill. list, adapter and row then
 * reach into that tab to build row views whose buttons the tests click. After each click a test
 * polls with waitFor for a dialog, toast or row count, and then checks the changed order JSON
 * through order(). buyAgain relies on records having set menu first, and submit relies on buyAgain
 * having filled in an address.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import static com.jalvevex.chanafgngety.ScreenSteps.clickAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.my_order.OrderDetailActivity;
import com.jalvevex.chanafgngety.activity.my_order.OrderRefundMoneyActivity;
import com.jalvevex.chanafgngety.activity.order.OrderImmediateActivity;
import com.jalvevex.chanafgngety.adpter.AfterSaleListLvAdapter;
import com.jalvevex.chanafgngety.adpter.RefundGoodsLvAdapter;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.pay.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** 退货/售后: refund and return records, their row buttons and states, return shipping, after-sale records. */
public class ReturnGoodsTest extends ShopTestBase {
    /**
     * Every controller built by start, in build order; closeScreens drains it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens are closed after each test, so their event subscriptions don't answer the next test's dialogs. */
    @After
    public void closeScreens() {
        // Walks backwards so the screen opened last is torn down first, before the screens beneath
        // it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /**
     * setup() drives the activity through create, start and resume; the controller is kept for
     * teardown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs work posted to the main thread during startup, so the caller sees a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void click(View view) {
        view.performClick();
        // Handlers and dialogs posted by the click only run once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when there is no dialog or the latest one has been dismissed, so waitFor
        // keeps polling until a fresh dialog is showing.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private JsonObject order(String userId, String id) {
        // Linear scan of the user's "orders" array, comparing ids as strings; returns null when
        // none match, which is how the delete test proves removal.
        for (Object e : server.data.user(userId).getAsJsonArray("orders")) {
            if (((JsonObject) e).get("id").getAsString().equals(id)) {
                return (JsonObject) e;
            }
        }
        return null;
    }

    /**
     * Set by records; list, buyAgain and the started-intent checks all read it, so records must
     * run before them.
     */
    private MyReturnGoodsMenuActivity menu;

    /** Opens 退货/售后 and waits for the records tab to list the given number of orders. */
    private ListView records(String userId, int rows) throws Exception {
        login(userId, "13000000001");
        menu = start(MyReturnGoodsMenuActivity.class, new Intent());
        ListView list = list(0);
        // Polls until the adapter holds exactly the expected count, not merely at least that many.
        waitFor(() -> adapter(list).getCount() == rows);
        return list;
    }

    private ListView list(int tab) {
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(tab);
        // Idling lets the pager attach the selected fragment's view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the fragment manager lists fragments in tab order, so index and tab coincide.
        View view = menu.getSupportFragmentManager().getFragments().get(tab).getView();
        // The records tab uses base_lv and the other tab uses base_plv; getRefreshableView returns
        // the inner ListView.
        return ((PullToRefreshListView) view.findViewById(tab == 0 ? R.id.base_lv : R.id.base_plv)).getRefreshableView();
    }

    private static RefundGoodsLvAdapter adapter(ListView list) {
        // The ListView's adapter is a HeaderViewListAdapter around the app's adapter; unwrapping
        // reaches the records adapter and its data accessors.
        return (RefundGoodsLvAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static View row(ListView list, int row, int id) {
        // A null convertView makes the adapter build and bind a fresh row each time, so its click
        // listeners are live; id 0 returns the whole row for row taps.
        View view = adapter(list).getView(row, null, list);
        return id == 0 ? view : view.findViewById(id);
    }

    @Test
    public void recordsAreListedAndPulledUpPageByPage() throws Exception {
        // Four records: rows 0 and 2 carry the two refund kinds, and row 3 is the goods-return
        // order.
        ListView list = records("u-records", 4);
        assertEquals("退款", ((TextView) row(list, 0, R.id.item_status_tv)).getText().toString());
        assertEquals("退货退款", ((TextView) row(list, 2, R.id.item_status_tv)).getText().toString());
        assertEquals("男士直筒牛仔裤", adapter(list).getListData(3).get(0).getTitle());

        // The records fragment is reloaded by hand to test paging; mUser supplies the id and token
        // its API call needs.
        RAFrag frag = (RAFrag) menu.getSupportFragmentManager().getFragments().get(0);
        User user = ReflectionHelpers.getField(frag, "mUser");
        adapter(list).clearAll();
        // With a page size of 3, page 1 returns 3 of the 4 records and loadMore must fetch page 2
        // with the remaining one; for example, 4 records become 3 + 1.
        ReflectionHelpers.setField(frag, "mSize", 3);
        frag.getRefundListApi(user.getmId(), user.getmToken(), 1, 3);
        waitFor(() -> adapter(list).getCount() == 3);
        ReflectionHelpers.callInstanceMethod(frag, "loadMore");
        waitFor(() -> adapter(list).getCount() == 4);
        // The record from page 2 is appended at the end, so index 3 holds order 14.
        assertEquals(14, adapter(list).getOrerBeans(3).getId());
    }

    @Test
    public void rowButtonsConfirmDeleteEvaluateAndOpenTheOrder() throws Exception {
        ListView list = records("u-rows", 4);
        // Row 3 is order 14; confirming receipt keeps it in the list (count stays 4) but marks it
        // complete on the server.
        click(row(list, 3, R.id.item_confirm_tv));
        waitFor(() -> "已确认收货".equals(dialogMessage()) && adapter(list).getCount() == 4);
        assertEquals("已完成", order("u-rows", "14").get("status").getAsString());

        // Deleting row 1 removes order 12 both from the server and from the list, which drops to 3
        // rows.
        click(row(list, 1, R.id.item_delete_tv));
        waitFor(() -> "订单已删除".equals(dialogMessage()) && adapter(list).getCount() == 3);
        assertEquals(null, order("u-rows", "12"));

        // Row 0 is still order 11; its evaluate button opens the order detail with the evaluate
        // flag set to 1.
        click(row(list, 0, R.id.item_evaluate_tv));
        Intent evaluate = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("11", evaluate.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals(1, evaluate.getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0));
        // After the delete, row 1 has shifted to order 13; tapping the whole row (id 0) opens that
        // order.
        click(row(list, 1, 0));
        assertEquals("13", shadowOf(menu).getNextStartedActivity().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));

    }

    /** 再次购买 on the 待收货 row (order 14), with the user's address picked on the order screen. */
    private OrderImmediateActivity buyAgain(String userId, ListView list) {
        // Seeds an address only when the user has none, so repeated calls, as in the points test
        // loop, never add a duplicate.
        if (server.data.user(userId).getAsJsonArray("addresses").size() == 0) {
            JsonObject address = new JsonObject();
            address.addProperty("id", "a1");
            address.addProperty("name", "张三");
            address.addProperty("mobile", "13000000001");
            address.addProperty("address", "北京市朝阳区建国路88号");
            server.data.list(server.data.user(userId), "addresses").add(address);
        }
        // Row 3 is order 14; its buy-again button starts the immediate-order screen with that
        // order's single goods item.
        click(row(list, 3, R.id.item_buy_tv));
        Intent again = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderImmediateActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, ((List<?>) again.getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST)).size());

        OrderImmediateActivity buy = start(OrderImmediateActivity.class, again);
        // Emptying the for-result queue guarantees the next read returns the intent the address
        // click starts.
        while (shadowOf(buy).getNextStartedActivityForResult() != null) {
            // drops the buy-again screen, started from the records tab
        }
        click(buy.findViewById(R.id.order_address_select_rl));
        Intent pick = shadowOf(buy).getNextStartedActivityForResult().intent;
        // Returns address id a1, the one seeded above, as if the user had picked it.
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, "a1"));
        return buy;
    }

    private static Intent submit(OrderImmediateActivity buy) throws Exception {
        click(buy.findViewById(R.id.order_submit_tv));
        // peek leaves the payment intent queued, so the get that follows returns and consumes it.
        waitFor(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        return shadowOf(buy).getNextStartedActivityForResult().intent;
    }

    @Test
    public void buyAgainSendsEachGoodsOnceWithItsSpecAndTheOrderIsCreated() throws Exception {
        // records runs first as the argument, which sets menu before buyAgain reads it.
        submit(buyAgain("u-again", records("u-again", 4)));
        // The ninth entry of the user's orders is the slot the test expects the newly created
        // order to occupy.
        JsonObject created = server.data.user("u-again").getAsJsonArray("orders").get(8).getAsJsonObject();
        JsonObject goods = created.getAsJsonArray("goods_info").get(0).getAsJsonObject();
        // The created order must carry the original goods id and spec, sent once.
        assertEquals(103, goods.get("goods_id").getAsInt());
        assertEquals("蓝色 32", goods.get("speces").getAsString());
    }

    @Test
    public void boughtAgainInPointsIsPaidWhileThePointsLast() throws Exception {
        // One records list serves both rounds; each round builds a new buy-again order from row 3.
        ListView list = records("u-points-again", 4);
        // The first round is expected to pay in points and the second to be refused for lack of
        // points.
        for (String answer : new String[] {"积分支付成功!", "积分不足"}) {
            OrderImmediateActivity buy = buyAgain("u-points-again", list);
            click(buy.findViewById(R.id.pay_type_points_linear));
            PaymentActivity pay = start(PaymentActivity.class, submit(buy));
            click(pay.findViewById(R.id.recharge_jifen_rl));
            assertEquals(answer, clickAndWait(pay, R.id.recharge_confirm_btn));
            // The same balance, 1000 - 645 = 355, is expected after both rounds, so the refused
            // second payment deducts nothing.
            assertEquals(1000 - 645, server.data.user("u-points-again").get("bonus_points").getAsInt());
        }
    }

    @Test
    public void refundStatesShowTheirDialogsAndARefusedOneIsWithdrawn() throws Exception {
        ListView list = records("u-state", 4);
        // Rows 0 and 1 are refund states whose status tap only shows an informational dialog.
        click(row(list, 0, R.id.item_status_tv));
        waitFor(() -> "您的申请正在审核中,请耐心等待".equals(dialogMessage()));
        click(row(list, 1, R.id.item_status_tv));
        waitFor(() -> "商家已同意退款,款项将退回您的账户".equals(dialogMessage()));

        // Clearing old toasts lets the wait below react only to the withdrawal toast.
        ShadowToast.reset();
        // Row 3 is order 14 in the shipped state; the dialog's positive button withdraws the
        // application.
        click(row(list, 3, R.id.item_status_tv));
        waitFor(() -> dialogMessage() != null && dialogMessage().contains("商品已发出"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The wait needs both the toast and the list shrinking to 3 rows, since the reload follows
        // the withdrawal.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && adapter(list).getCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("申请已撤销"));
        // A withdrawn application leaves refund_status as an empty string rather than removing the
        // field.
        assertEquals("", order("u-state", "14").get("refund_status").getAsString());
    }

    @Test
    public void anApprovedReturnSendsTheGoodsBackWithCourierAndWaybill() throws Exception {
        ListView list = records("u-ship", 4);
        // Row 2 is order 13, a return the merchant approved; the positive button leads to the
        // return-shipping form.
        click(row(list, 2, R.id.item_status_tv));
        waitFor(() -> "商家已同意退货,请寄回商品并填写物流单号".equals(dialogMessage()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent ship = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderRefundMoneyActivity.class.getName(), ship.getComponent().getClassName());

        OrderRefundMoneyActivity screen = start(OrderRefundMoneyActivity.class, ship);
        TextView consignee = screen.findViewById(R.id.consignee_name);
        // The consignee is filled in asynchronously, so the fields are only typed after it
        // appears.
        waitFor(() -> "售后服务部".equals(consignee.getText().toString()));
        ((TextView) screen.findViewById(R.id.refund_price_et)).setText("199");
        ((TextView) screen.findViewById(R.id.refund_company_et)).setText("顺丰速运");
        ((TextView) screen.findViewById(R.id.refund_orderId_et)).setText("SF2026");
        // Reset so the assertion below sees only the submission toast.
        ShadowToast.reset();
        click(screen.findViewById(R.id.confirm_Btn));
        // The screen finishing signals that the submission succeeded.
        waitFor(() -> screen.isFinishing());
        assertEquals("退货信息已提交,商家收货后为您退款", ShadowToast.getTextOfLatestToast());
        // The waybill number is stored on order 13 as refund_wuliu_no.
        assertEquals("SF2026", order("u-ship", "13").get("refund_wuliu_no").getAsString());
    }

    @Test
    public void aReturnNeedsTheWaybillAndNoMoreThanWasPaid() throws Exception {
        login("u-rules", "13000000001");
        // Starts the return form directly for order 13 with 199.0 paid and type 2, bypassing the
        // records list.
        OrderRefundMoneyActivity screen = start(OrderRefundMoneyActivity.class, new Intent()
                .putExtra(Constant.CONFIG_INTENT_ID, "13").putExtra(Constant.CONFIG_INTENT_PAY_MONEY, 199.0)
                .putExtra(Constant.CONFIG_INTENT_TYPE, 2));
        ((TextView) screen.findViewById(R.id.refund_price_et)).setText("199");
        ((TextView) screen.findViewById(R.id.refund_company_et)).setText("顺丰速运");
        // The waybill is still blank, so validation stops here with a toast and sends nothing.
        click(screen.findViewById(R.id.confirm_Btn));
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.refund_orderId_et)).setText("SF2026");
        ((TextView) screen.findViewById(R.id.refund_price_et)).setText("250");
        ShadowToast.reset();
        // Both queues are reset so the wait only reacts to the next message.
        ShadowAlertDialog.reset();
        click(screen.findViewById(R.id.confirm_Btn));
        // The over-amount message may appear as either a dialog or a toast, so the check accepts
        // whichever one shows.
        waitFor(() -> ShadowToast.shownToastCount() > 0 || dialogMessage() != null);
        String shown = dialogMessage() != null ? dialogMessage() : ShadowToast.getTextOfLatestToast();
        // 250 exceeds the 199.0 paid, so the limit message quotes 199.00 formatted to two
        // decimals.
        assertEquals("退款金额不能超过实付金额199.00元", shown);
        // The rejected submission must not have stored a waybill on the order.
        assertTrue(!order("u-rules", "13").has("refund_wuliu_no"));
    }

    @Test
    public void afterSaleRecordsAreListed() throws Exception {
        // Seeds twelve after-sale records, SH1 to SH12, all pending.
        for (int i = 1; i <= 12; i++) {
            JsonObject afterSale = new JsonObject();
            afterSale.addProperty("code", "SH" + i);
            afterSale.addProperty("create_time", "2026-01-05 10:00:00");
            afterSale.addProperty("content", "售后问题" + i);
            afterSale.addProperty("status", "待处理");
            server.data.list(server.data.user("u-after"), "afterSales").add(afterSale);
        }
        // Opens the menu through the records tab (4 rows) so that menu is set before switching
        // tabs.
        records("u-after", 4);
        // Tab 1 is the after-sale list, found under base_plv.
        ListView list = list(1);
        AfterSaleListLvAdapter adapter = (AfterSaleListLvAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> adapter.getCount() == 12);
        // The first row is SH1, so records keep their seeded order.
        assertEquals("SH1", ((com.jalvevex.chanafgngety.bean.AfterSaleBean.DataEntity.DatasEntity) adapter.getItem(0)).getCode());
    }
}
