/*
 * Hosts four order-list fragments in a ViewPager with a tab strip above it. onCreate inflates the
 * layout and injects views first, since initView then uses both pager and tabs. The activity also
 * registers on EventBus and unregisters in onDestroy. The back icon and the hardware back key both
 * finish through the same isBackRefresh check, setting result code 145.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseFragmentActivity;
import com.jalvevex.chanafgngety.activity.interfaces.FragmentChangeListener;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.selfview.PagerSlidingTabStrip;
import com.jalvevex.chanafgngety.util.LogsUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyOrderMenuActivity extends BaseFragmentActivity implements FragmentChangeListener {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    /**
     * Entry i titles the i-th fragment in mChild, and the array length is the page count. A title
     * added without a matching fragment would make getItem fail with an index error.
     */
    private String[] TOP_TAB = {"全部订单", "待付款", "待收货", "待评价"};
    private List<Fragment> mChild;
    private OAFrag afrag;
    private OBFrag bfrag;
    private OCFrag cfrag;
    private ODFrag dfrag;
    /**
     * Holds the last position reported through onCurrentposition; nothing else in this class reads
     * it.
     */
    private int cid = 0;
    private String category = "";
    /**
     * Page shown first; 0 is the first title in TOP_TAB.
     */
    private int cur_select = 0;
    /**
     * Assigned only here, so both back paths take the result-145 branch.
     */
    private Boolean isBackRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must come after setContentView so that pager and tabs are found in the inflated layout.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_my_orders), 0);
        loadIntent();
        initView();
    }

    private void loadIntent() {
    }

    private void initView() {
        afrag = new OAFrag();
        bfrag = new OBFrag();
        cfrag = new OCFrag();
        dfrag = new ODFrag();
        mChild = new ArrayList<>();
        if (mChild != null) {
            mChild.clear();
        }
        mChild.add(afrag);
        mChild.add(bfrag);
        mChild.add(cfrag);
        mChild.add(dfrag);
        // getItem hands back the instances built above rather than creating new fragments.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChild.get(position);
            }

            @Override
            public int getCount() {
                return TOP_TAB.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB[position];
            }

        });
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not destroy fragment views or their EventBus registrations.
        pager.setOffscreenPageLimit(3);//设置预加载几个
        pager.setCurrentItem(cur_select);
        // Called once the adapter is in place, so the pager given to the strip already carries its
        // titles and count.
        tabs.setViewPager(pager);
    }

    @Override
    public void onCurrentposition(int postion) {
        cid = postion;
        LogsUtil.normal("cur_cid=" + cid);
    }


    @OnClick(R.id.top_back_iv)
    public void topBack() {
        // Sets result 145 before finishing when isBackRefresh is true; otherwise the activity
        // finishes with no result set.
        if (isBackRefresh) {
            setResult(145);
            finish();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors topBack: with isBackRefresh true it sets result 145, finishes and returns false
        // without calling super. Other keys use the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackRefresh) {
                LogsUtil.normal("onKeyDown.isBackRefresh");
                setResult(145);
                finish();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers posted EventBean objects to this method on the main thread; here it only
     * logs the action.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
    }

}
