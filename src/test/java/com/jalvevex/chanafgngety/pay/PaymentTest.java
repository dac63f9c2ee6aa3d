package com.jalvevex.chanafgngety.pay;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.RechargeCardBean;
import com.jalvevex.chanafgngety.util.MD5;
import com.jalvevex.chanafgngety.wxapi.WXEntryActivity;
import com.jalvevex.chanafgngety.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The payment screen's ways to pay a server order, its rules, recharge cards and WeChat's answers. */
public class PaymentTest extends ShopTestBase {

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The payment screen for the user's seeded unpaid order "1", as the 待付款 tab opens it, balance shown. */
    private PaymentActivity payOrderOne(String userId, String money) throws Exception {
        login(userId, "13000000001");
        PaymentActivity pay = open(PaymentActivity.class, new Intent()
                .putExtra(Constant.CONFIG_INTENT_PAY_CODE, "20260101100001").putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "1")
                .putExtra(Constant.CONFIG_INTENT_PAY_MONEY, money).putExtra(Constant.CONFIG_INTENT_POINTS, "1280.0"));
        TextView balance = (TextView) pay.findViewById(R.id.recharge_balance_tv);
        waitFor(() -> balance.getText().toString().startsWith("当前余额"));
        return pay;
    }

    private JsonObject orderOne(String userId) {
        return server.data.user(userId).getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    @Test
    public void pointsAndCashOnDeliveryPayTheOrder() throws Exception {
        server.data.user("u-points").addProperty("bonus_points", 5000);
        PaymentActivity pay = payOrderOne("u-points", "128.0");
        click(pay, R.id.recharge_jifen_rl);
        assertEquals("需支付 1280.0 积分 ", ((TextView) pay.findViewById(R.id.recharge_confirm_btn)).getText().toString());
        click(pay, R.id.recharge_confirm_btn);
        waitFor(() -> "积分支付成功!".equals(dialogMessage()));
        assertEquals(3720, server.data.user("u-points").get("bonus_points").getAsInt());
        assertEquals("积分", orderOne("u-points").get("pay_method").getAsString());

        pay = payOrderOne("u-cod", "128.0");
        click(pay, R.id.recharge_offline_rl);
        click(pay, R.id.recharge_confirm_btn);
        waitFor(() -> "下单成功,请在收货时付款!".equals(dialogMessage()));
        assertEquals("待发货", orderOne("u-cod").get("status").getAsString());
        assertEquals("货到付款", orderOne("u-cod").get("pay_method").getAsString());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity pay = payOrderOne("u-unpaid", "128.0");
        click(pay, R.id.recharge_aliy_rl);
        click(pay, R.id.recharge_confirm_btn);
        assertEquals("支付宝支付暂不可用,订单未支付!", dialogMessage());
        click(pay, R.id.recharge_wx_rl);
        click(pay, R.id.recharge_confirm_btn);
        assertEquals("微信客户端未安装!", dialogMessage());
        assertEquals("待付款", orderOne("u-unpaid").get("status").getAsString());
        assertEquals(500.0, server.data.user("u-unpaid").get("money").getAsDouble(), 0.001);
    }

    @Test
    public void balanceTooLowOrWrongPaymentPasswordIsRefused() throws Exception {
        server.data.user("u-low").addProperty("money", 100.0);
        PaymentActivity pay = payOrderOne("u-low", "128.0");
        click(pay, R.id.recharge_balance_rl);
        click(pay, R.id.recharge_confirm_btn);
        assertEquals("当前余额不足,请充值或选择其他支付方式!", ShadowToast.getTextOfLatestToast());

        server.data.user("u-pwd").addProperty("payPassword", MD5.getDigest("123456"));
        pay = payOrderOne("u-pwd", "128.0");
        click(pay, R.id.recharge_balance_rl);
        click(pay, R.id.recharge_confirm_btn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.time_confirm_tv).performClick();
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500.0, server.data.user("u-pwd").get("money").getAsDouble(), 0.001);
        assertEquals("待付款", orderOne("u-pwd").get("status").getAsString());

        InputPayPwdActivity check = open(InputPayPwdActivity.class, new Intent());
        ((EditText) check.findViewById(R.id.account_et)).setText("000000");
        click(check, R.id.recharge_confirm_btn);
        waitFor(() -> "支付密码错误".equals(dialogMessage()));
    }

    @Test
    public void rechargeCardIsOrderedAndLeftUnpaidByWeChat() throws Exception {
        login("u-card", "13000000001");
        RechargeCardBean.DataEntity card = new RechargeCardBean.DataEntity();
        card.setId(3);
        card.setMoney("100");
        RechargeActivity recharge = open(RechargeActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_RECHARGE_MONEY, card));
        assertEquals("100", ((TextView) recharge.findViewById(R.id.recharge_money_tv)).getText().toString());
        click(recharge, R.id.recharge_wx_rl);
        click(recharge, R.id.recharge_confirm_btn);
        waitFor(() -> "微信客户端未安装!".equals(dialogMessage()));
        JsonObject order = server.data.user("u-card").getAsJsonArray("recharges").get(0).getAsJsonObject();
        assertEquals("3", order.get("vid").getAsString());
        assertEquals("微信", order.get("type").getAsString());
        assertEquals("待支付", order.get("status").getAsString());
    }

    /** The intent WeChat starts its entry screens with, carrying its answer. */
    private Intent fromWeChat(Class<?> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER";
        return new Intent(app(), screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void weChatEntryScreensHandleTheAnswerTheyAreHanded() throws Exception {
        PaymentActivity pay = payOrderOne("u-wx", "128.0");
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity payEntry = open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, cancelled));
        assertEquals("用户取消支付", dialogMessage());
        assertEquals(true, payEntry.isFinishing());
        assertEquals("待付款", orderOne("u-wx").get("status").getAsString());

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "auth-code-1";
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth));
        assertEquals("auth-code-1", Constant.WEXIN_RETURN_CODE);
        assertEquals(true, entry.isFinishing());
    }
}
