/*
 * Lists the goods of one order, each row showing the name and a line with spec, price and count. A
 * row tap reports onItemClick, and a tap on the review button reports onItemSubViewClick with code
 * 1; both are dropped while no listener is set. The list is the caller's own, so addAll and
 * clearAll change it before refreshing.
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
import com.jalvevex.chanafgngety.bean.OrderDetailBean2;

import java.util.List;

/**
 * 订单详情里的商品列表Adapter。isReview 为 true 时每行显示"评价"按钮，
 * 点击后回调 onItemSubViewClick(1, position)。
 */
public class GoodsItemLvAdapter2 extends BaseAdapter {
	private boolean isReview;
	private LayoutInflater layoutInflater;
	private List<OrderDetailBean2.DataEntity.GoodsInfoEntity> listData;
	private ItemMultClickListener mItemClickListener;

	/**
	 * evaluateFlag 是订单详情收到的评价标志，isReview 由它得出（1 时为 true）
	 */
	public GoodsItemLvAdapter2(Context context, List<OrderDetailBean2.DataEntity.GoodsInfoEntity> info, int evaluateFlag, boolean isReview) {
		layoutInflater = LayoutInflater.from(context);
		listData = info;
		// Fixed for the adapter's life, so every row shows the review button or none does.
		this.isReview = isReview;
	}

	public void addAll(List<OrderDetailBean2.DataEntity.GoodsInfoEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void setItemClickListener(final ItemMultClickListener clickListener) {
		mItemClickListener = clickListener;
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_order_detail_goods_lv, null);
			holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
			holder.item_goods_speces_tv = (TextView) convertView.findViewById(R.id.item_goods_speces_tv);
			holder.item_goods_evaluate_tv = (TextView) convertView.findViewById(R.id.item_goods_evaluate_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderDetailBean2.DataEntity.GoodsInfoEntity goods = listData.get(position);
		holder.item_goods_name_tv.setText(goods.getTitle());
		// For example, spec "500g", price 12.5 and count 2 give "规格： 500g  ¥12.5 x2".
		holder.item_goods_speces_tv.setText("规格： " + goods.getSpeces() + "  ¥" + goods.getPrice() + " x" + goods.getCount());
		holder.item_goods_evaluate_tv.setVisibility(isReview ? View.VISIBLE : View.GONE);
		// Both listeners are replaced on each bind so a recycled row reports its new position.
		holder.item_goods_evaluate_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemSubViewClick(1, position);
				}
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public TextView item_goods_name_tv;
		public TextView item_goods_speces_tv;
		public TextView item_goods_evaluate_tv;
	}
}
