package com.jalvevex.chanafgngety.activity.interfaces;

/**
 * 当fragment改变的时候
 */
public interface FragmentChangeListener {

	/**正在出现的fragment*/
	void onCurrentposition(int position);
}
