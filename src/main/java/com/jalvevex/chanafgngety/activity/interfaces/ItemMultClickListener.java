/*
 * Item click passes its view and sub-view click a choice; both pass the position.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

import android.view.View;

/**
 * 父容器单击接口
 */
public interface ItemMultClickListener {

	public void onItemClick(View v, int postion);

	public void onItemSubViewClick(int choice, int postion);
	
}
