/*
 * Binds six TextViews of the account screen into MembershipGradeActivity's fields and attaches
 * click handlers to six other views, each of which calls one of the activity's no-argument
 * methods. Every lookup goes through findRequiredView, so a layout that lacks any of these ids
 * fails during inject rather than at first use. reset clears only the six text fields and leaves
 * the click listeners on their views.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class MembershipGradeActivity$$ViewInjector<T extends MembershipGradeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field or listener is set from the view that
    // was just found.
    View view;
    view = finder.findRequiredView(source, R.id.account_balance, "field 'account_balance'");
    target.account_balance = (TextView) finder.castView(view, R.id.account_balance, "field 'account_balance'");
    view = finder.findRequiredView(source, R.id.account_my_balance, "field 'account_my_balance'");
    target.account_my_balance = (TextView) finder.castView(view, R.id.account_my_balance, "field 'account_my_balance'");
    view = finder.findRequiredView(source, R.id.mine_recommend_balance, "field 'mine_recommend_balance'");
    target.mine_recommend_balance = (TextView) finder.castView(view, R.id.mine_recommend_balance, "field 'mine_recommend_balance'");
    view = finder.findRequiredView(source, R.id.mine_yue_balance, "field 'mine_yue_balance'");
    target.mine_yue_balance = (TextView) finder.castView(view, R.id.mine_yue_balance, "field 'mine_yue_balance'");
    view = finder.findRequiredView(source, R.id.mine_cashback_balance, "field 'mine_cashback_balance'");
    target.mine_cashback_balance = (TextView) finder.castView(view, R.id.mine_cashback_balance, "field 'mine_cashback_balance'");
    view = finder.findRequiredView(source, R.id.team_number_tv, "field 'team_number_tv'");
    target.team_number_tv = (TextView) finder.castView(view, R.id.team_number_tv, "field 'team_number_tv'");
    view = finder.findRequiredView(source, R.id.cash_back_rl, "method 'jumpToBalanceClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is not passed on, because jumpToBalanceClick takes no arguments.
        target.jumpToBalanceClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.yue_back_rl, "method 'jumpToYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToYue(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_rl, "method 'jumpToRechargeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToRechargeClick(
        );
      }
    });
    // The title bar's back arrow goes through topBack, which sets result 145 first if the
    // activity's isBackRefresh flag is set.
    view = finder.findRequiredView(source, R.id.top_back_iv, "method 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.topBack(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.detail_rl, "method 'jumpToJLMX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToJLMX(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.team_rl, "method 'jumpToTeamPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToTeamPerson(
        );
      }
    });
  }

  /**
   * Only the injected fields are nulled; the views and their click listeners are left as they are.
   */
  @Override public void reset(T target) {
    target.account_balance = null;
    target.account_my_balance = null;
    target.mine_recommend_balance = null;
    target.mine_yue_balance = null;
    target.mine_cashback_balance = null;
    target.team_number_tv = null;
  }
}
