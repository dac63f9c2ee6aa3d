/*
 * Lists category names from CategoryBean.DataEntity records, one TextView per row, and reports a
 * tap on a name to an ItemClickListener along with the tapped view and its position. Rows reuse
 * their views through a ViewHolder kept in the view's tag.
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
import com.jalvevex.chanafgngety.bean.CategoryBean;

import java.util.List;

public class SelectLableAdapter extends BaseAdapter {

	private Context                                mContext;
	private List<CategoryBean.DataEntity>          listData;
	private LayoutInflater                         layoutInflater;
	private ItemClickListener                      mItemClickListener;

	public SelectLableAdapter(Context mContext, List<CategoryBean.DataEntity> mList) {
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.listData = mList;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must not be null, as its size is read without a
		// check.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; records are read only inside getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {


		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_lable_lv,null );
			viewHolder.m_name = (TextView) convertView.findViewById(R.id.item_time2_tv);
			convertView.setTag(viewHolder);
		}else {
			viewHolder= (ViewHolder) convertView.getTag();
		}

		viewHolder.m_name.setText(listData.get(position).getName());
		// The listener is set again on every bind so a recycled row reports its current position;
		// with no listener set, taps do nothing.
		viewHolder.m_name.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mItemClickListener != null) {
							mItemClickListener.onItemClick(viewHolder.m_name,position);
						}
					}
				});


		return convertView;
	}




	public class ViewHolder {
		public TextView m_name ;

	}

}
