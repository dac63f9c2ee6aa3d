/*
 * Binds product reviews to a ListView row by row, showing a masked nickname or an anonymous label,
 * the review text and a strip of thumbnails taken from a space-separated image string. Rows are
 * reused through a ViewHolder kept as the view's tag, and the thumbnail strip is rebuilt on every
 * bind. Tapping a thumbnail opens PhotoPagerActivity at that picture with all of the review's
 * pictures, not editable. addAll appends to the caller's list, which is held by reference, and
 * clearAll empties it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.bean.GoodsReviewBean;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsReviewAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    private Context mContext;
    private List<GoodsReviewBean.DataEntity.DatasEntity> listData;
    private ItemClickListener mItemClickListener;


    public GoodsReviewAdapter(Context mContext, List<GoodsReviewBean.DataEntity.DatasEntity> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
    }


    public void addAll(List<GoodsReviewBean.DataEntity.DatasEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }


    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All items report id 0.
        return 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Without a recycled view the row is inflated and its four child views are looked up once
        // and kept in the tag for later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_goods_review_lv, null);
            viewHolder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            viewHolder.item_content_tv = (TextView) convertView.findViewById(R.id.item_content_tv);
            viewHolder.item_container_rl = (RelativeLayout) convertView.findViewById(R.id.item_container_rl);
            viewHolder.item_container_linear = (LinearLayout) convertView.findViewById(R.id.item_container_linear);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /**
         *姓名
         *   */
        String userName = listData.get(position).getNickname();
        // The nickname must not be null. Names of three or more characters shrink to first and
        // last character, so "Alice" becomes "A**e"; a two-character name such as "Al" shows "匿名"
        // instead.
        if (userName.length() >= 3) {
            viewHolder.item_name_tv.setText(userName.charAt(0) + "**" + userName.charAt(userName.length() - 1));
        } else {
            viewHolder.item_name_tv.setText("匿名");
        }

        viewHolder.item_content_tv.setText(listData.get(position).getContent());


        // Images must not be null here. Removing every "[]" makes an empty list marker count as no
        // pictures, which hides the strip.
        if (TextUtils.isEmpty(listData.get(position).getImages().replace("[]", ""))) {
            viewHolder.item_container_rl.setVisibility(View.GONE);
        } else {
            viewHolder.item_container_rl.setVisibility(View.VISIBLE);
            // A recycled row still holds its previous tiles, so they are cleared first.
            viewHolder.item_container_linear.removeAllViews();

            // One tile is made per space-separated token, so "a.jpg b.jpg" gives two tiles at
            // indexes 0 and 1, and the same picList backs every tile's click.
            String[] imagesArray = listData.get(position).getImages().split(" ");
            final ArrayList<String> picList = new ArrayList<>();
            Collections.addAll(picList, imagesArray);
            int indicate = 0;
            for (String imgUrl : picList) {
                // A final copy of the loop counter is captured so each click handler keeps its own
                // index.
                final int finalI = indicate;
                View view = View.inflate(mContext, R.layout.layout_imageview_review, null);

                ImageView mphote = (ImageView) view.findViewById(R.id.phote_Iv);
                // Glide first shows a thumbnail at 30 percent size, with def_photo shown while
                // loading and when the load fails.
                Glide.with(mContext).load(imgUrl).thumbnail(0.3f)
                        .placeholder(R.drawable.def_photo)
                        .error(R.drawable.def_photo)
                        .into(mphote);
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", picList);
                        intent.putExtra("editable", false);
                        mContext.startActivity(intent);
                    }
                });

                // Each tile gets wrap-content params with a right margin before it is added to the
                // LinearLayout.
                setPicParams(view, true);
                viewHolder.item_container_linear.addView(view);
                indicate++;
            }


        }

        return convertView;
    }

    public class ViewHolder {
        public TextView item_name_tv;
        public TextView item_content_tv;

        public RelativeLayout item_container_rl;
        public LinearLayout item_container_linear;
    }


    /**
     * The margin comes from the horizontal_spacing dimension, cast to whole pixels, and is added
     * only when the flag is true.
     */
    private void setPicParams(final View view, final boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

}
