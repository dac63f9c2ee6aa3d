/*
 * Binds a list of ordered goods to ListView rows. Each row is inflated once from
 * item_order_goods_lv, its child views are cached in a ViewHolder stored as the view's tag, and
 * getView refills them from the OrderGoodsBean at that position on every call. The adapter keeps
 * the caller's list object itself, so addAll and clearAll change that list and then call
 * notifyDataSetChanged. At most one row runs a payment countdown, and when it ends it posts a
 * refresh event on the default EventBus. Tapping a row opens OrderDetailActivity for that item,
 * with an evaluate flag chosen from the row's status.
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
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.OrderGoodsBean;
import com.jalvevex.chanafgngety.util.LogsUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderGoodsLvAdapter extends BaseAdapter {
    private LayoutInflater                 layoutInflater;
    /**
     * The list passed to the constructor, held by reference; getCount treats null as empty, while
     * getItem, addAll and clearAll use it directly.
     */
    private List<OrderGoodsBean>           listData;
    private Context                        mContext;
    private ItemMultClickListener          mItemClickListener;
    /**
     * Position of the only row allowed to run the countdown; nothing in this class assigns it
     * again, so only the row at position 0 can show one.
     */
    private int                            curposition =  0;



    public OrderGoodsLvAdapter(Context context, List<OrderGoodsBean> info) {

        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = info;
    }

    public void addAll(List<OrderGoodsBean> info) {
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
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        ViewHolder holder = null;
        // With no recycled view the layout is inflated and its children looked up once; otherwise
        // the holder saved in the tag is reused without findViewById calls.
        if (convertView == null) {

            holder = new ViewHolder();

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
            holder = (ViewHolder) convertView.getTag();
        }

            String img=listData.get(position).getImg();

            // A null or empty URL becomes an empty string, so ImageLoader shows the
            // showImageForEmptyUri placeholder rather than leaving the picture a recycled view
            // last showed.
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


        String status = listData.get(position).getStatus();
        // A missing over_time falls back to "0.0", which the next check treats as no time left, so
        // the countdown area is hidden.
        String over_time="0.0";
        if(listData.get(position).getOver_time()!=null) over_time=listData.get(position).getOver_time();
           // The countdown is considered only when time remains and the status matches the
           // pending-payment string exactly.
           if(!"0.0".equals(over_time) && "待付款".equals(status)){


            if(position==curposition){//第一个有效，令后面全部都无效，这样就完成了：倒计时只能有一个

                holder.item_countdown_ll.setVisibility(View.VISIBLE );
                // over_time is seconds with a fraction: the text is split on the literal dot, the
                // integer part kept and multiplied by 1000 for CountdownView.start, e.g. "125.6"
                // starts 125000 ms; a non-numeric integer part makes Long.parseLong throw
                // NumberFormatException.
                String [] time = over_time.split("\\.");
                if(time.length>=1){
                    long over_time_long = Long.parseLong(time[0]);
                    LogsUtil.normal("over_time2="+over_time+","+over_time_long);
                    holder.cv_countdownView.start( over_time_long * 1000);

                    // Set again on every bind because the view is recycled; when the timer runs
                    // out it posts EVENT_REFRESH_ORDER_LIST so a subscriber can reload the orders.
                    holder.cv_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {

                            LogsUtil.normal("倒计时结束");
                            //倒计时结束后去刷新数据
                            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_ORDER_LIST"));

                        }
                    });
                }
            }else{
                // INVISIBLE rather than GONE keeps the countdown's space in the layout, so the
                // row's other content does not shift.
                holder.item_countdown_ll.setVisibility(View.INVISIBLE );
            }



        }else{

            //其他情况下都不显示倒计时
            holder.item_countdown_ll.setVisibility(View.INVISIBLE );

        }

		// Every shown field is rewritten on each bind, since a recycled view still holds the
		// previous row's values.
		holder.item_delete_linear.setVisibility(View.GONE);
		holder.item_showinfo_linear.setVisibility(View. VISIBLE);
		holder.item_goods_name_tv.setText(listData.get(position).getTitle());
		holder.item_goods_descrip_tv.setText(listData.get(position).getFeature_labels());
        // The mark is turned into text and parsed as a float, so it must be numeric text; the same
        // value is shown beside the stars with a score suffix.
        holder.item_goods_ratingbar.setRating(Float.parseFloat(listData.get(position).getMark()+""));
        holder.item_goods_ratingbar_tv.setText(listData.get(position).getMark()+"分");
        holder.item_goods_lable_tv.setText(listData.get(position).getPrice_label());
        holder.item_goods_price_tv.setText(listData.get(position).getPrice()+"");
        holder.item_goods_overdue_tv.setText("门市价"+"¥" + listData.get(position).getMarket_price());
        holder.item_goods_number_tv.setText("x" + listData.get(position).getCount());
        holder.item_goods_attr_tv.setText( listData.get(position).getAttrs());

        // The listener reads listData when tapped, so it acts on whatever item sits at that
        // position at click time.
        convertView.setOnClickListener( new View.OnClickListener() {
            public void onClick (View arg0){

                String status = listData.get(position).getStatus();

                // Orders waiting for review or already reviewed open the detail screen with
                // evaluate flag 1; every other status passes 0, and both pass the item's id as the
                // order code.
                if(status.equals("待评价")||status.equals("已评价")){

                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,listData.get(position).getId()+"");

                    mContext.startActivity(intent);
                }else{

                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0);

                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,listData.get(position).getId()+"");
                    mContext.startActivity(intent);
                }

                    }
        });

        return convertView;
    }

    /**
     * Child-view references found once per inflated row and kept in the view's tag so rebinding
     * skips findViewById.
     */
    public class ViewHolder {


		public ImageView	 item_goods_pic_iv;
		public TextView		 item_goods_name_tv;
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
