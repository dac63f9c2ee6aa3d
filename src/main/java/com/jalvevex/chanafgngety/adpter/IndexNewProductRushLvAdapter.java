/*
 * Subclass that adds nothing of its own. The constructor passes the context, list and type
 * unchanged to IndexFavoriteProductGvAdapter, and every other behaviour is inherited.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;

import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 新品抢购商品列表Adapter：行的样式和用法与猜你喜欢相同
 */
public class IndexNewProductRushLvAdapter extends IndexFavoriteProductGvAdapter {

	public IndexNewProductRushLvAdapter(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> info, int type) {
		super(context, info, type);
	}
}
