/*
 * Persists a task's string parameters in an app-private SQLite database, one table per task name
 * and one row per task id. saveTaskParameters first calls ensureTable, which creates the table or
 * widens it with a VARCHAR column for each key, then inserts or updates the row for the id.
 * getTaskParameter reads that row back into a map without the id column, and deleteTaskParameter
 * removes it. Each public method obtains its connection from openDatabase and closes whatever it
 * opened before returning normally.
 */
package com.privetix.system.beans.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TaskDbHelper {
    private static final String DB_NAME = "aplib_task";
    /**
     * Joined with the task name to form a table name, e.g. "12" gives aplib_task_12.
     */
    private static final String TABLE_PREFIX = "aplib_task_";
    private static final String ID_COLUMN = "id";

    private Context context;

    public TaskDbHelper(Context context){
        this.context = context;
    }

    /**
     * 存储任务参数
     */
    public boolean saveTaskParameters(String taskName, long id, Map<String, String> taskParams) {
        // A null or empty map counts as success and touches no table.
        if(taskParams==null || taskParams.size()<=0)return true;

        Set<String> keys = taskParams.keySet();
        SQLiteDatabase db = ensureTable(taskName, keys);
        // Null means the database could not be opened or the table could not be created or
        // altered.
        if(db==null)return false;

        boolean ret = false;

        // One array fixes the key order so column names and bound values line up by index.
        String[] keysArray = keys.toArray(new String[keys.size()]);
        try{
            Cursor cur = db.query(TABLE_PREFIX+taskName,new String[]{ID_COLUMN}, ID_COLUMN+"=?", new String[]{String.valueOf(id)}, null, null, null);
            // On a fresh cursor isAfterLast is true only when the query found no rows.
            boolean noRow = cur.isAfterLast();
            cur.close();
            if(noRow){// 没有记录，需要执行插入操作
                // For keys a, b and id 7 this builds "insert into aplib_task_T(id, a, b) values(7,
                // ?, ?)"; each substring drops the trailing ", ".
                String sql = "insert into "+TABLE_PREFIX+taskName+"("+ID_COLUMN+", ";
                for(int i=0; i<keysArray.length; i++) {
                    sql += keysArray[i]+", ";
                }
                sql = sql.substring(0, sql.length()-2)+") values("+id+", ";
                String[] values = new String[keysArray.length];
                for(int i=0; i<keysArray.length; i++) {
                    sql += "?, ";
                    // String.valueOf stores a null map value as the text "null".
                    values[i] = String.valueOf(taskParams.get(keysArray[i]));
                }
                sql = sql.substring(0, sql.length()-2)+")";
                db.execSQL(sql, values);
            }else {// 有记录。需要执行更新操作
                // Only the given keys are set; columns the map omits keep their stored values.
                String sql = "update " + TABLE_PREFIX + taskName + " set ";
                String[] values = new String[keysArray.length];
                for (int i = 0; i < keysArray.length; i++) {
                    sql += keysArray[i] + "=?, ";
                    values[i] = String.valueOf(taskParams.get(keysArray[i]));
                }
                sql = sql.substring(0, sql.length() - 2) + " where " + ID_COLUMN + "=" + id;
                db.execSQL(sql, values);
            }
            // Any SQL error skips this and leaves ret false; the database is closed on both paths.
            ret = true;
        }catch (Exception e){
        }
        db.close();

        return ret;
    }

    public boolean deleteTaskParameter(String taskName, long id) {
        SQLiteDatabase db = openDatabase();
        if(db==null)return false;

        boolean ret = false;

        try{
            Cursor cur = db.query(TABLE_PREFIX+taskName,new String[]{ID_COLUMN}, ID_COLUMN+"=?", new String[]{String.valueOf(id)}, null, null, null);
            // A missing row is not an error; true is still returned.
            boolean hasRow = !cur.isAfterLast();
            cur.close();
            if(hasRow) {// 有记录需要删除
                String sql = "delete from " + TABLE_PREFIX + taskName + " where "+ID_COLUMN+"="+id;
                db.execSQL(sql);
            }
            ret = true;
        }catch (Exception e){
        }
        db.close();

        return ret;
    }

    public Map<String,String> getTaskParameter(String taskName, long id) {
        Log.d("~~~~TaskDbHelper","getTaskParameter="+taskName+",id="+id);
        // Stays empty when the database cannot be opened, the table does not exist or no row has
        // this id.
        Map<String,String> rst = new HashMap<String, String>();

        SQLiteDatabase db = openDatabase();
        if(db==null)return rst;

        Cursor cur = null;
        try{
            cur = db.query(TABLE_PREFIX+taskName, null, ID_COLUMN+"=?", new String[]{String.valueOf(id)}, null, null, null);
        }catch (Exception e){
            e.printStackTrace();
            db.close();
            return rst;
        }

        // Only the first matching row is read; every column except id becomes an entry, with SQL
        // NULL read as null.
        if(cur.moveToNext()) {
            int count = cur.getColumnCount();
            for(int i=0; i<count; i++) {
                String k = cur.getColumnName(i);
                if(ID_COLUMN.equals(k))continue;
                rst.put(k, cur.getString(i));
                Log.d("~~~~TaskDbHelper","getTaskParameter map (k="+k+",value="+cur.getString(i)+")");

            }
        }
        cur.close();
        db.close();

        return rst;
    }

    private SQLiteDatabase ensureTable(String taskName, Set<String> colums) {
        SQLiteDatabase db = openDatabase();
        if(db==null)return null;

        // An empty key set closes the database and yields null.
        if(colums.size()<=0){
            db.close();
            return null;
        }

        // Keys a and b give "CREATE TABLE IF NOT EXISTS aplib_task_T (id INTEGER,a VARCHAR,b
        // VARCHAR)".
        String sql = "CREATE TABLE IF NOT EXISTS "+TABLE_PREFIX+taskName+" ("+ID_COLUMN+" INTEGER,";
        for(String str: colums) {
            sql += str+" VARCHAR,";
        }

        sql = sql.substring(0,sql.length()-1)+")";
        try {
            db.execSQL(sql);
            // CREATE TABLE IF NOT EXISTS leaves an older table as it is, so each key it lacks is added.
            Cursor cur = db.rawQuery("SELECT * FROM "+TABLE_PREFIX+taskName+" LIMIT 0", null);
            // Case-insensitive like SQLite column names, so a key differing only in case is not
            // added again.
            Set<String> have = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
            have.addAll(Arrays.asList(cur.getColumnNames()));
            cur.close();
            for(String str: colums) {
                if(!have.contains(str))db.execSQL("ALTER TABLE "+TABLE_PREFIX+taskName+" ADD COLUMN "+str+" VARCHAR");
            }
        } catch (Exception e) {
            // Closing and returning null makes saveTaskParameters report false.
            db.close();
            db = null;
        }

        return db;
    }

    private SQLiteDatabase openDatabase() {
        SQLiteDatabase ret = null;
        try {
            // Any exception while opening yields null, which every caller treats as failure.
            ret = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        } catch (Exception e) {
        }

        return ret;
    }
}
