/*
 * Binds a list of collected goods to ListView rows. Each row shows an image, a select marker and a
 * quantity with minus and plus buttons, plus either the goods details or a delete layout. Three
 * pieces of state travel with the rows: listData holds the goods, selectList holds a 0 or 1 per
 * position in step with listData, and countMap holds the quantity chosen for each goods object.
 * Methods that add, remove or clear rows change listData and selectList together and then call
 * notifyDataSetChanged, because getView reads both by position. Clicking a row opens
 * GoodsDetailActivity with that goods' id.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.MyCollectListBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：收藏列表适配器
 */
public class MyCollectLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<MyCollectListBean.DataEntity.DatasEntity> listData;// 数据列表
    private ItemMultClickListener mItemClickListener;// item上多个view 点击事件
    private Boolean isShowDelete = false;// 是否显示删除布局
    /**
     * One entry per row of listData at the same index: 1 means selected, 0 means not. getView
     * reads it by position, so it must stay as long as listData, and the add, remove and clear
     * methods below keep the two in step.
     */
    private List<Integer> selectList=new ArrayList<>();
    /**
     * The quantity chosen on a row, kept with its goods, so a recycled row shows its own (1 until changed).
     */
    private Map<MyCollectListBean.DataEntity.DatasEntity, Integer> countMap = new HashMap<>();

    /**
     * Keeps the caller's list itself as listData, so later adds and removes change that list. It
     * also appends one unselected entry per item to selectList.
     */
    public MyCollectLvAdapter(Context context,
                              List<MyCollectListBean.DataEntity.DatasEntity> info) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = info;
        initSelect(info);

    }

    /**
     * 批量添加
     *
     * @param info
     */
    public void addAll(List<MyCollectListBean.DataEntity.DatasEntity> info) {
        // initSelect runs on the new items only and appends a 0 for each, so earlier selections
        // keep their values and indexes.
        initSelect(info);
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

    /**
     * Appends rather than resets: with 3 rows present and 2 new items, selectList grows from 3 to
     * 5 entries, and the last two are 0.
     */
    private void initSelect(List<MyCollectListBean.DataEntity.DatasEntity> info) {
        for (int i=0;i<info.size();i++){
            selectList.add(0);
        }
    }

    /**
     * Returns the field itself, so a caller can read which positions are 1 or change them. Changes
     * show after the next notifyDataSetChanged.
     */
    public List<Integer> getSelectList() {
        return selectList;
    }

    public List<MyCollectListBean.DataEntity.DatasEntity> getListData() {
        return listData;
    }

    /**
     * 全选
     */
    public void selectAll() {
        LogsUtil.normal("子项selectAll");
        // Marks only the positions present now; rows added later start at 0.
        for (int i=0;i<selectList.size();i++){
            selectList.set(i,1);
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void cancelSelectAll() {
        LogsUtil.normal("cancelSelectAll");
        for (int i=0;i<selectList.size();i++){
            selectList.set(i,0);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the private overload, this clears first and then rebuilds one entry per listData
     * item, all set to value. It does not call notifyDataSetChanged, so the caller must refresh
     * the list to show the change.
     */
    public void initSelect(int value) {
        selectList.clear();
        for (int i=0;i<listData.size();i++){
            selectList.add(value);
        }
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        listData.clear();
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除项
     * @param position
     */
    public void removeItem(int position){
        // Removing the same index from both lists shifts every later row down by one, so
        // selections stay matched to their goods. selectList.remove(int) removes by index, not by
        // the Integer value. A position outside the list throws IndexOutOfBoundsException.
        listData.remove(position);
        selectList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 是否显示删除布局
     *
     * @param isflag
     */
    public void isShowDelete(Boolean isflag) {
        // Switches all rows at once between the delete layout and the info layout;
        // notifyDataSetChanged redraws the visible ones.
        isShowDelete = isflag;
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

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        final ViewHolder holderRef;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_my_collect_list, null);
            holder.item_goods_select_linear = (LinearLayout) convertView.findViewById(R.id.item_goods_select_linear);
            holder.item_goods_select_tv = (TextView) convertView.findViewById(R.id.item_goods_select_tv);
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);

            // 删除布局
            holder.item_delete_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_linear);

            // 显示商品信息布局
            holder.item_showinfo_linear  = (LinearLayout) convertView.findViewById(R.id.item_showinfo_linear);
            holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_descrip_tv = (TextView) convertView.findViewById(R.id.item_goods_descrip_tv);
            holder.item_goods_ratingbar = (RatingBar) convertView.findViewById(R.id.item_goods_ratingbar);
            holder.item_goods_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_goods_ratingbar_tv);
            holder.item_goods_lable_tv = (TextView) convertView.findViewById(R.id.item_goods_lable_tv);
            holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            holder.item_goods_overdue_tv = (TextView) convertView.findViewById(R.id.item_goods_overdue_tv);
            holder.item_goods_sub_rl= (RelativeLayout) convertView.findViewById(R.id.item_goods_sub_rl);
            holder.item_goods_sum_tv = (TextView) convertView.findViewById(R.id.item_goods_sum_tv);
            holder.item_goods_add_rl= (RelativeLayout) convertView.findViewById(R.id.item_goods_add_rl);
            holder.item_delete_confirm_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_confirm_linear);
            // The holder is stored as the view's tag, so a recycled row takes the else branch and
            // skips the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 加载商品图片（复用的条目也要重新加载）
        String url = "";
        // A null or empty img leaves url empty, and ImageLoader then shows the
        // showImageForEmptyUri default icon.
        if (!TextUtils.isEmpty(listData.get(position).getImg())) {
            url = listData.get(position).getImg();
        }
        // resetViewBeforeLoading clears the picture a recycled row showed for other goods before
        // the new one loads. The same default icon is used while loading, for an empty url and on
        // failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, holder.item_goods_pic_iv, options);

        // 处理是否选中
        if (selectList.get(position)==1){
            holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_red);
        }else{
            holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
        }
        // The quantity is looked up by the goods object; goods whose count was never changed with
        // the buttons have no entry and show 1.
        Integer shownCount = countMap.get(listData.get(position));
        holder.item_goods_sum_tv.setText((shownCount == null ? 1 : shownCount) + "");
        //初始化子项布局
        if (isShowDelete) {
            // In delete mode only the visibilities change and the detail texts are not set,
            // because the info layout is hidden.
            holder.item_delete_linear.setVisibility(View.VISIBLE);
            holder.item_showinfo_linear.setVisibility(View.GONE);
        } else {
            holder.item_delete_linear.setVisibility(View.GONE);
            holder.item_showinfo_linear.setVisibility(View.VISIBLE);
            holder.item_goods_name_tv.setText(listData.get(position).getTitle());
            holder.item_goods_descrip_tv.setText(listData.get(position).getFeature_labels());
            // The mark is turned into its string form and parsed; a value whose text is not a
            // number makes parseFloat throw NumberFormatException.
            holder.item_goods_ratingbar.setRating(Float.parseFloat(listData.get(position).getMark()+""));
            holder.item_goods_ratingbar_tv.setText(listData.get(position).getMark()+"分");
            holder.item_goods_lable_tv.setText(listData.get(position).getPrice_label());
            holder.item_goods_price_tv.setText(""+listData.get(position).getPrice());
            holder.item_goods_overdue_tv.setText("门市价¥"+listData.get(position).getMarket_price());

        }
        // The listeners below are set again on every getView call. So a recycled view's buttons
        // act on the position it now shows, not the one it was first built for.
        holderRef=holder;
        //选择按钮点击事件，可以多选
        holder.item_goods_select_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the entry and swaps the drawable on this row directly, without
                // notifyDataSetChanged.
                if (selectList.get(position)==1){
                    selectList.set(position,0);
                    holderRef.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
                }else{
                    selectList.set(position,1);
                    holderRef.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_red);
                }

            }
        });

        // 减数量按钮
        holder.item_goods_sub_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the TextView and kept in countMap for this row's goods. The
                // text must be an integer, or parseInt throws NumberFormatException.
                int count = Integer.parseInt(holderRef.item_goods_sum_tv.getText().toString().trim());

                // Above 2 the count drops by one, 2 goes to 1, and at 1 it stays 1 with a toast.
                // For example, 5 becomes 4, 2 becomes 1, and 1 stays 1.
                if (count > 2) {
                    count--;

                } else if (count == 2) {
                    count = 1;

                } else if (count == 1) {
                    ToastUtil.DisplayToast(mContext, "数量不能再少了哦~~");
                }
                // The count is stored even when it did not change, so a row left at 1 still gets
                // an entry in countMap.
                countMap.put(listData.get(position), count);
                holderRef.item_goods_sum_tv.setText(count + "");

            }
        });
        // 加数量按钮
        holder.item_goods_add_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holderRef.item_goods_sum_tv.getText().toString().trim());
                // There is no upper limit. Like the decrement, this keeps the count for the row's
                // goods and shows it.
                count++;
                countMap.put(listData.get(position), count);
                holderRef.item_goods_sum_tv.setText(count + "");

            }
        });

        // 删除按按钮点击事件
        holder.item_delete_confirm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 整个条目
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is passed as a string under Constant.CONFIG_INTENT_ID, using the
                // position from the last getView call that bound this view.
                Intent intent=new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID,""+listData.get(position).getGoods_id());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's views so a recycled convertView is filled without looking them up again.
     */
    public class ViewHolder {
        public LinearLayout item_goods_select_linear;
        public TextView item_goods_select_tv;
        public ImageView item_goods_pic_iv;
        // 删除布局
        public LinearLayout item_delete_linear;
        // 显示商品信息布局
        public LinearLayout item_showinfo_linear;
        public TextView item_goods_name_tv;
        public TextView item_goods_descrip_tv;
        public RatingBar item_goods_ratingbar;
        public TextView item_goods_ratingbar_tv;
        public TextView item_goods_lable_tv;
        public TextView item_goods_price_tv;
        public TextView item_goods_overdue_tv;
        public RelativeLayout item_goods_sub_rl;
        public TextView item_goods_sum_tv;
        public RelativeLayout item_goods_add_rl;
        public LinearLayout item_delete_confirm_linear;

    }
}
