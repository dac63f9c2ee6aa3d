/*
 * Lists detail records, one row per record with a phone number, a fixed completed status, an
 * amount and the creation date. The list reference comes from the constructor or from updateList,
 * and addAll and clearAll change that referenced list in place before refreshing the view.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.AwardsNumberDetailBean2;
import com.jalvevex.chanafgngety.bean.Balance;

import java.util.List;

public class LevelAdapter extends BaseAdapter {

	private List<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity> mList;
	private LayoutInflater layoutInflater;
	private Context mContext;

	public LevelAdapter(Context context,List<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity> listData) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = listData;
	}

	/**
	 * Swaps in the given list object instead of copying it, so later addAll or clearAll calls
	 * modify the caller's list.
	 */
	public void updateList(List<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity> listData){
		this.mList=listData;
		notifyDataSetChanged();
	}

	public void addAll(List<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity> info) {
        mList.addAll(info);
        notifyDataSetChanged();
    }

	public void clearAll() {
        mList.clear();
        notifyDataSetChanged();
    }
	  
    @Override  
    public int getCount() {  
        return mList!= null? mList.size() : 0;  
    }  
  
    @Override  
    public Object getItem(int position) {  
        return mList !=null?mList.get(position):new Balance();  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return 0;  
    }  
  
    @Override  
    public View getView(final int position, View convertView, ViewGroup parent) {  
    	final ViewHolder holder;  
        if (convertView == null) {  
            holder = new ViewHolder();  
            convertView =  layoutInflater.inflate(R.layout.item_level_list, null);

            holder.tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.item_tv2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.item_tv3);
            holder.tv4 = (TextView) convertView.findViewById(R.id.item_tv4);

            convertView.setTag(holder);  
        } else {  
            holder = (ViewHolder) convertView.getTag();  
        }
		holder.tv1.setText(mList.get(position).getMobile());
        // The status column shows the same completed text whatever the record holds.
        holder.tv2.setText("已完成");
        // Concatenating an empty string turns the amount into text before it is set.
        holder.tv3.setText(mList.get(position).getMoney()+"");
        String timeStr = mList.get(position).getCreate_time();
        // Times longer than ten characters are cut to their first ten, so a 19-character time
        // keeps characters 0 to 9. Times of ten characters or fewer are shown whole.
        if (timeStr.length() > 10){
            timeStr = timeStr.substring(0 ,10);
        }

        holder.tv4.setText(timeStr);
        return convertView;
    }  
  
    /**
     * Caches the row's four text views at inflation so recycled rows reuse them.
     */
    public class ViewHolder {  
        public TextView tv1,tv2,tv3,tv4;
	}
  
}
