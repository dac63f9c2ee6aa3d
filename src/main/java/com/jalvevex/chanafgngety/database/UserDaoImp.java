/*
 * Registers and logs in local users by running single inserts and phone or phone-plus-password
 * queries against the USER table through greenDAO.
 */
package com.jalvevex.chanafgngety.database;

import android.content.Context;

import com.jalvevex.chanafgngety.activity.application.MyApplication;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.greendao.db.UserDao;

/**
 * 本地用户表:注册、登录。
 */
public class UserDaoImp {

    private UserDao userDao;

    public UserDaoImp(Context context) {
        userDao = MyApplication.getDaoSession().getUserDao();
    }

    /**
     * 返回新行的 id
     */
    public long insertUser(User user) {
        // greenDAO also writes the generated row id back into the user through
        // UserDao.updateKeyAfterInsert, so the caller's object carries its key after this call.
        return userDao.insert(user);
    }

    /**
     * 手机号和密码都一致才返回该用户,否则返回 null
     */
    public User Login(String phone, String pwd) {
        // limit(1) stops unique() from throwing when several rows share the same phone and
        // password; one of them is then returned.
        return userDao.queryBuilder()
                .where(UserDao.Properties.MPhone.eq(phone), UserDao.Properties.MPass.eq(pwd))
                .limit(1)
                .unique();
    }

    public boolean isUserExist(String phone) {
        return userDao.queryBuilder()
                .where(UserDao.Properties.MPhone.eq(phone))
                .count() > 0;
    }
}
