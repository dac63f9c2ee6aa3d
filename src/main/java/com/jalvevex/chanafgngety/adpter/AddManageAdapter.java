/*
 * Binds address entries to rows showing name, phone and address, with an icon marking the entry
 * whose status is the default marker. Taps go back to the owner through an ItemMultClickListener.
 * The owner passes in the backing list and fills or empties it through addAll and clearAll, which
 * refresh the view. getView reads that shared list by position on every bind.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.AddressListBean;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import java.util.List;

public class AddManageAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<AddressListBean.DataEntity> listData;
	private ItemMultClickListener mItemClickListener;

	/**
	 * The listener may be set before or after rows are bound, since each click handler reads the
	 * field only when tapped. While it is null, taps do nothing.
	 */
	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public AddManageAdapter(Context context, List<AddressListBean.DataEntity> listAr) {
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listAr;
	}

	/**
	 * The list given to the constructor must be non-null: addAll and clearAll use it directly, and
	 * only getCount checks for null.
	 */
	public void addAll(List<AddressListBean.DataEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row reuses the holder kept in its tag, so the view lookups run once per
		// inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_address_lv,
					null);
			holder.name_tv = (TextView) convertView
					.findViewById(R.id.iaddm_name);
			holder.phone_tv = (TextView) convertView
					.findViewById(R.id.iaddm_phone);
			holder.address_tv = (TextView) convertView
					.findViewById(R.id.iaddm_address);
			holder.default_iv = (ImageView) convertView
					.findViewById(R.id.iaddm_select);
			holder.change_tv = (TextView) convertView
					.findViewById(R.id.iaddm_change);
			holder.delete_tv = (TextView) convertView
					.findViewById(R.id.iaddm_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	 
		// Values come from the entry at this position. The status must be non-null, because equals
		// is called on it below.
		holder.name_tv.setText(listData.get(position).getName());
		holder.phone_tv.setText(listData.get(position).getMobile());
		holder.address_tv.setText("收货地址："+listData.get(position).getAddress());
		 
		// the default address is also stored in the preferences
		if (listData.get(position).getStatus().equals("默认")) {
		  // This write runs on every bind of the default row, not once, so scrolling that row back
		  // into view stores it again.
		  holder.default_iv.setImageResource(R.drawable.icon_address_default);
		SharePreferenceUtils.getInstance(mContext).saveAddress(listData.get(position));
		} else {
			// Recycled rows need the non-default icon set explicitly, or a row that last showed
			// the default entry would keep its icon.
			holder.default_iv.setImageResource(R.drawable.icon_address_undefault);
	}
		
     final ViewHolder itemHolder = holder;
		 
		  // Handlers are replaced on every bind so that a recycled row reports its current
		  // position. The codes are 1 for the icon, 2 for change and 3 for delete.
		  holder.default_iv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mItemClickListener != null){
						mItemClickListener.onItemSubViewClick(1, position);
					}
				}
			});
		  
		  holder.change_tv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mItemClickListener != null){
						mItemClickListener.onItemSubViewClick(2, position);
					}
				}
			});
		   
		  holder.delete_tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			if(mItemClickListener != null){
				mItemClickListener.onItemSubViewClick(3, position);
			   }
			 }
			 });	
		  
		  // A whole-row tap goes to onItemClick with the change view, not the row, as its view
		  // argument.
		  convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mItemClickListener != null){
						mItemClickListener.onItemClick(itemHolder.change_tv, position);
				    }
			    }
			 });
		  
		return convertView;
	}

	class ViewHolder {
		private TextView address_tv, name_tv, phone_tv, change_tv, delete_tv;
		private ImageView default_iv;
	}

}
