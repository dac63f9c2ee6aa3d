/*
 * Shows two tabbed pages, RAFrag and RBFrag, in a ViewPager with a PagerSlidingTabStrip above it.
 * onCreate sets up the layout, views and title bar, then initView builds the fragment list and an
 * adapter that serves those fragments. The adapter takes its page count and titles from TOP_TAB,
 * so that array and mChild must stay the same length. onCurrentposition only records the reported
 * position in cid and logs it.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseFragmentActivity;
import com.jalvevex.chanafgngety.activity.interfaces.FragmentChangeListener;
import com.jalvevex.chanafgngety.selfview.PagerSlidingTabStrip;
import com.jalvevex.chanafgngety.util.LogsUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReturnGoodsMenuActivity extends BaseFragmentActivity implements FragmentChangeListener{
		@InjectView(R.id.pager)
		ViewPager pager;
		@InjectView(R.id.tabs)
		PagerSlidingTabStrip tabs;

		/**
		 * getCount uses this length, so adding a title without adding a fragment makes getItem
		 * throw IndexOutOfBoundsException for the new position.
		 */
		private String TOP_TAB[] = { "退货/退款", "售后"};
		private int cid = 0;
		private String category = "";
		private List<Fragment> mChild;
		private int cur_select = 0;
		private RAFrag afrag;
		private RBFrag bfrag;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_return_goods_list);
			ButterKnife.inject(this);
			setTranslucentStatus(R.color.top_bar_bg);
			initBaseView();
			initBackButton(R.id.top_back_iv);
			setBaseTitle("退货/售后", 0);
			loadIntent();
			initView();
		}
		private void loadIntent() {
		}

		private void initView() {
			afrag = new RAFrag();
			bfrag = new RBFrag();
			mChild = new ArrayList<Fragment>();
			if (mChild != null) {
				mChild.clear();
			}
			mChild.add(afrag);
			mChild.add(bfrag);

			// FragmentPagerAdapter calls getItem only for positions without a fragment already in
			// the fragment manager, and this adapter hands back the instances built above.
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
			// A limit of one keeps each neighbouring page alive, so with two pages both fragments
			// stay created.
			pager.setOffscreenPageLimit(1);
			pager.setCurrentItem(cur_select);
			tabs.setViewPager(pager);
		}

		@Override
		public void onCurrentposition(int postion) {
			// cid is only stored and logged here.
			cid = postion;
			LogsUtil.normal("cur_cid=" + cid);
		}

		@Override
		public void getResult(String result, int type) {
			super.getResult(result, type);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
		}
}
