package com.jalvevex.chanafgngety;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.shopserver.ShopServer;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/** Tests share one shop server stand-in, started before the app's AppClient reads its address. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static final ShopServer server = ShopServer.start();

    /**
     * ButterKnife's click listeners ignore a click until the main looper has run the re-enabling they
     * post, a static flag that a test ending before that leaves off for the next tests.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds: AppClient answers from OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Logs a user in the way LoginActivity stores a login; returns the user. */
    protected User login(String id, String phone) {
        User user = new User();
        user.setMId(id);
        user.setmPhone(phone);
        user.setMPass("123456");
        SharePreferenceUtils.getInstance(app()).saveUser(user);
        PreferenceUtil.putBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN, true);
        return user;
    }
}
