/*
 * Lists vouchers, one row per VoucherBean.DataEntity. Each row shows the voucher's value after a ¥
 * sign and its need amount inside a 满…元可用 label. Both numbers are converted to a String with "" +
 * and passed through CommonUtils.turnDoubleToLong before display. addAll appends to the list
 * passed to the constructor and clearAll empties it, each followed by a refresh. A row tap reports
 * its position to an optional ItemClickListener.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.bean.VoucherBean;
import com.jalvevex.chanafgngety.util.CommonUtils;

import java.util.List;

/**
 * 优惠券列表Adapter
 */
public class VoucherLvAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private ItemClickListener mItemClickListener;
	private List<VoucherBean.DataEntity> listData;

	public VoucherLvAdapter(Context context, List<VoucherBean.DataEntity> info) {
		layoutInflater = LayoutInflater.from(context);
		// The list is held by reference, so addAll and clearAll also change the caller's list.
		listData = info;
	}

	public void addAll(List<VoucherBean.DataEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but addAll and clearAll need a non-null list.
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_voucher_lv, null);
			holder.item_voucher_value_tv = (TextView) convertView.findViewById(R.id.item_voucher_value_tv);
			holder.item_voucher_need_tv = (TextView) convertView.findViewById(R.id.item_voucher_need_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VoucherBean.DataEntity bean = listData.get(position);
		// turnDoubleToLong is called with a String, so the number is concatenated onto "" first.
		holder.item_voucher_value_tv.setText("¥" + CommonUtils.turnDoubleToLong("" + bean.getValue()));
		holder.item_voucher_need_tv.setText("满" + CommonUtils.turnDoubleToLong("" + bean.getNeed()) + "元可用");
		// A new handler is set on every bind so that its captured position matches the row now
		// shown in the recycled view.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public TextView item_voucher_value_tv;
		public TextView item_voucher_need_tv;
	}
}
