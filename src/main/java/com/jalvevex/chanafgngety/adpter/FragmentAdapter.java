/*
 * Hands a ViewPager the given fragments by position and the matching titles for its tabs; titles
 * needs at least as many entries as fragments, or getPageTitle throws for the extra pages.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager适配器：fragments 与 titles 按下标一一对应，标题供 TabLayout 显示
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;
	private String[] titles;

	public FragmentAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
