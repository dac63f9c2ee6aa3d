/*
 * Shows bonus entries as rows of code, amount, balance and creation time, with the time split onto
 * two lines at its space. The owner either swaps in a new list with updateList or changes the
 * current one through addAll and clearAll. Each of these refreshes the view.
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
import com.jalvevex.chanafgngety.bean.BonusListBean;

import java.util.List;

public class BonusDetailAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<BonusListBean.DataEntity.DatasEntity> mList;
	private Context mContext;

	public BonusDetailAdapter(Context context, List<BonusListBean.DataEntity.DatasEntity> mList) {
		layoutInflater = LayoutInflater.from(context);
		mContext = context;
		this.mList = mList;
	}

	/**
	 * Keeps the caller's list reference, so later addAll and clearAll change that same list. They
	 * need it to be non-null.
	 */
	public void updateList(List<BonusListBean.DataEntity.DatasEntity> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void addAll(List<BonusListBean.DataEntity.DatasEntity> list) {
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
		// With no list, this returns a new Balance object instead of an entry.
		return mList != null ? mList.get(position) : new Balance();
	}
 
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_bonus_lv, null);
			holder.tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.item_tv2);
			holder.tv3 = (TextView) convertView.findViewById(R.id.item_tv3);
			holder.tv4 = (TextView) convertView.findViewById(R.id.item_tv4);
			convertView.setTag(holder); 
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 
		 holder.tv1.setText(mList.get(position).getCode());
		 
		 // Adding "" converts the numeric amount and balance to text.
		 holder.tv2.setText(mList.get(position).getMoney()+"");
		 
		 holder.tv3.setText(mList.get(position).getBalance()+"");
		 
		 String time=mList.get(position).getCreate_time();
		 
		 String[] ts = time.split(" ");
		 
		 // Any other shape, such as no space or several spaces, is shown as it is.
		 if(ts.length==2){
			 // For example, "A B" splits into two parts and shows A above B.
			 holder.tv4.setText(ts[0]+"\n"+ts[1]);
		 } else {
			 holder.tv4.setText(time);
		 }
		 
		return convertView;
	}

	public class ViewHolder {
		public TextView tv1, tv2, tv3, tv4;
	}
}
