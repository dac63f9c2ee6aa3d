/*
 * Fills a grid with fruit items. Each cell shows a rounded image loaded through Universal Image
 * Loader, plus the item's name. Taps on a cell's container go to an ItemClickListener with that
 * container and the position. addAll replaces the list's contents instead of appending, so each
 * call shows only the new batch.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.bean.FruitsBean;

import java.util.List;

public class FruitGvAdapter extends BaseAdapter {
	LayoutInflater layoutInflater;
	private List<FruitsBean.DataEntity> listData;
	private Context mContext;
	private ItemClickListener mItemClickListener;

	/**
	 * The list must be non-null: getCount calls size on it without a check.
	 */
	public FruitGvAdapter(Context context, List<FruitsBean.DataEntity> mList) {
		layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = mList;
	}

	public void addAll(List<FruitsBean.DataEntity> info) {
		// Clearing first means a list of 3 given 2 new items ends with 2 cells, not 5.
		listData.clear();
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public int getCount() {
		return listData.size();
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.grid_item_fruit,
					null);
			viewHolder.m_pic = (ImageView) convertView
					.findViewById(R.id.item_pic_iv);
			viewHolder.m_name = (TextView) convertView
					.findViewById(R.id.item_name_tv);
			viewHolder.m_sell = (TextView) convertView
					.findViewById(R.id.item_sell_tv);
			viewHolder.m_price = (TextView) convertView
					.findViewById(R.id.item_price_tv);
			viewHolder.m_full = (RelativeLayout) convertView
					.findViewById(R.id.item_contain_rl);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String url = listData.get(position).getImg();
		 
		// A null or empty image path becomes "", so the loader shows the placeholder set for empty
		// URIs.
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		
		// The options are rebuilt on every bind. One placeholder covers loading, an empty URI and
		// failure. resetViewBeforeLoading clears a recycled cell's old picture before the new one
		// loads, and corners are rounded with a 30-pixel radius.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_defualt_null)
		.showImageForEmptyUri(R.drawable.icon_defualt_null)
		.showImageOnFail(R.drawable.icon_defualt_null)
		.cacheInMemory(true)
		.cacheOnDisc(true).resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(30)).build();
	    // displayImage returns at once and sets the bitmap later, caching it in memory and on disk
	    // as the options request.
	    ImageLoader
		.getInstance().displayImage(url, viewHolder.m_pic, options);
	     
		viewHolder.m_name.setText(listData.get(position).getName());

		// The final copy lets the anonymous handler reach this cell's container.
		final ViewHolder holder = viewHolder;
		
		// The handler is replaced on every bind so a recycled cell reports its current position.
		// Only the container responds, and only while a listener is set.
		viewHolder.m_full.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mItemClickListener != null) {

					mItemClickListener.onItemClick(holder.m_full, position);

				}

			}
		});

		return convertView;
	}

	public class ViewHolder {
		public ImageView m_pic;
		public TextView m_name;
		public TextView m_sell;
		public TextView m_price;
		public RelativeLayout m_full;

	}
}
