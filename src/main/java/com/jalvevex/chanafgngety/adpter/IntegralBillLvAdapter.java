/*
 * Shows a list of points records, one row per record with its type, date, balance and signed point
 * change. The caller's list is kept by reference, so addAll and clearAll change that same list
 * before refreshing the view.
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
import com.jalvevex.chanafgngety.bean.IntegralBean;

import java.util.List;

public class IntegralBillLvAdapter extends BaseAdapter {

	private List<IntegralBean.DataEntity.DatasEntity> listData;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private ItemMultClickListener mItemClickListener;

	public IntegralBillLvAdapter(Context context,List<IntegralBean.DataEntity.DatasEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void addAll(List<IntegralBean.DataEntity.DatasEntity> list) {
		listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener listener) {
    	mItemClickListener= listener;
    }

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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

	/**
	 * Reuses the cached holder of a recycled row or inflates a new row, then fills every field
	 * from the record at this position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_bill, null);
			holder.item_bill_type = (TextView) convertView.findViewById(R.id.item_bill_type); 
			holder.item_bill_time = (TextView) convertView.findViewById(R.id.item_bill_time); 
			holder.item_bill_balance = (TextView) convertView.findViewById(R.id.item_bill_balance); 
			holder.item_bill_reduce = (TextView) convertView.findViewById(R.id.item_bill_reduce); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String type = listData.get(position).getType();
		holder.item_bill_type.setText(type);
		String time = listData.get(position).getCreate_time();
		// Only the first ten characters of the creation time are shown.
		time = time.substring(0, 10);
		holder.item_bill_time.setText(time);
		holder.item_bill_balance.setText(listData.get(position).getBalance() + "");
		// Records of type 消费 show their points with a minus sign and all others with a plus. A 消费
		// record of 30 points shows as -30, and any other type with 30 points shows as +30.
		if ("消费".equals(type)) {
			holder.item_bill_reduce.setText("-" + listData.get(position).getPoints());
		}else{
			holder.item_bill_reduce.setText("+" + listData.get(position).getPoints());
		}
		
		return convertView;
	}

	/**
	 * Caches the four text views of a row so that recycling a row skips the lookups.
	 */
	public class ViewHolder {
		public TextView item_bill_type;		// 类型，如消费
		public TextView item_bill_time;
		public TextView item_bill_balance;	// 余额
		public TextView item_bill_reduce;	// 积分变动
	}

}
