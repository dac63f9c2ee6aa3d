/*
 * Checks the account screen and two of the screens it leads to, using base-class helpers to start
 * screens and read list rows and texts. The account screen is expected to show the balance, reward
 * and member-count figures, and its member list must fill with three rows. Its five rows are
 * tapped in turn, and the started intents are matched against the expected target screens. The
 * reward detail and team screens each list three records.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;

import org.junit.Test;

/** My account: balances, the reward summary and the members tab, and the screens its rows open. */
public class AccountTest extends WalletTestBase {

    @Test
    public void accountShowsBalancesRewardsAndMembersAndOpensItsScreens() throws Exception {
        login("account-1", "13000000001");
        MembershipGradeActivity account = start(MembershipGradeActivity.class);
        ListView members = ((PullToRefreshListView) account.findViewById(R.id.fragment_myrecommend_list)).getRefreshableView();
        // Member rows arrive asynchronously, so the texts are read only after three rows are
        // present.
        waitFor(() -> rows(members) == 3);

        assertEquals("我的账户", text(account, R.id.top_title_tv));
        assertEquals("500.0元", text(account, R.id.mine_yue_balance));
        assertEquals("36.5元", text(account, R.id.mine_cashback_balance));
        assertEquals("36.5元", text(account, R.id.mine_recommend_balance));
        assertEquals("3人", text(account, R.id.team_number_tv));
        // row joins the given text fields of a row with single spaces, in the order listed.
        assertEquals("13900000013 已完成 16.0 2024-04-03", row(members, 0, R.id.item_tv1, R.id.item_tv2, R.id.item_tv3, R.id.item_tv4));

        // rows[i] must open screens[i]; both arrays keep the same order and length.
        int[] rows = {R.id.cash_back_rl, R.id.yue_back_rl, R.id.recharge_rl, R.id.detail_rl, R.id.team_rl};
        Class<?>[] screens = {WithDrawActivity.class, WithDrawYueActivity.class, RechargeActivity.class,
                BonusDetailActivity.class, TeamPersonsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(account, rows[i]);
            // Each tap's started intent is consumed here, so the next iteration reads only its
            // own.
            Intent next = shadowOf(account).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void rewardDetailAndTeamListTheRecords() throws Exception {
        login("account-2", "13000000001");
        BonusDetailActivity detail = start(BonusDetailActivity.class);
        waitFor(() -> rows(list(detail)) == 3);
        // The time field holds the date and time separated by a newline, which the joined string
        // keeps.
        assertEquals("202404030003 16.00 36.50 2024-04-03\n11:30:00", row(list(detail), 0, R.id.item_tv1, R.id.item_tv2, R.id.item_tv3, R.id.item_tv4));

        TeamPersonsActivity team = start(TeamPersonsActivity.class);
        waitFor(() -> rows(list(team)) == 3);
        // Team rows join name, phone and the join time, the time again split by a newline.
        assertEquals("小林 13900000011 2024-03-02\n09:15:00", row(list(team), 0, R.id.item_tv1, R.id.item_tv2, R.id.item_tv3));
    }
}
