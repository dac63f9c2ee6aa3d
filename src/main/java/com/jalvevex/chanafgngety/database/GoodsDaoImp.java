/*
 * Wraps the goods-table DAO from the application's shared greenDAO session. It can insert a list,
 * load every row, or find one row by goods number.
 */
package com.jalvevex.chanafgngety.database;

import android.content.Context;

import com.jalvevex.chanafgngety.activity.application.MyApplication;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.greendao.db.GoodsBeanDao;

import java.util.List;

/**
 * 本地商品表
 */
public class GoodsDaoImp {

    private GoodsBeanDao goodsBeanDao;

    public GoodsDaoImp(Context context) {
        // Takes the DAO from the application's shared session, which must already exist when this
        // constructor runs.
        goodsBeanDao = MyApplication.getDaoSession().getGoodsBeanDao();
    }

    public void insertGoodsList(Context context, List<GoodsBean> goods) {
        // insertInTx writes all rows inside one transaction, so a failure partway through leaves
        // none of them written.
        goodsBeanDao.insertInTx(goods);
    }

    public List<GoodsBean> getAllGoods(Context context) {
        // Loads every row of the table at once.
        return goodsBeanDao.loadAll();
    }

    /**
     * 按商品编号 good_id 查询,没有时返回 null
     */
    public GoodsBean getOneGoods(String goodId) {
        // limit(1) stops unique() from throwing when several rows share the number; the first
        // match is returned instead.
        return goodsBeanDao.queryBuilder()
                .where(GoodsBeanDao.Properties.Good_id.eq(goodId))
                .limit(1)
                .unique();
    }
}
