/*
 * Binds the goods of a single order to ListView rows, reusing item_order_goods_lv with a
 * ViewHolder cached in each row's tag. The order id and review flag are fixed by the constructor
 * and shared by every row, so tapping any item opens OrderDetailActivity for the same order with
 * the same evaluate flag. addAll and clearAll change the caller's list in place and redraw. Each
 * row shows its picture, title, size, price with points and quantity, and the countdown area is
 * always hidden.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.activity.my_order.OrderDetailActivity;
import com.jalvevex.chanafgngety.bean.OrderAllSingleBean;

import java.util.List;

public class OrderGoodsSingleLvAdapter extends BaseAdapter {
    /**
     * Set by whoever creates the adapter; true makes every row open the detail screen with
     * evaluate flag 1, false with 0.
     */
    boolean isReview;
    private LayoutInflater                 layoutInflater;
    private List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity>           listData;
    private Context                        mContext;
    private ItemMultClickListener          mItemClickListener;
    private int                            curposition =  0;
    /**
     * Id of the order these goods belong to, sent as the order code when any row is tapped instead
     * of an id from the goods item.
     */
    private int                            orderId =  0;



    public OrderGoodsSingleLvAdapter(Context context, List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> info,int orderId,boolean isReview) {

        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        this.orderId = orderId;
        listData = info;
        this.isReview=isReview;
    }

    /**
     * Appends to the list object the caller passed in, so the caller sees the new items too;
     * notifyDataSetChanged then makes the ListView rebind its rows.
     */
    public void addAll(List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void setItemClickListener(final ItemMultClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 when the list is null, so an adapter built without data shows no rows.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        OrderGoodsSingleLvAdapter.ViewHolder holder = null;
        // Inflation and lookups happen only when no recycled view is given; a reused view gets its
        // holder back from the tag.
        if (convertView == null) {

            holder = new OrderGoodsSingleLvAdapter.ViewHolder();

            convertView = layoutInflater.inflate(R.layout.item_order_goods_lv,
                    null);
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.item_delete_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_linear);
            holder.item_showinfo_linear = (LinearLayout) convertView.findViewById(R.id.item_showinfo_linear);
            holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_descrip_tv = (TextView) convertView.findViewById(R.id.item_goods_descrip_tv);
            holder.item_goods_ratingbar = (RatingBar) convertView.findViewById(R.id.item_goods_ratingbar);
            holder.item_goods_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_goods_ratingbar_tv);
            holder.item_goods_lable_tv = (TextView) convertView.findViewById(R.id.item_goods_lable_tv);
            holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            holder.item_goods_overdue_tv = (TextView) convertView.findViewById(R.id.item_goods_overdue_tv);
            holder.item_goods_number_tv = (TextView) convertView.findViewById(R.id.item_goods_number_tv);
            holder.item_goods_attr_tv = (TextView) convertView.findViewById(R.id.item_goods_attr_tv);
            holder.cv_countdownView = (CountdownView) convertView.findViewById(R.id.cv_countdownView);
            holder.item_goods_sub_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_sub_rl);
            holder.item_goods_sum_tv = (TextView) convertView.findViewById(R.id.item_goods_sum_tv);
            holder.item_goods_add_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_add_rl);
            holder.item_delete_confirm_linear = (LinearLayout) convertView
                    .findViewById(R.id.item_delete_confirm_linear);
            holder.item_countdown_ll = (LinearLayout) convertView
                    .findViewById(R.id.item_countdown_ll);
            convertView.setTag(holder);

        } else {
            holder = (OrderGoodsSingleLvAdapter.ViewHolder) convertView.getTag();
        }

        // Loaded on every bind, so a recycled row shows its own goods picture.
        String img=listData.get(position).getImg();

        if(TextUtils.isEmpty(img)){
            img="";
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null).cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();
        ImageLoader.getInstance().displayImage(img,
                holder.item_goods_pic_iv, options);


        // These three visibilities are set on every bind so a recycled view starts from the same
        // state: countdown hidden but still taking space, info block shown, delete block removed
        // from layout.
        holder.item_countdown_ll.setVisibility(View.INVISIBLE );
        holder.item_showinfo_linear.setVisibility(View.VISIBLE);
        holder.item_delete_linear.setVisibility(View.GONE);


        holder.item_goods_name_tv.setText(listData.get(position).getTitle());
        // The size text gets a label prefix; a null getSpeces would print as "null" through string
        // concatenation.
        holder.item_goods_descrip_tv.setText("尺码： "+listData.get(position).getSpeces());
        String  poin_str="";
        String  points=listData.get(position).getPoints();
        // Null points show as 0, e.g. price 99 with null points becomes "99 (0积分)"; an empty
        // string is kept as is.
        if(points==null){
            poin_str="0";
        }else{
            poin_str=points;
        }
        holder.item_goods_price_tv.setText(listData.get(position).getPrice()+" (" + poin_str + "积分)");

        holder.item_goods_number_tv.setText("x" + listData.get(position).getCount());

        convertView.setOnClickListener( new View.OnClickListener() {
            public void onClick (View arg0){

                String status = listData.get(position).getStatus();

                // The branch depends only on isReview and the constructor's order id, so every row
                // of one adapter leads to the same detail screen.
                if(isReview){

                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,orderId+"");

                    mContext.startActivity(intent);

                }else{

                    Intent intent = new Intent(mContext, OrderDetailActivity.class);

                    intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,orderId+"");
                    mContext.startActivity(intent);


                }

            }
        });

        return convertView;
    }

    /**
     * Same set of child-view references as the other list adapter's holder, found once per
     * inflated row; getView here fills only some of them.
     */
    public class ViewHolder {


        public ImageView item_goods_pic_iv;
        public TextView item_goods_name_tv;
        public RatingBar item_goods_ratingbar;
        public TextView item_goods_ratingbar_tv;
        public TextView item_goods_lable_tv;
        public TextView 	 item_goods_descrip_tv;
        public TextView 	 item_goods_price_tv;
        public TextView 	 item_goods_overdue_tv;
        public TextView item_goods_number_tv;
        public TextView item_goods_attr_tv;
        public RelativeLayout item_goods_sub_rl;
        public TextView  item_goods_sum_tv;
        public RelativeLayout  item_goods_add_rl;
        public LinearLayout  item_delete_confirm_linear;
        public LinearLayout  item_showinfo_linear;
        public LinearLayout  item_delete_linear;

        public LinearLayout item_countdown_ll;
        public CountdownView cv_countdownView;


    }

}
