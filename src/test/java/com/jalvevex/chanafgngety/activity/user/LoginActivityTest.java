/*
 * Tests the local login and registration screens. Helpers fill in the fields, click the button and
 * return the latest toast. The login screen is reached from Mine on MainActivity; the Intent it
 * starts is checked, then opened directly. A good login stores the logged-in flag and the user,
 * after which Mine fills in from the server's account; refusals leave the flag off. Registration
 * checks the repeated password and duplicate phones, and both screens link to the user agreement.
 */
package com.jalvevex.chanafgngety.activity.user;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndGetStarted;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Local login and registration, reached from Mine, and the user agreement they link to. */
public class LoginActivityTest extends ShopTestBase {

    /**
     * Returns whatever toast is latest, so a click that shows no toast returns the previous one.
     */
    private String login(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phoneEt, phone);
        type(login, R.id.login_passwordEt, password);
        click(login, R.id.login_Btn);
        return ShadowToast.getTextOfLatestToast();
    }

    private String register(RegisterActivity register, String phone, String password, String repeat) {
        type(register, R.id.reg_phone_et, phone);
        type(register, R.id.reg_pass_et, password);
        type(register, R.id.reg_pass_repeat_et, repeat);
        click(register, R.id.register_Btn);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The Mine tab is selected first so that its login text is the view that gets clicked.
     */
    private LoginActivity openLoginFromMine(MainActivity main) throws Exception {
        click(main, R.id.rl_my);
        Intent intent = clickAndGetStarted(main, R.id.mineloginTv);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return open(LoginActivity.class, intent);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String mineHeader(MainActivity main) {
        return text(main, R.id.mineloginTv);
    }

    @Test
    public void seededUserLogsInAndMineShowsTheServersAccount() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        LoginActivity login = openLoginFromMine(main);

        assertEquals("登录成功", login(login, "13000000001", "123456"));
        assertTrue(PreferenceUtil.getBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN));
        assertEquals("13000000001", SharePreferenceUtils.getInstance(app()).getUser().getmPhone());
        // Mine updates asynchronously after login: the header is waited for first, then the coupon
        // count, and the balance line is then checked without waiting.
        waitFor(() -> mineHeader(main).equals("新用户"));
        waitFor(() -> text(main, R.id.mine_coupon_amount).equals("2"));
        // ¥500.00 and 1000 points match the balance and points the wallet tests see for this same
        // phone.
        assertEquals("¥500.00 (1000积分)", text(main, R.id.mine_balance_amount));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        LoginActivity login = openLoginFromMine(main);

        // An empty password gets the empty-field message, while an empty phone gets the
        // phone-number message instead.
        assertEquals("登录失败", login(login, "13000000001", "654321"));
        assertEquals("填写信息不能为空!", login(login, "13000000001", ""));
        assertEquals("请填写正确的手机号!", login(login, "", "123456"));
        assertFalse(PreferenceUtil.getBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN));
        // Mine still offers to log in.
        assertEquals("立即登录", mineHeader(main));
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The tourist link opens registration; its Intent is reused later for a second
        // RegisterActivity.
        Intent intent = clickAndGetStarted(login, R.id.login_touristTv);
        RegisterActivity register = open(RegisterActivity.class, intent);

        assertEquals("两次密码不一致!", register(register, "13912345678", "abc123", "abc124"));
        assertEquals("注册成功", register(register, "13912345678", "abc123", "abc123"));
        // A successful registration closes the screen.
        assertTrue(register.isFinishing());
        // A new screen from the same Intent, since the first has finished; the same phone is
        // refused even with another password.
        assertEquals("用户已经注册", register(open(RegisterActivity.class, intent), "13912345678", "other1", "other1"));
        // The first login screen, still open, accepts the new account.
        assertEquals("登录成功", login(login, "13912345678", "abc123"));
    }

    @Test
    public void loginAndRegisterOpenTheUserAgreement() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        UserAgreementActivity agreement = open(UserAgreementActivity.class, clickAndGetStarted(login, R.id.login_tip2_tv));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.top_title_tv)).getText().toString());
        // The agreement text comes straight from the user_agreement string resource.
        assertEquals(agreement.getString(R.string.user_agreement),
                ((TextView) agreement.findViewById(R.id.user_agreement_tv)).getText().toString());

        RegisterActivity register = open(RegisterActivity.class, clickAndGetStarted(login, R.id.login_touristTv));
        // From registration only the target of the started Intent is checked.
        assertEquals(UserAgreementActivity.class.getName(),
                clickAndGetStarted(register, R.id.service_tip_rl).getComponent().getClassName());
    }
}
