/*
 * Shows commission entries as rows of inviter phone, order status, reward amount and order date,
 * each taken as text from the entry at the row's position. The owner replaces the list with
 * updateList or changes it through addAll and clearAll, and each call refreshes the view. When the
 * list is null, getCount reports 0 rows.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.Balance;
import com.jalvevex.chanafgngety.bean.RewardDetailBean;

import java.util.List;

public class CommissionAdapter extends BaseAdapter {

	private List<RewardDetailBean.DataEntity.DatasEntity> mList;
	private Context mContext;

	public CommissionAdapter(Context context, List<RewardDetailBean.DataEntity.DatasEntity> mList) {
		mContext = context;
		this.mList = mList;
	}

	/**
	 * Stores the given reference itself. addAll and clearAll then work on that list and need it to
	 * be non-null.
	 */
	public void updateList(List<RewardDetailBean.DataEntity.DatasEntity> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void addAll(List<RewardDetailBean.DataEntity.DatasEntity> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		mList.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	public Object getItem(int position) {
		// If no list is set, this returns a new Balance object rather than an entry.
		return mList != null ? mList.get(position) : new Balance();
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The inflater is fetched from the context only when a new row is created; recycled
			// rows reuse the holder in their tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission_list, null);
			holder.tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.item_tv2);
			holder.tv3 = (TextView) convertView.findViewById(R.id.item_tv3);
			holder.tv4 = (TextView) convertView.findViewById(R.id.item_tv4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		mList.get(position).getInviterPhone();

		// All four texts are rewritten on every bind, so a recycled row shows only its new entry.
		holder.tv1.setText(mList.get(position).getInviterPhone());
		holder.tv2.setText(mList.get(position).getOrderStatus());
		holder.tv3.setText(mList.get(position).getRewardMoney());
		holder.tv4.setText(mList.get(position).getOrderDate());


		return convertView;
	}

	public class ViewHolder {
		public TextView tv1, tv2, tv3, tv4;
	}
}
