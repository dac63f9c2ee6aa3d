/*
 * Item click passes the view and sub-view click a choice; onItemMulViewClick adds a Grandson int.
 * All pass the position.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

import android.view.View;

/**
 * 父容器单击接口
 */
public interface ItemMoreClickListener {

	public void onItemClick(View v, int postion);

	public void onItemSubViewClick(int choice, int postion);
	
	public void onItemMulViewClick(int choice, int postion,int Grandson);

}
