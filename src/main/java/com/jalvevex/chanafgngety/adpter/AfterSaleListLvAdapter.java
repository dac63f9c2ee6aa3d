/*
 * Shows after-sale records as rows of code, date, content and status, taken by position from a
 * list the owner passes in. The owner fills or empties that list through addAll and clearAll, each
 * of which refreshes the view. Only the part of the creation time before its first space is shown.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.AfterSaleBean;

import java.util.List;

public class AfterSaleListLvAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<AfterSaleBean.DataEntity.DatasEntity> listData;
	private ItemMultClickListener mItemClickListener;

	public AfterSaleListLvAdapter(Context context, List<AfterSaleBean.DataEntity.DatasEntity> listAr) {
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listAr;
	}

	/**
	 * The constructor's list must be non-null, since addAll and clearAll call it directly.
	 */
	public void addAll(List<AfterSaleBean.DataEntity.DatasEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The four field lookups run only when a row is first inflated; recycled rows take the
		// holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_after_sale_lv,
					null);
			holder.item_number_tv = (TextView) convertView
					.findViewById(R.id.item_number_tv);
			holder.item_date_tv = (TextView) convertView
					.findViewById(R.id.item_date_tv);
			holder.item_content_tv = (TextView) convertView
					.findViewById(R.id.item_content_tv);
			holder.item_state_tv = (TextView) convertView
					.findViewById(R.id.item_state_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All four fields are set on every bind, so a recycled row keeps nothing from its previous
		// entry.
		holder.item_number_tv.setText(listData.get(position).getCode());
		 
		// The creation time must be non-null. Splitting on one space turns "A B" into ["A", "B"],
		// and the first part becomes the date text.
		String[] time = listData.get(position).getCreate_time().split(" ");
		 
		// With no space in the value, the whole value is shown.
		holder.item_date_tv.setText(time.length > 0 ? time[0] : "");
		
	    holder.item_content_tv.setText(listData.get(position).getContent());
		
	    holder.item_state_tv.setText(listData.get(position).getStatus());
	   
		 

		return convertView;
	}

	public class ViewHolder {

		public TextView item_number_tv;
		public TextView item_date_tv;
		public TextView item_content_tv;
		public TextView item_state_tv;
	}

}
