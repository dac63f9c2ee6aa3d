/*
 * Binds SupportContentBean entries to orchard-style rows showing price, backer count, description,
 * delivery text, a picture and a day count. The adapter works on the caller's own list, so addAll
 * and clearAll change that list and then trigger a redraw. getView reuses rows through a
 * ViewHolder kept in the view's tag, then sends row clicks and support-button clicks to the
 * listener if one has been set.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.SupportContentBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.List;

/** 
 * 支持列表Adapter
 */
public class SupportOrchardLvAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater; 
	private Context mContext;
	private ItemMultClickListener mItemClickListener;
	/**
	 * This holds the reference passed to the constructor, with no copy made.
	 */
	private List<SupportContentBean> listData;

	public SupportOrchardLvAdapter(Context context,List<SupportContentBean> listData){
		super();
		layoutInflater = LayoutInflater.from(context); 
		this.mContext = context; 
		this.listData=listData;
	}
	
	/**添加数据*/
	public void addAll(List<SupportContentBean> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}
	
	/**设置点击监听*/
	public void setItemClickListener(ItemMultClickListener mItemClickListener){
		this.mItemClickListener=mItemClickListener;
	}

	/**清除列表数据*/
	public void clearAll(){
		listData.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return listData!=null?listData.size():0;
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
		// Only a new row inflates item_support_content_orchard and looks up its children. A
		// recycled row gets its holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_support_content_orchard, null);
			holder.item_price_tv=(TextView) convertView.findViewById(R.id.item_price_tv);
			holder.item_support_number_tv=(TextView) convertView.findViewById(R.id.item_support_number_tv);
			holder.item_descrip_tv=(TextView) convertView.findViewById(R.id.item_descrip_tv);
			holder.item_deliver_tv=(TextView) convertView.findViewById(R.id.item_deliver_tv);
			holder.item_pic_iv=(ImageView) convertView.findViewById(R.id.item_pic_iv);
			holder.item_days_tv=(TextView) convertView.findViewById(R.id.item_days_tv);
			holder.item_support_tv=(TextView) convertView.findViewById(R.id.item_support_tv);
			convertView.setTag(holder);
		}else {
		    holder = (ViewHolder) convertView.getTag();
		}
		holder.item_price_tv.setText(listData.get(position).getPrice());
		holder.item_support_number_tv.setText(listData.get(position).getPerson());
		holder.item_descrip_tv.setText(listData.get(position).getDescrip());
		holder.item_deliver_tv.setText(listData.get(position).getDeliver());
		String url = listData.get(position).getPic();
		// A null picture path becomes an empty string, so the loader shows the empty-URI
		// placeholder.
		url = TextUtils.isEmpty(url)?"":url;
		// resetViewBeforeLoading stops a recycled row from showing the old picture while the new
		// one loads. Radius 0 means square corners.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_defualt_null)
			.showImageForEmptyUri(R.drawable.icon_defualt_null)
			.showImageOnFail(R.drawable.icon_defualt_null)
			.cacheInMemory(true).cacheOnDisc(true)
			.resetViewBeforeLoading(true)
			.displayer(new RoundedBitmapDisplayer(0))
			.build();
		ImageLoader.getInstance().displayImage(url, holder.item_pic_iv, options);
		holder.item_days_tv.setText(listData.get(position).getDay()+"天");
		// Handlers are attached again on each bind because the captured position must match the
		// row's current data. The row click sends the days TextView and position to onItemClick.
		convertView.setOnClickListener(new View.OnClickListener() {//条目点击监听
			@Override
			public void onClick(View arg0) {
				if(mItemClickListener!=null){
					mItemClickListener.onItemClick(holder.item_days_tv, position);
				}
			}
		});
		holder.item_support_tv.setOnClickListener(new View.OnClickListener() {//我要支持监听
			@Override
			public void onClick(View arg0) {
				// The toast appears on every tap, even when no listener is set. The 1 passed to
				// onItemSubViewClick identifies the support button.
				ToastUtil.DisplayToast(mContext, "我要订制...");
				if(mItemClickListener!=null){
					mItemClickListener.onItemSubViewClick(1, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row.
	 */
	public class ViewHolder {
		public TextView item_price_tv;
		public TextView item_support_number_tv;
		public TextView item_descrip_tv;
		public TextView item_deliver_tv;
		public ImageView item_pic_iv;
		public TextView item_days_tv;
		public TextView item_support_tv;
	}
}
