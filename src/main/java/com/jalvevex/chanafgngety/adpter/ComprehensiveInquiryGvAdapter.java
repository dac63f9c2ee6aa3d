/*
 * Fills a grid with inquiry records, each cell showing fourteen text fields from one
 * ComprehensiveInquiryBean at its position. The owner passes the backing list, extends or empties
 * it with addAll and clearAll, and may store an ItemMultClickListener. Every bind also logs the
 * entry's type under the tag TTLS. Row views are recycled through a holder kept in each view's
 * tag.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.ComprehensiveInquiryBean;

import java.util.List;

public class ComprehensiveInquiryGvAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<ComprehensiveInquiryBean> listData;
	private ItemMultClickListener mItemClickListener;

	/**
	 * The adapter works on the caller's list itself, which must be non-null for addAll and
	 * clearAll.
	 */
	public ComprehensiveInquiryGvAdapter(Context context, List<ComprehensiveInquiryBean> listAr) {
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listAr;
	}

	public void addAll(List<ComprehensiveInquiryBean> info) {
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

	/**
	 * Returns 0 for a null list, so an adapter without data shows no cells.
	 */
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	/**
	 * The position must lie within getCount, since the list is indexed directly.
	 */
	public Object getItem(int position) {
		return listData.get(position);
	}

	/**
	 * Every item reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The fourteen findViewById calls run only when a cell is first inflated. Later binds read
		// the cached references from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_comprehensive_inquiry,
					null);
			
			holder.item_serial_number_tv = (TextView) convertView
					.findViewById(R.id.item_serial_number_tv);
			 
			holder.item_document_number_tv = (TextView) convertView
					.findViewById(R.id.item_document_number_tv);
			
			holder.item_category_tv = (TextView) convertView
					.findViewById(R.id.item_category_tv);
			
			holder.item_goods_name_tv_tv = (TextView) convertView
					.findViewById(R.id.item_goods_name_tv_tv);
			
			holder.item_standard_tv = (TextView) convertView
					.findViewById(R.id.item_standard_tv);
			
			holder.item_number_tv = (TextView) convertView
					.findViewById(R.id.item_number_tv);
			
			holder.item_units1_tv = (TextView) convertView
					.findViewById(R.id.item_units1_tv);
			
			holder.item_price_tv = (TextView) convertView
					.findViewById(R.id.item_price_tv);
			
			holder.item_units2_tv = (TextView) convertView
					.findViewById(R.id.item_units2_tv);
			
			holder.item_brand_tv = (TextView) convertView
					.findViewById(R.id.item_brand_tv);
			
			holder.item_business_tv = (TextView) convertView
					.findViewById(R.id.item_business_tv);
			
			holder.item_warehouse_tv = (TextView) convertView
					.findViewById(R.id.item_warehouse_tv);
			
			holder.item_operator_tv = (TextView) convertView
					.findViewById(R.id.item_operator_tv);
			
			holder.item_time_tv = (TextView) convertView
					.findViewById(R.id.item_time_tv);
			 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The type is read here only for the log line below; the displayed copy is fetched again
		// further down.
		String type = listData.get(position).getType();
		// This logs once per bind, so scrolling logs every cell as it comes into view.
		Log.i("TTLS", "type="+type);
		// Every field is set on every bind, so a recycled cell shows none of its previous entry's
		// values.
		holder.item_serial_number_tv.setText(listData.get(position).getSerial_number());
		holder.item_document_number_tv.setText(listData.get(position).getType());
		holder.item_category_tv.setText(listData.get(position).getCategory());
		holder.item_goods_name_tv_tv.setText(listData.get(position).getGoods_name());
		holder.item_standard_tv.setText(listData.get(position).getStandard());
		holder.item_number_tv.setText(listData.get(position).getNumber());
		holder.item_units1_tv.setText(listData.get(position).getUnits1());
		holder.item_price_tv.setText(listData.get(position).getPrice());
		holder.item_units2_tv.setText(listData.get(position).getUnits2());
		holder.item_brand_tv.setText(listData.get(position).getBrand());
		holder.item_business_tv.setText(listData.get(position).getBusiness());
		holder.item_warehouse_tv.setText(listData.get(position).getWarehouse());
		holder.item_operator_tv.setText(listData.get(position).getOperator());
		holder.item_time_tv.setText(listData.get(position).getTime());
		 
		return convertView;
	}

	/**
	 * Holds one cell's fourteen text views so they are looked up only once per inflated view.
	 */
	public class ViewHolder {
		
		public TextView item_serial_number_tv;
		public TextView item_document_number_tv;
		public TextView item_category_tv;
		public TextView item_goods_name_tv_tv;
		public TextView item_standard_tv;
		public TextView item_number_tv;
		public TextView item_units1_tv;
		public TextView item_price_tv;
		public TextView item_units2_tv;
		public TextView item_brand_tv;
		public TextView item_business_tv;
		public TextView item_warehouse_tv;
		public TextView item_operator_tv;
		public TextView item_time_tv;
	}

}
