/*
 * Sets up app-wide state once per process, before any activity runs. It opens the private
 * SharedPreferences into sf and reads whether demo data was already written. It then creates the
 * SharePreferenceUtils instance, sets up the default ImageLoader, and opens the shop.db greenDAO
 * session that getDaoSession hands out.
 */
package com.jalvevex.chanafgngety.activity.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalvevex.chanafgngety.greendao.db.DaoMaster;
import com.jalvevex.chanafgngety.greendao.db.DaoSession;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口:图片加载、本地数据库(shop.db)和是否已写入演示数据的标记。
 */
public class MyApplication extends Application {

    public static SharedPreferences sf;
    // MainActivity 首次启动写入演示用户和商品后,把 "isinitdata" 置为 true
    public static boolean isinitData;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        sf = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        isinitData = sf.getBoolean("isinitdata", false);
        // 先建好实例: 尚未 attach 的 fragment 以 null 调 getInstance 时也有实例可答
        SharePreferenceUtils.getInstance(this);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // greenDAO's DevOpenHelper drops and recreates every table when the schema version goes
        // up, so stored rows do not survive a schema change.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "shop.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
