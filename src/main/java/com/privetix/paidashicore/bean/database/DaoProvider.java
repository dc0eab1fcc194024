/*
 * Contract for getting ORMLite data access objects by entity class, either as runtime-exception
 * wrappers or as DAOs that throw SQLException.
 */
package com.privetix.paidashicore.bean.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public interface DaoProvider {

    <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDao(Class<T> clazz);

    <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException;
}
