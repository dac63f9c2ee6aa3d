/*
 * Shows the user's account screen: balances from a user-info request fill the header, and a single
 * tab holds a LevelAFragment. onCreate registers on EventBus, asks for user info and builds the
 * pager. When the type 224 answer arrives, getResult fills the balances and posts a sticky refresh
 * event, which makes the fragment load its first page. The fragment posts its parsed data back,
 * and onEventMainThread shows the sum and count from it. Screens started with request code 134
 * reload user info when they return, and isBackRefresh makes both back paths return result 145.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseFragmentActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.CertificationStatusBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.UserInfo;
import com.jalvevex.chanafgngety.selfview.PagerSlidingTabStrip;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipGradeActivity extends BaseFragmentActivity {
    @InjectView(R.id.account_balance)
    TextView account_balance;

    @InjectView(R.id.account_my_balance)
    TextView account_my_balance;

    @InjectView(R.id.mine_recommend_balance)
    TextView mine_recommend_balance;

    @InjectView(R.id.mine_yue_balance)
    TextView mine_yue_balance;

    @InjectView(R.id.mine_cashback_balance)
    TextView mine_cashback_balance;

    @InjectView(R.id.team_number_tv)
    TextView team_number_tv;

    private PagerSlidingTabStrip tabs;

    private ViewPager pager;

    private LevelAFragment afrag;
    private LevelBFragment bfrag;
    private LevelCFragment cfrag;

    private List<Fragment> mChild;
    private User mUser;
    /**
     * One tab title, and its length is the pager's page count, so it must match the number of
     * entries in mChild.
     */
    private String[] TOP_TAB = {"成员"};

    /**
     * Money string from the last user-info answer; it is passed to RechargeActivity as it stands.
     */
    private String money = "";

    /**
     * Set only by a successful return with request code 133; when true, both the back arrow and
     * the back key set result 145 for the caller.
     */
    boolean isBackRefresh = false;

    /**
     * Parsed from spread_awards; it stays 0 until user info arrives, which keeps the withdraw
     * click inactive.
     */
    double myRemainRecommend = 0;

    /**
     * Parsed from money; it stays 0 until user info arrives, which keeps the balance withdraw
     * click inactive.
     */
    double myYueBalance = 0;
    String awards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so the header receives the fragment's
        // data events for the activity's whole life.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("我的账户", 0);
        initView();
        // Sends the user-info request; its answer starts the tab's first load through the sticky
        // event.
        loadData();
        initPagerSlide();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadData() {
        // With no stored user no request is sent, so the balances stay at 0 and the tab is never
        // told to load.
        if (mUser != null) {
            getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
        }
    }

    private void initPagerSlide() {

        tabs = (PagerSlidingTabStrip) findViewById(R.id.myrecommend_tabs);
        pager = (ViewPager) findViewById(R.id.myrecommend_pager);
        afrag = new LevelAFragment();
        mChild = new ArrayList<Fragment>();
        if (mChild != null)
            mChild.clear();

        // afrag is the only child, and getItem returns it for position 0.
        mChild.add(afrag);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return TOP_TAB.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mChild.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB[position];
            }
        });
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(0);
        tabs.setViewPager(pager);
    }

    @OnClick(R.id.cash_back_rl)
    public void jumpToBalanceClick() {
        // Example: a spread_awards value of "0.00" parses to 0.0, so the click does nothing, while
        // "12.5" opens WithDrawActivity.
        if (checkLogin(this) && myRemainRecommend > 0) {
            Intent intent = new Intent(this, WithDrawActivity.class);
            // Like the other two launches it uses request code 134, so onActivityResult reloads
            // user info whatever the result code.
            startActivityForResult(intent, 134);
        }
    }

    @OnClick(R.id.yue_back_rl)
    public void jumpToYue() {
        if (checkLogin(this) && myYueBalance > 0) {
            Intent intent = new Intent(this, WithDrawYueActivity.class);
            startActivityForResult(intent, 134);
        }
    }

    @OnClick(R.id.recharge_rl)
    public void jumpToRechargeClick() {
        if (checkLogin(this)) {
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_USER_RECHARGE_MONEY, money);
            startActivityForResult(intent, 134);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 134 reloads user info, which also posts the refresh event again, so
        // the tab's list reloads too.
        if (requestCode == 134) {
            loadData();
        }
        // A successful return with code 133 also reloads, and it sets isBackRefresh so that
        // leaving returns result 145.
        if (resultCode == RESULT_OK && requestCode == 133) {
            isBackRefresh = true;
            loadData();
        }
    }

    @OnClick(R.id.top_back_iv)
    public void topBack() {
        if (isBackRefresh) {
            setResult(145);
            finish();
        }
        finish();
    }

    @OnClick(R.id.detail_rl)
    public void jumpToJLMX() {
        Intent intent = new Intent(this, BonusDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.team_rl)
    public void jumpToTeamPerson() {
        Intent intent = new Intent(this, TeamPersonsActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key with isBackRefresh set finishes with result 145 and returns false; every
        // other key, or back without the flag, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackRefresh) {
            setResult(145);
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_GET_AWARDS_DETAIL_INFO")) {
            LogsUtil.normal("步骤4");
            // Sum and count come from the data LevelAFragment posts with each answer, so the
            // header updates on every page load.
            awards = bean.getAwardsBean().getSum() + "";
            mine_recommend_balance.setText(awards + "元");
            team_number_tv.setText(bean.getAwardsBean().getCount()+"人");
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Answer to the user-info request sent by loadData.
        if (type == 224) {
            try {
                Gson gson = new Gson();
                UserInfo data = gson.fromJson(result, UserInfo.class);
                if (data != null) {
                    updateView(data.getData());
                    // This event makes LevelAFragment reload from page 1, and that is the only
                    // thing that fills its list. Sticky: the tab may be created after this answer.
                    EventBus.getDefault().postSticky(new EventBean("EVENT_REFRESH_AWARDS_DETAIL_INFO"));
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        // Picks by certification status text: awaiting approval shows a dialog with the reason,
        // not approved shows the withdraw dialog with the reason, and approved or any other status
        // opens WithDrawActivity.
        if (type == 275) {
            try {
                Gson gson = new Gson();
                CertificationStatusBean certificationStatus = gson.fromJson(result, CertificationStatusBean.class);
                if (certificationStatus != null) {
                    String auth_status = certificationStatus.getData().getStatus();
                    String reason = certificationStatus.getData().getReason();
                    if ("待审核".equals(auth_status)) {
                        DialogUtil.showCertificationSuccessDialog(MembershipGradeActivity.this, reason);
                    } else if ("审核通过".equals(auth_status)) {
                        Intent intent = new Intent(MembershipGradeActivity.this, WithDrawActivity.class);
                        startActivity(intent);
                    } else if ("审核不通过".equals(auth_status)) {
                        DialogUtil.showWithdrawDialog(MembershipGradeActivity.this, reason);
                    } else {
                        Intent intent = new Intent(MembershipGradeActivity.this, WithDrawActivity.class);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Opens WithDrawActivity only if the answer is JSON with a data key; otherwise getString
        // throws, and the exception is only logged.
        if (type == 405) {
            if (result != null) {
                try {
                    new JSONObject(result).getString("data");
                    Intent intent = new Intent(MembershipGradeActivity.this, WithDrawActivity.class);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    private void updateView(UserInfo.DataEntity dataEntity) {
        // money keeps the raw string for RechargeActivity, while the same value is parsed below
        // for the click check.
        money = dataEntity.getMoney();
        // Double.parseDouble throws on null or non-numeric text, and getResult's catch then shows
        // its content error toast; example: "12.50" parses to 12.5 and is shown as "12.5元".
        myRemainRecommend = Double.parseDouble(dataEntity.getSpread_awards());
        myYueBalance = Double.parseDouble(dataEntity.getMoney());
        mine_cashback_balance.setText(myRemainRecommend + "元");
        mine_yue_balance.setText(myYueBalance + "元");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the sticky EventBean, so a refresh event from this screen is not delivered to a
        // fragment created later.
        EventBus.getDefault().removeStickyEvent(EventBean.class);
    }
}
