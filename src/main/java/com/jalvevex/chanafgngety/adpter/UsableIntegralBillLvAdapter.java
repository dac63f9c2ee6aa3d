/*
 * Binds points-bill entries to rows of a list widget. The type code passed to the constructor
 * chooses which balance field is shown and which four-character remark prefix marks an entry as a
 * deduction. The adapter keeps the caller's list itself, so addAll and clearAll change that list
 * and then call notifyDataSetChanged, which makes the widget call getCount and getView again.
 * getView reuses a recycled row through the ViewHolder stored in its tag. It then fills in the
 * remark, the date part of the creation time, the signed amount and the balance, and shows the
 * trailing view only on the last row.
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
import com.jalvevex.chanafgngety.bean.IntegralBillBean;

import java.util.List;

public class UsableIntegralBillLvAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<IntegralBillBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;
    /**
     * Fixed at construction: 1 shows usable points, 3 shows share points, 2 leaves the amount and
     * balance fields untouched, and any other value shows wait points.
     */
    private int integralType;
    public UsableIntegralBillLvAdapter(Context context, List<IntegralBillBean.DataEntity.DatasEntity> list,int type) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
        this.integralType = type;
    }

    /**
     * Appends to the same list object passed to the constructor, so that list must be non-null and
     * must support addAll.
     */
    public void addAll(List<IntegralBillBean.DataEntity.DatasEntity> info) {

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

    /**
     * A null list counts as empty, so the widget shows no rows instead of failing here.
     */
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
        // No recycled row is available, so a new one is inflated with no parent. Its views are
        // looked up once and kept in the tag, so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            View itemView = layoutInflater.inflate(R.layout.item_integral_bill, null);
            holder.item_bill_type = (TextView) itemView.findViewById(R.id.item_bill_type);
            holder.item_bill_time = (TextView) itemView.findViewById(R.id.item_bill_time);
            holder.item_bill_balance = (TextView) itemView.findViewById(R.id.item_bill_balance);
            holder.item_bill_reduce = (TextView) itemView.findViewById(R.id.item_bill_reduce);
            holder.address_view = itemView.findViewById(R.id.address_view);
            itemView.setTag(holder);
            convertView = itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The remark must be non-null and at least four characters long, because substring(0, 4)
        // below throws otherwise; that prefix decides the sign of the amount.
        String type = listData.get(position).getRemark();
        holder.item_bill_type.setText(type);
        // Keeps the first ten characters, so a creation time of the form yyyy-MM-dd HH:mm:ss shows
        // as yyyy-MM-dd; a string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        String time = listData.get(position).getCreate_time().substring(0, 10);
        holder.item_bill_time.setText(time);
        String trans_type = type.substring(0, 4);

        // For type 1 the balance column shows usable points, and the amount gets a minus sign only
        // when the remark starts with that type's fixed label. For example, points 20 with that
        // prefix reads -20, and any other remark reads +20.
        if (integralType == 1) {
            holder.item_bill_reduce.setText(listData.get(position).getUsable_points() + "");
            if ("消费消耗".equals(trans_type)) {
                holder.item_bill_balance.setText("-" + listData.get(position).getPoints());
            } else {
                holder.item_bill_balance.setText("+" + listData.get(position).getPoints());
            }
        } else if (integralType == 2) {

        } else if (integralType == 3) {
            holder.item_bill_reduce.setText(listData.get(position).getShare_points() + "");
            if ("隔代取酬".equals(trans_type)) {
                holder.item_bill_balance.setText("-" + listData.get(position).getPoints());
            } else {
                holder.item_bill_balance.setText("+" + listData.get(position).getPoints());
            }

        } else {
            holder.item_bill_reduce.setText(listData.get(position).getWait_points() + "");
            if ("积分转换".equals(trans_type)) {
                holder.item_bill_balance.setText("-" + listData.get(position).getPoints());
            } else {
                holder.item_bill_balance.setText("+" + listData.get(position).getPoints());
            }
        }
        // Visibility is set in both branches because rows are recycled; a view last used at the
        // end of the list would otherwise keep the trailing view visible at another position.
        if (position == listData.size() - 1) {
            holder.address_view.setVisibility(View.VISIBLE);
        } else {
            holder.address_view.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView item_bill_type, item_bill_time, item_bill_balance;
        public TextView item_bill_reduce;
        public View address_view;
    }
}
