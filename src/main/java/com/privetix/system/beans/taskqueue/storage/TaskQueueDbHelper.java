/*
 * Stores task queues in one private SQLite database, with a table per queue named by the queue id
 * and a table per task listing the ids it depends on, for example aplib_taskqueue_5 and
 * aplib_depends_7. Each public method opens the database, does its work and closes it again, so no
 * connection is held between calls. Inserts create their table on demand, loads drop a table they
 * find empty, and drops remove a whole table. Failures come back as false or null instead of as
 * exceptions.
 */
package com.privetix.system.beans.taskqueue.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.privetix.framework.tools.taskqueue.TaskInfo;

import java.util.ArrayList;

public class TaskQueueDbHelper {
	
	private Context context;
	private static final String DB_NAME = "aplib_task";
	private static final String TASK_TABLE_PREFIX = "aplib_taskqueue_";
	private static final String DEPENDS_TABLE_PREFIX = "aplib_depends_";

	private static final String COLUMN_ID = "id";
	private static final String COLUMN_TYPE = "type";
	private static final String COLUMN_STATUS = "status";
	private static final String COLUMN_WEIGHT = "weight";
	private static final String COLUMN_DESCRIPTION = "description";
	private static final String COLUMN_CLASSNAME = "classname";

	public TaskQueueDbHelper(Context ctx) {
		context = ctx;
	}

	/**
	 * Adds dependItemId to taskId's depends table unless it is already listed. Returns false if
	 * the database or table cannot be opened or the query fails.
	 */
	public boolean insertDepend(int taskId, int dependItemId) {
		Log.d("TaskQueueDBHelper", "insertDependItemId  taskid=" + taskId
				+ ",dependid=" + dependItemId);
		SQLiteDatabase db = null;
		// The open database comes back from createDependsTable and must be closed here on every
		// path.
		db = createDependsTable(taskId);
		if (db == null)
			return false;
		try {
			Cursor cs = db.query(DEPENDS_TABLE_PREFIX + taskId,
					new String[] { COLUMN_ID }, COLUMN_ID + "=?",
					new String[] { String.valueOf(dependItemId) }, null, null,
					null);
			// On a fresh cursor isAfterLast is true only when the query matched no rows, so empty
			// means the id is not yet stored.
			boolean empty = cs.isAfterLast();
			cs.close();
			if (empty) {
				// Both values are ints and are joined into the statement directly, so task 7 and
				// id 3 give insert into aplib_depends_7(id) values(3).
				db.execSQL("insert into " + DEPENDS_TABLE_PREFIX + taskId
						+ "(" + COLUMN_ID + ") values(" + dependItemId + ")");
			}
		} catch (Exception e) {
			db.close();
			return false;
		}
		db.close();
		return true;
	}

	/**
	 * Inserts the task's row, or updates it in place when a row with the same task id exists, so
	 * saving a task twice still leaves one row per id.
	 */
	public boolean insertTask(int queequeId, TaskInfo info) {
		Log.d("~~~~TaskQueueDBHelper", " insertTaskParameter()  quequeId=" + 
				queequeId + ",parameters=" + info.toString());
		SQLiteDatabase db = null;
		db = createTaskTable(queequeId);
		if (db == null)
			return false;
		try {
			Cursor cs = db.query(TASK_TABLE_PREFIX + queequeId,
					new String[] { COLUMN_ID }, COLUMN_ID + "=?",
					new String[] { String.valueOf(info.taskId) }, null, null,
					null);
			// text values are bound as arguments so quotes in them cannot break the statement
			boolean empty = cs.isAfterLast();
			cs.close();
			if (empty) {
				db.execSQL("insert into " + TASK_TABLE_PREFIX + queequeId
						+ "(" + COLUMN_ID + ", " + COLUMN_TYPE + ", "
						+ COLUMN_STATUS + ", " + COLUMN_WEIGHT + ", "
						+ COLUMN_DESCRIPTION + ", " + COLUMN_CLASSNAME
						+ ") values(" + info.taskId + ", " + info.type + ", "
						+ info.status + ", " + info.weight + ", ?, ?)",
						new Object[] { info.label, info.className });
			} else {
				db.execSQL("update " + TASK_TABLE_PREFIX + queequeId + " set "
						+ COLUMN_ID + "=" + info.taskId + ", " + COLUMN_TYPE
						+ "=" + info.type + ", " + COLUMN_STATUS + "="
						+ info.status + ", " + COLUMN_WEIGHT + "="
						+ info.weight + ", " + COLUMN_DESCRIPTION + "=?, "
						+ COLUMN_CLASSNAME + "=? where " + COLUMN_ID + "="
						+ info.taskId,
						new Object[] { info.label, info.className });
			}
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return false;
		}
		db.close();
		return true;
	}

	/**
	 * Uses openDatabase rather than createTaskTable, so a missing queue table makes the query
	 * throw and the method return false.
	 */
	public boolean deleteTask(int queequeId, int taskId) {
		SQLiteDatabase db = null;
		db = openDatabase();
		if (db == null)
			return false;
		try {
			Cursor cs = db.query(TASK_TABLE_PREFIX + queequeId,
					new String[] { COLUMN_ID }, COLUMN_ID + "=?",
					new String[] { String.valueOf(taskId) }, null, null, null);
			boolean empty = cs.isAfterLast();
			cs.close();
			if (!empty) {
				db.execSQL("delete from " + TASK_TABLE_PREFIX + queequeId
						+ " where " + COLUMN_ID + "=" + taskId);
			}
		} catch (Exception e) {
			db.close();
			return false;
		}
		db.close();
		return true;
	}

	/**
	 * Returns false only when the database cannot be opened; a drop that throws, as for a table
	 * that does not exist, still returns true.
	 */
	public boolean dropTaskTable(int queueId) {
		SQLiteDatabase db = null;
		db = openDatabase();
		if (db == null)
			return false;
		try {
			db.execSQL("DROP TABLE " + TASK_TABLE_PREFIX + queueId);
		} catch (Exception e) {
			db.close();
			return true;
		}
		db.close();
		return true;
	}

	/**
	 * Behaves like dropTaskTable for the depends table of one task.
	 */
	public boolean dropDependsTable(int taskId) {
		SQLiteDatabase db = null;
		db = openDatabase();
		if (db == null)
			return false;
		try {
			db.execSQL("DROP TABLE " + DEPENDS_TABLE_PREFIX + taskId);
		} catch (Exception e) {
			db.close();
			return true;
		}
		db.close();
		return true;
	}

	/**
	 * Returns every row of the queue's table as a TaskInfo, or null when the database cannot be
	 * opened or the table is missing.
	 */
	public ArrayList<TaskInfo> loadTasks(int queueId) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = openDatabase();
		if (db == null) {
			return null;
		}
		try {
			cs = db.query(TASK_TABLE_PREFIX + queueId, new String[] { COLUMN_ID,
					COLUMN_TYPE, COLUMN_STATUS, COLUMN_WEIGHT,
					COLUMN_DESCRIPTION, COLUMN_CLASSNAME }, null, null, null,
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}
		int taskId, type, status;
		float weight;
		String label, className;
		ArrayList<TaskInfo> queues = new ArrayList<TaskInfo>();
		// Values are read by position, so the index order must match the projection above.
		while (cs.moveToNext()) {
			taskId = cs.getInt(0);
			type = cs.getInt(1);
			status = cs.getInt(2);
			weight = cs.getFloat(3);
			label = cs.getString(4);
			className = cs.getString(5);
			queues.add(new TaskInfo(taskId, type, status, weight, label,
					className));
		}
		// An empty table is dropped so that an empty queue leaves no table; a failed drop is
		// ignored.
		if (queues.size() <= 0) {
			try {
				db.execSQL("DROP TABLE " + TASK_TABLE_PREFIX + queueId);
			} catch (Exception e) {
			}
		}
		cs.close();
		db.close();
		return queues;
	}

	/**
	 * Reads the dependency ids stored for one task, under the same null and empty-table rules as
	 * loadTasks.
	 */
	public ArrayList<Integer> loadDepends(int taskId) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = openDatabase();
		if (db == null) {
			return null;
		}
		try {
			cs = db.query(DEPENDS_TABLE_PREFIX + taskId,
					new String[] { COLUMN_ID }, null, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}
		int id;
		ArrayList<Integer> tasks = new ArrayList<Integer>();
		while (cs.moveToNext()) {
			id = cs.getInt(0);
			tasks.add(id);
		}
		if (tasks.size() <= 0) {
			try {
				db.execSQL("DROP TABLE " + DEPENDS_TABLE_PREFIX + taskId);
			} catch (Exception e) {
			}
		}
		cs.close();
		db.close();
		return tasks;
	}

	/**
	 * Returns the open database for the caller to use and close, or null when opening it or
	 * creating the table fails; an existing table is kept as it is.
	 */
	private SQLiteDatabase createDependsTable(int taskId) {
		SQLiteDatabase db = null;
		db = openDatabase();
		if (db == null)
			return db;
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + DEPENDS_TABLE_PREFIX
					+ taskId + " (" + COLUMN_ID + " INTEGER)");
		} catch (Exception e) {
			e.printStackTrace();
			db.close();
			return null;
		}
		return db;
	}

	private SQLiteDatabase createTaskTable(int queueId) {
		SQLiteDatabase db = null;
		db = openDatabase();
		if (db == null)
			return db;

		try {
			// Columns follow TaskInfo: id, type and status as integers, weight as real, and the
			// label and class name as text, with the label stored in description.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TASK_TABLE_PREFIX
					+ queueId + " (" + COLUMN_ID + " INTEGER," + COLUMN_TYPE
					+ " INTEGER," + COLUMN_STATUS + " INTEGER," + COLUMN_WEIGHT
					+ " REAL," + COLUMN_DESCRIPTION + " VARCHAR,"
					+ COLUMN_CLASSNAME + " VARCHAR)");
		} catch (Exception e) {
			db.close();
			return null;
		}
		return db;
	}

	/**
	 * openOrCreateDatabase creates the file on first use; any failure yields null, which every
	 * caller checks.
	 */
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase db = null;
		try {
			db = context.openOrCreateDatabase(DB_NAME,
					Context.MODE_PRIVATE, null);
		} catch (Exception e) {

		}
		return db;
	}
}
