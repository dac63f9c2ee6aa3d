/*
 * Checks that a points transfer asks the server for an SMS code tied to the sender's phone and its
 * purpose. A wrong code and an amount above the available points are both refused. On success
 * exactly the amount moves between the two accounts. The recipient's points are read beforehand,
 * so the final check holds whatever they started with. The points bill then shows the debit.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvevex.chanafgngety.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Transferring points with the SMS code sent to the user's own phone. */
public class TransferAccountsTest extends WalletTestBase {

    @Test
    public void pointsMoveOnlyWithTheRightCodeAndEnoughPoints() throws Exception {
        login("transfer-1", "13000000001");
        int before = server.data.user("13000000002").get("bonus_points").getAsInt();
        TransferAccountsActivity screen = start(TransferAccountsActivity.class);
        click(screen, R.id.check_codeTv);
        // Sending the code is asynchronous, so the issued code is looked up only after the success
        // toast confirms it exists.
        waitFor(() -> "验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.data.issuedCode("13000000001", "TRANSFER_ACCOUNTS");

        type(screen, R.id.money_et, "300");
        type(screen, R.id.account_et, "13000000002");
        // Picks a code that surely differs from the issued one: if the issued code is 000000 it
        // types 111111, otherwise 000000.
        type(screen, R.id.login_codeEt, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.recharge_confirm_btn);
        assertEquals("验证码错误", awaitDialog());

        type(screen, R.id.login_codeEt, code);
        type(screen, R.id.money_et, "5000");
        click(screen, R.id.recharge_confirm_btn);
        // 5000 is more than the 1000 points the account holds, so the refusal quotes 1000; the 300
        // sent next leaves 1000 - 300 = 700.
        assertEquals("积分不足,当前可用积分1000", awaitDialog());

        type(screen, R.id.money_et, "300");
        click(screen, R.id.recharge_confirm_btn);
        assertEquals("转账成功,300积分已转给13000000002", awaitDialog());
        assertEquals(700, server.data.user("transfer-1").get("bonus_points").getAsInt());
        assertEquals(before + 300, server.data.user("13000000002").get("bonus_points").getAsInt());

        IntegralBillListActivity bill = start(IntegralBillListActivity.class);
        // Two rows are expected, and row 0 must be this transfer: the 300 debit leaving 700.
        waitFor(() -> rows(list(bill)) == 2);
        assertTrue(row(list(bill), 0, R.id.item_bill_type, R.id.item_bill_reduce, R.id.item_bill_balance).equals("消费 -300 700"));
    }
}
