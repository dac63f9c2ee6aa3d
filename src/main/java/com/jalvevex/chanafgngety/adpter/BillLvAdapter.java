/*
 * Lists account bill entries as rows of type, time, balance and a signed amount. The owner passes
 * the backing list and extends or empties it through addAll and clearAll, each of which refreshes
 * the view. getView reads every field from the entry at the row's position. The sign depends only
 * on the type text: four listed types get a minus, and every other type gets a plus.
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
import com.jalvevex.chanafgngety.bean.BillBean;

import java.util.List;

public class BillLvAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<BillBean.DataEntity.DatasEntity> listData;
	private ItemMultClickListener mItemClickListener;

	public BillLvAdapter(Context context, List<BillBean.DataEntity.DatasEntity> listAr) {
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listAr;
	}

	/**
	 * The list passed to the constructor must be non-null, as addAll and clearAll use it without a
	 * check.
	 */
	public void addAll(List<BillBean.DataEntity.DatasEntity> info) {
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
		// Only newly inflated rows run the lookups; recycled rows reuse the holder stored in their
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_bill,
					null);
			holder.item_bill_type = (TextView) convertView
					.findViewById(R.id.item_bill_type);
			holder.item_bill_time = (TextView) convertView
					.findViewById(R.id.item_bill_time);
			holder.item_bill_balance = (TextView) convertView
					.findViewById(R.id.item_bill_balance);
			holder.item_bill_reduce = (TextView) convertView
					.findViewById(R.id.item_bill_reduce);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String type=listData.get(position).getType();
		
		holder.item_bill_type.setText(type);
		 
		String time=listData.get(position).getCreate_time();
		
		holder.item_bill_time.setText(time);
		
		// Appending "" turns the balance into text for setText.
		holder.item_bill_balance.setText(listData.get(position).getBalance()+"");
		//+money：代表此类支出添加了多少余额  -money:代表减少了多少余额
		if("提现".equals(type) || "转账".equals(type) || "消费".equals(type) ||"众筹支持".equals(type)){
			// Calling equals on the literal lets a null type fall through to the plus branch
			// instead of throwing. For example, a listed type with money 50 shows "-50", while an
			// unlisted type shows "+50".
			holder.item_bill_reduce.setText("-"+listData.get(position).getMoney());
		}else{
			holder.item_bill_reduce.setText("+"+listData.get(position).getMoney());
		}
	 
		return convertView;
	}

	public class ViewHolder {
		public TextView item_bill_type;
		public TextView item_bill_time;
		public TextView item_bill_balance;
		public TextView item_bill_reduce;
	}

}
