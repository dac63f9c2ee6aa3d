/*
 * Binds a list of order records to rows that show the status text, the total item count, money and
 * points totals with freight, a nested list of the order's goods, and up to four action buttons.
 * getView maps the status text to an index through getStatus. It uses that index and the review
 * status to choose which buttons show and their labels, then lets a non-empty refund status
 * override them. Every button click goes to the registered ItemMoreClickListener with the status
 * index, the button number 1 to 4 and the row position. addAll and clearAll change the list given
 * to the constructor and refresh the view.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.chanafgngety.bean.OrderAllSingleBean;

import java.util.ArrayList;
import java.util.List;

public class OrderLvAdapter extends BaseAdapter {

    private List<Integer> selectList = new ArrayList<Integer>();
    /**
     * Status labels in a fixed order whose indices are the status codes the switch in getView
     * uses. The list is filled inside getView when a row view is inflated, not in the constructor.
     */
    private List<String> statusList = new ArrayList<String>();
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Holds the caller's list by reference, so addAll and clearAll also change the list passed in.
     */
    private List<OrderAllSingleBean.DataEntity.DatasEntity> listData;
    /**
     * Caches a row's child views on the row view's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView item_type_tv,item_btn1_tv,item_btn2_tv,item_btn3_tv,item_btn4_tv,
                order_status_tv,item_order_goods_number_tv,item_order_goods_price_tv;
        public ListView item_order_forbidlv;
        public LinearLayout item_order_forbid_linear;
    }

    public OrderLvAdapter(Context context, List<OrderAllSingleBean.DataEntity.DatasEntity> orderAllBean) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        this.listData = orderAllBean;
    }

    public void addAll(List<OrderAllSingleBean.DataEntity.DatasEntity> shopBeans) {
        this.listData.addAll(shopBeans);
        notifyDataSetChanged();
    }

    private ItemMoreClickListener mItemClickListener;

    public void setItemClickListener(ItemMoreClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void clearAll() {
        this.listData.clear();
        notifyDataSetChanged();
    }

    public OrderAllSingleBean.DataEntity.DatasEntity getOrerBeans(int position){
        return listData.get(position);
    }

    public List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> getListData(int position){
        return listData.get(position).getGoods_info();
    }

    /**
     * Sums count times price over the order's goods; each count must parse as an int and each
     * price as a double, or parsing throws. Goods with count "2" at price "3.5" and count "1" at
     * price "4" give 11.0, returned as "11.0"; an order with no goods gives "0.0".
     */
    public String getTotalMoney(int position){
        Double total = 0d;
        List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> goodsInfoEntities = listData.get(position).getGoods_info();
        for (int i = 0;i<goodsInfoEntities.size();i++){
            total =total + (Integer.parseInt(goodsInfoEntities.get(i).getCount()))
                    * (Double.parseDouble(goodsInfoEntities.get(i).getPrice()));
        }
        return total+"";
    }

    /**
     * Works like getTotalMoney but uses points instead of price. Unlike getView, it parses every
     * item's points string, so each one must be a valid number.
     */
    public String getTotalPoints(int position){
        Double total = 0d;
        List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> goodsInfoEntities = listData.get(position).getGoods_info();
        for (int i = 0;i<goodsInfoEntities.size();i++){
            total =total + (Integer.parseInt(goodsInfoEntities.get(i).getCount()))
                    * (Double.parseDouble(goodsInfoEntities.get(i).getPoints()));
        }
        return total+"";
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
        // Every row reports id 0; the click callbacks identify rows by position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        String orderStatus = listData.get(position).getStatus();
        final OrderGoodsSingleLvAdapter adapter;
        // The nested goods adapter gets true only for 已完成 orders. A new one is built on every
        // bind, and the order id must be a numeric string for parseInt.
        if ("已完成".equals(orderStatus)) {
            adapter = new OrderGoodsSingleLvAdapter(mContext, listData.get(position).getGoods_info(),Integer.parseInt(listData.get(position).getId()),true);
        }else{
            adapter = new OrderGoodsSingleLvAdapter(mContext, listData.get(position).getGoods_info(),Integer.parseInt(listData.get(position).getId()),false);
        }
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the row's root in XML are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.item_order_lv, null);
            holder = new ViewHolder();
            // The eight labels are appended each time a new row view is inflated, so the list
            // fills with repeats. getStatus uses indexOf, which returns the first match, so the
            // indices stay 0 to 7.
            statusList.add("待付款");
            statusList.add("待发货");
            statusList.add("待收货");
            statusList.add("待评价");
            statusList.add("已评价");
            statusList.add("已完成");
            statusList.add("已取消");
            statusList.add("已关闭");
            holder.item_btn1_tv = (TextView) convertView.findViewById(R.id.item_btn1_tv);
            holder.item_btn2_tv = (TextView) convertView.findViewById(R.id.item_btn2_tv);
            holder.item_btn3_tv = (TextView) convertView.findViewById(R.id.item_btn3_tv);
            holder.item_btn4_tv = (TextView) convertView.findViewById(R.id.item_btn4_tv);
            holder.item_type_tv = (TextView) convertView.findViewById(R.id.item_type_tv);
            holder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
            holder.item_order_goods_number_tv = (TextView) convertView.findViewById(R.id.item_order_goods_number_tv);
            holder.item_order_goods_price_tv = (TextView) convertView.findViewById(R.id.item_order_goods_price_tv);
            holder.item_order_forbidlv = (ListView) convertView.findViewById(R.id.item_order_forbidlv);
            holder.item_order_forbid_linear = (LinearLayout) convertView.findViewById(R.id.item_order_forbid_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example 待收货 maps to 2 and 已完成 maps to 5. Unknown text maps to 0 and gets the 待付款
        // buttons.
        int status = getStatus(listData.get(position).getStatus());

        // Total quantity is the sum of the parsed counts; counts "2" and "3" show 共5件商品.
        int count = 0;
        for (int i = 0; i < listData.get(position).getGoods_info().size() ; i++) {
            count=count+Integer.parseInt(listData.get(position).getGoods_info().get(i).getCount());
        }

        Double totalMoney = 0d;
        Double totalPoints = 0d;
        List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> goodsInfoEntities = listData.get(position).getGoods_info();
        for (int i=0;i<goodsInfoEntities.size();i++){
            totalMoney = totalMoney + ((Integer.parseInt(goodsInfoEntities.get(i).getCount()))
                    * (Double.parseDouble(goodsInfoEntities.get(i).getPrice())));
            // Goods with empty points are skipped here, so an order whose goods carry no points
            // shows 0.0积分.
            if (!TextUtils.isEmpty(goodsInfoEntities.get(i).getPoints())){
                totalPoints = totalPoints + ((Integer.parseInt(goodsInfoEntities.get(i).getCount()))
                        * (Double.parseDouble(goodsInfoEntities.get(i).getPoints())));
            }
        }
        holder.order_status_tv.setText(listData.get(position).getStatus());
        holder.item_order_goods_number_tv.setText("共" + count + "件商品");
        // Produces text like 11.0元(运费¥5) / 0.0积分; freight is shown as returned, without parsing.
        holder.item_order_goods_price_tv.setText(totalMoney + "元(运费¥" + listData.get(position).getFreight() + ") / "+(totalPoints == null? "0":totalPoints+"积分"));
        holder.item_order_forbidlv.setAdapter(adapter);
        // Copied into a final local so the anonymous click listeners below can capture it.
        final int finalStatus = status;
        String refund_status =  listData.get(position).getRefund_status();
        // Statuses 3 (待评价) and 7 (已关闭) have no case here, so all buttons are hidden for them in
        // this switch.
        switch (finalStatus) {
            // Each case sets all four visibilities because a recycled holder may still show
            // another status's buttons.
            case 0://待付款
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn3_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn3_tv.setText("去支付");
                holder.item_btn4_tv.setText("取消订单");
                break;
            case 1://待发货
                holder.item_btn1_tv.setVisibility(View.VISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn1_tv.setText(R.string.mine_orders_refund);
                holder.item_btn4_tv.setText("提醒发货");
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                break;
            case 2://待收货
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("确认收货");
                break;
            case 4://已评价
                holder.item_btn1_tv.setVisibility(View.VISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn1_tv.setText("申请售后");
                holder.item_btn2_tv.setText("退货/退款");
                holder.item_btn3_tv.setBackgroundResource(R.color.text_font_gray);
                holder.item_btn3_tv.setText("已评价");
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("删除");
                break;
            case 5://已完成
                // Completed orders split on review status. If not yet reviewed, button 4 offers
                // 去评价; otherwise button 3 becomes 删除 and button 4 becomes a gray 已评价 label.
                if ("待评价".equals(listData.get(position).getReview_status())){
                    holder.item_btn1_tv.setVisibility(View.VISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn1_tv.setText("申请售后");
                    holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn4_tv.setText("去评价");

                }else {
                    holder.item_btn1_tv.setVisibility(View.VISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.VISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn1_tv.setText("申请售后");
                    holder.item_btn3_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn3_tv.setText("删除");
                    holder.item_btn4_tv.setBackgroundResource(R.color.text_font_gray);
                    holder.item_btn4_tv.setText("已评价");
                }
                break;
            case 6://已取消
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("删除");
                break;
            default:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.INVISIBLE);
                break;
        }
        // Runs after the switch so that refund state overrides the status buttons; refund_status
        // must be non-null here.
        if (!refund_status.isEmpty()){//有独立售后项
            // A pending refund hides buttons 1, 3 and 4 and shows the refund text on a gray button
            // 2. GONE removes button 1 from the layout instead of only hiding it.
            if("申请退款".equals(refund_status)){
                holder.item_btn1_tv.setVisibility(View.GONE);
                holder.item_btn2_tv.setVisibility(View.VISIBLE);

                holder.item_btn4_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setText(listData.get(position).getRefund_status());
                holder.item_btn2_tv.setBackgroundResource(R.color.text_font_gray);
            }else if(refund_status.endsWith("拒绝退款")){
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
            }
        }
        //添加各种点击事件
        holder.item_btn1_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Listeners are set again on every bind, so a recycled view reports the current
                // row's position and status. Clicks before a listener is registered are ignored.
                if (mItemClickListener != null) {
                    // Sends the status index, button number and row position; tapping 去支付 on an
                    // unpaid order at row 3 sends (0, 3, 3).
                    mItemClickListener.onItemMulViewClick(finalStatus, 1, position);
                }
            }
        });

        holder.item_btn2_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(finalStatus, 2, position);
                }
            }
        });

        holder.item_btn3_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(finalStatus, 3, position);
                }
            }
        });

        holder.item_btn4_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(finalStatus, 4, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Until an inflation has filled statusList, contains is false and this returns 0.
     */
    private int getStatus(String str) {
        return statusList.contains(str) ? statusList.indexOf(str) : 0;
    }
}
