/*
 * Shows a four-tab search menu made of a paging container, whose pages come from mFragments, and
 * four sort layouts that act as tab buttons. Tapping a sort layout or swiping the pager both end
 * in setTabSelection. That method moves the pager to the chosen index and repaints the tabs so
 * only the chosen one has the selected colour. The share and collect buttons in the top bar each
 * show a short toast.
 */
package com.jalvevex.chanafgngety.activity.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseFragmentActivity;
import com.jalvevex.chanafgngety.selfview.CustomViewPager;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMenuActivity extends BaseFragmentActivity implements View.OnClickListener {

    @InjectView(R.id.container)
    CustomViewPager mViewPager;

    /**
     * Pages served by the adapter. getCount and getItem read this list directly, so it must hold
     * the pages by the time the pager asks for them.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    public FragmentPagerAdapter mAdapter;

    @InjectView(R.id.sort_first_rl)
    RelativeLayout sort_first_rl;

    @InjectView(R.id.sort_second_rl)
    RelativeLayout sort_second_rl;

    @InjectView(R.id.sort_third_rl)
    RelativeLayout sort_third_rl;

    @InjectView(R.id.sort_fourth_rl)
    RelativeLayout sort_fourth_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);

        setTranslucentStatus(R.color.main_bg);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.basic_search), 0);
        initBackButton(R.id.top_back_iv);

        initView();
        // The adapter is built after initView has set the tab listeners. It reads mFragments at
        // call time instead of copying it.
        mAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page repaints the tabs to match that page.
                setTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to three pages on each side alive. With four pages at indices 0 to 3, no page
        // is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPagingEnabled(true);
        // Starts on the first tab, so exactly one tab is highlighted from the beginning.
        setTabSelection(0);
    }

    @OnClick(R.id.top_share_rl)
    public void share() {
        ToastUtil.DisplayToast(this, "分享什么...");
    }

    @OnClick(R.id.top_collect_rl)
    public void collect() {
        ToastUtil.DisplayToast(this, "收藏什么...");
    }

    @Override
    public void onClick(View v) {
        // Maps each sort layout to its page index, 0 to 3; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.sort_first_rl:
                setTabSelection(0);
                break;
            case R.id.sort_second_rl:
                setTabSelection(1);
                break;
            case R.id.sort_third_rl:
                setTabSelection(2);
                break;
            case R.id.sort_fourth_rl:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    /**
     * Each case first resets all four tabs to white through initBottomBtn and then colours the
     * chosen one. The order matters: reversed, the chosen tab would be painted white again.
     * Indices outside 0 to 3 do nothing, and the false argument switches pages without animation.
     */
    private void setTabSelection(int index) {
        switch (index) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                initBottomBtn();
                sort_first_rl.setBackgroundColor(getResources().getColor(R.color.search_select));
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                initBottomBtn();
                sort_second_rl.setBackgroundColor(getResources().getColor(R.color.search_select));
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                initBottomBtn();
                sort_third_rl.setBackgroundColor(getResources().getColor(R.color.search_select));
                break;
            case 3:
                mViewPager.setCurrentItem(3, false);
                initBottomBtn();
                sort_fourth_rl.setBackgroundColor(getResources().getColor(R.color.search_select));
                break;
            default:
                break;
        }
    }

    private void initBottomBtn() {
        sort_first_rl.setBackgroundColor(getResources().getColor(R.color.white));
        sort_second_rl.setBackgroundColor(getResources().getColor(R.color.white));
        sort_third_rl.setBackgroundColor(getResources().getColor(R.color.white));
        sort_fourth_rl.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Registers this activity as the click listener for the sort tabs, which routes their taps
     * into onClick.
     */
    private void initView() {
        sort_first_rl.setOnClickListener(this);
        sort_second_rl.setOnClickListener(this);
        sort_third_rl.setOnClickListener(this);
        sort_fourth_rl.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
