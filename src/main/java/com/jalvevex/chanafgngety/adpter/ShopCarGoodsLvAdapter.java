/*
 * Binds shopping-cart goods rows to a list view and keeps three lists aligned by position: the
 * beans, a quantity list seeded from each bean's count, and a selection list of 0/1 flags. Callers
 * add, remove or clear through the adapter so all three change together. The select, minus and
 * plus controls in each row edit these lists directly and post EventBus events carrying the bean
 * or a CountBean. The flags isAddOrSub and isAddGoodsNumber, with curPosition, carry a quantity
 * click into the next redraw of that row, and both are cleared when the last row is bound. An edit
 * mode swaps the goods info panel for the delete panel.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.CountBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopCarGoodsLvAdapter extends BaseAdapter {
    private ItemMultClickListener mItemClickListener;
    /**
     * True while the cart is in edit mode; getView then shows the delete panel and hides the goods
     * info panel.
     */
    private Boolean isShowDelete=false;
    /**
     * Quantity per row, at the same index as listData; getView shows it, and the minus and plus
     * handlers write it together with the bean's own count.
     */
    private List<Integer> countList = new ArrayList<Integer>();
    /**
     * Selection per row as 1 (selected) or 0, at the same index as listData; handed out live by
     * getSelectList.
     */
    private List<Integer> selectList = new ArrayList<Integer>();
    /**
     * When true, the next bind of the row at curPosition lowers its shown quantity by one.
     */
    private Boolean isAddGoodsNumber = false;
    /**
     * Set by the +/- buttons so the next redraw of the changed row skips repainting its select
     * icon. It is reset once that row or the last row has been drawn.
     */
    private Boolean isAddOrSub = false;
    /**
     * Row last touched by minus or plus, or -1 before any such click; both flags above are matched
     * against it.
     */
    private int curPosition = -1;

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * The caller's own list, not a copy, so addAll, removeItem and clearAll change it for the
     * caller as well.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> listData;

    /**
     * Seeds countList from each bean's count and one unselected flag per bean, so all three lists
     * start at the same length.
     */
    public ShopCarGoodsLvAdapter(Context context, List<ShopCartBean.DataEntity.DatasEntity> info) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = info;

        initCountList(info);
        initSelect(info);

    }

    /**
     * item点击事件接口
     */
    public void setItemClickListener(ItemMultClickListener mListener) {
        this.mItemClickListener = mListener;
    }

    /**
     * A flag of 1 asks the next redraw to take one off the quantity of the row at curPosition; any
     * other value cancels that request.
     */
    public void isAddGoodsNumberMethod(int flag){
        if(flag==1){
            isAddGoodsNumber = true;
        }else{
            isAddGoodsNumber = false;
        }
        selectList.add(0);
        notifyDataSetChanged();
    }

    /**
     * countList and selectList are extended before the beans are appended, so the new rows land at
     * the same indices in all three lists.
     */
    public void addAll(List<ShopCartBean.DataEntity.DatasEntity> info) {
        initCountList(info);
        initSelect(info);
        listData.addAll(info);
        notifyDataSetChanged();

    }

    /**
     * Appends each bean's count in list order after any existing entries.
     */
    private void initCountList(List<ShopCartBean.DataEntity.DatasEntity> info) {
        for (int i = 0; i < info.size(); i++) {
            countList.add(info.get(i).getCount());

        }
    }

    //初始化是否选中状态
    private void initSelect(List<ShopCartBean.DataEntity.DatasEntity> info) {
        // Only appends, so flags already set for earlier rows survive addAll.
        for (int i = 0; i < info.size(); i++) {
            selectList.add(0);
            Log.i("TTLS",info.size()+"");
        }
    }


    //获取选中状态集合
    public List<Integer> getSelectList() {
        return selectList;
    }

    //全选
    public void selectAll() {
        LogsUtil.normal("子项selectAll");
        // Sets every flag, then redraws so each bound row repaints its icon.
        for (int i = 0; i < selectList.size(); i++) {
            selectList.set(i, 1);
        }
        notifyDataSetChanged();
    }

    //取消全选
    public void cancelSelectAll() {
        LogsUtil.normal("cancelSelectAll");
        for (int i = 0; i < selectList.size(); i++) {
            selectList.set(i, 0);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearAll() {
        // All three lists are emptied together so indices stay aligned for a later addAll.
        selectList.clear();
        countList.clear();
        listData.clear();
        notifyDataSetChanged();
    }

    //删除单个item
    public void removeItem(int position){

        // The same index is removed from all three lists, so later rows shift down by one in each.
        listData.remove(position);
        countList.remove(position);
        selectList.remove(position);
        notifyDataSetChanged();

    }
    /**
     * 刷新是否显示编辑状态
     */
    public void isShowDelete(Boolean isflag){
        // Redraws so every row switches between the delete panel and the info panel.
        this.isShowDelete = isflag;
        notifyDataSetChanged();
    }

    /**
     * 返回list数据
     */
    public List<ShopCartBean.DataEntity.DatasEntity> getListData() {
        // Returns the live list; changes made through it do not touch countList or selectList.
        return listData;
    }

    public List<ShopCartBean.DataEntity.DatasEntity> getListInfo() {
        return listData;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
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
        ViewHolder holder = null;
        // A recycled row keeps its ViewHolder as the tag, which avoids repeating the lookups. The
        // listeners below are set again on every bind, so they act on this call's position and not
        // on the row the view last showed.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_shopcar_goods, null);
            holder.item_goods_select_linear = (LinearLayout) convertView.findViewById(R.id.item_goods_select_linear);
            holder.item_goods_select_tv = (TextView) convertView.findViewById(R.id.item_goods_select_tv);
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.cv_countdownView = (CountdownView) convertView.findViewById(R.id.cv_countdownView);
            holder.item_delete_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_linear);
            holder.item_showinfo_linear = (LinearLayout) convertView.findViewById(R.id.item_showinfo_linear);
            holder.item_countdown_ll = (LinearLayout) convertView.findViewById(R.id.item_countdown_ll);
            holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_descrip_tv = (TextView) convertView.findViewById(R.id.item_goods_descrip_tv);
            holder.item_goods_ratingbar = (RatingBar) convertView.findViewById(R.id.item_goods_ratingbar);
            holder.item_goods_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_goods_ratingbar_tv);
            holder.item_goods_lable_tv = (TextView) convertView.findViewById(R.id.item_goods_lable_tv);
            holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            holder.item_goods_overdue_tv = (TextView) convertView.findViewById(R.id.item_goods_overdue_tv);

            holder.item_goods_attr_tv = (TextView) convertView.findViewById(R.id.item_goods_attr_tv);
            holder.item_goods_sub_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_sub_rl);
            holder.item_goods_sum_tv = (TextView) convertView.findViewById(R.id.item_goods_sum_tv);
            holder.item_goods_add_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_add_rl);
            holder.item_delete_confirm_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_confirm_linear);
            holder.item_showgoods_info_linear = (LinearLayout) convertView.findViewById(R.id.item_showgoods_info_linear);
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder) convertView.getTag();
        }



        String url = listData.get(position).getImg();
        // A null or empty image address becomes "", which the options below show as the default
        // picture.
        if(TextUtils.isEmpty(url)){
            url = "";
        }
        // The options are rebuilt on every bind; each image state falls back to the same default
        // drawable.
        DisplayImageOptions options = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .resetViewBeforeLoading(true)// 设置图片在加载前是否重置、复位
                .displayer(new RoundedBitmapDisplayer(0))//是否设置为圆角
                .build();// 构建完成
		ImageLoader.getInstance().displayImage(url,
                holder.item_goods_pic_iv, options);


        //倒计时控件处理
        String over_time = "";
        LogsUtil.normal("over_time1="+over_time);
        if("".equals(over_time)){
            holder.item_countdown_ll.setVisibility(View.INVISIBLE);
        }else{
            holder.item_countdown_ll.setVisibility(View.VISIBLE);
            String[] times = over_time.split("\\.");
            if(times.length >=1){
                long over_time_long = Long.parseLong(times[0]);
                LogsUtil.normal("over_time2="+times[0]+","+times[1]+","+over_time_long);
                //开始倒计时 毫秒单位
                holder.cv_countdownView.start(over_time_long * 1000);
                holder.cv_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        LogsUtil.normal("倒计时结束");
                    }
                });
            }
        }

        LogsUtil.normal(""+position+"="+"是否选中=>"+selectList.get(position)+",isAddGoodsNumber="+isAddGoodsNumber);

        //切换是否选中
        if(!isAddOrSub || position != curPosition){
            //不是加减数量时才刷新选中状态
            if (selectList.get(position) == 1) {
                holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_red);
            } else {
                holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
            }
        }
        // Cleared once the changed row is bound, so later redraws repaint its icon again.
        if(position == curPosition){
            isAddOrSub = false;
        }

        // Edit mode still shows the quantity, but title, rating and price are not rebound.
        if(isShowDelete){
            holder.item_delete_linear.setVisibility(View.VISIBLE);
            holder.item_showinfo_linear.setVisibility(View.GONE);
            holder.item_goods_sum_tv.setText(""+String.valueOf(countList.get(position)));
        }else{
            holder.item_delete_linear.setVisibility(View.GONE);
            holder.item_showinfo_linear.setVisibility(View.VISIBLE);

            //item赋值
            //商品名称
            holder.item_goods_name_tv.setText(listData.get(position).getTitle());
            //商品介绍
            holder.item_goods_descrip_tv.setText("");
            //设置评分
            holder.item_goods_ratingbar.setRating(Float.parseFloat(""+listData.get(position).getMark()));
            //设置描述
            holder.item_goods_ratingbar_tv.setText(listData.get(position).getMark()+"分");
            //设置数量
            holder.item_goods_sum_tv.setText(""+String.valueOf(countList.get(position)));
            //设置价格
            String s = CommonUtils.turnDoubleToLong(listData.get(position).getPoints());
            // The points value, after CommonUtils.turnDoubleToLong, is shown in parentheses after
            // the price.
            holder.item_goods_price_tv.setText(listData.get(position).getPrice()+"("+s+"积分)");
        }

        //增加商品数量处理
        if(isAddGoodsNumber && curPosition==position){
            int count = Integer.parseInt(holder.item_goods_sum_tv.getText().toString().trim());
            holder.item_goods_sum_tv.setText(""+(count-1));
            countList.set(position, count-1);
            //更新listData里的值
            listData.get(position).setCount(count-1);

        }
        // Both flags are cleared when the last row is bound, so neither carries past a pass that
        // reaches the end of the list.
        if(position == listData.size()-1){
            isAddOrSub = false;
            isAddGoodsNumber = false;
        }


        // A final copy lets the listeners below use this row's views.
        final ViewHolder finalHolder = holder;
        //商品是否选中监听事件
        holder.item_goods_select_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the flag and icon in place without a redraw, then posts EVENT_SUB_ORDER or
                // EVENT_ADD_ORDER with the row's bean.
                if (selectList.get(position) == 1) {

                    selectList.set(position, 0);
                    finalHolder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
                    EventBus.getDefault().post(new EventBean("EVENT_SUB_ORDER", listData.get(position)));

                } else {

                    selectList.set(position, 1);
                    finalHolder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_red);
                    EventBus.getDefault().post(new EventBean("EVENT_ADD_ORDER", listData.get(position)));


                }
            }
        });

        //减少商品数量事件
        holder.item_goods_sub_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("减少事件");
                // Marks this row so the redraw that follows leaves its select icon as it is.
                isAddOrSub = true;
                curPosition = position;

                // Works from the shown text, not from countList. For example, 3 becomes 2 and 2
                // becomes 1, and both mark the row selected; 1 stays 1 and shows a toast. The
                // count is still written back and posted whether or not it changed.
                int count = Integer.parseInt(finalHolder.item_goods_sum_tv.getText().toString().trim());
                if(count > 2){
                    count--;
                    selectList.set(position, 1);
                }else if(count == 2){
                    selectList.set(position, 1);
                    count = 1;
                }else if(count ==1){
                    ToastUtil.DisplayToast(mContext,"数量不能再少了哦~~");
                }
                //改变数据条目的数量
                countList.set(position, count);
                //更新listData里的值
                listData.get(position).setCount(count);

                //eventbus发送事件修改服务器的数量
                EventBus.getDefault().post(new EventBean("EVENT_GOODS_SUB", new CountBean(listData.get(position).getId(), count)));

                finalHolder.item_goods_sum_tv.setText(""+count);

            }
        });

        //增加商品事件
        holder.item_goods_add_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when CommonUtils.isFastDoubleClick reports true, so that click
                // changes nothing.
                if(CommonUtils.isFastDoubleClick())
                    return;

                LogsUtil.normal("增加事件");
                isAddOrSub = true;
                curPosition = position;

                // For example, a shown 4 becomes 5. The row is marked selected, both count stores
                // are updated, and the new count is posted with the bean's id.
                int count = Integer.parseInt(finalHolder.item_goods_sum_tv.getText().toString().trim());
                count++;
                selectList.set(position, 1);
                //改变数据条目的数量
                countList.set(position, count);
                //更新listData里的值
                listData.get(position).setCount(count);
                finalHolder.item_goods_sum_tv.setText(""+count);

                //eventbus发送事件修改服务器的数量
                EventBus.getDefault().post(new EventBean("EVENT_GOODS_ADD", new CountBean(listData.get(position).getId(), count)));

            }
        });


        //删除确认按钮，点击不做处理
        holder.item_delete_confirm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //查看商品详情事件
        holder.item_showgoods_info_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Both the info panel and the image open the detail screen, passing goods_id
                    // as a string extra.
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ID,""+listData.get(position).getGoods_id());
                    mContext.startActivity(intent);

            }
        });
        holder.item_goods_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ID,""+listData.get(position).getGoods_id());
                    mContext.startActivity(intent);
            }
        });

        // Set outside the edit-mode branch, so the spec line is filled in both modes.
        holder.item_goods_attr_tv.setText("规格: "+listData.get(position).getSpeces());

        return convertView;
    }




    /**
     * Child views of one inflated row, looked up once and kept as the row's tag.
     */
    public class ViewHolder {
        public LinearLayout item_goods_select_linear;
        public TextView item_goods_select_tv;
        public LinearLayout item_delete_linear;
        public LinearLayout item_showinfo_linear;
        public ImageView item_goods_pic_iv;
        public CountdownView cv_countdownView;
        public LinearLayout item_countdown_ll;
        public TextView item_goods_name_tv;
        public TextView item_goods_descrip_tv;
        public RatingBar item_goods_ratingbar;
        public TextView item_goods_ratingbar_tv;
        public TextView item_goods_lable_tv;
        public TextView item_goods_price_tv;
        public TextView item_goods_overdue_tv;
        public TextView item_goods_sum_tv;
        public RelativeLayout item_goods_add_rl;
        public TextView item_goods_attr_tv;
        public RelativeLayout item_goods_sub_rl;
        public LinearLayout item_delete_confirm_linear;
        public LinearLayout item_showgoods_info_linear;

    }


}
