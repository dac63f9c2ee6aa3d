/*
 * Vertical list of tag names in which one position can be shown as selected. setSelection only
 * stores the index and does not call notifyDataSetChanged, so the caller must refresh the list
 * afterwards. getView then gives the matching row main_bg text on white and every other row black
 * text on main_gray. Taps are only forwarded, with their position, to an optional
 * ItemClickListener, so the listener must keep the mark in step with taps.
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
import com.jalvevex.chanafgngety.bean.LableBean;

import java.util.List;

/**
 * 分类标签列表Adapter，选中的标签高亮
 */
public class LableAdapter extends BaseAdapter {

	/**
	 * -1 表示没有选中的标签
	 */
	private int clickTemp = -1;
	private LayoutInflater layoutInflater;
	/**
	 * The Context is kept so colours can be looked up on every bind.
	 */
	private Context mContext;
	private ItemClickListener mItemClickListener;
	private List<LableBean.DataEntity> listData;

	public LableAdapter(Context mContext, List<LableBean.DataEntity> listData) {
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.listData = listData;
	}

	/**
	 * 每次请求都返回完整的标签，所以先清空再加入
	 */
	public void addAll(List<LableBean.DataEntity> info) {
		// This clears, in place, the list passed to the constructor, so the caller's reference
		// changes too. If info is that same list, it is already empty when addAll copies it, and
		// no tags remain.
		listData.clear();
		listData.addAll(info);
		notifyDataSetChanged();
	}

	/**
	 * Any int is accepted. A value that matches no row, such as -1, leaves every row
	 * unhighlighted.
	 */
	public void setSelection(int position) {
		clickTemp = position;
	}

	/**设置监听*/
	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public int getCount() {
		// The list has no null check here and must not be null.
		return listData.size();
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
			convertView = layoutInflater.inflate(R.layout.item_lable_lv, null);
			holder.m_name = (TextView) convertView.findViewById(R.id.item_time2_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.m_name.setText(listData.get(position).getName());
		// Both branches set the text and background colours, so a recycled row never keeps the
		// colours of the row it showed before.
		if (clickTemp == position) {
			holder.m_name.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			holder.m_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			holder.m_name.setTextColor(mContext.getResources().getColor(R.color.text_font_black));
			holder.m_name.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray));
		}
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
		public TextView m_name;
	}
}
