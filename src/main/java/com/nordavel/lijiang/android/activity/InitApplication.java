/*
 * Runs once per process, before any activity. NoHttp is initialised first, then shopping_car.db is
 * opened writable and one DaoSession is kept in a static field for the life of the process.
 */
package com.nordavel.lijiang.android.activity;

import android.app.Application;

import com.nordavel.lijiang.android.DataBase.DaoMaster;
import com.nordavel.lijiang.android.DataBase.DaoSession;
import com.yanzhenjie.nohttp.NoHttp;

/**
 * 打开购物车数据库，保存 DaoSession 供 ShopCarHelper 使用；初始化 NoHttp（NetUtils 用它的 Context）
 */
public class InitApplication extends Application {
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "shopping_car.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
