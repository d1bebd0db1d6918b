/*
 * Keeps one helper object and the DaoSession it opens. getDaoSession returns a session only after
 * init has run, and each later init opens the database again and replaces the stored session.
 */
package com.lanvaro.common.db;

import android.content.Context;

import com.lanvaro.common.app.CommCons;
import com.lanvaro.common.greendao.DaoMaster;
import com.lanvaro.common.greendao.DaoSession;

/**
 * Opens the app's greenDAO database once and hands out its session.
 */
public class GreenDaoHelper {

    /**
     * Holder is initialized along with this class's statics, so the single instance exists from
     * class load.
     */
    public static GreenDaoHelper instance = Holder.instance;

    private DaoSession daoSession;

    private GreenDaoHelper() {

    }

    public void init(Context context) {
        init(context, CommCons.DB_NAME);
    }

    public void init(Context context, String dbName) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName);
        // Opening through DevOpenHelper means that a higher schema version drops and recreates
        // every table.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        // Returns null until init has been called.
        return daoSession;
    }

    private static class Holder {

        private static final GreenDaoHelper instance = new GreenDaoHelper();

    }
}
