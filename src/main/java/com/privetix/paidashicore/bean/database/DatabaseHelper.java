/*
 * Per-entity access to ORMLite DAOs, like DaoProvider, except that the runtime variant requires a
 * numeric id type; it also adds a close method.
 */
package com.privetix.paidashicore.bean.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;

public interface DatabaseHelper {


    <D extends RuntimeExceptionDao<T, ? extends Number>, T> D getRuntimeDao(Class<T> clazz);

    <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException;

    void close();



}
