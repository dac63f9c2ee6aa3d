/*
 * Shows after-sales return orders in a list, one row per order, by pairing two parallel lists:
 * order records in listData and each order's goods in infoData at the same index. getView fills a
 * new or recycled row through its ViewHolder with goods count and price, chooses which action
 * buttons show from the order status, and nests an OrderGoodsLvAdapter for the goods. Button taps
 * go to the ItemMultClickListener from setItemClickListener as a numbered code plus the row
 * position, and a tap on the row opens OrderDetailActivity. addAll and clearAll change both lists
 * together and then refresh the list.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.activity.my_order.OrderDetailActivity;
import com.jalvevex.chanafgngety.bean.OrderAllBean;
import com.jalvevex.chanafgngety.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后退货
 */
public class ReturnGoodsLvAdapter extends BaseAdapter {

    /**
     * Receives button taps as (code, position); while it is null every button tap is ignored.
     */
    private ItemMultClickListener mItemClickListener;
    private LayoutInflater layoutInflater;
    private Context mContext;

    /**
     * Order records, one per row; the constructor keeps the caller's list object itself, so addAll
     * and clearAll change that list too.
     */
    private List<OrderAllBean.DataEntity.DatasEntity> listData;
    /**
     * Goods lists parallel to listData: entry i holds the goods of order i, so both lists must
     * keep the same length and order or getView reads another order's goods or runs past the end.
     */
    private List<List<OrderGoodsBean>> infoData;

    private List<Integer> selectList = new ArrayList<>();

    /**
     * The third argument becomes infoData and must line up index by index with listData.
     */
    public ReturnGoodsLvAdapter(Context mContext, List<OrderAllBean.DataEntity.DatasEntity> listData, List<List<OrderGoodsBean>> listData2) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
        this.infoData = listData2;
    }


    /**
     * Appends to both lists in one step so their indices stay matched, which holds only if data
     * and list2 have equal sizes; notifyDataSetChanged then makes the ListView rebind its rows.
     */
    public void addAll(List<OrderAllBean.DataEntity.DatasEntity> data, List<List<OrderGoodsBean>> list2) {
        listData.addAll(data);
        infoData.addAll(list2);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Empties both lists together, keeping them parallel, and redraws the now empty list.
     */
    public void clearAll() {
        listData.clear();
        infoData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the order record at position; a position outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public OrderAllBean.DataEntity.DatasEntity getOrerBeans(int position) {
        return listData.get(position);
    }

    /**
     * Returns the goods list of the order at position, the same list getView hands to the nested
     * adapter.
     */
    public List<OrderGoodsBean> getListData(int position) {
        return infoData.get(position);
    }

    @Override
    public int getCount() {

        // The row count follows listData only, so infoData needs at least as many entries for
        // getView to find each row's goods.
        return listData != null ? listData.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final ReturnGoodsLvAdapter.ViewHolder viewHolder;
        // A new nested adapter is built on each bind from this row's goods and attached after the
        // row's fields are filled in.
        OrderGoodsLvAdapter goodsLvAdapter = new OrderGoodsLvAdapter(mContext, infoData.get(position));
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_return_goods_lv, null);
            viewHolder = new ReturnGoodsLvAdapter.ViewHolder();
            viewHolder.item_order_goods_number_tv = (TextView) convertView.findViewById(R.id.item_order_goods_number_tv);
            viewHolder.item_order_goods_price_tv = (TextView) convertView.findViewById(R.id.item_order_goods_price_tv);
            viewHolder.order_pay_tv = (TextView) convertView.findViewById(R.id.order_pay_tv);
            viewHolder.order_cancel_tv = (TextView) convertView.findViewById(R.id.order_cancel_tv);
            viewHolder.item_confirm_tv = (TextView) convertView.findViewById(R.id.item_confirm_tv);
            viewHolder.item_buy_tv = (TextView) convertView.findViewById(R.id.item_buy_tv);
            viewHolder.item_evaluate_tv = (TextView) convertView.findViewById(R.id.item_evaluate_tv);
            // Read right after inflation, before any binding changes the button, so the
            // awaiting-review branch can put back the inflated text and background.
            viewHolder.evaluateText = viewHolder.item_evaluate_tv.getText();
            viewHolder.evaluateBackground = viewHolder.item_evaluate_tv.getBackground();
            viewHolder.item_delete_tv = (TextView) convertView.findViewById(R.id.item_delete_tv);
            viewHolder.item_order_forbidlv = (ListView) convertView.findViewById(R.id.item_order_forbidlv);
            // The holder is stored on the view so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReturnGoodsLvAdapter.ViewHolder) convertView.getTag();
        }
        // Sums getCount() over the row's goods, so counts 1 and 4 show 共5件商品. An empty goods list
        // shows 共0件商品.
        viewHolder.item_order_goods_number_tv.setText("共0件商品");
        for (int i = 0; i < infoData.get(position).size(); i++) {
            int count = 0;
            List<OrderGoodsBean> info=infoData.get(position);
            for (int j=0;j<info.size();j++){
                count+=info.get(j).getCount();
            }
            viewHolder.item_order_goods_number_tv.setText("共"+count+"件商品");
        }
        // The total is joined as-is with a fixed freight note, so a total of 99.5 shows
        // 99.5元(含运费¥0.00).
        viewHolder.item_order_goods_price_tv.setText(listData.get(position).getTotal_money() + "元(含运费¥0.00)");


        //然后通过订单返回的状态 决定显示哪些控件
        if (listData.get(position).getStatus().equals("待付款")) {//如果状态为待付款
            viewHolder.order_pay_tv.setVisibility(View.VISIBLE);
            viewHolder.order_cancel_tv.setVisibility(View.VISIBLE);
            viewHolder.item_confirm_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_buy_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_evaluate_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_delete_tv.setVisibility(View.INVISIBLE);
        } else if (listData.get(position).getStatus().equals("待收货")) { //如果状态为待收货
            viewHolder.order_pay_tv.setVisibility(View.INVISIBLE);
            viewHolder.order_cancel_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_confirm_tv.setVisibility(View.VISIBLE);
            viewHolder.item_buy_tv.setVisibility(View.VISIBLE);
            viewHolder.item_evaluate_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_delete_tv.setVisibility(View.INVISIBLE);
        } else if (listData.get(position).getStatus().equals("待评价")) { //如果状态为待评价
            viewHolder.order_pay_tv.setVisibility(View.INVISIBLE);
            viewHolder.order_cancel_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_confirm_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_buy_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_evaluate_tv.setVisibility(View.VISIBLE);
            // A row recycled from an 已评价 order gets back its original label and background here
            // instead of the gray 已评价 look.
            viewHolder.item_evaluate_tv.setText(viewHolder.evaluateText);
            viewHolder.item_evaluate_tv.setBackgroundDrawable(viewHolder.evaluateBackground);
            viewHolder.item_evaluate_tv.setEnabled(true);
            viewHolder.item_delete_tv.setVisibility(View.VISIBLE);
        } else if (listData.get(position).getStatus().equals("已评价")) { //如果状态为已评价
            viewHolder.order_pay_tv.setVisibility(View.INVISIBLE);
            viewHolder.order_cancel_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_confirm_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_buy_tv.setVisibility(View.INVISIBLE);
            viewHolder.item_evaluate_tv.setVisibility(View.VISIBLE);
            // This branch greys out and disables the evaluate button; the awaiting-review branch restores it.
            viewHolder.item_evaluate_tv.setText("已评价");
            viewHolder.item_evaluate_tv.setBackgroundColor(mContext.getResources().getColor(R.color.text_font_gray));
            viewHolder.item_evaluate_tv.setClickable(false);
            viewHolder.item_evaluate_tv.setEnabled(false);
            viewHolder.item_delete_tv.setVisibility(View.VISIBLE);

        }

        // Replaces whatever nested adapter a recycled row held, so the inner list shows this
        // order's goods.
        viewHolder.item_order_forbidlv.setAdapter(goodsLvAdapter);

        // Each button sends its own code with the row position: 1 pay, 2 cancel, 3 confirm
        // receipt, 4 buy again, 5 evaluate, 6 delete. The listeners are set again on every bind,
        // so a recycled view reports its current row.
        viewHolder.order_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });
        viewHolder.order_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(2, position);
                }
            }
        });
        viewHolder.item_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(3, position);
                }
            }
        });
        //添加继续购买事件
        viewHolder.item_buy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(4, position);
                }
            }
        });

        viewHolder.item_evaluate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(5, position);

                }
            }
        });
        viewHolder.item_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(6, position);

                }
            }
        });

        // Opens the order detail screen with the order id turned into a string under the
        // order-code key, e.g. id 42 is sent as "42"; the log line records the order code.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, ""+listData.get(position).getId());
                Log.i("TTLS","收藏adapter"+listData.get(position).getOrder_code());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches one row's views; evaluateText and evaluateBackground keep the evaluate button's
     * inflated look so it can be restored.
     */
    public static class ViewHolder {
        public TextView order_pay_tv;//是否支付
        public TextView order_cancel_tv;//取消订单
        public TextView item_order_goods_price_tv;//实付款
        public ListView item_order_forbidlv; //订单图片
        public TextView item_order_goods_number_tv; //商品数量
        public TextView item_confirm_tv;  //确认收货
        public TextView item_buy_tv;//继续购买
        public TextView item_evaluate_tv;
        public CharSequence evaluateText;
        public Drawable evaluateBackground;
        public TextView item_delete_tv;
    }
}
