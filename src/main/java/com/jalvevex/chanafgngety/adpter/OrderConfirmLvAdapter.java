/*
 * Binds the goods of an order being confirmed to ListView rows showing title, quantity and price.
 * Points are added under the price unless setIsShowPoints(false) was called. remarkList keeps one
 * empty string per goods entry, in step with listData, for callers to fill through getRemarkList.
 * addAll can also switch every row to a fixed quantity of x1.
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
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：确认订单商品列表适配器
 */
public class OrderConfirmLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<ShopCartBean.DataEntity.DatasEntity> listData;// 数据列表
    private ItemMultClickListener mItemClickListener;// item上多个view 点击事件
    private List<String> remarkList = new ArrayList<>();// 备注
    private boolean isShowPoints = true;
    /** 为true时每项数量固定显示为x1 */
    private boolean mIsFromCashBackGoodsDetail;

    /**
     * Keeps the caller's list itself and sizes remarkList to it.
     */
    public OrderConfirmLvAdapter(Context context,
                                 List<ShopCartBean.DataEntity.DatasEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
        initRemark(listData);
    }

    /**
     * 批量添加
     *
     * @param info
     * @param isFromCashBackGoodsDetail
     */
    public void addAll(List<ShopCartBean.DataEntity.DatasEntity> info, boolean isFromCashBackGoodsDetail) {
        // Adds first and then rebuilds remarkList over the whole list, so it ends as long as
        // listData, but any remarks already written are replaced by empty strings. The x1 flag is
        // replaced on each call, so the last call decides it for all rows.
        listData.addAll(info);
        initRemark(listData);
        mIsFromCashBackGoodsDetail = isFromCashBackGoodsDetail;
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

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    private void initRemark(List<ShopCartBean.DataEntity.DatasEntity> info) {

        // Clearing before the loop makes remarkList exactly info.size() entries long instead of
        // growing on each call.
        remarkList.clear();
        for (int i = 0; i < info.size(); i++) {
            remarkList.add("");// 初始化
        }
    }

    public List<String> getRemarkList() {
        return remarkList;
    }


    public void setIsShowPoints(Boolean isShow){
        isShowPoints=isShow;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    /**
     * Returns the same item as getItem, but typed, so callers need no cast.
     */
    public ShopCartBean.DataEntity.DatasEntity getCurBean(int i) {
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
            convertView = layoutInflater.inflate(R.layout.item_order_confirm_goods_lv, null);
            holder.order_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.order_number_tv = (TextView) convertView.findViewById(R.id.item_count_tv);
            holder.order_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.order_name_tv.setText(listData.get(position).getTitle());
        // mIsFromCashBackGoodsDetail stays false until addAll sets it.
        if (mIsFromCashBackGoodsDetail) {
            holder.order_number_tv.setText("x1");
        } else {
            holder.order_number_tv.setText("x" + listData.get(position).getCount());
        }
        // When isShowPoints is set, the price and the points are shown on two lines in one TextView. The points go through
        // CommonUtils.turnDoubleToLong before "积分" is added.
        if (isShowPoints) {
            holder.order_price_tv.setText("¥" + listData.get(position).getPrice() + "\n" + CommonUtils.turnDoubleToLong(listData.get(position).getPoints()) + "积分");
        } else {
            holder.order_price_tv.setText("¥" + listData.get(position).getPrice());
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView order_name_tv;
        public TextView order_number_tv;
        public TextView order_price_tv;

    }
}
