/*
 * Drives the address screens from end to end: the list, the add and edit form, setting a default,
 * deleting, paging, and picking an address for an order. Each test logs in a per-instance user,
 * seeds that user's address list through server.data, opens activities with Robolectric and then
 * checks both the rows on screen and the stored JSON. Results between screens are passed by hand:
 * the test takes the intent an activity started for result, opens the target itself, and feeds the
 * outcome back with receiveResult. Async loads are awaited with waitFor instead of a fixed wait.
 */
package com.jalvevex.chanafgngety.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.order.OrderConfirmActivity;
import com.jalvevex.chanafgngety.activity.order.OrderImmediateActivity;
import com.jalvevex.chanafgngety.adpter.AddManageAdapter;
import com.jalvevex.chanafgngety.bean.AddressListBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Addresses (Mine → 收货地址): list, add, edit, default, delete, paging and the pick for an order. */
public class MyAddressActivityTest extends ShopTestBase {
    /**
     * Every controller opened through open, kept so closeAll can tear each one down after the
     * test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * nanoTime makes the name differ per test instance, so the address list looked up for this
     * user is not one another test filled.
     */
    private final String user = "addr" + System.nanoTime();

    @After
    public void closeAll() {
        // Takes each activity through pause, stop and destroy in the order it was opened, so none
        // stays resumed into the next test.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the returned activity is already visible and
        // its first load has been started.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Adds one address to the user's list and returns the same JsonObject, so a test can later
     * read fields the app changed on it.
     */
    private JsonObject seed(String name, boolean isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(server.data.newId()));
        a.addProperty("name", name);
        a.addProperty("mobile", "13800000000");
        a.addProperty("address", name + "路1号");
        a.addProperty("lat", "0.0");
        a.addProperty("lng", "0.0");
        // "默认" marks the default address and an empty status marks any other; the default test
        // checks exactly these two values after a switch.
        a.addProperty("status", isDefault ? "默认" : "");
        addresses().add(a);
        return a;
    }

    private JsonArray addresses() {
        return server.data.list(server.data.user(user), "addresses");
    }

    /**
     * Opens the list and returns only once the adapter holds the expected number of rows, because
     * rows arrive asynchronously.
     */
    private MyAddressActivity openList(Intent intent, int rows) throws Exception {
        MyAddressActivity list = open(MyAddressActivity.class, intent);
        waitFor(() -> rows(list).getCount() == rows);
        return list;
    }

    private static AddManageAdapter rows(MyAddressActivity list) {
        ListAdapter adapter = listView(list).getAdapter();
        // The list view may wrap its adapter in a HeaderViewListAdapter when headers or footers
        // are added; unwrapping reaches the AddManageAdapter either way.
        return (AddManageAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    private static ListView listView(MyAddressActivity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.base_lv)).getRefreshableView();
    }

    /** The row as the list shows it (binding a default row stores it, as on screen). */
    private static View row(MyAddressActivity list, int i) {
        // Passing a null convertView inflates a fresh row on each call, so views from two calls
        // are never the same object.
        return rows(list).getView(i, null, listView(list));
    }

    private static String rowText(MyAddressActivity list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null until any dialog has been shown, which lets waitFor poll this safely.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Clicks and lets the click's debounce reset run (butterknife keeps it in a static). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void firstOpenWithNoneGoesToAddAndTheNewAddressIsListed() throws Exception {
        login(user, "13800000000");
        MyAddressActivity list = open(MyAddressActivity.class, new Intent(app(), MyAddressActivity.class));
        ShadowActivity shadowList = shadowOf(list);
        // An empty list makes the screen start the add form by itself; peek leaves the intent in
        // place and get on the next line consumes it.
        waitFor(() -> shadowList.peekNextStartedActivityForResult() != null);
        Intent toAdd = shadowList.getNextStartedActivityForResult().intent;
        assertEquals(AddAddressActivity.class.getName(), toAdd.getComponent().getClassName());

        AddAddressActivity add = open(AddAddressActivity.class, toAdd);
        type(add, R.id.add_name_et, "张三");
        type(add, R.id.add_phone_et, "13912345678");
        type(add, R.id.add_map_tv, "浙江省杭州市西湖区");
        type(add, R.id.add_detail_et, "文三路1号");
        click(add.findViewById(R.id.add_confirm_btn));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Delivers RESULT_OK with no data to the list, as the framework would when the form
        // finishes.
        shadowList.receiveResult(toAdd, Activity.RESULT_OK, null);
        assertEquals("添加成功!", dialogMessage());
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("张三", rowText(list, 0, R.id.iaddm_name));
        // The row joins the map text and the detail behind a fixed prefix: "浙江省杭州市西湖区" + "文三路1号".
        assertEquals("收货地址：浙江省杭州市西湖区文三路1号", rowText(list, 0, R.id.iaddm_address));
        assertEquals(1, addresses().size());
    }

    @Test
    public void addRefusesABadPhoneAndEmptyFields() {
        login(user, "13800000000");
        AddAddressActivity add = open(AddAddressActivity.class, new Intent(app(), AddAddressActivity.class));
        type(add, R.id.add_name_et, "张三");
        type(add, R.id.add_phone_et, "12345");
        type(add, R.id.add_map_tv, "杭州");
        type(add, R.id.add_detail_et, "文三路1号");
        click(add.findViewById(R.id.add_confirm_btn));
        // Every field is filled here and only the phone is malformed, so this toast comes from the
        // phone check.
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());

        type(add, R.id.add_phone_et, "13912345678");
        type(add, R.id.add_map_tv, "");
        click(add.findViewById(R.id.add_confirm_btn));
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        // Neither refused click finished the form or stored an address.
        assertTrue(!add.isFinishing() && addresses().size() == 0);
    }

    @Test
    public void editOpensTheFormFilledAndSaves() throws Exception {
        login(user, "13800000000");
        JsonObject a = seed("李四", false);
        MyAddressActivity list = openList(new Intent(app(), MyAddressActivity.class), 1);

        click(row(list, 0).findViewById(R.id.iaddm_change));
        // Tapping the row's change control starts the form for result with the chosen address in
        // the intent.
        Intent toEdit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity edit = open(AddAddressActivity.class, toEdit);
        assertEquals("修改地址", ((TextView) edit.findViewById(R.id.top_title_tv)).getText().toString());
        assertEquals("李四", ((EditText) edit.findViewById(R.id.add_name_et)).getText().toString());
        assertEquals("李四路1号", ((EditText) edit.findViewById(R.id.add_detail_et)).getText().toString());
        type(edit, R.id.add_name_et, "李五");
        type(edit, R.id.add_map_tv, "杭州");
        click(edit.findViewById(R.id.add_confirm_btn));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Feeding RESULT_OK back makes the list show its "修改成功!" dialog and reload.
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertEquals("修改成功!", dialogMessage());
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("李五", rowText(list, 0, R.id.iaddm_name));
        // The seeded object itself was changed: the new map text "杭州" is stored in front of the
        // old detail "李四路1号", giving "杭州李四路1号".
        assertEquals("杭州李四路1号", a.get("address").getAsString());
    }

    @Test
    public void settingTheDefaultMovesItAndTheOrderScreenShowsIt() throws Exception {
        login(user, "13800000000");
        JsonObject first = seed("王一", true);
        JsonObject second = seed("王二", false);
        MyAddressActivity list = openList(new Intent(app(), MyAddressActivity.class), 2);

        // Choosing row 1 as default has to clear row 0, so exactly one address stays marked.
        click(row(list, 1).findViewById(R.id.iaddm_select));
        waitFor(() -> "默认地址设置成功!".equals(dialogMessage()));
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals("", first.get("status").getAsString());
        assertEquals("默认", second.get("status").getAsString());
        assertEquals("默认", ((AddressListBean.DataEntity) rows(list).getItem(1)).getStatus());
        // The new default is also written to shared preferences, which the order screen reads.
        assertEquals("王二", SharePreferenceUtils.getInstance(app()).getAddress().getName());

        Intent buy = new Intent(app(), OrderConfirmActivity.class);
        buy.putExtra("goods_price", "25");
        OrderConfirmActivity order = open(OrderConfirmActivity.class, buy);
        // The order screen is opened with no address extra, so this text can only come from the
        // stored default.
        assertEquals("收货地址:王二路1号", ((TextView) order.findViewById(R.id.order_person_address_tv)).getText().toString());
    }

    @Test
    public void deletingTheDefaultClearsTheStoredOne() throws Exception {
        login(user, "13800000000");
        seed("赵一", true);
        seed("赵二", false);
        MyAddressActivity list = openList(new Intent(app(), MyAddressActivity.class), 2);
        // Binding row 0, the default, stores it in preferences, which the next line relies on.
        View shown = row(list, 0);
        assertEquals("赵一", SharePreferenceUtils.getInstance(app()).getAddress().getName());

        click(shown.findViewById(R.id.iaddm_delete));
        assertEquals("确定删除该收货地址吗?", dialogMessage());
        // Only the dialog's positive button sends the delete; the server list shrinks once it is
        // done.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> addresses().size() == 1);
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("赵二", rowText(list, 0, R.id.iaddm_name));
        // Deleting the stored default leaves no stored address rather than keeping a stale one.
        assertNull(SharePreferenceUtils.getInstance(app()).getAddress());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pullUpPagesOnToNoMoreData() throws Exception {
        login(user, "13800000000");
        for (int i = 1; i <= 12; i++) {
            seed("用户" + i, false);
        }
        MyAddressActivity list = openList(new Intent(app(), MyAddressActivity.class), 10);
        PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.base_lv);
        // The pull gesture is not simulated, so the private listener field is read by reflection
        // and called directly.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> gesture = (PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(pull);

        // The first page shows 10 of the 12 seeded rows; one pull-up appends the remaining 2.
        gesture.onPullUpToRefresh(pull);
        waitFor(() -> rows(list).getCount() == 12);
        // Index 10 holds "用户11", so pages keep the seeding order.
        assertEquals("用户11", rowText(list, 10, R.id.iaddm_name));
        // A third page is empty: the list only toasts and keeps its 12 rows.
        gesture.onPullUpToRefresh(pull);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        // An empty later page, unlike an empty first load, does not open the add form.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void aRowTappedFromTheOrderScreenIsReturnedAndShown() throws Exception {
        login(user, "13800000000");
        seed("孙一", false);
        seed("孙二", false);
        ArrayList<ShopCartBean.DataEntity.DatasEntity> goods = new ArrayList<>();
        // A single goods line, enough for the immediate order screen to open.
        goods.add(new ShopCartBean.DataEntity.DatasEntity(-1, "苹果", "25", 1, 1, "", "0", "10", ""));
        Intent buy = new Intent(app(), OrderImmediateActivity.class);
        buy.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, goods);
        OrderImmediateActivity order = open(OrderImmediateActivity.class, buy);

        click(order.findViewById(R.id.order_address_select_rl));
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        MyAddressActivity list = openList(pick, 2);
        // In pick mode a tap on the whole row, not on its controls, ends the list and hands the
        // address back.
        click(row(list, 1));
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The id returned is that of the second seeded address, the tapped row.
        assertEquals(addresses().get(1).getAsJsonObject().get("id").getAsString(), picked.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID));
        assertEquals("孙二", picked.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME));
        assertEquals("13800000000", picked.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE));

        // Passes the picked intent back so the order screen fills its name and address views from
        // the extras.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("孙二", ((TextView) order.findViewById(R.id.order_person_name_tv)).getText().toString());
        assertEquals("收货地址:孙二路1号", ((TextView) order.findViewById(R.id.order_person_address_tv)).getText().toString());
    }
}
