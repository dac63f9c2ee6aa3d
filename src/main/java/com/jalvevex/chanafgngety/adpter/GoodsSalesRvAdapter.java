/*
 * Shows sales records in a RecyclerView, one row per entry with the product title and the first
 * ten characters of the creation time; a masked phone number is written to the first text view,
 * which is then hidden. The caller's list is held by reference, and the mutation methods change it
 * and then fire the matching change notification.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.GoodsSalesBean;

import java.util.List;

/**
 * 商品销售记录适配器
 */
public class GoodsSalesRvAdapter extends RecyclerView.Adapter<GoodsSalesRvAdapter.MViewHolder> {

    private Context mContext;
    private boolean isAdd = false;
    private ItemMultClickListener mItemClickListener;

    private List<GoodsSalesBean.DataEntity.DatasEntity> listData;


    public GoodsSalesRvAdapter(Context mContext, List<GoodsSalesBean.DataEntity.DatasEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The bean is appended to the end of the list while the insert notification names the given
     * position, so the two agree only when position equals the old size.
     */
    public void insert(GoodsSalesBean.DataEntity.DatasEntity bean, int position) {
        isAdd = true;
        listData.add(bean);
        notifyItemInserted(position);
    }

    /**
     * Position must be in range. Emptying the list also runs clearAll, and a full refresh follows
     * in every case.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public void addAll(List<GoodsSalesBean.DataEntity.DatasEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The size is read before clearing so notifyItemRangeRemoved reports how many rows went.
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(GoodsSalesBean.DataEntity.DatasEntity bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(GoodsSalesBean.DataEntity.DatasEntity bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the backing list itself, so edits made through it are not notified.
     */
    public List<GoodsSalesBean.DataEntity.DatasEntity> getStepBean() {
        return listData;
    }

    public GoodsSalesBean.DataEntity.DatasEntity getCurBean(int position) {
        return listData.get(position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView tv1;
        public TextView tv2;
        public TextView tv3;



        public MViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.item_tv1);
            tv2 = (TextView) view.findViewById(R.id.item_tv2);
            tv3 = (TextView) view.findViewById(R.id.item_tv3);

        }
    }


    @Override
    public GoodsSalesRvAdapter.MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent without attaching, because the RecyclerView adds
        // it itself.
        MViewHolder holder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_sales_list, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsSalesRvAdapter.MViewHolder mViewHolder, final int postion) {
        // Mobile must not be null. An 11-character number keeps its first three and last four
        // characters, so "12345678901" becomes "123**8901"; other lengths are shown unchanged.
        String phone = listData.get(postion).getMobile();
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + "**" + phone.substring(7, 11);
        }
        mViewHolder.tv1.setText(phone);
        // The view is hidden right after being set, so only the title and time are visible.
        mViewHolder.tv1.setVisibility(View.GONE);
        mViewHolder.tv2.setText(listData.get(postion).getTitle());
        // Create_time must be at least ten characters long or substring throws
        // StringIndexOutOfBoundsException; only the leading ten are shown.
        String time = listData.get(postion).getCreate_time().substring(0, 10);
        mViewHolder.tv3.setText(time);
    }


    private void setPicParams(final View view, final boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }


}
