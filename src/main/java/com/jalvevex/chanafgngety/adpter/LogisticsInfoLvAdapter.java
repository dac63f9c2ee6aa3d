/*
 * Draws logistics tracking entries as a vertical timeline, one row per entry with its description
 * and time beside a point and connecting line segments. Each row picks its look from its position
 * and the list size. The first entry is highlighted with the main color and an orange point, while
 * the entries after it are gray. The caller's list is held by reference and changed in place by
 * addAll and clearAll.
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
import com.jalvevex.chanafgngety.bean.LogisticsDetailBean;
import com.jalvevex.chanafgngety.util.LogsUtil;

import java.util.List;

public class LogisticsInfoLvAdapter extends BaseAdapter {
	
	private List<LogisticsDetailBean.DataEntity.InfosEntity> listData;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private ItemMultClickListener mItemClickListener;


	public LogisticsInfoLvAdapter(Context context,List<LogisticsDetailBean.DataEntity.InfosEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void addAll(List<LogisticsDetailBean.DataEntity.InfosEntity> list) {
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

	/**
	 * Reuses a recycled row's holder or inflates a new row and sets the texts. It then sets the
	 * point, line visibility and text colors for this position, because a recycled row keeps
	 * whatever look it last had.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_time_axis, null);
			holder.descrip_tv = (TextView) convertView.findViewById(R.id.axis_descrip_tv); 
			holder.time_tv = (TextView) convertView.findViewById(R.id.axis_time_tv); 
			holder.point_tv = (TextView) convertView.findViewById(R.id.axis_left_point_tv); 
			holder.point_top_view = convertView.findViewById(R.id.axis_left_top_view);
			holder.point_bottom_view = convertView.findViewById(R.id.axis_left_bottom_view);
			holder.bottom_view =convertView.findViewById(R.id.axis_bottom_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.descrip_tv.setText(listData.get(position).getAcceptStation());
		holder.time_tv.setText(listData.get(position).getAcceptTime());
		
		// A single entry is both first and last, so it gets the highlighted look with no line
		// above its point.
		if (listData.size() == 1) {		// 长度仅为1,则是刚到
			holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
			holder.point_top_view.setVisibility(View.INVISIBLE);
			holder.bottom_view.setVisibility(View.VISIBLE);
		}else {
			// With three entries, row 0 is highlighted with no line above its point, and row 1 is
			// gray with lines above and below. Row 2 is gray with its bottom view hidden.
			if (position == 0) {	// 上面没线，下面有线
				holder.point_top_view.setVisibility(View.INVISIBLE);
				holder.point_bottom_view.setVisibility(View.VISIBLE);
				holder.bottom_view.setVisibility(View.VISIBLE);
			holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
				holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
				holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			}else if(position == (listData.size() - 1)){	// 上面有线，下面没线,表示最后
				LogsUtil.normal("position...5="+position);
			holder.point_top_view.setVisibility(View.VISIBLE);
			holder.point_bottom_view.setVisibility(View.VISIBLE);
			holder.bottom_view.setVisibility(View.INVISIBLE);
			holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
			holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
			holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));

		}else {		// 全有线
			// Rows strictly between the first and the last show every line segment so the timeline
			// stays continuous through them.
			LogsUtil.normal("position...4="+position);
				holder.point_top_view.setVisibility(View.VISIBLE);
				holder.point_bottom_view.setVisibility(View.VISIBLE);
				holder.bottom_view.setVisibility(View.VISIBLE);
				holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
				holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
				holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));

		}
		}

		return convertView;
	}

	/**
	 * Caches the row's three text views and the three line views found at inflation.
	 */
	public class ViewHolder {
		public TextView descrip_tv;
		public TextView time_tv;
		public TextView point_tv;
		public View point_top_view;
		public View point_bottom_view;
		public View bottom_view;
	}

}
