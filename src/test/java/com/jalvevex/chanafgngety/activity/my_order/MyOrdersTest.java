/*
 * Covers the order screens end to end against the test server. Every activity is launched through
 * start, which records its controller so closeScreens can pause, stop and destroy them in reverse
 * order, and which idles the main looper so posted work runs. tab pages the ViewPager and unwraps
 * the OrderLvAdapter from the list's HeaderViewListAdapter, and button builds a fresh row view so
 * one of its action buttons can be clicked. Each test then checks the dialog, toast or started
 * intent the app produced, and the server record it changed, read through order(userId, index).
 */
package com.jalvevex.chanafgngety.activity.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.adpter.OrderGoodsSingleLvAdapter;
import com.jalvevex.chanafgngety.adpter.OrderLvAdapter;
import com.jalvevex.chanafgngety.bean.OrderAllSingleBean;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPickerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** My orders: the three server tabs and their row buttons, order detail, evaluation, refund and after-sale requests. */
public class MyOrdersTest extends ShopTestBase {
    /**
     * Holds the controllers built by start so closeScreens can tear them down; JUnit creates a new
     * test instance for each test, so the list starts empty every time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens are closed after each test, so their event subscriptions don't answer the next test's dialogs. */
    @After
    public void closeScreens() {
        // Walks backwards so the most recently started screen is destroyed before the screen that
        // launched it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so the returned screen is
        // ready for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Idling runs anything the screen posted to the main looper while starting, before the
        // test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void click(View view) {
        // Unlike a bare performClick, the looper is drained right after the click so handlers it
        // posted have run before the next assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while no AlertDialog has been shown, so waitFor can poll it safely;
        // String.valueOf turns a null message into the text null rather than throwing.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void confirmDialog() {
        // Requires an AlertDialog to have been shown, then presses its positive button and drains
        // the looper through click.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private JsonObject order(String userId, int index) {
        // Reads the user's order at the given index live from server data, so changes the app made
        // are visible, and tests also write through it to prepare records.
        return server.data.user(userId).getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    /** Shows a tab of 我的订单 and waits for its list of the given size. */
    private ListView tab(MyOrderMenuActivity menu, int index, int rows) throws Exception {
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(index);
        // Idling lets the pager create and attach the page's fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken from the manager's list at the page index, so that list's order
        // must match the page order for the right tab to be found.
        Fragment shown = menu.getSupportFragmentManager().getFragments().get(index);
        ListView list = ((PullToRefreshListView) shown.getView().findViewById(R.id.base_lv)).getRefreshableView();
        // The list loads asynchronously, and the wait ends only when the adapter holds exactly the
        // expected number of orders.
        waitFor(() -> adapter(list).getCount() == rows);
        return list;
    }

    private static OrderLvAdapter adapter(ListView list) {
        // The pull-to-refresh list wraps the order adapter to add header and footer views, so it
        // is unwrapped to use positions that exclude them.
        return (OrderLvAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static View button(ListView list, int row, int button) {
        // Each call binds a new row view with no view to reuse, so the button clicked carries
        // listeners freshly set for that row.
        return adapter(list).getView(row, null, list).findViewById(button);
    }

    private static String status(ListView list, int row) {
        // The status comes from the adapter's order bean for that row, not from the row's
        // displayed text.
        return adapter(list).getOrerBeans(row).getStatus();
    }

    @Test
    public void eachTabListsItsOwnOrdersAndTheUnpaidOneIsPaidOrCancelled() throws Exception {
        login("u-tabs", "13000000001");
        MyOrderMenuActivity menu = start(MyOrderMenuActivity.class, new Intent());
        // Page 2 lists three orders for this user, the first two awaiting shipment and awaiting
        // receipt.
        ListView receipt = tab(menu, 2, 3);
        assertEquals("待发货", status(receipt, 0));
        assertEquals("待收货", status(receipt, 1));
        // Page 3 holds four finished orders, and the first offers 去评价 on its fourth button.
        ListView review = tab(menu, 3, 4);
        assertEquals("已完成", status(review, 0));
        assertEquals("去评价", ((TextView) button(review, 0, R.id.item_btn4_tv)).getText().toString());

        // Page 1, the unpaid tab, holds a single order.
        ListView unpaid = tab(menu, 1, 1);
        assertEquals("待付款", status(unpaid, 0));
        // The third button starts PaymentActivity for a result with the order code and the amount
        // as strings, the amount arriving as 128.0.
        click(button(unpaid, 0, R.id.item_btn3_tv));
        Intent toPay = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("1", toPay.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals("128.0", toPay.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));

        // The fourth button cancels after confirmation, and the list reloads empty, which the app
        // reports with the no-data toast.
        click(button(unpaid, 0, R.id.item_btn4_tv));
        confirmDialog();
        waitFor(() -> "当前无数据~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, adapter(unpaid).getCount());
        // Index 0 of the user's server orders is the unpaid one, and its status must now read
        // cancelled.
        assertEquals("已取消", order("u-tabs", 0).get("status").getAsString());
    }

    @Test
    public void aRecycledGoodsRowLoadsItsOwnPicture() {
        // Two goods rows whose images point at different files on the test server.
        List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> goods = new ArrayList<>();
        for (String picture : new String[] {"shirt.png", "jeans.png"}) {
            OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity item = new OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity();
            item.setImg(server.url() + picture);
            goods.add(item);
        }
        OrderGoodsSingleLvAdapter adapter = new OrderGoodsSingleLvAdapter(app(), goods, 1, false);
        // Row 0 is built, then the same view is rebound to row 1, so its ImageView must now be
        // loading the second picture.
        View row = adapter.getView(0, null, null);
        adapter.getView(1, row, null);
        String loading = ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.item_goods_pic_iv));
        // The loader's key for a view starts with the URI and an underscore, followed by a size
        // part, so only that prefix is compared.
        assertTrue(loading, loading.startsWith(server.url() + "jeans.png_"));
    }

    @Test
    public void receiptIsConfirmedAndAnUnshippedOrderIsRefundedOnce() throws Exception {
        login("u-receipt", "13000000001");
        MyOrderMenuActivity menu = start(MyOrderMenuActivity.class, new Intent());
        ListView receipt = tab(menu, 2, 3);
        // The fourth button on row 1 confirms receipt once the dialog is answered.
        click(button(receipt, 1, R.id.item_btn4_tv));
        confirmDialog();
        // Both the success message and the list shrinking from 3 to 2 are awaited, because the
        // reload follows the server reply.
        waitFor(() -> "已确认收货".equals(dialogMessage()) && adapter(receipt).getCount() == 2);
        // On the server this is the order at index 2, now finished and waiting for review.
        assertEquals("已完成", order("u-receipt", 2).get("status").getAsString());
        assertEquals("待评价", order("u-receipt", 2).get("review_status").getAsString());

        // The first button on row 0 asks for a refund, and the form is started asynchronously, so
        // the test waits until an intent is queued.
        click(button(receipt, 0, R.id.item_btn1_tv));
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent refund = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderRefundApplyActivity.class.getName(), refund.getComponent().getClassName());
        // The refund form is built from that intent, so it receives whatever order data the list
        // passed.
        OrderRefundApplyActivity apply = start(OrderRefundApplyActivity.class, refund);
        ((EditText) apply.findViewById(R.id.suggest_contentEt)).setText("不想要了");
        click(apply.findViewById(R.id.confirm_Btn));
        waitFor(() -> "申请已提交,请等待商家审核".equals(dialogMessage()));
        // For this unshipped order the stored refund type is order cancellation and the amount is
        // the order's 199.00.
        assertEquals("取消订单", order("u-receipt", 1).get("refund_type").getAsString());
        assertEquals("199.00", order("u-receipt", 1).get("refund_money").getAsString());

        // Pressing the same button again is answered with the message that a refund is already
        // pending.
        click(button(receipt, 0, R.id.item_btn1_tv));
        waitFor(() -> "该订单已申请退款,请等待处理".equals(dialogMessage()));
    }

    @Test
    public void finishedTabOpensEvaluationAndDeletesAReviewedOrder() throws Exception {
        login("u-review", "13000000001");
        // Before the screen loads, order index 2 is made finished and already reviewed on the
        // server, so the finished tab shows five rows instead of four.
        order("u-review", 2).addProperty("status", "已完成");
        order("u-review", 2).addProperty("review_status", "已评价");
        MyOrderMenuActivity menu = start(MyOrderMenuActivity.class, new Intent());
        ListView review = tab(menu, 3, 5);
        // Row 1's fourth button opens the order detail for a result in evaluate mode, with order
        // code 4 and evaluate flag 1.
        click(button(review, 1, R.id.item_btn4_tv));
        Intent evaluate = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("4", evaluate.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals(1, evaluate.getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0));

        assertEquals("删除", ((TextView) button(review, 0, R.id.item_btn3_tv)).getText().toString());
        // Confirming the third button's delete on row 0 reloads the list from 5 rows to 4.
        click(button(review, 0, R.id.item_btn3_tv));
        confirmDialog();
        waitFor(() -> "订单已删除".equals(dialogMessage()) && adapter(review).getCount() == 4);
        // The user's order array on the server shrinks to 7, so the order is really deleted and
        // not just hidden from the list.
        assertEquals(7, server.data.user("u-review").getAsJsonArray("orders").size());
    }

    @Test
    public void orderDetailShowsTheOrderAndTheTraceOfItsWaybill() throws Exception {
        login("u-detail", "13000000001");
        // The detail screen needs only the order code extra, and code 3 names an order whose
        // waybill trace has three entries.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "3"));
        ListView trace = (ListView) detail.findViewById(R.id.logistics_lv);
        waitFor(() -> trace.getAdapter().getCount() == 3);
        assertEquals("张三", ((TextView) detail.findViewById(R.id.address_name_tv)).getText().toString());
        assertEquals("20260101100003", ((TextView) detail.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("实付款:¥299.00", ((TextView) detail.findViewById(R.id.pay_info_tv2)).getText().toString());
        assertEquals("顺丰速运", ((TextView) detail.findViewById(R.id.logistics_name_tv)).getText().toString());
        ListView goods = (ListView) detail.findViewById(R.id.goods_lv);
        assertEquals(1, goods.getAdapter().getCount());
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("男士运动鞋", ((TextView) row.findViewById(R.id.item_goods_name_tv)).getText().toString());
        // The trace row at position 0 is checked for its station description.
        TextView station = (TextView) trace.getAdapter().getView(0, null, trace).findViewById(R.id.axis_descrip_tv);
        assertEquals("快件已到达北京朝阳营业点,正在派送", station.getText().toString());
    }

    /** Pictures on the device, as the media store lists them. */
    private void deviceImages(int count) throws Exception {
        // A cursor with only the file-path column, one row per picture.
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (int i = 0; i < count; i++) {
            // Each file is a real 40 by 30 JPEG in the app's files directory, so it can be decoded
            // and uploaded.
            File file = new File(app().getFilesDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.addRow(new Object[]{file.getPath()});
        }
        // The provider, registered under the media store authority, answers every query with the
        // same cursor whatever the URI or selection, and its other operations do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return images; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // Granting read storage permission lets the picker's permission check pass.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void evaluationWithPickedPhotosIsUploadedAndStored() throws Exception {
        login("u-eva", "13000000001");
        deviceImages(3);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent()
                .putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "4").putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1));
        ListView goods = (ListView) detail.findViewById(R.id.goods_lv);
        waitFor(() -> goods.getAdapter().getCount() == 1);
        // Tapping evaluate on the single goods row starts OrderEvaActivity for a result, and its
        // intent is replayed into a real activity.
        click(goods.getAdapter().getView(0, null, goods).findViewById(R.id.item_goods_evaluate_tv));
        OrderEvaActivity eva = start(OrderEvaActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        // container holds one child per picked photo plus one extra, so three photos give four
        // children and deleting one leaves three.
        LinearLayout photos = (LinearLayout) eva.findViewById(R.id.container);

        // Tapping the first child while no photos are picked opens the picker for a result.
        click(photos.getChildAt(0).findViewById(R.id.phote_Iv));
        Intent pickIntent = shadowOf(eva).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, pickIntent);
        GridView grid = (GridView) picker.findViewById(R.id.photo_gv);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Each grid item is clicked through a freshly built view, selecting all three
            // pictures.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
        }
        click(picker.findViewById(R.id.photo_done_tv));
        // Robolectric does not pass results between activities, so the picker's result is handed
        // back to the evaluation screen by hand, keyed by the same request intent.
        shadowOf(eva).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(4, photos.getChildCount());

        // After picking, the first child is a photo, and tapping it opens the pager showing photo
        // 1 of 3.
        click(photos.getChildAt(0).findViewById(R.id.phote_Iv));
        PhotoPagerActivity pager = start(PhotoPagerActivity.class, shadowOf(eva).getNextStartedActivityForResult().intent);
        assertEquals("1/3", ((TextView) pager.findViewById(R.id.photo_title_tv)).getText().toString());

        // A long press comes first, then the delete icon, then the ok button of the custom dialog.
        photos.getChildAt(2).findViewById(R.id.phote_Iv).performLongClick();
        click(photos.getChildAt(2).findViewById(R.id.delete_Iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals(3, photos.getChildCount());

        ((RatingBar) eva.findViewById(R.id.score_rationBar)).setRating(4);
        ((EditText) eva.findViewById(R.id.score_content_et)).setText("质量很好,穿着舒服");
        click(eva.findViewById(R.id.confirm_Btn));
        waitFor(() -> "评价成功!".equals(dialogMessage()));
        JsonObject stored = server.data.user("u-eva").getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals("4.0", stored.get("mark").getAsString());
        assertEquals("质量很好,穿着舒服", stored.get("content").getAsString());
        // Two images are stored because one of the three was deleted, and each path points into
        // the order review upload area.
        assertEquals(2, stored.getAsJsonArray("images").size());
        assertTrue(stored.getAsJsonArray("images").get(0).getAsString().contains("/upload/order_review/"));
        // The reviewed order is the user's order at index 3.
        assertEquals("已评价", order("u-eva", 3).get("review_status").getAsString());
    }

    @Test
    public void evaluationOfTrialGoodsNeedsEnoughTextAndPhotos() {
        login("u-trial", "13000000001");
        // The trial flag turns on stricter checks, which reject the form in turn for empty text,
        // text under 15 characters, and too few photos.
        OrderEvaActivity eva = start(OrderEvaActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_ORDER_ID, "4")
                .putExtra(Constant.CONFIG_INTENT_GOODS_ID, "1").putExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, true));
        EditText text = (EditText) eva.findViewById(R.id.score_content_et);
        click(eva.findViewById(R.id.confirm_Btn));
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        text.setText("很好");
        click(eva.findViewById(R.id.confirm_Btn));
        assertEquals("亲,试用商品评论字数不能低于15个哦~~", ShadowToast.getTextOfLatestToast());
        text.setText("试用了一周,质量很好,穿着也很舒服,推荐购买");
        click(eva.findViewById(R.id.confirm_Btn));
        assertEquals("亲,试用商品请上传3~4张照片", ShadowToast.getTextOfLatestToast());
        // No review reached the server after the three rejections.
        assertEquals(0, server.data.list(server.data.user("u-trial"), "reviews").size());
    }

    @Test
    public void refundAndAfterSaleRequestsReachTheServer() throws Exception {
        login("u-refund", "13000000001");
        // With the refund flag false the request is a return with refund, and the money and order
        // id come from the extras.
        OrderRefundApplyActivity refund = start(OrderRefundApplyActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_IS_REFUND, false)
                .putExtra(Constant.CONFIG_INTENT_ORDER_MONEY, "256.00").putExtra(Constant.CONFIG_INTENT_ID, "4"));
        ((EditText) refund.findViewById(R.id.suggest_contentEt)).setText("尺码偏小");
        click(refund.findViewById(R.id.confirm_Btn));
        waitFor(() -> "申请已提交,请等待商家审核".equals(dialogMessage()));
        JsonObject order = order("u-refund", 3);
        assertEquals("申请退款", order.get("refund_status").getAsString());
        assertEquals("退货退款", order.get("refund_type").getAsString());
        assertEquals("尺码偏小", order.get("refund_reason").getAsString());
        // The stored amount is the string passed in the extra, unchanged.
        assertEquals("256.00", order.get("refund_money").getAsString());

        OrderAfterSaleActivity afterSale = start(OrderAfterSaleActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_ID, "4"));
        // Choosing the second option makes the stored after-sale type 2.
        click(afterSale.findViewById(R.id.after_select2_linear));
        ((EditText) afterSale.findViewById(R.id.suggest_contentEt)).setText("衣服掉色");
        click(afterSale.findViewById(R.id.confirm_Btn));
        waitFor(() -> "售后申请已提交,我们会尽快处理".equals(dialogMessage()));
        JsonObject request = server.data.user("u-refund").getAsJsonArray("afterSales").get(0).getAsJsonObject();
        assertEquals("衣服掉色", request.get("content").getAsString());
        assertEquals("2", request.get("type").getAsString());
        assertEquals("4", request.get("order_id").getAsString());
    }
}
