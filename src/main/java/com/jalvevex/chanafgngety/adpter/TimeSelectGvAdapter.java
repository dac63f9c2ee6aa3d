/*
 * Shows time strings in a grid and highlights the cell whose position equals clickTemp.
 * setSelection only records the position. The highlight shows once the grid rebinds its views, for
 * example after notifyDataSetChanged.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;

import java.util.List;

/** 
 * 时间选择Adapter
 */
public class TimeSelectGvAdapter extends BaseAdapter{

	/**
	 * -1 matches no position, since positions start at 0, so no cell is highlighted at first.
	 */
	public int clickTemp = -1;//选择标示
	LayoutInflater layoutInflater;
	public Context mContext;
	public ItemClickListener mItemClickListener;
	public List<String> listData;
	
	public void addAll(List<String> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void clearAll(){
		// Unlike addAll, this does not trigger a redraw.
		listData.clear();
	}
	
	public TimeSelectGvAdapter(Context mContext,List<String> listData){
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.listData=listData;
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int arg0) {
		// This always returns null. getSelectedItem is what returns the string at a position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	//设置组件显示
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_lable_gv, null);
			holder.m_time=(TextView) convertView.findViewById(R.id.lable_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.m_time.setText(listData.get(position));
		// Empty strings use INVISIBLE rather than GONE, so the cell keeps its place in the grid.
		if(TextUtils.isEmpty(listData.get(position))){
			holder.m_time.setVisibility(View.INVISIBLE);
		}else{
			holder.m_time.setVisibility(View.VISIBLE);
		}
		// Both branches set the same background, so only the text color marks the selected cell.
		if (clickTemp == position) {
			holder.m_time.setTextColor(mContext.getResources().getColor(
					R.color.main_bg));
			holder.m_time.setBackgroundResource(R.drawable.shape_stroke_mainbg_solid_white);
		} else {
			holder.m_time.setTextColor(mContext.getResources().getColor(
					R.color.text_font_black));
			holder.m_time.setBackgroundResource(R.drawable.shape_stroke_mainbg_solid_white);
		}
		return convertView;
	}
	
	public class ViewHolder {
		public TextView m_time;
	}
	
	public void setSelection(int position) {
		clickTemp = position;
	}
	
	/**设置监听*/
	public void setItemClickListener(ItemClickListener mItemClickListener){
		this.mItemClickListener=mItemClickListener;
	}
	
	/**
	 * The position must lie within the list; the -1 meaning no selection is not a valid index
	 * here.
	 */
	public String getSelectedItem(int position){
		return listData.get(position);
	}
}
