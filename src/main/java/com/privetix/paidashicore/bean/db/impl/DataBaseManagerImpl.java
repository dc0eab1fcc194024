/*
 * Implements the database manager by forwarding both DAO lookups to the open helper given at
 * construction, so how DAOs are cached and created depends entirely on that helper.
 */
package com.privetix.paidashicore.bean.db.impl;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public class DataBaseManagerImpl implements IDatabaseManager {

    private IDatabaseOpenHelper dbhelper;

    public DataBaseManagerImpl(IDatabaseOpenHelper pDBHelper) {
        this.dbhelper = pDBHelper;
    }

    @Override
    public <D extends RuntimeExceptionDao<T, ? extends Number>, T> D getRuntimeDao(Class<T> pTableClass) {
        return dbhelper.getRuntimeDaoByTableClass(pTableClass);
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> pTableClass) throws SQLException {
        return dbhelper.getDao(pTableClass);
    }

    /**
     * 关闭当前应用的数据库
     */
    @Override
    public void closedb() {
        // Releases the helper held by ORMLite's OpenHelperManager; the injected dbhelper field is
        // not used or cleared here.
        OpenHelperManager.releaseHelper();
    }

}
