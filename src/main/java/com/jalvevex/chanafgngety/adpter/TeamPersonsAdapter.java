/*
 * Lists team members with nickname, mobile and creation time, where the time is shown split across
 * two lines. updateList swaps in a new list reference. addAll and clearAll instead change
 * whichever list is current at that moment, so after updateList they act on the newly passed list.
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
import com.jalvevex.chanafgngety.bean.TeamPersonsBean;

import java.util.List;

/** 
 * 团队人员列表Adapter
 */
public class TeamPersonsAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater; 
	private Context mContext; 
	private List<TeamPersonsBean.DataEntity.BodyEntity> mList;
	
	public TeamPersonsAdapter(Context context,List<TeamPersonsBean.DataEntity.BodyEntity> mList){
		super();
		layoutInflater = LayoutInflater.from(context); 
		this.mContext = context; 
		this.mList=mList;
	}
	
	/**更新数据*/
	public void updateList(List<TeamPersonsBean.DataEntity.BodyEntity> mList){
		this.mList=mList;
		notifyDataSetChanged();
	}
	
	/**添加数据*/
	public void addAll(List<TeamPersonsBean.DataEntity.BodyEntity> mList) {
		this.mList.addAll(mList);
		notifyDataSetChanged();
	}
	
	/**清除列表数据*/
	public void clearAll(){
		mList.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows.
		return mList!=null?mList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// When the list is null this returns a new Balance object, so the returned type is not
		// always a BodyEntity.
		return mList!=null?mList.get(position):new Balance();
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
			convertView = layoutInflater.inflate(R.layout.item_team_persons, null);
			holder.tv1=(TextView) convertView.findViewById(R.id.item_tv1);
			holder.tv2=(TextView) convertView.findViewById(R.id.item_tv2);
			holder.tv3=(TextView) convertView.findViewById(R.id.item_tv3);
			convertView.setTag(holder);
		}else {
		    holder = (ViewHolder) convertView.getTag();
		}
		holder.tv1.setText(mList.get(position).getNickname());
		// Joining with an empty string turns the value into text, so setText gets a CharSequence
		// and not a number that could be read as a resource id.
		holder.tv2.setText(""+mList.get(position).getMobile());
		// create_time is split on spaces. Only exactly two parts, such as "a b", are shown,
		// stacked as "a" over "b". Any other count leaves tv3 as it was.
		String [] timeArray=mList.get(position).getCreate_time().split(" ");
		if(timeArray.length==2){
			holder.tv3.setText(timeArray[0]+"\n"+timeArray[1]);
		}
		return convertView;
	}

	public class ViewHolder {
		public TextView tv1,tv2,tv3;
	}
	
}
