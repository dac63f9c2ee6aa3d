/*
 * List adapter that shows three text fields of each DatasEntity per row: mobile, nickname and
 * create_time. addAll appends rows to the end of the held list and clearAll empties it, each
 * followed by a refresh. addAll never replaces existing rows, so a fresh load needs clearAll
 * first. The list is the caller's own object, held by reference, so both methods change it in
 * place.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.RecommentDetailBean;

import java.util.List;

/**
 * 我的推荐Adapter: 每行一个我邀请的人(手机、昵称、注册时间)
 */
public class RecommendAdapter extends BaseAdapter {

	private List<RecommentDetailBean.DataEntity.DatasEntity> mList;
	private Context mContext;

	public RecommendAdapter(Context context, List<RecommentDetailBean.DataEntity.DatasEntity> mList) {
		mContext = context;
		this.mList = mList;
	}

	public void addAll(List<RecommentDetailBean.DataEntity.DatasEntity> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		mList.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null list counts as empty here, but addAll and clearAll need a non-null list.
	 */
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_list, null);
			holder.tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.item_tv2);
			holder.tv3 = (TextView) convertView.findViewById(R.id.item_tv3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All three fields are set on every bind, so no text is left over from the row a recycled
		// view showed before.
		holder.tv1.setText(mList.get(position).getMobile());
		holder.tv2.setText(mList.get(position).getNickname());
		holder.tv3.setText(mList.get(position).getCreate_time());
		return convertView;
	}

	public class ViewHolder {
		public TextView tv1, tv2, tv3;
	}
}
