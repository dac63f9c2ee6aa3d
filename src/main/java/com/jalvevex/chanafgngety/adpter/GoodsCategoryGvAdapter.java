/*
 * Fills a grid of product tiles from category entries, showing an image loaded by Universal Image
 * Loader with rounded corners, the title, feature labels, a rating bar with its numeric mark, the
 * price with points, the market price and monthly sales. Tiles reuse inflated views through a
 * ViewHolder stored as the view's tag. addAll replaces the contents instead of appending, and a
 * click on a tile reports its title view and position to the listener, if one is set.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.util.CommonUtils;

import java.util.List;

/**
 * 商品列表页传入和传出数据的适配器
 */
public class GoodsCategoryGvAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    private Context mContext;
    private List<GoodsCategoryBean.DataEntity.DatasEntity> listData;
    private ItemClickListener mItemClickListener;


    /**
     * The caller's list is kept by reference, and the inflater is created once here for use in
     * every getView call.
     */
    public GoodsCategoryGvAdapter(Context mContext, List<GoodsCategoryBean.DataEntity.DatasEntity> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
    }


    /**
     * Clearing before adding makes this a replacement of the shown data, not an append.
     */
    public void addAll(List<GoodsCategoryBean.DataEntity.DatasEntity> info) {
        listData.clear();
        listData.addAll(info);
        notifyDataSetChanged();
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
        // Every item reports id 0, so ids cannot tell tiles apart.
        return 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means no recycled tile is available, so one is inflated and its child
        // views are looked up once and saved in the tag; later calls read them back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.grid_item_goods_category, null);
            viewHolder.m_pic = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            viewHolder.m_name = (TextView) convertView.findViewById(R.id.item_name_tv);
            viewHolder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            viewHolder.item_ratingbar = (RatingBar) convertView.findViewById(R.id.item_ratingbar);
            viewHolder.item_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_ratingbar_tv);
            viewHolder.item_lable_tv = (TextView) convertView.findViewById(R.id.item_lable_tv);
            viewHolder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);

            viewHolder.item_overdue_tv = (TextView) convertView.findViewById(R.id.item_overdue_tv);
            viewHolder.item_sale_tv = (TextView) convertView.findViewById(R.id.item_sale_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = listData.get(position).getImg();
        // A null URL becomes an empty string, which the loader treats as an empty URI and answers
        // with the icon_defualt_null image.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Options are rebuilt on each call: the same placeholder covers loading, empty URIs and
        // failures, results are cached in memory and on disk, the view is reset before loading so
        // a recycled tile does not flash its old picture, and corners are rounded with radius 30.
        DisplayImageOptions optionsty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // resource or drawable
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // resource or
                .showImageOnFail(R.drawable.icon_defualt_null) // resource or
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(30)).build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_pic, optionsty);
        viewHolder.m_name.setText("" + listData.get(position).getTitle());
        viewHolder.item_descrip_tv.setText("" + listData.get(position).getFeature_labels());
        // The mark is turned into a string and parsed, so it must read as a number; a mark of
        // "4.5" sets the bar to 4.5 and shows the same text beside it.
        viewHolder.item_ratingbar.setRating(Float.parseFloat("" + listData.get(position).getMark()));
        viewHolder.item_ratingbar_tv.setText("" + listData.get(position).getMark());
        // Points must be a string Double.valueOf can parse; the parsed value goes through
        // CommonUtils.turnDoubleToLong and appears in brackets after the price.
        viewHolder.item_price_tv.setText(listData.get(position).getPrice() + " (" + CommonUtils.turnDoubleToLong(Double.valueOf(listData.get(position).getPoints())) + "积分)");
        viewHolder.item_overdue_tv.setText("门市价" + listData.get(position).getMarket_price());
        viewHolder.item_sale_tv.setText("月售" + listData.get(position).getMonthly_sales() + "单");
        // The anonymous listener needs an effectively final reference to the holder.
        final ViewHolder holder = viewHolder;

        // A new listener is set on every bind, so a recycled tile always reports its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.m_name, position);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView m_pic;// 图标
        public TextView m_name;// 名称
        public RelativeLayout m_full;

        public TextView item_descrip_tv;
        public RatingBar item_ratingbar;
        public TextView item_ratingbar_tv;
        public TextView item_lable_tv;
        public TextView item_price_tv;

        public TextView item_sale_tv;
        public TextView item_overdue_tv;

    }


}
