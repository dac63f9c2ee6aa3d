/*
 * Tests the screens that need an SMS code from the server: password reset and payment password.
 * After the send toast, each code is read back from the server's data by phone and purpose. The
 * results compared are the messages that clickAndWait returns, and confirm closes the success
 * dialog. A reset is then proved through the password login, which stores the server's user id and
 * the logged-in flag only on success.
 */
package com.jalvevex.chanafgngety.activity.user;

import static com.jalvevex.chanafgngety.ScreenSteps.clickAndGetStarted;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndWait;
import static com.jalvevex.chanafgngety.ScreenSteps.confirm;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.Test;

/** The SMS-code screens (password reset, payment password) and the login by password on the server. */
public class PasswordByCodeTest extends ShopTestBase {

    /**
     * Reaches the reset screen the way a user does: through the login screen's link, then opening
     * the Intent it started.
     */
    private ForgetPwdOneActivity openForgetPwd() throws Exception {
        Intent intent = clickAndGetStarted(open(LoginActivity.class, new Intent()), R.id.login_getbackpwdTv);
        return open(ForgetPwdOneActivity.class, intent);
    }

    /**
     * Uses a fresh login screen for each attempt, so no field keeps an earlier value.
     */
    private String loginByPwd(String phone, String password) throws Exception {
        LoginByPwdActivity login = open(LoginByPwdActivity.class, new Intent());
        type(login, R.id.login_phoneEt, phone);
        type(login, R.id.login_pwdEt, password);
        return clickAndWait(login, R.id.login_Btn);
    }

    @Test
    public void resetPasswordThenLogInWithItOnTheServer() throws Exception {
        ForgetPwdOneActivity reset = openForgetPwd();
        type(reset, R.id.forget_pwd_phoneEt, "13000000002");
        assertEquals("验证码发送成功!", clickAndWait(reset, R.id.forget_check_codeTv));
        // The code is looked up by this phone and the reset purpose key, as the server recorded
        // it.
        type(reset, R.id.forget_codeEt, server.data.issuedCode("13000000002", "GTE_BACK_PWD"));
        type(reset, R.id.forget_pwd_newpwdEt, "654321");
        type(reset, R.id.forget_pwd_confirmpwdEt, "654321");
        assertEquals("密码重置成功,请使用新密码登录", clickAndWait(reset, R.id.forget_pwd_Btn));
        // The screen is checked as finished with RESULT_OK only after the dialog is confirmed.
        confirm();
        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // The old password 123456 now fails and leaves the flag off.
        assertEquals("密码错误", loginByPwd("13000000002", "123456"));
        assertFalse(PreferenceUtil.getBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN));
        assertEquals("登录成功", loginByPwd("13000000002", "654321"));
        User user = SharePreferenceUtils.getInstance(app()).getUser();
        assertEquals("13000000002", user.getmPhone());
        // The stored user id must equal the id the server keeps for that phone.
        assertEquals(server.data.accounts.get("13000000002").get("id").getAsString(), user.getmId());
        assertTrue(PreferenceUtil.getBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN));
    }

    @Test
    public void wrongCodeOrUnknownPhoneIsRefusedWithTheServersMessage() throws Exception {
        ForgetPwdOneActivity reset = openForgetPwd();
        type(reset, R.id.forget_pwd_phoneEt, "13000000001");
        // A code containing a letter matches no issued code, and no code was requested in this
        // test.
        type(reset, R.id.forget_codeEt, "000000x");
        type(reset, R.id.forget_pwd_newpwdEt, "654321");
        type(reset, R.id.forget_pwd_confirmpwdEt, "654321");
        assertEquals("验证码错误", clickAndWait(reset, R.id.forget_pwd_Btn));
        // The server still holds the old password.
        assertEquals("123456", server.data.accounts.get("13000000001").get("password").getAsString());

        // An unregistered phone gets the server's own refusal.
        assertEquals("该手机号未注册", loginByPwd("13999999999", "123456"));
    }

    /** The payment password set with the right code: CheckoutTest, from the payment dialog. */
    @Test
    public void paymentPasswordIsRefusedWithAWrongCode() throws Exception {
        login("u-paypwd", "13000000001");
        SettingPayPwdActivity pay = open(SettingPayPwdActivity.class, new Intent());
        type(pay, R.id.login_phoneEt, "13000000001");
        assertEquals("验证码发送成功!", clickAndWait(pay, R.id.check_codeTv));
        // A code containing a letter cannot match the code just sent.
        type(pay, R.id.login_codeEt, "999999x");
        type(pay, R.id.pay_pwdEt, "135790");
        type(pay, R.id.pay_confirm_pwdEt, "135790");
        assertEquals("验证码错误", clickAndWait(pay, R.id.login_Btn));
        // The payment password on the server is unchanged by the refused request.
        assertEquals("", server.data.user("u-paypwd").get("payPassword").getAsString());
    }
}
