/*
 * Shows complaint categories as checkboxes and records which positions are checked in a static map
 * that callers read through getIsSelected. Each new adapter replaces the map with one holding
 * false for every position, so only the latest adapter's choices are kept.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalvevex.chanafgngety.R;

import java.util.HashMap;
import java.util.List;

/**
 * 投诉类别Adapter: 每格一个可勾选的类别,可多选
 */
public class ComplaintsAdapter extends BaseAdapter {

	// 每个位置是否勾选
	private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	private LayoutInflater layoutInflater;
	private List<String> listData;

	public ComplaintsAdapter(Context context, List<String> listData) {
		this.layoutInflater = LayoutInflater.from(context);
		this.listData = listData;
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < listData.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckBox checkBox;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_complaint_gv, null);
		}
		// No holder is kept, so the checkbox is looked up on every bind.
		checkBox = (CheckBox) convertView.findViewById(R.id.complaint_cb);
		checkBox.setText(listData.get(position));
		// The state is set from the map on every bind so a recycled checkbox shows its own row's
		// choice, not the previous row's.
		checkBox.setChecked(isSelected.get(position));
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSelected.put(position, ((CheckBox) v).isChecked());
			}
		});
		return convertView;
	}
}
