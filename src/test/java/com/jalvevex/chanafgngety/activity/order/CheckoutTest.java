/*
 * Drives three checkout paths through real screens. The first path logs in through the UI, buys a
 * home-page item through a locally stored order, and pays by balance after setting a payment
 * password through a dialog. The second path opens the immediate-order screen with one cart item,
 * feeds address and voucher results back through receiveResult, checks the totals text in points
 * and money modes, and then verifies the server order. The third path opens the voucher picker
 * itself, which must refuse a voucher above the amount and return a usable one with result code
 * 137, the same code the second test feeds back.
 */
package com.jalvevex.chanafgngety.activity.order;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndWait;
import static com.jalvevex.chanafgngety.ScreenSteps.confirm;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.IntentBundleKey;
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.mine.MyVoucherActivity;
import com.jalvevex.chanafgngety.activity.user.LoginActivity;
import com.jalvevex.chanafgngety.activity.user.SettingPayPwdActivity;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.OrdersDaoImp;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Checkout: a local order from Home paid by balance, buy now with address and voucher, the voucher picker. */
public class CheckoutTest extends ShopTestBase {

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Unlike an isShowing check, this also returns the message of a dialog that has already
        // been dismissed.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Balance payment asks for the payment password; this sets it on the screen the dialog links to. */
    private void setPaymentPasswordFromTheDialog(PaymentActivity pay, String password) throws Exception {
        // The link inside the password dialog starts SettingPayPwdActivity, which is opened from
        // the payment screen's started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_pay_pwd_ll).performClick();
        SettingPayPwdActivity setting = open(SettingPayPwdActivity.class, shadowOf(pay).getNextStartedActivity());
        type(setting, R.id.login_phoneEt, "13000000001");
        assertEquals("验证码发送成功!", clickAndWait(setting, R.id.check_codeTv));
        // issuedCode reads the verification code the server recorded for this phone and purpose
        // key, so no code has to be guessed.
        type(setting, R.id.login_codeEt, server.data.issuedCode("13000000001", "GTE_BACK_PWD"));
        type(setting, R.id.pay_pwdEt, password);
        type(setting, R.id.pay_confirm_pwdEt, password);
        assertEquals("设置密码成功!", clickAndWait(setting, R.id.login_Btn));
        confirm();
    }

    @Test
    public void goodsFromHomeIsOrderedLocallyAndPaidByBalance() throws Exception {
        // Main is opened before the login, and its favourites list is read only after the login
        // completes.
        MainActivity main = open(MainActivity.class, new Intent());
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_phoneEt, "13000000001");
        type(login, R.id.login_passwordEt, "123456");
        click(login, R.id.login_Btn);
        // The logged-in user's id comes from the preferences the login wrote; it is needed for the
        // local and server checks.
        String userId = SharePreferenceUtils.getInstance(app()).getUser().getmId();
        ListView goodsList = (ListView) main.findViewById(R.id.index_favorite_product_lv);
        // The first favourite's price becomes the expected payment amount and balance deduction.
        GoodsBean goods = (GoodsBean) goodsList.getAdapter().getItem(0);
        goodsList.getAdapter().getView(0, null, goodsList).performClick();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, shadowOf(main).getNextStartedActivity());
        detail.findViewById(R.id.bottom_buy_now_tv).performClick();

        // Buy now leads to the confirm screen, which takes a typed-in address instead of a saved
        // one.
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, shadowOf(detail).getNextStartedActivity());
        type(confirm, R.id.item_name, "张三");
        type(confirm, R.id.item_constact, "13000000001");
        type(confirm, R.id.item_address, "北京市朝阳区建国路88号");
        confirm.findViewById(R.id.order_submit_tv).performClick();
        assertEquals("创建订单成功", ShadowToast.getTextOfLatestToast());
        // The order is written to the local database for this user, exactly once.
        assertEquals(1, new OrdersDaoImp(confirm).getAllOrders(confirm, userId).size());
        Intent toPay = shadowOf(confirm).getNextStartedActivity();
        double price = Double.parseDouble(goods.getPrice());
        // The amount is passed as a string extra and must equal the goods price within 0.001.
        assertEquals(price, Double.parseDouble(toPay.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY)), 0.001);

        PaymentActivity pay = open(PaymentActivity.class, toPay);
        TextView balance = (TextView) pay.findViewById(R.id.recharge_balance_tv);
        // The balance loads asynchronously; 500.00 is the starting balance the final check
        // subtracts from.
        waitFor(() -> balance.getText().toString().equals("当前余额:¥500.00"));
        click(pay, R.id.recharge_balance_rl);
        // With no payment password set yet, this first confirm opens the dialog that links to the
        // password screen.
        click(pay, R.id.recharge_confirm_btn);
        setPaymentPasswordFromTheDialog(pay, "246810");
        // The second confirm now asks for the password through the input dialog.
        click(pay, R.id.recharge_confirm_btn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("246810");
        ShadowDialog.getLatestDialog().findViewById(R.id.time_confirm_tv).performClick();
        waitFor(() -> "余额支付成功!".equals(dialogMessage()));
        // The balance drops by exactly the price, for example 500 - 199 leaves 301.
        assertEquals(500 - price, server.data.user(userId).get("money").getAsDouble(), 0.001);
    }

    @Test
    public void buyNowPicksAddressAndVoucherAndCreatesTheOrder() throws Exception {
        login("u-buy", "13000000002");
        JsonObject address = new JsonObject();
        address.addProperty("id", "a1");
        address.addProperty("name", "李四");
        address.addProperty("mobile", "13000000002");
        address.addProperty("address", "上海市浦东新区世纪大道1号");
        server.data.list(server.data.user("u-buy"), "addresses").add(address);
        ArrayList<ShopCartBean.DataEntity.DatasEntity> goods = new ArrayList<>();
        // A single cart item priced 199.00 with spec 蓝色 32, matching the attribute list below.
        goods.add(new ShopCartBean.DataEntity.DatasEntity(-1, "男士休闲夹克", "199.00", 1, 102, "", "5", "1990", "蓝色 32"));
        ArrayList<LableBean> attrs = new ArrayList<>();
        attrs.add(new LableBean("1", "蓝色 32"));
        OrderImmediateActivity buy = open(OrderImmediateActivity.class, new Intent()
                .putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, goods).putExtra(Constant.CONFIG_INENT_ORDER_ATTR, attrs));

        // Submitting before an address is picked only shows a toast.
        click(buy, R.id.order_submit_tv);
        assertEquals("地址尚未选择~~", ShadowToast.getTextOfLatestToast());
        click(buy, R.id.order_address_select_rl);
        Intent pick = shadowOf(buy).getNextStartedActivityForResult().intent;
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, "a1")
                .putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, "李四").putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, "上海市浦东新区世纪大道1号"));
        click(buy, R.id.recharge_coupon_rl);
        Intent voucher = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(MyVoucherActivity.class.getName(), voucher.getComponent().getClassName());
        // The voucher takes 10.0 off and needs a spend of 100.0; 199.00 meets that threshold.
        shadowOf(buy).receiveResult(voucher, 137, new Intent().putExtra(IntentBundleKey.VOUCHER_EXTRA, 1)
                .putExtra(IntentBundleKey.VOUCHER_MONEY, 10.0).putExtra(IntentBundleKey.VOUCHER_NEEDED, 100.0));
        // In points mode the total shows the item's points price instead of money.
        click(buy, R.id.pay_type_points_linear);
        assertEquals("1990 积分", ((TextView) buy.findViewById(R.id.order_botton_sum_tv)).getText().toString());
        click(buy, R.id.pay_type_money_linear);
        // In money mode the text reads goods price plus zero freight minus the 10.0 voucher.
        assertEquals("¥199.00+¥0.00(运费)-¥10.0(优惠卷)", ((TextView) buy.findViewById(R.id.order_botton_sum_tv)).getText().toString());

        click(buy, R.id.order_submit_tv);
        waitFor(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        Intent toPay = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // The amount to pay is 199.00 - 10.0 = 189.0, formatted as a double string.
        assertEquals("189.0", toPay.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));
        JsonArray orders = server.data.user("u-buy").getAsJsonArray("orders");
        // The newest server order is the one just created, and it must match the payment intent's
        // order code.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(order.get("id").getAsString(), toPay.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals("待付款", order.get("status").getAsString());
        assertEquals("李四", order.getAsJsonObject("address_info").get("name").getAsString());
        assertEquals("蓝色 32", order.getAsJsonArray("goods_info").get(0).getAsJsonObject().get("speces").getAsString());
    }

    @Test
    public void voucherPickerRefusesAVoucherOverTheAmountAndReturnsAUsableOne() throws Exception {
        login("u-voucher", "13000000001");
        // The picker receives an order amount of 199.0, which is what it compares each voucher's
        // threshold against.
        MyVoucherActivity vouchers = open(MyVoucherActivity.class, new Intent()
                .putExtra(IntentBundleKey.VOUCHER_EXTRA, 1).putExtra(IntentBundleKey.VOUCHER_MONEY, 199.0));
        ListView list = ((PullToRefreshListView) vouchers.findViewById(R.id.base_lv)).getRefreshableView();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows.getCount() == 2);

        // The second voucher's condition is not met for 199.0, so it only toasts and the picker
        // stays open.
        rows.getView(1, null, list).performClick();
        assertEquals("未达到代金券使用条件,请选择其他代金券!", ShadowToast.getTextOfLatestToast());
        assertTrue(!vouchers.isFinishing());
        // The first voucher qualifies, so the picker returns code 137 with its 10.0 value and
        // finishes.
        rows.getView(0, null, list).performClick();
        assertEquals(137, shadowOf(vouchers).getResultCode());
        assertEquals(10.0, shadowOf(vouchers).getResultIntent().getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0), 0.001);
        assertTrue(vouchers.isFinishing());
    }
}
