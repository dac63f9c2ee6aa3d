/*
 * Binds recommendation records to rows showing a serial number, code name, name and phone, reusing
 * row views through a ViewHolder stored as the view tag. addAll and clearAll change the list given
 * to the constructor and redraw the view. Only the last row shows its bottom divider.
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
import com.jalvevex.chanafgngety.bean.RecommendDetailBean;

import java.util.List;

public class RecommendDetailLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Holds the caller's list by reference, so addAll and clearAll also change the list passed in.
     */
    private List<RecommendDetailBean.DataEntity.DatasEntity> listData;

    public class ViewHolder {
        public TextView item_serial_number, item_code_name,
                item_bill_name, item_bill_phone;
        public View finish_line_view;
    }

    public RecommendDetailLvAdapter(Context context, List<RecommendDetailBean.DataEntity.DatasEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        this.listData = list;
    }

    public void addAll(List<RecommendDetailBean.DataEntity.DatasEntity> info) {
        this.listData.addAll(info);
        notifyDataSetChanged();
    }

    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void clearAll() {
        this.listData.clear();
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

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_detail, null);
            holder.item_serial_number = (TextView) convertView.findViewById(R.id.item_serial_number);
            holder.item_code_name = (TextView) convertView.findViewById(R.id.item_code_name);
            holder.item_bill_name = (TextView) convertView.findViewById(R.id.item_bill_name);
            holder.item_bill_phone = (TextView) convertView.findViewById(R.id.item_bill_phone);
            holder.finish_line_view = convertView.findViewById(R.id.finish_line_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The serial number is a Double, so the concatenation shows a decimal part; 3 displays as
        // 3.0.
        Double serialNumber = listData.get(position).getSerialNumber();
        holder.item_serial_number.setText(serialNumber+"");

        String codeName =listData.get(position).getCode_name();
        holder.item_code_name.setText(codeName);

        // Concatenating with an empty string turns a null name or phone into the text null instead
        // of throwing.
        holder.item_bill_name.setText(listData.get(position).getName()+"");
        holder.item_bill_phone.setText(listData.get(position).getPhone()+"");

        //最后一行item添加分割线
        if (position == listData.size()-1){
            holder.finish_line_view.setVisibility(View.VISIBLE);
        } else {
            // This branch is needed because a recycled view may have been the last row earlier and
            // still show its divider.
            holder.finish_line_view.setVisibility(View.GONE);
        }

        return convertView;
    }
}
