/*
 * Drives the top-up flow under Robolectric, from the amount screen to the payment screen. An empty
 * amount is refused with a toast. A typed amount travels in the Intent that RechargeActivity
 * starts, and RechargePaymentActivity, built from that same Intent, shows it on its button.
 * Choosing the offline option and confirming creates an order in the server's data that stays
 * unpaid. The balance stays unchanged and the payment screen stays open.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Top-up: the amount, the payment choice, a recharge order from the stand-in, then the payment service (unpaid). */
public class RechargeTest extends WalletTestBase {

    @Test
    public void topUpCreatesARechargeOrderAndStaysUnpaid() throws Exception {
        login("recharge-1", "13000000001");
        RechargeActivity amount = start(RechargeActivity.class);
        click(amount, R.id.recharge_confirm_btn);
        assertEquals("充值金额不能为空~~", ShadowToast.getTextOfLatestToast());
        type(amount, R.id.recharge_amount_et, "50");
        click(amount, R.id.recharge_confirm_btn);
        // The started Intent is taken from the shadow instead of being run, so that start() below
        // can build the payment screen with exactly these extras.
        Intent next = shadowOf(amount).getNextStartedActivity();
        assertEquals("50", next.getStringExtra(Constant.CONFIG_INTENT_RECHARG_MONEY_NUMBER));

        RechargePaymentActivity payment = start(RechargePaymentActivity.class, next);
        assertEquals("充值:50", text(payment, R.id.recharge_confirm_btn));
        click(payment, R.id.recharge_offline_rl);
        click(payment, R.id.recharge_confirm_btn);

        assertEquals("银联支付暂不可用,订单未支付!", awaitDialog());
        JsonObject order = server.data.user("recharge-1").getAsJsonArray("recharges").get(0).getAsJsonObject();
        assertEquals("未支付", order.get("status").getAsString());
        // The money stays at 500, the same figure the login test shows for this phone, because an
        // unpaid order credits nothing.
        assertEquals(500, server.data.user("recharge-1").get("money").getAsDouble(), 0);
        assertFalse(payment.isFinishing());
    }
}
