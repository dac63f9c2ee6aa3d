/*
 * Reads and writes the local orders table through the shared greenDAO session. It checks whether
 * an order number is present, inserts an order, and lists one user's orders.
 */
package com.jalvevex.chanafgngety.database;

import android.content.Context;

import com.jalvevex.chanafgngety.activity.application.MyApplication;
import com.jalvevex.chanafgngety.bean.database.OrderBean;
import com.jalvevex.chanafgngety.greendao.db.OrderBeanDao;

import java.util.List;

/**
 * 本地订单表
 */
public class OrdersDaoImp {

    private OrderBeanDao orderBeanDao;

    public OrdersDaoImp(Context context) {
        // Takes the DAO from the application's shared session, which must already exist when this
        // constructor runs.
        orderBeanDao = MyApplication.getDaoSession().getOrderBeanDao();
    }

    public boolean isOrderExist(Context context, String orderId) {
        // Counts matches in the database without loading any rows; a count above zero means the
        // order is present.
        return orderBeanDao.queryBuilder()
                .where(OrderBeanDao.Properties.Order_id.eq(orderId))
                .count() > 0;
    }

    /**
     * 返回新行的 id
     */
    public long insertOrder(OrderBean order) {
        // Inserting the same order number twice adds a second row, so callers can check
        // isOrderExist first.
        return orderBeanDao.insert(order);
    }

    /**
     * 该用户的全部订单
     */
    public List<OrderBean> getAllOrders(Context context, String userId) {
        // Filters by exact user_id equality; a user with no orders gets an empty list rather than
        // null.
        return orderBeanDao.queryBuilder()
                .where(OrderBeanDao.Properties.User_id.eq(userId))
                .list();
    }
}
