/*
 * Binds product review entries to RecyclerView rows, showing a masked or colon-suffixed nickname,
 * the review text and a horizontal strip of thumbnails built from a space-separated image string.
 * The backing list is the caller's own list, held by reference, and the insert, remove, addAll,
 * clearAll and update methods change it and then fire the matching RecyclerView change
 * notification so rows stay in step with the data. Each bind rebuilds the thumbnail strip, and
 * tapping a thumbnail opens PhotoPagerActivity at that picture's index with the full list, not
 * editable.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.GoodsReviewBean;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品评价的一些数据适配器
 */
public class GoodReviewsRvAdapter extends RecyclerView.Adapter<GoodReviewsRvAdapter.MViewHolder> {

    private Context mContext;
    private boolean isAdd = false;
    private ItemMultClickListener mItemClickListener;

    private List<GoodsReviewBean.DataEntity.DatasEntity> listData;


    /**
     * The list is stored without copying, so changes made through the adapter are visible to the
     * caller, and changes the caller makes need a notify call before the RecyclerView shows them.
     */
    public GoodReviewsRvAdapter(Context mContext, List<GoodsReviewBean.DataEntity.DatasEntity> mList) {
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
     * The bean is always appended to the end of the list. The change notification names the last
     * row, whatever position is given.
     */
    public void insert(GoodsReviewBean.DataEntity.DatasEntity bean, int position) {
        isAdd = true;
        listData.add(bean);
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * Position must be a valid index or List.remove throws. When the last row goes, clearAll runs
     * on the now empty list and reports a removed range of zero rows, and notifyDataSetChanged
     * then refreshes everything in every case.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public void addAll(List<GoodsReviewBean.DataEntity.DatasEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the count that was
     * there; clearing three rows reports positions 0 to 2 as removed.
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Position must already be in range, since List.set replaces an entry and never grows the
     * list; only that row is redrawn.
     */
    public void updata(GoodsReviewBean.DataEntity.DatasEntity bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(GoodsReviewBean.DataEntity.DatasEntity bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it skip the change
     * notifications.
     */
    public List<GoodsReviewBean.DataEntity.DatasEntity> getStepBean() {
        return listData;
    }

    public GoodsReviewBean.DataEntity.DatasEntity getCurBean(int position) {
        return listData.get(position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView item_name_tv;
        public TextView item_content_tv;
        public TextView item_date_tv;

        public RelativeLayout item_container_rl;
        public LinearLayout item_container_linear;

        public MViewHolder(View view) {
            super(view);
            item_name_tv = (TextView) view.findViewById(R.id.item_name_tv);
            item_content_tv = (TextView) view.findViewById(R.id.item_content_tv);
            item_container_rl = (RelativeLayout) view.findViewById(R.id.item_container_rl);
            item_container_linear = (LinearLayout) view.findViewById(R.id.item_container_linear);
            item_date_tv = (TextView) view.findViewById(R.id.item_date_tv);
        }
    }


    @Override
    public GoodReviewsRvAdapter.MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MViewHolder holder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_review_rv, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodReviewsRvAdapter.MViewHolder mViewHolder, final int postion) {
        // Names of 11 or more characters keep only their first and last character, so
        // "abcdefghijk" becomes "a**k"; shorter names are shown in full with a colon, so "Tom"
        // becomes "Tom:". A null nickname skips this step.
        String userName = listData.get(postion).getNickname();
        if (userName != null) {
            if (userName.length() >= 11) {
                mViewHolder.item_name_tv.setText(userName.charAt(0) + "**" + userName.charAt(userName.length() - 1));
            } else {
                mViewHolder.item_name_tv.setText(userName + ":");
            }

        }

        // Concatenating with an empty string turns a null content into the text "null" instead of
        // throwing.
        mViewHolder.item_content_tv.setText("" + listData.get(postion).getContent());

        String imags = listData.get(postion).getImages();

        if (imags != null) {
            // Every "[]" is removed first, so a value of "[]" counts as no pictures and hides the
            // strip; a null value skips the whole block and leaves visibility as it was.
            if (TextUtils.isEmpty(imags.replace("[]", ""))) {
                mViewHolder.item_container_rl.setVisibility(View.GONE);
            } else {
                mViewHolder.item_container_rl.setVisibility(View.VISIBLE);
                // Rows are recycled, so tiles from an earlier bind are removed before new ones are
                // added.
                mViewHolder.item_container_linear.removeAllViews();

                // Each space-separated token becomes one URL, so "a.jpg b.jpg" yields two tiles
                // with indexes 0 and 1.
                String[] imagesArray = listData.get(postion).getImages().split(" ");
                final ArrayList<String> picList = new ArrayList<>();
                Collections.addAll(picList, imagesArray);
                int indicate = 0;
                for (String imgUrl : picList) {
                    // The click handler needs a final copy of the index, because indicate keeps
                    // changing through the loop.
                    final int finalI = indicate;
                    View view = View.inflate(mContext, R.layout.layout_imageview_review, null);

                    ImageView mphote = (ImageView) view.findViewById(R.id.phote_Iv);
                    Glide.with(mContext).load(imgUrl).thumbnail(0.3f)
                            .placeholder(R.drawable.def_photo)
                            .error(R.drawable.def_photo)
                            .into(mphote);
                    mphote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pager gets the tapped index and the whole URL list with editing
                            // off, so it opens at the right picture and can page through the rest.
                            Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                            intent.putExtra("current_item", finalI);
                            intent.putExtra("photos", picList);
                            intent.putExtra("editable", false);
                            mContext.startActivity(intent);
                        }
                    });

                    // Params are set before addView so the LinearLayout sizes each tile to wrap
                    // its content and spaces it on the right.
                    setPicParams(view, true);
                    mViewHolder.item_container_linear.addView(view);
                    indicate++;
                }
            }
        }


    }

    /**
     * The right margin comes from the horizontal_spacing dimension, cast to whole pixels, and is
     * added only when the flag is true.
     */
    private void setPicParams(final View view, final boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }


}
