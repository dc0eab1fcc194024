/*
 * Contract for an ORMLite open helper that hands out DAOs by entity class, one kind throwing
 * SQLException and one wrapping errors unchecked.
 */
package com.privetix.paidashicore.bean.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public interface IDatabaseOpenHelper {
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDaoByTableClass(Class<T> pTableClass);

    public <D extends Dao<T, ?>, T> D getDao(Class<T> pTableClass) throws SQLException;
}
