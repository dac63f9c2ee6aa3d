/*
 * Renders an order's logistics entries as a vertical timeline. Each entry's status code is matched
 * against statusArray, and the template at the same index in descripArray is filled with the
 * entry's name and mobile. The last entry is drawn as the current step, in main_bg color with an
 * orange point. Earlier entries use light gray and a gray point. Connector views are hidden above
 * the first row and below the last, so the line joins only between entries.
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
import com.jalvevex.chanafgngety.bean.OrderDetailBean;
import com.jalvevex.chanafgngety.util.LogsUtil;

import java.util.List;

/** 
 * 时间轴列表Adapter
 */
public class TimeAxisLvAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater; 
	private Context mContext; 
	private List<OrderDetailBean.DataEntity.LogisticsEntity> listData;
	private ItemMultClickListener mItemClickListener;
	
	/**
	 * The two arrays are parallel: the template at index i belongs to the status at index i, so a
	 * new status needs its template at the same position.
	 */
	private String [] statusArray={"RESERVED","DISTRIBUTING","ACCEPTED",
			"PICKUP","ARRIVE_FC","ARRIVE_GC","RETURN_FC","RETURN_POSTMAN","FINISHED"};
	/**
	 * %1$s takes the name and %2$s the mobile. A template with fewer placeholders ignores the
	 * extra arguments, as String.format does.
	 */
	private String [] descripArray={"小区管家%1$s(%2$s)已接单",
			"系统正在分配物流",
			"小区管家%1$s(%2$s)已接单",
			"小区管家%1$s已取件",
			"衣物已送达分仓人员%1$s(%2$s)",
			"物流人员已将衣物送达%1$s(%2$s)",
			"衣物已洗好送回分仓人员%1$s(%2$s)",
			"衣物已洗好送回小区管家%1$s(%2$s)",
			"小区管家%1$s(%2$s)已送回衣物"};
	
	public TimeAxisLvAdapter(Context context,List<OrderDetailBean.DataEntity.LogisticsEntity> listData){
		super();
		layoutInflater = LayoutInflater.from(context); 
		this.mContext = context; 
		this.listData=listData;
	}
	
	/**添加数据*/
	public void addAll(List<OrderDetailBean.DataEntity.LogisticsEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}
	
	/**设置点击监听*/
	public void setItemClickListener(ItemMultClickListener mItemClickListener){
		this.mItemClickListener=mItemClickListener;
	}
	
	/**清除列表数据*/
	public void clearAll(){
		// Unlike addAll, this does not call notifyDataSetChanged, so the caller has to notify for
		// the list to redraw.
		this.listData.clear();
	}
	
	@Override
	public int getCount() {
		// There is no null guard here, so listData must be non-null.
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_time_axis, null);
			holder.descrip_tv=(TextView) convertView.findViewById(R.id.axis_descrip_tv);
			holder.time_tv=(TextView) convertView.findViewById(R.id.axis_time_tv);
			holder.point_tv=(TextView) convertView.findViewById(R.id.axis_left_point_tv);
			holder.point_top_view=(View) convertView.findViewById(R.id.axis_left_top_view);
			holder.point_bottom_view=(View) convertView.findViewById(R.id.axis_left_bottom_view);
			holder.bottom_view=(View) convertView.findViewById(R.id.axis_bottom_view);
			convertView.setTag(holder);
		}else {
		    holder = (ViewHolder) convertView.getTag();
		}
		LogsUtil.error("position="+position+",status="+listData.get(position).getStatus());
		// The status must be non-null. It is compared with equals, which is case-sensitive, so
		// only exact codes pick a template.
		String curStatus=listData.get(position).getStatus();
		// RESERVED and ACCEPTED use the same wording.
		if(curStatus.equals(statusArray[0])){
			holder.descrip_tv.setText(String.format(descripArray[0],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[1])){
			// The DISTRIBUTING template has no placeholders, so name and mobile are passed but not
			// shown.
			holder.descrip_tv.setText(String.format(descripArray[1],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[2])){
			holder.descrip_tv.setText(String.format(descripArray[2],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[3])){
			// The PICKUP template uses only the name, so the mobile argument is ignored.
			holder.descrip_tv.setText(String.format(descripArray[3],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[4])){
			holder.descrip_tv.setText(String.format(descripArray[4],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[5])){
			holder.descrip_tv.setText(String.format(descripArray[5],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[6])){
			holder.descrip_tv.setText(String.format(descripArray[6],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[7])){
			holder.descrip_tv.setText(String.format(descripArray[7],
					listData.get(position).getName(),listData.get(position).getMobile()));
		}else if(curStatus.equals(statusArray[8])){
			//小区管家信息取自集合第0项
			holder.descrip_tv.setText(String.format(descripArray[8],
					listData.get(0).getName(),listData.get(0).getMobile()));
		}
		holder.time_tv.setText(listData.get(position).getTime());
		// A single entry is both the first and the current step. It is highlighted like a last
		// row, with the top connector and bottom view hidden.
		if(listData.size()==1){
			holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
			holder.point_top_view.setVisibility(View.INVISIBLE);
			holder.bottom_view.setVisibility(View.INVISIBLE);
		}else{
			// The first row hides its top connector because no entry lies above it. Every other
			// row shows both connectors.
			if(position==0){
				LogsUtil.normal("position...3="+position);
				holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
				holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
				holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
				holder.point_top_view.setVisibility(View.INVISIBLE);
				holder.point_bottom_view.setVisibility(View.VISIBLE);
				holder.bottom_view.setVisibility(View.VISIBLE);
			}else{
				LogsUtil.normal("position...4="+position);
				holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
				holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_gray_light));
				holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
				holder.point_top_view.setVisibility(View.VISIBLE);
				holder.point_bottom_view.setVisibility(View.VISIBLE);
				holder.bottom_view.setVisibility(View.VISIBLE);
			}
			// This check runs after the first-or-middle branch, so its settings win for the last
			// row. With 3 entries: row 0 is gray with no top connector, row 1 is gray with both
			// connectors, and row 2 is orange in main_bg with no bottom connector. With 2 entries,
			// row 1 goes through both branches and ends orange.
			if(position==listData.size()-1){
				LogsUtil.normal("position...5="+position);
				holder.point_bottom_view.setVisibility(View.INVISIBLE);
				holder.bottom_view.setVisibility(View.INVISIBLE);
				holder.point_tv.setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
				holder.descrip_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
				holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
			}
		}
		return convertView;
	}

	/**
	 * Holds the timeline row's text views and the connector views above and below the point.
	 */
	public class ViewHolder {
		public TextView descrip_tv, time_tv, point_tv;
		public View point_top_view, point_bottom_view, bottom_view;
	}

}
