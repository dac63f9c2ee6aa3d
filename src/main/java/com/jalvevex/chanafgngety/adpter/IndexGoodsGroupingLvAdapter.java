/*
 * Binds a list of goods groups to rows, each row showing the group's image and title above a grid
 * of that group's goods. Group headers and goods lists are held in two parallel lists indexed by
 * row position, so entry i of the goods list belongs to header i. The host supplies both lists and
 * may append to them or clear them together. It can also register a listener that is told which
 * row was tapped.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.IndexGoodsBean;
import com.jalvevex.chanafgngety.bean.IndexGroupBean;

import java.util.List;

/**
 * 首页商品的分组列表適配器（商品可以分多組）
 */
public class IndexGoodsGroupingLvAdapter extends BaseAdapter {
	
	private List<IndexGroupBean> listData;
	/**
	 * Goods for each group, aligned by index with listData; a row reads
	 * goodsBeanList.get(position), so this list needs at least as many entries as listData has
	 * headers.
	 */
	private List<List<IndexGoodsBean>> goodsBeanList;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private ItemMultClickListener mItemClickListener;


	public IndexGoodsGroupingLvAdapter(Context context,
			List<IndexGroupBean> list, List<List<IndexGoodsBean>> goodsBeanList) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
		this.goodsBeanList = goodsBeanList;
	}

	/**
	 * Headers and goods lists are appended in the same call so the two lists stay aligned by
	 * index, and the list view is then refreshed.
	 */
	public void addAll(List<IndexGroupBean> list,List<List<IndexGoodsBean>> goodsBeanList) {
		listData.addAll(list);
		this.goodsBeanList.addAll(goodsBeanList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener listener) {
    	mItemClickListener= listener;
    }

	public void clearAll() {
		listData.clear();
		goodsBeanList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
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
	 * Reuses the recycled row's ViewHolder when one is given, otherwise inflates the row and
	 * caches its views in a new holder. It then fills the image, the title and a freshly built
	 * grid adapter for this position's goods, so a recycled row never keeps the previous group's
	 * goods.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//嵌套导入商品的网格布局adapter
		IndexGoodsGvAdapter adapter = new IndexGoodsGvAdapter(mContext,goodsBeanList.get(position));
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_index_goods_grouping,
					null);
			holder.item_goods_grouping_tv = (TextView) convertView.findViewById(R.id.item_goods_grouping_tv); 
			holder.item_goods_grouping_img = (ImageView) convertView.findViewById(R.id.item_goods_grouping_img); 
			holder.item_goods_grouping_gv = (GridView) convertView.findViewById(R.id.item_goods_grouping_gv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String img_urls = listData.get(position).getImg();
		// Null and empty URLs both become an empty string, which the loader treats as an empty URI
		// and answers with the placeholder set by showImageForEmptyUri.
		if (TextUtils.isEmpty(img_urls)) {
			img_urls = "";
		} 

		DisplayImageOptions options = new DisplayImageOptions.Builder() 
						.showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片下载期间显示的图片  
						.showImageForEmptyUri(R.drawable.icon_defualt_null) // 设置图片Uri为空或是错误的时候显示的图片  
						.showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载/解码过程中错误时候显示的图片  
						.cacheInMemory(true) // 设置下载的图片是否缓存在内存中  
						.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中  
						.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位  
						.displayer(new RoundedBitmapDisplayer(0)) // 圆角  
						.build(); 

		ImageLoader.getInstance().displayImage(img_urls, holder.item_goods_grouping_img, options);
		holder.item_goods_grouping_tv.setText(listData.get(position).getGroup_title());
		holder.item_goods_grouping_gv.setAdapter(adapter);
		
		//点击Item对应的子项
		convertView.setOnClickListener(new View.OnClickListener() {
			// Runs when the whole row is tapped. The listener is read at tap time, so one set
			// after binding still receives the tap, along with the title view and the position
			// captured when this row was last bound.
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(holder.item_goods_grouping_tv,position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the row's views looked up once at inflation, so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		public TextView item_goods_grouping_tv;
		public ImageView item_goods_grouping_img;
		public GridView item_goods_grouping_gv;
	}

}
