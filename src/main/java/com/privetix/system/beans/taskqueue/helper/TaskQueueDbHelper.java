/*
 * Stores task-queue items and task dependencies in a private SQLite database. Each queue and each
 * task gets its own table, named by appending the integer ID to a prefix. Every public method
 * opens its own connection and closes it before returning, so no connection is kept between calls.
 * Inserts create their table when it is missing. Reads and deletes do not create tables, so on a
 * missing table they fail and return false or null. Reads that find a table empty also drop it.
 */
package com.privetix.system.beans.taskqueue.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.privetix.framework.tools.taskqueue.TaskQueueItemParameter;

import java.util.ArrayList;

public class TaskQueueDbHelper {
	/**
	 * Used only to open the database; every operation opens a new connection through it.
	 */
	private Context context = null;
	/**
	 * Opened with MODE_PRIVATE, so the database file belongs to this app only.
	 */
	private static final String DB_NAME = "aplib_task";
	/** 属性字段 */
	// 私有属性
	private static final String KEY_ID = "id";

	private static final String KEY_TYPE = "type";

	private static final String KEY_STATUS = "status";

	private static final String KEY_WEIGHT = "weight";

	private static final String KEY_DESCRIPTION = "description";

	private static final String KEY_CLASSNAME = "classname";

	/** 数据表名字 */
	private static final String TABLE_DEPEND_ = "aplib_depends_";
	/**
	 * For example, queue 5 keeps its items in table aplib_taskqueue_5, and task 5 keeps its
	 * dependencies in aplib_depends_5.
	 */
	private static final String TABLE_SHARE_TASK_ = "aplib_taskqueue_";

	public TaskQueueDbHelper(Context context) {
		this.context = context;
	}

	/**
	 * 插入依赖任务的ID
	 * 
	 * @param taskid
	 *            被插入的主任务的ID
	 * @param dependid
	 *            依赖任务的ID
	 * @return 成功与否
	 */
	public boolean insertDependItemId(int taskid, int dependid) {
		Log.d("TaskQueueDBHelper", "insertDependItemId  taskid=" + taskid
				+ ",dependid=" + dependid);
		boolean isOk = true;
		// Creates the task's dependency table when it is missing, so the query below always has a
		// table to read.
		SQLiteDatabase db = openOrCreat_Table_depend(taskid);
		if (db == null)
			return false;
		try {
			Cursor c = db.query(TABLE_DEPEND_ + taskid, new String[] { KEY_ID },
					KEY_ID + "=?", new String[] { String.valueOf(dependid) },
					null, null, null);
			// On a fresh cursor, isAfterLast is true only when the query matched no rows, so an ID
			// already stored is skipped. Adding dependency 7 twice leaves one row.
			if (c.isAfterLast()) {
				String sql = "insert into " + TABLE_DEPEND_ + taskid + "("
						+ KEY_ID + ") values(" + dependid + ")";
				db.execSQL(sql);
			}
			c.close();
		} catch (Exception e) {
			isOk = false;
		}
		// Closed on both the success and the exception path; the result only says whether the
		// query or the insert threw.
		db.close();
		return isOk;
	}

	/**
	 * 插入任务量
	 * 
	 * @param quequeId
	 *            任务队列的ID
	 * @param parameter
	 *            任务量
	 * @return 成功与否
	 */
	public boolean insertTaskParameter(int quequeId,
			TaskQueueItemParameter parameter) {
		Log.d("~~~~TaskQueueDBHelper", " insertTaskParameter()  " + "quequeId="
				+ quequeId + ",parameters=" + parameter.toString());
		boolean isOk = true;
		// Creates this queue's item table when it is missing.
		SQLiteDatabase db = openOrCreat_Table_Task(quequeId);
		if (db == null)
			return false;
		try {
			Cursor c = db.query(TABLE_SHARE_TASK_ + quequeId,
					new String[] { KEY_ID }, KEY_ID + "=?",
					new String[] { String.valueOf(parameter.id) }, null, null,
					null);
			// Upsert keyed on parameter.id: when no row matches, a new row is inserted; otherwise
			// every column of the matching row is overwritten.
			if (c.isAfterLast()) {
				String sql = "insert into " + TABLE_SHARE_TASK_ + quequeId
						+ "(" + KEY_ID + ", " + KEY_TYPE + ", " + KEY_STATUS
						+ ", " + KEY_WEIGHT + ", " + KEY_DESCRIPTION + ", "
						+ KEY_CLASSNAME + ") values(" + parameter.id + ", "
						+ parameter.type + ", " + parameter.status + ", "
						+ parameter.weight + ", ?, ?)";
				// description and className are passed as bind arguments, not concatenated into
				// the SQL, so quotes inside them stay part of the stored value.
				db.execSQL(sql, new Object[] { parameter.description,
						parameter.className });
			} else {
				String sql = "update " + TABLE_SHARE_TASK_ + quequeId + " set "
						+ KEY_ID + "=" + parameter.id + ", " + KEY_TYPE + "="
						+ parameter.type + ", " + KEY_STATUS + "="
						+ parameter.status + ", " + KEY_WEIGHT + "="
						+ parameter.weight + ", " + KEY_DESCRIPTION + "=?, "
						+ KEY_CLASSNAME + "=? where " + KEY_ID + "="
						+ parameter.id;
				db.execSQL(sql, new Object[] { parameter.description,
						parameter.className });
			}
			c.close();
		} catch (Exception e) {
			isOk = false;
			e.printStackTrace();
		}
		db.close();
		return isOk;
	}

	/**
	 * 删除任务量
	 * 
	 * @param quequeId
	 *            任务队列的ID
	 * @param itemId
	 *            任务量的ID
	 * @return 是否成功
	 */
	public boolean deleteTaskParameter(int quequeId, int itemId) {
		boolean isOk = true;
		// Does not create the table. If the queue has no table, the query throws and the method
		// returns false.
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return false;

		try {
			Cursor c = db.query(TABLE_SHARE_TASK_ + quequeId,
					new String[] { KEY_ID }, KEY_ID + "=?",
					new String[] { String.valueOf(itemId) }, null, null, null);
			// Runs the delete only when the item exists; deleting an ID that is absent still
			// returns true.
			if (!c.isAfterLast()) {
				String sql = "delete from " + TABLE_SHARE_TASK_ + quequeId
						+ " where " + KEY_ID + "=" + itemId;
				db.execSQL(sql);
			}
			c.close();
		} catch (Exception e) {
			isOk = false;
		}

		db.close();
		return isOk;
	}

	/**
	 * 删除任务队列的数据表
	 * 
	 * @param quequeId
	 *            任务队列的ID
	 * @return 数据库无法打开时为 false
	 */
	public boolean deleteTaskqueueTable(int quequeId) {
		boolean isOk = true;
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return false;
		try {
			// Removes every item of the queue at once; the tables for task dependencies are
			// separate and stay in place.
			db.execSQL("DROP TABLE " + TABLE_SHARE_TASK_ + quequeId);
		} catch (Exception e) {
			// 删除失败时仍返回 true
		}
		db.close();
		return isOk;
	}

	/**
	 * 删除依赖任务表
	 * 
	 * @param taskId
	 *            主任务的ID
	 * @return 数据库无法打开时为 false
	 */
	public boolean deleteDependTable(int taskId) {
		boolean isOk = true;
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return false;
		try {
			db.execSQL("DROP TABLE " + TABLE_DEPEND_ + taskId);
		} catch (Exception e) {
			// 删除失败时仍返回 true
		}
		db.close();
		return isOk;
	}

	/**
	 * 得到任务量的集合
	 * 
	 * @param quequeId
	 *            任务队列的ID
	 * @return 任务量列表
	 */
	public ArrayList<TaskQueueItemParameter> getTaskParameter(int quequeId) {
		int id = -1;
		int type = -1;
		int status = -1;
		float weight = 0;
		String description = "";
		String className = "";
		// Returns null, not an empty list, when the database cannot be opened or the queue table
		// does not exist, so callers must tell null apart from an empty result.
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return null;
		Cursor c;
		try {
			c = db.query(
					TABLE_SHARE_TASK_ + quequeId,
					new String[] { KEY_ID, KEY_TYPE, KEY_STATUS, KEY_WEIGHT,
							KEY_DESCRIPTION, KEY_CLASSNAME }, null, null, null,
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}
		ArrayList<TaskQueueItemParameter> list = new ArrayList<TaskQueueItemParameter>();
		// Indexes 0 to 5 follow the column order requested above: id, type, status, weight,
		// description, className.
		while (c.moveToNext()) {
			id = c.getInt(0);
			type = c.getInt(1);
			status = c.getInt(2);
			weight = c.getFloat(3);
			description = c.getString(4);
			className = c.getString(5);
			list.add(new TaskQueueItemParameter(id, type, status, weight,
					description, className));
		}
		// 表为空时删除该表
		if (list.size() <= 0) {
			// Once the table is dropped, the next read of the same queue fails its query and
			// returns null instead of an empty list.
			try {
				String sql = "DROP TABLE " + TABLE_SHARE_TASK_ + quequeId;
				db.execSQL(sql);
			} catch (Exception e) {
			}
		}
		c.close();
		db.close();
		return list;
	}

	/**
	 * 得到依赖任务ID的集合
	 * 
	 * @param taskid
	 *            主任务的ID
	 * @return 依赖任务ID 列表
	 */
	public ArrayList<Integer> getDependIds(int taskid) {
		int id = -1;
		// Follows the same contract as getTaskParameter: null when the database or table is
		// missing, and an empty list that also drops the table.
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return null;
		Cursor c;
		try {
			c = db.query(TABLE_DEPEND_ + taskid, new String[] { KEY_ID }, null,
					null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}

		ArrayList<Integer> dependids = new ArrayList<Integer>();
		while (c.moveToNext()) {
			id = c.getInt(0);
			dependids.add(id);
		}
		// 表为空时删除该表
		if (dependids.size() <= 0) {
			try {
				String sql = "DROP TABLE " + TABLE_DEPEND_ + taskid;
				db.execSQL(sql);
			} catch (Exception e) {
			}
		}
		c.close();
		db.close();
		return dependids;
	}

	/**
	 * 创建 依赖任务的表
	 * 
	 * @param taskId
	 *            主任务的ID
	 * @return DataBase 操作符
	 */
	private SQLiteDatabase openOrCreat_Table_depend(int taskId) {
		// On success the caller gets the open connection and must close it; if table creation
		// fails, the connection is closed here and null is returned.
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return null;
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DEPEND_ + taskId
					+ " (" + KEY_ID + " INTEGER)");
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}

		return db;
	}

	/**
	 * 创建 任务量的表 (每个任务队列对应一个表)
	 * 
	 * @param quequeId
	 *            任务队列的ID
	 * @return DataBase 操作符
	 */
	private SQLiteDatabase openOrCreat_Table_Task(int quequeId) {
		SQLiteDatabase db = openOrCreat();
		if (db == null)
			return null;
		try {
			// The id column has no uniqueness constraint, so only the existence check in
			// insertTaskParameter keeps one row per item ID.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SHARE_TASK_
					+ quequeId + " (" + KEY_ID + " INTEGER," + KEY_TYPE
					+ " INTEGER," + KEY_STATUS + " INTEGER," + KEY_WEIGHT
					+ " REAL," + KEY_DESCRIPTION + " VARCHAR," + KEY_CLASSNAME
					+ " VARCHAR)");
		} catch (Exception e) {
			db.close();
			return null;
		}

		return db;
	}

	/**
	 * 打开或者创建数据库
	 * 
	 * @return DataBase 操作符
	 */
	private SQLiteDatabase openOrCreat() {
		SQLiteDatabase db = null;
		try {
			// Any failure to open is caught and turned into null, and every caller in this class
			// checks for null before using the result.
			db = this.context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE,
				null);
		} catch (Exception e) {
			db = null;
		}
		return db;
	}
}
