/*
 * Item click gets the view and position; sub-view click gets a choice and position.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

import android.view.View;

/**
 * 考试列表view的单击事件
 */
public interface ItemExamClickListener {

	public void onItemClick(View v, int postion);

	public void onItemSubViewClick(int choice, int postion);


}
