/*
 * Shows GoodsBean items as rows with an image, a title, a price and a rating label. It keeps the
 * caller's list, and addAll and clearAll change that list and then notify the widget. getView
 * recycles rows through a ViewHolder kept in the row's tag and loads the image through the
 * Universal Image Loader singleton. Row clicks go to the optional ItemMultClickListener along with
 * the row's image view and position.
 */
package com.jalvevex.chanafgngety.adpter.model;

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
import com.jalvevex.chanafgngety.bean.database.GoodsBean;

import java.util.List;
import java.util.Random;

public class GoodsAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<GoodsBean> listData;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private ItemMultClickListener mItemClickListener;

    public GoodsAdapter(Context context, List<GoodsBean> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
    }

    public void addAll(List<GoodsBean> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData != null ? listData.size() : 0;
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            View itemView = layoutInflater.inflate(R.layout.item_index_goods_recommend, null);
            holder.item_goods_grouping_img = (ImageView) itemView.findViewById(R.id.item_pic_iv);
            holder.item_price_tv = (TextView) itemView.findViewById(R.id.item_price_tv);
            holder.item_descrip_tv = (TextView) itemView.findViewById(R.id.item_descrip_tv);
            holder.item_ratingbar_tv = (TextView) itemView.findViewById(R.id.item_ratingbar_tv);

            itemView.setTag(holder);
            convertView = itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String url = listData.get(position).getImg();
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        /*********** 加载图片 *************/
        DisplayImageOptions QAOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null).showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null).cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(0)).build();
        ImageLoader.getInstance().displayImage("drawable://" + url, holder.item_goods_grouping_img, QAOptions);
        final ViewHolder finalHolder = holder;
        // A new listener is set on every bind, so the captured position matches the row's current
        // item after the row is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(finalHolder.item_goods_grouping_img, position);
                }
            }
        });
        holder.item_descrip_tv.setText(listData.get(position).getTitle());
        holder.item_price_tv.setText("￥" + listData.get(position).getPrice());

        // Picks a whole number from 0 to 4 on every bind and shows it as a float; for example,
        // nextInt returning 3 reads 3.0分. The label can therefore change each time the row is
        // rebound.
        Random rand = new Random();
        holder.item_ratingbar_tv.setText(rand.nextInt(5) * 1.0f + "分");
        return convertView;
    }

    /**
     * getView can still write the private fields here, because an outer class may access the
     * private members of its inner class.
     */
    public class ViewHolder {
        public ImageView item_goods_grouping_img;

        public TextView item_price_tv;
        private TextView item_descrip_tv;
        private TextView item_ratingbar_tv;
    }
}
