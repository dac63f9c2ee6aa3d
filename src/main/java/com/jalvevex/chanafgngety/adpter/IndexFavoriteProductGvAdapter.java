/*
 * Binds a page of goods to rows showing picture, name, feature labels, rating, monthly sales,
 * price and market price. Pictures load through the shared ImageLoader with one placeholder and
 * are cached in memory and on disk. addAll appends the next page to the caller's list and
 * refreshes. A row tap goes to onItemClick with its position when a listener is set.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 猜你喜欢商品列表Adapter：每行一件商品（图片、名称、评分、价格、门市价、月售），
 * addAll 追加一页，点击条目回调 onItemClick(view, position)
 */
public class IndexFavoriteProductGvAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<GoodsCategoryBean.DataEntity.DatasEntity> listData;
	private ItemMultClickListener mItemClickListener;
	/**
	 * The same placeholder is used while loading, for an empty address and on failure, so a failed
	 * load looks the same as a missing picture.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_defualt_null)
			.showImageForEmptyUri(R.drawable.icon_defualt_null)
			.showImageOnFail(R.drawable.icon_defualt_null)
			.cacheInMemory(true).cacheOnDisc(true).build();

	/**
	 * type 为列表样式，调用处都是 1（每行一件商品）
	 */
	public IndexFavoriteProductGvAdapter(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> info, int type) {
		layoutInflater = LayoutInflater.from(context);
		listData = info;
	}

	public void addAll(List<GoodsCategoryBean.DataEntity.DatasEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemMultClickListener clickListener) {
		mItemClickListener = clickListener;
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list passed in must not be null.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.grid_item_goods_category, null);
			holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
			holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
			holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
			holder.item_ratingbar = (RatingBar) convertView.findViewById(R.id.item_ratingbar);
			holder.item_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_ratingbar_tv);
			holder.item_sale_tv = (TextView) convertView.findViewById(R.id.item_sale_tv);
			holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
			holder.item_overdue_tv = (TextView) convertView.findViewById(R.id.item_overdue_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodsCategoryBean.DataEntity.DatasEntity bean = listData.get(position);
		// A null picture address becomes "", which ImageLoader treats as an empty uri and shows
		// the placeholder for.
		ImageLoader.getInstance().displayImage(bean.getImg() == null ? "" : bean.getImg(), holder.item_pic_iv, options);
		holder.item_name_tv.setText(bean.getTitle());
		holder.item_descrip_tv.setText(bean.getFeature_labels());
		// The mark is cast to float for the bar and also shown as text; for example, a mark of 4.5
		// is set as 4.5f and reads "4.5分".
		holder.item_ratingbar.setRating((float) bean.getMark());
		holder.item_ratingbar_tv.setText(bean.getMark() + "分");
		// For example, 120 sales read "月售120单", a price of 39.9 reads "¥39.9" and a market price
		// of 59 reads "门市价¥59".
		holder.item_sale_tv.setText("月售" + bean.getMonthly_sales() + "单");
		holder.item_price_tv.setText("¥" + bean.getPrice());
		holder.item_overdue_tv.setText("门市价¥" + bean.getMarket_price());
		// The listener is set on each bind so a recycled row reports its new position.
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
		public ImageView item_pic_iv;
		public TextView item_name_tv;
		public TextView item_descrip_tv;
		public RatingBar item_ratingbar;
		public TextView item_ratingbar_tv;
		public TextView item_sale_tv;
		public TextView item_price_tv;
		public TextView item_overdue_tv;
	}
}
