/*
 * Opens the app's SQLite database through OrmLite, builds its schema on a fresh install and
 * upgrades older schemas to version 3. onCreate makes the legacy video and photo tables, then
 * calls recreateTables for the clip, trunk, work, add-on, music and voice tables. onUpgrade picks
 * steps from the old and new versions: addNewColumns runs raw ALTER TABLE statements, and
 * migrateMediaData copies legacy item rows into the clip tables. Both steps, and outside callers,
 * get their DAOs from one per-class cache kept by the helper.
 */
package com.privetix.paidashicore.bean.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class DatabaseHelper2 extends OrmLiteSqliteOpenHelper implements DaoProvider {
    private static final int databaseVersion = 3;
    private static final String databaseName = "smartpixel.db";
    /**
     * Maps each entity class to its DAO once fetched, so repeated getRuntimeDao calls for a class
     * reuse one instance.
     */
    private HashMap<Class<?>, RuntimeExceptionDao<?, ?>> daoCache = new HashMap();

    /**
     * Puts the database file in the app's database directory and declares schema version 3; the
     * extra int goes unchanged to the OrmLite constructor.
     */
    public DatabaseHelper2(Context context, int appVersion) {
        super(context, AppDirs.getDbDir().getAbsolutePath() + File.separator + databaseName, (CursorFactory) null, 3, appVersion);
    }

    public DatabaseHelper2(Context context) {
        super(context, AppDirs.getDbDir().getAbsolutePath() + File.separator + databaseName, (CursorFactory) null, 3);
    }

    /**
     * Builds the schema for a new database. A SQLException stops the remaining table creations at
     * that point and is only printed, so onCreate still returns normally.
     */
    public void onCreate(SQLiteDatabase arg0, ConnectionSource cs) {
        try {
            TableUtils.createTable(cs, VideoItem.class);
            TableUtils.createTable(cs, VideoWork.class);
            TableUtils.createTable(cs, VideoTrunk.class);
            TableUtils.createTable(cs, WorkVideoTable.class);
            TableUtils.createTable(cs, PhotoItem.class);
            TableUtils.createTable(cs, PhotoWork.class);
            TableUtils.createTable(cs, WorkPhotoTable.class);
            this.recreateTables(cs);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks OrmLite for a DAO only on the first request for clazz and returns the cached one after
     * that; the unchecked cast lets the caller choose the DAO type.
     */
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDao(Class<T> clazz) {
        RuntimeExceptionDao dao = (RuntimeExceptionDao)this.daoCache.get(clazz);
        if(dao == null) {
            dao = this.getRuntimeExceptionDao(clazz);
            this.daoCache.put(clazz, dao);
        }

        return (D) dao;
    }

    /**
     * Example: a version-1 database opened at version 3 gets addNewColumns and then
     * migrateMediaData; from version 2 only migrateMediaData runs; from 1 to 2 only columns are
     * added. Any newVersion other than 2 or 3 does nothing. addNewColumns has to run first so the
     * haveWaterMark, sourceFrom and rotation columns read during the copy exist.
     */
    public void onUpgrade(SQLiteDatabase arg0, ConnectionSource cs, int oldVersion, int newVersion) {
        switch(newVersion) {
            case 1:
            default:
                break;
            case 2:
                switch(oldVersion) {
                    case 1:
                        this.addNewColumns();
                    default:
                        break;
                }
                break;
            case 3:
                switch(oldVersion) {
                    case 1:
                        this.addNewColumns();
                        this.migrateMediaData(cs);
                        break;
                    case 2:
                        this.migrateMediaData(cs);
                    default:
                        break;
                }
        }

    }

    /**
     * Each table name is the lowercased simple class name, e.g. PhotoItem becomes photoitem.
     * DEFAULT 0 gives existing rows 0, which is false for the boolean columns. executeRaw on a
     * RuntimeExceptionDao reports SQL errors as unchecked exceptions.
     */
    private void addNewColumns() {
        RuntimeExceptionDao dao = this.getRuntimeDao(VideoItem.class);
        dao.executeRaw("ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN haveWaterMark BOOLEAN DEFAULT 0", new String[0]);
        dao.executeRaw("ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN sourceFrom INTEGER DEFAULT 0", new String[0]);
        dao = this.getRuntimeDao(VideoWork.class);
        dao.executeRaw("ALTER TABLE " + VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN deleteSource BOOLEAN DEFAULT 0", new String[0]);
        dao = this.getRuntimeDao(PhotoItem.class);
        dao.executeRaw("ALTER TABLE " + PhotoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN rotation INTEGER DEFAULT 0", new String[0]);
    }

    // Copies the old video and photo items into the clip tables and rebuilds the work table
    private void migrateMediaData(ConnectionSource cs) {
        // recreateTables runs first; it drops and re-creates the clip tables, so the copy writes
        // into empty ones.
        try {
            this.recreateTables(cs);
            List videoList = this.getRuntimeDao(VideoItem.class).queryForAll();
            RuntimeExceptionDao videoDao = this.getRuntimeDao(VideoClipVO.class);

            VideoClipVO clipVO;
            for(int i = 0; i < videoList.size(); ++i) {
                VideoItem videoItem = (VideoItem)videoList.get(i);
                clipVO = new VideoClipVO();
                clipVO.setThumb(videoItem.getThumb());
                clipVO.setPath(videoItem.getPath());
                clipVO.setOrientationData(videoItem.getOrientationData());
                clipVO.setHeight(videoItem.getHeight());
                clipVO.setDate(videoItem.getDate());
                clipVO.setDuration(videoItem.getDuration());
                clipVO.setSourceFrom(videoItem.getSourceFrom());
                clipVO.setHaveWaterMark(videoItem.getHaveWaterMark());
                // The old id is kept, so each video row keeps its identity in the clip table.
                clipVO.setId(videoItem.getId());
                clipVO.setWidth(videoItem.getWidth());
                videoDao.createOrUpdate(clipVO);
            }

            List photoList = this.getRuntimeDao(PhotoItem.class).queryForAll();
            RuntimeExceptionDao photoDao = this.getRuntimeDao(PhotoClipVO.class);

            for(int j = 0; j < photoList.size(); ++j) {
                PhotoItem photoItem = (PhotoItem)photoList.get(j);
                PhotoClipVO vo = new PhotoClipVO();
                vo.setDate(photoItem.getDate());
                // PhotoItem stores rotation as a float, and the cast truncates it, e.g. 90.0
                // becomes 90 and 45.7 becomes 45; the legacy photoId becomes the clip id.
                vo.setRotation((int)photoItem.getRotation());
                vo.setPath(photoItem.getPath());
                vo.setId(photoItem.getPhotoId());
                photoDao.createOrUpdate(vo);
            }

            // Dropping and re-creating VideoWork leaves that table empty after the migration.
            TableUtils.dropTable(cs, VideoWork.class, true);
            TableUtils.createTable(cs, VideoWork.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the two clip tables by dropping them, with a missing table ignored, and creating
     * them again; the other five tables are created with no drop first.
     */
    private void recreateTables(ConnectionSource cs) throws SQLException {
        TableUtils.dropTable(cs, VideoClipVO.class, true);
        TableUtils.createTable(cs, VideoClipVO.class);
        TableUtils.dropTable(cs, PhotoClipVO.class, true);
        TableUtils.createTable(cs, PhotoClipVO.class);
        TableUtils.createTable(cs, TrunkVO.class);
        TableUtils.createTable(cs, WorkTable.class);
        TableUtils.createTable(cs, AddOnVOTable.class);
        TableUtils.createTable(cs, MusicVO.class);
        TableUtils.createTable(cs, VoiceVO.class);
    }
}
