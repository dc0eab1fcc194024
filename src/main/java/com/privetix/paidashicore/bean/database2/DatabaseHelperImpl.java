/*
 * Adapts a DaoProvider to the DatabaseHelper interface. Both DAO lookups go straight to the
 * provider passed to the constructor. close releases the helper held by OrmLite's
 * OpenHelperManager and does not touch that provider.
 */
package com.privetix.paidashicore.bean.database2;

import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public class DatabaseHelperImpl implements DatabaseHelper {
    private DaoProvider helper = null;

    public DatabaseHelperImpl(DaoProvider helper) {
        this.helper = helper;
    }

    public <D extends RuntimeExceptionDao<T, ? extends Number>, T> D getRuntimeDao(Class<T> clazz) {
        return this.helper.getRuntimeDao(clazz);
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return this.helper.getDao(clazz);
    }

    public void close() {
        OpenHelperManager.releaseHelper();
    }
}
