/*
 * Tests the main screen: the first-start data seeding and its idempotence, Home's goods list,
 * switching between the two bottom tabs, back-to-exit and the chain of permission requests. Each
 * test builds a fresh MainActivity and idles the main looper so posted work such as list filling
 * and permission requests has already run. The permission test answers each request by hand, the
 * way the framework would, to see which request comes next. The last test checks the user table's
 * login lookup on its own.
 */
package com.jalvevex.chanafgngety.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.GoodsDaoImp;
import com.jalvevex.chanafgngety.database.UserDaoImp;
import com.jalvevex.chanafgngety.selfview.CustomViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The start: seeding, Home's goods list, the two tabs, leaving with back twice and the permission requests. */
public class MainActivityTest extends ShopTestBase {

    /**
     * setup() then idling the main looper runs work posted during start, so lists and requests are
     * in place on return.
     */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void firstStartSeedsDataAndHomeListsTheTenGoods() {
        MainActivity activity = start();

        // Ten goods stored by the seeding, read back through the DAO.
        List<GoodsBean> goods = new GoodsDaoImp(activity).getAllGoods(activity);
        assertEquals(10, goods.size());
        ListView list = (ListView) activity.findViewById(R.id.index_favorite_product_lv);
        assertEquals(10, list.getAdapter().getCount());
        // The first list row is the first stored goods, compared by price.
        assertEquals(goods.get(0).getPrice(), ((GoodsBean) list.getAdapter().getItem(0)).getPrice());
        // Seeding also adds two login users with the same password.
        assertNotNull(new UserDaoImp(activity).Login("13000000001", "123456"));
        assertNotNull(new UserDaoImp(activity).Login("13000000002", "123456"));
    }

    @Test
    public void seedingHappensOnce() {
        start();
        // A second start on the same database must not add the goods again; 10, not 20, stays the
        // count.
        MainActivity again = start();
        assertEquals(10, new GoodsDaoImp(again).getAllGoods(again).size());
    }

    @Test
    public void bottomBarSwitchesBetweenHomeAndMine() {
        MainActivity activity = start();
        CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.container);
        // The colour a selected tab's label takes.
        int selected = activity.getResources().getColor(R.color.main_bg);

        activity.findViewById(R.id.rl_my).performClick();
        // The click is idled so the Mine page's views are bound before its login text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, ((TextView) activity.findViewById(R.id.main_myTv)).getCurrentTextColor());
        // With no one logged in, Mine offers "立即登录".
        assertEquals("立即登录", ((TextView) activity.findViewById(R.id.mineloginTv)).getText().toString());

        activity.findViewById(R.id.rl_index).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, ((TextView) activity.findViewById(R.id.main_indexTv)).getCurrentTextColor());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and keeps the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second back press finishes it; no clock is advanced between the two presses.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysAreLeftToTheSystem() {
        MainActivity activity = start();
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        // onKeyDown returns false for any key other than back, handing it to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, volume));
        // Even a repeated non-back key does not finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, volume);
        assertFalse(activity.isFinishing());
    }

    /** The user's refusal, handed back as the framework does once a request is answered. */
    private static void deny(MainActivity activity) {
        // Clears the flag Activity sets while a request is open, which the framework would clear
        // on an answer; without it the next request would not go out.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the last recorded request with one denial, whatever permission it named.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void eachDeniedPermissionIsAskedForOnce() {
        MainActivity activity = start();
        // Requests are expected in a fixed chain: 0x90, then 0x91, then 0x94, each starting only
        // after the one before was denied.
        assertEquals(0x90, shadowOf(activity).getLastRequestedPermission().requestCode);
        deny(activity);
        assertEquals(0x91, shadowOf(activity).getLastRequestedPermission().requestCode);
        deny(activity);
        assertEquals(0x94, shadowOf(activity).getLastRequestedPermission().requestCode);
        deny(activity);
        // After the third denial no new request is recorded, so each code is asked once.
        assertEquals(0x94, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void loginNeedsTheRightPassword() {
        UserDaoImp users = new UserDaoImp(RuntimeEnvironment.getApplication());
        com.jalvevex.chanafgngety.bean.User user = new com.jalvevex.chanafgngety.bean.User();
        user.setMId("u1");
        user.setmPhone("13900000000");
        user.setMPass("secret");
        users.insertUser(user);
        // Login returns the stored user only for a matching phone and password; a wrong password
        // or an unknown phone each give null.
        assertEquals("u1", users.Login("13900000000", "secret").getmId());
        assertNull(users.Login("13900000000", "wrong"));
        assertNull(users.Login("13900000001", "secret"));
    }
}
