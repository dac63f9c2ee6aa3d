/*
 * Binds GoodsBean rows to a list view, building each position's view once and caching it in lmap
 * instead of recycling convertView. Row text, image and click listeners are set only when a
 * position's view is first built; later binds only repaint the select icon from selectList.
 * Parallel lists hold a quantity and a 0/1 selection flag per position. The minus and plus
 * controls change the shown quantity and countList, and they report to the ItemMultClickListener
 * through onItemSubViewClick with 1 for minus and 2 for plus.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCarLvAdapter extends BaseAdapter {
    private ItemMultClickListener mItemClickListener;

    /**
     * Quantity per position, starting at 0 for each added bean. The handlers write it, but the
     * shown count starts from each bean's own count.
     */
    private List<Integer> countList = new ArrayList<Integer>();
    private List<Integer> selectList = new ArrayList<Integer>();
    /**
     * Built row view per position. A hit skips inflation and all data binding, so a bean changed
     * after its row was built shows its old values until clearAll empties the map.
     */
    private HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<GoodsBean> listData;

    public ShopCarLvAdapter(Context context, List<GoodsBean> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
        initCountList(list);
        initSelect(list);

    }

    /**
     * initSelect runs on the whole list after the append, so every selection, including those on
     * old rows, is reset to 0.
     */
    public void addAll(List<GoodsBean> info) {
        initCountList(info);
        listData.addAll(info);
        initSelect(listData);
        notifyDataSetChanged();

    }

    /**
     * Appends a 0 per bean rather than the bean's count.
     */
    private void initCountList(List<GoodsBean> info) {
        for (int i = 0; i < info.size(); i++) {
            countList.add(0);
        }
    }

    /**
     * item点击事件接口
     */
    public void setItemClickListener(ItemMultClickListener mListener) {
        this.mItemClickListener = mListener;
    }

    //初始化是否选中状态
    private void initSelect(List<GoodsBean> info) {
        // Cleared first, so the flag list always ends at the size of the list passed in.
        selectList.clear();
        for (int i = 0; i < info.size(); i++) {
            selectList.add(0);
        }
    }


    //全选
    public void selectAll() {
        for (int i = 0; i < selectList.size(); i++) {
            selectList.set(i, 1);
        }
        notifyDataSetChanged();
    }

    //取消全选
    public void cancelSelectAll() {
        for (int i = 0; i < selectList.size(); i++) {
            selectList.set(i, 0);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearAll() {
        // Emptying lmap makes every position build a fresh view on its next bind.
        listData.clear();
        lmap.clear();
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A position is built only when it has no cached view; convertView is never used.
        if (lmap.get(position) == null) {
            view = layoutInflater.inflate(R.layout.item_shopcar_lv, null);
            holder = new ViewHolder();
            holder.item_shop_select_linear = (LinearLayout) view.findViewById(R.id.item_shop_select_linear);
            holder.item_shop_select_tv = (TextView) view.findViewById(R.id.item_shop_select_tv);
            holder.item_pic_iv = (ImageView) view.findViewById(R.id.item_pic_iv);
            holder.item_name_tv = (TextView) view.findViewById(R.id.item_name_tv);
            holder.item_price_tv = (TextView) view.findViewById(R.id.item_price_tv);
            holder.item_sub_tv = (RelativeLayout) view.findViewById(R.id.item_sub_tv);
            holder.item_add_tv = (RelativeLayout) view.findViewById(R.id.item_add_tv);
            holder.item_show_tv = (TextView) view.findViewById(R.id.item_show_tv);
            // The view is cached before binding, so the work below runs once per position.
            lmap.put(position, view);

            view.setTag(holder);


            String url = listData.get(position).getPic();
            if(TextUtils.isEmpty(url)){
                url = "";
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder()

                    .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片在下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.icon_defualt_null)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                    .resetViewBeforeLoading(true)// 设置图片在加载前是否重置、复位
                    .displayer(new RoundedBitmapDisplayer(0))//是否设置为圆角
                    .build();// 构建完成
            ImageLoader.getInstance().displayImage(url, holder.item_pic_iv, options);


            holder.item_name_tv.setText(listData.get(position).getName());
            holder.item_price_tv.setText(listData.get(position).getPrice() + "元");
            // The first shown quantity comes from the bean; the handlers then count from this
            // text.
            holder.item_show_tv.setText(""+listData.get(position).getCount());

            final ViewHolder finalHolder = holder;
            // Flips the flag and icon in place. The drawable set here lasts until the next bind,
            // which repaints the icon from selectList using the drawables at the end of getView.
            holder.item_shop_select_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (selectList.get(position) == 1) {
                        selectList.set(position, 0);
                        finalHolder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
                    } else {
                        selectList.set(position, 1);
                        finalHolder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_selected_orange_around);
                    }
                }
            });
            holder.item_sub_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a shown 3 gives 2, sends the callback, and shows 2 in the main
                    // color. A shown 1 gives 0, still sends the callback, and shows 0 in the
                    // lighter color. A shown 0 gives -1, sends no callback, and the text stays 0.
                    int cur = Integer.parseInt(finalHolder.item_show_tv.getText().toString());
                    cur -= 1;
                    if (mItemClickListener != null && cur >= 0) {
                        mItemClickListener.onItemSubViewClick(1, position);
                    }
                    if (cur <= 0) {
                        cur = 0;
                        finalHolder.item_show_tv.setText("" + cur);
                        finalHolder.item_show_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_black_light));
                        countList.set(position, cur);
                    } else {
                        finalHolder.item_show_tv.setText("" + cur);
                        finalHolder.item_show_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
                        countList.set(position, cur);
                    }

                }
            });
            holder.item_add_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound applies. For example, a shown 0 becomes 1 in the main color
                    // before the listener gets 2 and the position.
                    int cur = Integer.parseInt(finalHolder.item_show_tv.getText().toString());
                    cur += 1;
                    finalHolder.item_show_tv.setText("" + cur);
                    finalHolder.item_show_tv.setTextColor(mContext.getResources().getColor(R.color.main_bg));
                    countList.set(position, cur);

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSubViewClick(2, position);
                    }
                }
            });


        } else {
            //此条目存在于hashmap中
            view = lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }

        //切换是否选中
        if (selectList.get(position) == 1) {
            holder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_selected_red);
        } else {
            holder.item_shop_select_tv.setBackgroundResource(R.drawable.shape_gray_hollow_circle);
        }

        return view;
    }


    /**
     * Static, so each holder keeps only its row's child views and no reference to the adapter.
     */
    public static class ViewHolder {
        public LinearLayout item_shop_select_linear;
        public TextView item_shop_select_tv;
        public ImageView item_pic_iv;
        public TextView item_name_tv;
        public TextView item_price_tv;
        public RelativeLayout item_sub_tv;
        public RelativeLayout item_add_tv;
        public TextView item_show_tv;

    }


}
