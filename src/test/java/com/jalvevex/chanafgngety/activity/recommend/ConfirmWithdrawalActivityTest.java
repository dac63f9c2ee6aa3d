/*
 * Checks the commission withdrawal screen, built from a plain Intent with the name and the Alipay
 * account typed in. No amount is entered: the request takes the user's whole spread_awards value,
 * zeroes it, and closes the screen with a toast. An empty field or a zero commission leaves the
 * form open and stores no withdrawal.
 */
package com.jalvevex.chanafgngety.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 确认提现 (started by its Intent): the whole commission goes to the Alipay account given. */
public class ConfirmWithdrawalActivityTest extends ShopTestBase {

    /**
     * Fills both fields directly on the EditTexts after setup, so passing an empty string
     * exercises the empty-field check.
     */
    private ConfirmWithdrawalActivity start(String name, String alipay) {
        ConfirmWithdrawalActivity activity = Robolectric.buildActivity(ConfirmWithdrawalActivity.class,
                new Intent(app(), ConfirmWithdrawalActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.card_zfb_et)).setText(alipay);
        return activity;
    }

    @Test
    public void sendsTheRequestAndCloses() throws Exception {
        login("withdraw-user", "13000000001");
        JsonObject user = server.data.user("withdraw-user");
        // The commission is set before the screen opens so the request amount is known: 88.5,
        // shown as 88.50.
        user.addProperty("spread_awards", 88.5);
        final ConfirmWithdrawalActivity activity = start("张三", "zhangsan@example.com");
        assertEquals("确认提现", ((TextView) activity.findViewById(R.id.top_title_tv)).getText().toString());

        activity.findViewById(R.id.submit_btn).performClick();
        // The screen finishes only after the answer arrives, so the test waits instead of checking
        // at once.
        waitFor(activity::isFinishing);
        assertEquals("提现申请已提交,88.50元将转入您的支付宝,请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject request = user.getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals("张三", request.get("account_name").getAsString());
        assertEquals("zhangsan@example.com", request.get("account").getAsString());
        assertEquals("支付宝", request.get("account_type").getAsString());
        assertEquals(0.0, user.get("spread_awards").getAsDouble(), 0);
    }

    @Test
    public void emptyFieldsOrNoCommissionKeepTheForm() throws Exception {
        login("no-commission-user", "13000000002");
        JsonObject user = server.data.user("no-commission-user");
        user.addProperty("spread_awards", 0);
        ConfirmWithdrawalActivity activity = start("李四", "");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("姓名和账户不能为空!", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so that work posted by the first click has run before the second
        // click.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.card_zfb_et)).setText("lisi@example.com");
        activity.findViewById(R.id.submit_btn).performClick();
        // Unlike the empty-field toast, which is checked at once, this refusal is waited for.
        waitFor(() -> "暂无可提现的佣金".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Neither refused attempt stored a withdrawal for this user.
        assertEquals(0, server.data.list(user, "withdrawals").size());
    }
}
