package com.jalvevex.chanafgngety.selfview;

/**
 * 商品详情轮播图的一页，显示方式与首页轮播图相同
 */
public class GoodsImageHolderView extends NetworkImageHolderView {
}
