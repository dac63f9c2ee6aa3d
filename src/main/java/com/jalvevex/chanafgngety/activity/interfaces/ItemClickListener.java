/*
 * Item callbacks for click, sub-view click and long click, each with a view and position.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

import android.view.View;

/**
 * 父容器单击接口
 */
public interface ItemClickListener {

	public void onItemClick(View v, int postion);

	public void onItemSubViewClick(View v, int postion);

	public void onItemLongClick(View v, int postion);

}
