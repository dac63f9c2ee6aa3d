/*
 * Drives the pick-up booking screen and the older address manager as a user would, against the
 * shop server's data. Each test logs in its own user and puts any address it needs either on the
 * server or in SharePreferenceUtils. It then checks what the screens show and what the server
 * stored. Screens opened here are kept as controllers and torn down after each test. Screens
 * started for a result are opened by hand with the recorded intent, and their result is fed back.
 */
package com.jalvevex.chanafgngety.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.mine.AddressActivityManage;
import com.jalvevex.chanafgngety.activity.mine.ChangeAddressActivity;
import com.jalvevex.chanafgngety.adpter.AddManageAdapter;
import com.jalvevex.chanafgngety.bean.AddressListBean;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The pick-up booking (AddressInfoActivity) and the old address manager screens. */
public class AddressInfoActivityTest extends ShopTestBase {
    /**
     * Every screen opened through open() is kept here, then paused, stopped and destroyed after
     * the test, so none stays live into the next one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test method, so each test gets its own user id and its
     * own records on the server.
     */
    private final String user = "book" + System.nanoTime();

    @After
    public void closeAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * The category extra sets the screen's title, so "洗衣" gives "洗衣预约" as checked below, and it is
     * sent along with the booking.
     */
    private AddressInfoActivity openBooking() {
        Intent intent = new Intent(app(), AddressInfoActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_CATEGORY_NAME, "洗衣");
        return open(AddressInfoActivity.class, intent);
    }

    /** Clicks and lets the click's debounce reset run (butterknife keeps it in a static). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /**
     * Read afresh on each call, so it reflects whatever the booking screen has sent so far.
     */
    private JsonArray bookings() {
        return server.data.list(server.data.user(user), "bookings");
    }

    @Test
    public void bookAPickUpWithAPickedAddressAndATomorrowSlot() throws Exception {
        login(user, "13800000000");
        // Address 77 is put on the server before the screens open, so the address list loads it as
        // its only row.
        JsonObject home = new JsonObject();
        home.addProperty("id", "77");
        home.addProperty("name", "周一");
        home.addProperty("mobile", "13800000000");
        home.addProperty("address", "文三路1号");
        home.addProperty("lat", "0.0");
        home.addProperty("lng", "0.0");
        home.addProperty("status", "");
        server.data.list(server.data.user(user), "addresses").add(home);
        AddressInfoActivity booking = openBooking();
        assertEquals("洗衣预约", text(booking, R.id.top_title_tv));

        // The address row starts MyAddressActivity for a result. Robolectric only records that
        // start, so the test opens the screen with the recorded intent and later hands its result
        // back.
        click(booking.findViewById(R.id.booking_address_linear));
        Intent pick = shadowOf(booking).getNextStartedActivityForResult().intent;
        MyAddressActivity list = open(MyAddressActivity.class, pick);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.base_lv)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter for header and footer views, so the address
        // adapter is unwrapped.
        AddManageAdapter adapter = (AddManageAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        // The list fills asynchronously from the server; this waits until the one address is
        // there.
        waitFor(() -> adapter.getCount() == 1);
        // Tapping the row sets the list screen's result, which receiveResult then delivers to the
        // booking screen as if that screen had returned.
        click(adapter.getView(0, null, rows));
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("文三路1号", text(booking, R.id.booking_address_tv));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.booking_address_linear2).getVisibility());

        // The time picker is a popup window, which appears once the click has been processed.
        click(booking.findViewById(R.id.booking_time_rl));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The three day tabs should show today, tomorrow and the day after, computed here from the
        // current time in one-day steps of 24*3600*1000 ms.
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
        long now = System.currentTimeMillis();
        assertEquals(day.format(new Date(now)), text(times, R.id.time_left_tv));
        String tomorrow = day.format(new Date(now + 24 * 3600 * 1000L));
        assertEquals(tomorrow, text(times, R.id.time_middle_tv));
        assertEquals(day.format(new Date(now + 48 * 3600 * 1000L)), text(times, R.id.time_right_tv));
        // Choosing the middle tab picks tomorrow. The first of its six slots is 08:00-10:00, which
        // the confirm button writes into the time row after the date.
        click(times.findViewById(R.id.time_middle_tv));
        GridView slots = (GridView) times.findViewById(R.id.time_gv);
        assertEquals(6, slots.getAdapter().getCount());
        slots.performItemClick(null, 0, 0);
        click(times.findViewById(R.id.time_confirm_tv));
        assertEquals(tomorrow + " 08:00-10:00", text(booking, R.id.booking_time_tv));

        // The booking is sent to the server, and the success dialog appears only after the server
        // answers, hence the wait on its message.
        click(booking.findViewById(R.id.clothes_booking_btn));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "预约成功,我们会按时上门取件".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, bookings().size());
        JsonObject booked = bookings().get(0).getAsJsonObject();
        // The stored time has a year prefix ending in 年 before the shown date and slot, so only
        // the ending is compared.
        assertTrue(booked.get("time").getAsString().endsWith("年" + tomorrow + " 08:00-10:00"));
        assertEquals("洗衣", booked.get("category").getAsString());
        // addr_id ties the booking to the address picked from the list.
        assertEquals("77", booked.get("addr_id").getAsString());
        // Confirming the dialog finishes the booking screen.
        click(done.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(booking.isFinishing());
    }

    @Test
    public void bookingNeedsAnAddressAndATime() throws Exception {
        login(user, "13800000000");
        AddressInfoActivity booking = openBooking();
        click(booking.findViewById(R.id.clothes_booking_btn));
        assertEquals("地址尚未选择!", ShadowToast.getTextOfLatestToast());

        // An address saved as an AddressListBean is read back by a booking screen opened
        // afterwards and shown in its address row.
        AddressListBean.DataEntity stored = new AddressListBean.DataEntity();
        stored.setId("78");
        stored.setName("周二");
        stored.setMobile("13800000000");
        stored.setAddress("文一路2号");
        stored.setLat("0.0");
        stored.setLng("0.0");
        SharePreferenceUtils.getInstance(app()).saveAddress(stored);
        AddressInfoActivity withAddress = openBooking();
        assertEquals("文一路2号", text(withAddress, R.id.booking_address_tv));
        // With an address but no time, the screen only toasts: no booking reaches the server and
        // the screen stays open.
        click(withAddress.findViewById(R.id.clothes_booking_btn));
        waitFor(() -> "请选择预约时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, bookings().size());
        assertFalse(withAddress.isFinishing());
    }

    @Test
    public void theOldAddressManagerOpensWithItsTopBar() {
        AddressActivityManage manage = open(AddressActivityManage.class, new Intent(app(), AddressActivityManage.class));
        assertEquals("地址管理", text(manage, R.id.top_title_tv));
        assertEquals("", text(manage, R.id.top_right_tv));
        click(manage.findViewById(R.id.address_new));
        Intent next = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(ChangeAddressActivity.class.getName(), next.getComponent().getClassName());
        ChangeAddressActivity change = open(ChangeAddressActivity.class, next);
        assertEquals("新增地址", text(change, R.id.top_title_tv));
    }
}
