/*
 * Contract for closing the app database and fetching ORMLite DAOs by table entity class, either
 * checked or runtime-exception flavoured.
 */
package com.privetix.paidashicore.bean.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public interface IDatabaseManager {
    public void closedb();

    public <D extends RuntimeExceptionDao<T, ? extends Number>, T> D getRuntimeDao(Class<T> pTableClass);

    public <D extends Dao<T, ?>, T> D getDao(Class<T> pTableClass) throws SQLException;
}
