/*
 * Binds orders to ListView rows. Each row shows the order code, the date part of the creation
 * time, and a goods name split into a name and its last word. The buttons shown depend on the
 * order status. Two lists are read by the same position: listData for the orders and infoData for
 * the goods names, so infoData must hold at least as many entries as listData, and addAll and
 * clearAll change both. Clicks on the row or on the close, pay and confirm buttons go to the
 * ItemMultClickListener, if one is set, along with the position.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.MyOrderBean;
import com.jalvevex.chanafgngety.bean.OrderPartNameBean;

import java.util.List;

/**
 * 功能描述：我的订单列表适配器
 */
public class MyOrderLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<MyOrderBean.DataEntity.DatasEntity> listData;// 数据列表
    private List<OrderPartNameBean.DataEntity> infoData;// 详细数据列表
    private ItemMultClickListener mItemClickListener;// item上多个view点击事件
    private String[] statusArray = {"未发布", "询价中", "已报价", "已过期"};
    private int[] colorArray = {R.color.main_bg, R.color.black, R.color.text_font_green, R.color.main_gray};


    /**
     * Keeps both caller lists themselves, so addAll and clearAll change the caller's lists too.
     */
    public MyOrderLvAdapter(Context context, List<OrderPartNameBean.DataEntity> data, List<MyOrderBean.DataEntity.DatasEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        infoData = data;
        listData = list;
    }

    /**
     * 批量添加商品项
     *
     * @param data
     * @param info
     */
    public void addAll(List<OrderPartNameBean.DataEntity> data, List<MyOrderBean.DataEntity.DatasEntity> info) {
        // Appends to both lists in one step; data and info need the same length so positions stay
        // paired.
        infoData.addAll(data);
        listData.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * 设置多个view 点击事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemMultClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public List<MyOrderBean.DataEntity.DatasEntity> getListData() {
        return listData;
    }

    public void clearAll() {
        listData.clear();
        infoData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only listData's size counts here; getView reads infoData at the same position.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_order_list_lv, null);
            holder.item_number_tv = (TextView) convertView
                    .findViewById(R.id.item_number_tv);
            holder.item_date_tv = (TextView) convertView
                    .findViewById(R.id.item_date_tv);
            holder.item_name_tv = (TextView) convertView
                    .findViewById(R.id.item_name_tv);
            holder.item_descrip_tv = (TextView) convertView
                    .findViewById(R.id.item_descrip_tv);
            holder.item_close_tv = (TextView) convertView
                    .findViewById(R.id.item_close_tv);
            holder.item_pay_tv = (TextView) convertView
                    .findViewById(R.id.item_pay_tv);
            holder.item_confirm_tv = (TextView) convertView
                    .findViewById(R.id.item_confirm_tv);
            holder.item_state_tv = (TextView) convertView
                    .findViewById(R.id.item_state_tv);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_number_tv.setText(listData.get(position).getCode());
        // Only the text before the first space is shown: a create_time of "A B" shows "A".
        String[] date = listData.get(position).getCreate_time().split(" ");
        if (date.length > 0) {
            holder.item_date_tv.setText(date[0]);
        }
        // All words but the last go to the name view, each followed by a space, and the last word
        // goes to the description. For example, "a b c" gives the name "a b " and the description
        // "c"; a single word gives an empty name.
        String[] partName = infoData.get(position).getGoodsName().split(" ");
        if (partName.length > 0) {
            String name = "";
            for (int i = 0; i < partName.length - 1; i++) {
                name += partName[i] + " ";
            }
            holder.item_name_tv.setText(name);
            holder.item_descrip_tv.setText(partName[partName.length - 1]);
        }

        // Each of the four statuses shows its own views and hides the rest with INVISIBLE, which
        // keeps their layout space. 待付款 shows close and pay, 待收货 shows confirm, and 已完成 and 已关闭
        // show the state text.
        if (listData.get(position).getStatus().equals("待付款")) {// 已关闭、待付款、待收货、已完成
            holder.item_close_tv.setVisibility(View.VISIBLE);
            holder.item_pay_tv.setVisibility(View.VISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);
            holder.item_state_tv.setVisibility(View.INVISIBLE);
        } else if (listData.get(position).getStatus().equals("待收货")) {
            holder.item_confirm_tv.setVisibility(View.VISIBLE);
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_state_tv.setVisibility(View.INVISIBLE);

        } else if (listData.get(position).getStatus().equals("已完成")) {
            holder.item_state_tv.setVisibility(View.VISIBLE);
            holder.item_state_tv.setText("已完成");
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);

        } else if (listData.get(position).getStatus().equals("已关闭")) {
            holder.item_state_tv.setVisibility(View.VISIBLE);
            holder.item_state_tv.setText("已关闭");
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);

        }

        // 条目整体点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The listener is checked when the click happens, so it may be set after the
                    // rows are bound. The row click passes the name view and the position.
                    mItemClickListener.onItemClick(holder.item_name_tv, position);
                }
            }
        });

        // 关闭点击事件
        holder.item_close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The sub-view code tells the listener which button was clicked: 0 is close, 1
                    // is pay and 2 is confirm.
                    mItemClickListener.onItemSubViewClick(0, position);
                }
            }
        });
        // 支付点击事件
        holder.item_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });
        // 确认收货点击事件
        holder.item_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(2, position);
                }
            }
        });


        return convertView;
    }

    /**
     * Holds a row's views, found once when the row is inflated and then reused from the tag.
     */
    public class ViewHolder {

        public TextView item_number_tv;
        public TextView item_date_tv;
        public TextView item_name_tv;
        public TextView item_descrip_tv;
        public TextView item_confirm_tv;
        public TextView item_state_tv;
        public TextView item_close_tv;
        public TextView item_pay_tv;
    }
}
