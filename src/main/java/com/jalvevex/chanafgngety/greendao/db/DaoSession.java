/*
 * Builds one database session on a shared Database. For each of the three entity types it copies
 * the DAO configuration from the supplied map, gives that copy an identity scope of the requested
 * type, wraps it in a DAO bound to this session, and registers the DAO under its entity class.
 * Callers then reach the DAOs through the getters or the base session's entity-typed calls.
 */
package com.jalvevex.chanafgngety.greendao.db;

import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.bean.database.OrderBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configurations, and each holds the identity scope that
     * clear() empties.
     */
    private final DaoConfig goodsBeanDaoConfig;
    private final DaoConfig orderBeanDaoConfig;
    private final DaoConfig userDaoConfig;

    private final GoodsBeanDao goodsBeanDao;
    private final OrderBeanDao orderBeanDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config object, so initIdentityScope does not change
        // the shared map entry. If the map lacks any of the three DAO classes, get returns null
        // and the clone call throws a NullPointerException.
        goodsBeanDaoConfig = daoConfigMap.get(GoodsBeanDao.class).clone();
        goodsBeanDaoConfig.initIdentityScope(type);

        orderBeanDaoConfig = daoConfigMap.get(OrderBeanDao.class).clone();
        orderBeanDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        goodsBeanDao = new GoodsBeanDao(goodsBeanDaoConfig, this);
        orderBeanDao = new OrderBeanDao(orderBeanDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO, which is how the base session's generic
        // insert, load and delete calls find the matching DAO.
        registerDao(GoodsBean.class, goodsBeanDao);
        registerDao(OrderBean.class, orderBeanDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops the entities cached in all three identity scopes, so later loads do not hand back
     * instances cached earlier.
     */
    public void clear() {
        goodsBeanDaoConfig.clearIdentityScope();
        orderBeanDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public GoodsBeanDao getGoodsBeanDao() {
        return goodsBeanDao;
    }

    public OrderBeanDao getOrderBeanDao() {
        return orderBeanDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
