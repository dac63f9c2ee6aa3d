/*
 * Drives the two withdrawal screens. The rewards screen checks its fields in order, the name
 * before the amount. A popup list sets the account type, and its second entry reveals the bank
 * fields. The test first withdraws a typed amount, then with the first type withdraws the whole
 * remainder, until nothing is left. The balance screen refuses more than the balance; once a
 * request is accepted, the balance drops and the balance bill gains a withdrawal row.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalvevex.chanafgngety.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the rewards and the balance; the balance bill records it. */
public class WithdrawTest extends WalletTestBase {

    @Test
    public void rewardsAreWithdrawnToTheBankCardGiven() throws Exception {
        login("withdraw-1", "13000000001");
        WithDrawActivity screen = start(WithDrawActivity.class);
        // With every field empty, the name check fires first.
        click(screen, R.id.withdraw_confirm_btn);
        assertEquals("账户姓名不能为空", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.account_select);
        // The popup is found through the application shadow's latest popup window; a row is drawn
        // from its adapter and its text view is clicked, as a tap would do.
        ListView types = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_lv);
        types.getAdapter().getView(1, null, types).findViewById(R.id.item_time2_tv).performClick();
        // Entry 1 shows the bank block, so the bank name field can then be filled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bank_ll).getVisibility());
        type(screen, R.id.name_et, "张三");
        type(screen, R.id.account_et, "6222020000001234");
        type(screen, R.id.bank_name_et, "工商银行");
        click(screen, R.id.withdraw_confirm_btn);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.money_et, "20");
        click(screen, R.id.withdraw_confirm_btn);

        assertEquals("提现申请已提交,20.00元将在审核后转入您的账户", awaitDialog());
        JsonObject user = server.data.user("withdraw-1");
        // 16.5 left after a 20.00 withdrawal means the rewards stood at 36.5 before it.
        assertEquals(16.5, user.get("spread_awards").getAsDouble(), 0.001);
        JsonObject withdrawal = user.getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals("张三 6222020000001234 工商银行", withdrawal.get("account_name").getAsString() + " " + withdrawal.get("account").getAsString()
                + " " + withdrawal.get("bank_name").getAsString());

        click(screen, R.id.account_select);
        types = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_lv);
        // With entry 0 selected, the request is for the full remaining 16.50 rather than the 20
        // typed earlier, and a third confirm finds no rewards left.
        types.getAdapter().getView(0, null, types).findViewById(R.id.item_time2_tv).performClick();
        click(screen, R.id.withdraw_confirm_btn);
        assertEquals("提现申请已提交,16.50元将在审核后转入您的账户", awaitDialog());
        click(screen, R.id.withdraw_confirm_btn);
        assertEquals("暂无可提现的奖励", awaitDialog());
    }

    @Test
    public void balanceWithdrawalIsRefusedOverTheBalanceAndRecordedInTheBill() throws Exception {
        login("withdraw-2", "13000000001");
        WithDrawYueActivity screen = start(WithDrawYueActivity.class);
        type(screen, R.id.money_et, "600");
        type(screen, R.id.name_et, "张三");
        type(screen, R.id.account_et, "zhangsan@example.com");
        click(screen, R.id.withdraw_confirm_btn);
        // 600 is more than the 500.00 balance, so nothing is withdrawn yet.
        assertEquals("余额不足,当前余额500.00元", awaitDialog());

        type(screen, R.id.money_et, "120.5");
        click(screen, R.id.withdraw_confirm_btn);
        assertEquals("提现申请已提交,120.50元将在审核后转入您的账户", awaitDialog());
        // 500 - 120.5 = 379.5, the same balance that the bill row then shows.
        assertEquals(379.5, server.data.user("withdraw-2").get("money").getAsDouble(), 0.001);

        BillListActivity bills = start(BillListActivity.class);
        waitFor(() -> rows(list(bills)) == 1);
        assertTrue(row(list(bills), 0, R.id.item_bill_type, R.id.item_bill_reduce, R.id.item_bill_balance).equals("提现 -120.50 379.50"));
    }
}
