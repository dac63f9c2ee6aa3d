/*
 * Binds OrderBean items to rows showing a goods image, price, description, contact and address. It
 * follows the same list handling as the other adapters: it keeps the caller's list and notifies
 * the widget after addAll or clearAll. Each bind reuses the row's tagged ViewHolder, loads the
 * image with Universal Image Loader, and replaces the row's click listener so that clicks report
 * the current position and image view to the optional listener.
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
import com.jalvevex.chanafgngety.bean.database.OrderBean;

import java.util.List;

public class OrdersAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;

    private List<OrderBean> listData;
    /**
     * Optional; clicks are ignored until setItemClickListener supplies one.
     */
    private ItemMultClickListener mItemClickListener;

    public OrdersAdapter(Context context, List<OrderBean> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        // Holds the caller's list reference, not a copy, so changes the caller makes to it appear
        // after the next notifyDataSetChanged.
        this.listData = list;
    }

    public void addAll(List<OrderBean> info) {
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
        // Inflating with a null parent and caching the found views in the tag means findViewById
        // runs once per created row, not once per bind.
        if (convertView == null) {
            holder = new ViewHolder();
            View itemView = layoutInflater.inflate(R.layout.item_index_orders, null);
            holder.item_goods_grouping_img = (ImageView) itemView
                    .findViewById(R.id.item_pic_iv);
            holder.item_price_tv = (TextView) itemView.findViewById(R.id.item_price_tv);
            holder.item_desc_tv = (TextView) itemView
                    .findViewById(R.id.item_desc_tv);
            holder.item_constact_tv = (TextView) itemView
                    .findViewById(R.id.item_constact_tv);
            holder.item_address_tv = (TextView) itemView.findViewById(R.id.item_address_tv);
            itemView.setTag(holder);
            convertView = itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Turning null into an empty string keeps the text null out of the image URI built below.
        String url = listData.get(position).getGoods_img();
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
        // Replaced on each bind because position is captured in this closure; a listener left from
        // an earlier bind would report the row's old position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(finalHolder.item_goods_grouping_img, position);
                }
            }
        });
        // All four text fields are rewritten on every bind, so a recycled row never keeps text
        // from its previous item.
        holder.item_constact_tv.setText(listData.get(position).getConstact());
        holder.item_desc_tv.setText(listData.get(position).getDesc());
        holder.item_price_tv
                .setText("￥" + listData.get(position).getPrice());
        holder.item_address_tv.setText(listData.get(position).getAddress());
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_goods_grouping_img;

        public TextView item_price_tv;
        public TextView item_constact_tv;
        public TextView item_desc_tv;
        public TextView item_address_tv;
    }
}
