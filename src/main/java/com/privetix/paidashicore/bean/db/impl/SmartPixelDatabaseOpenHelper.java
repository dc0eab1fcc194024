/*
 * Opens the smartpixel SQLite database at schema version 3, creating all tables on first open and
 * migrating older files on upgrade. DAOs come from getRuntimeDaoByTableClass, which keeps one
 * RuntimeExceptionDao per entity class in runtimeDaoMap; the migration steps use the same cache.
 * An upgrade runs updateFrom1to2, which adds columns to legacy tables, then updateFrom2to3, which
 * rebuilds the story tables and copies legacy video and photo rows into them. TableUtils
 * SQLExceptions are printed and swallowed, while DAO failures surface as runtime exceptions.
 */
package com.privetix.paidashicore.bean.db.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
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

public class SmartPixelDatabaseOpenHelper extends OrmLiteSqliteOpenHelper implements IDatabaseOpenHelper {
    private static final String DATABASE_NAME = "smartpixel.db";

    /**
     * Filled lazily by getRuntimeDaoByTableClass, so each entity class maps to one DAO for this
     * helper's lifetime.
     */
    private HashMap<Class<?>, RuntimeExceptionDao<?, ?>> runtimeDaoMap = new HashMap<Class<?>, RuntimeExceptionDao<?, ?>>();

    /**
     * onUpgrade has branches only for targets 2 and 3; any other target makes an upgrade change
     * nothing.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Same path and version as the other constructor, plus ormliteConfig, passed to ORMLite's
     * constructor that takes a config file resource id.
     */
    public SmartPixelDatabaseOpenHelper(Context context, int ormliteConfig) {
        super(context, AppDirectory.getDBDir().getAbsolutePath() + File.separator + DATABASE_NAME, null,
                DATABASE_VERSION, ormliteConfig);
    }

    public SmartPixelDatabaseOpenHelper(Context context) {
        // The path is the AppDirectory.getDBDir() directory plus smartpixel.db; the null cursor
        // factory selects SQLite's default.
        super(context, AppDirectory.getDBDir().getAbsolutePath() + File.separator + DATABASE_NAME, null,
                DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Legacy tables first, then the story tables; a SQLException at any step is printed and
        // the remaining tables are skipped, leaving a partial schema.
        try {
            TableUtils.createTable(connectionSource, VideoItem.class);
            TableUtils.createTable(connectionSource, VideoWork.class);
            TableUtils.createTable(connectionSource, VideoTrunk.class);
            TableUtils.createTable(connectionSource, WorkVideoTable.class);
            TableUtils.createTable(connectionSource, PhotoItem.class);
            TableUtils.createTable(connectionSource, PhotoWork.class);
            TableUtils.createTable(connectionSource, WorkPhotoTable.class);
            createNewStoryTabls(connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDaoByTableClass(Class<T> pTableClass) {
        // The map is keyed by class, so the stored DAO matches T; D is whatever the caller assigns
        // to, and a wrong target type fails with ClassCastException at the call site.
        RuntimeExceptionDao<T, ?> tmpDao = (RuntimeExceptionDao<T, ?>) runtimeDaoMap.get(pTableClass);
        if (tmpDao == null) {
            // First request for a class asks ORMLite for its runtime DAO and stores it, so later
            // calls return that same instance.
            tmpDao = getRuntimeExceptionDao(pTableClass);
            runtimeDaoMap.put(pTableClass, tmpDao);
        }
        return (D) tmpDao;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Example: old 1, new 3 runs updateFrom1to2 then updateFrom2to3; old 2, new 3 runs only
        // updateFrom2to3, case 2 falling into default's break; old 1, new 2 runs updateFrom1to2.
        if (newVersion == 2) {
            switch (oldVersion) {
                case 1:
                    updateFrom1to2();
                    break;

                default:
                    break;
            }
        } else if (newVersion == 3) {
            switch (oldVersion) {
                case 1:
                    // Order matters: updateFrom2to3 reads haveWaterMark, sourceFrom and rotation
                    // from legacy rows, and those columns exist only after updateFrom1to2 adds
                    // them.
                    updateFrom1to2();
                    updateFrom2to3(connectionSource);
                    break;
                case 2:
                    updateFrom2to3(connectionSource);
                default:
                    break;
            }
        }
    }

    /**
     * Adds four columns, each defaulting to 0, so existing rows read false or 0. Table names are
     * lowercased simple class names, e.g. VideoItem gives videoitem. Nothing here catches a
     * failing statement, so it throws out of onUpgrade.
     */
    private void updateFrom1to2() {
        // 增加字段：
        RuntimeExceptionDao<VideoItem, Integer> videoItemDao = getRuntimeDaoByTableClass(VideoItem.class);
        videoItemDao.executeRaw("ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase()
                + " ADD COLUMN haveWaterMark BOOLEAN DEFAULT 0");
        videoItemDao.executeRaw("ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase()
                + " ADD COLUMN sourceFrom INTEGER DEFAULT 0");

        RuntimeExceptionDao<VideoWork, Integer> videoWorkDao = getRuntimeDaoByTableClass(VideoWork.class);
        videoWorkDao.executeRaw("ALTER TABLE " + VideoWork.class.getSimpleName().toLowerCase()
                + " ADD COLUMN deleteSource BOOLEAN DEFAULT 0");

        RuntimeExceptionDao<PhotoItem, Integer> photoItemDao = getRuntimeDaoByTableClass(PhotoItem.class);
        photoItemDao.executeRaw("ALTER TABLE " + PhotoItem.class.getSimpleName().toLowerCase()
                + " ADD COLUMN rotation INTEGER DEFAULT 0");
    }

    /**
     * Copies every VideoItem into VideoClipVO and every PhotoItem into PhotoClipVO, then empties
     * VideoWork. The legacy item tables stay in place. TableUtils SQLExceptions are printed; DAO
     * errors propagate unchecked.
     */
    private void updateFrom2to3(ConnectionSource connectionSource) {
        try {
            // --修改videoitem表 转化为新的videoclip表 无关分类 全部保存 之后用户视频全部
            createNewStoryTabls(connectionSource);

            // 1、旧表 VideoItem-->新VideoClipVO

            // 临时存放一下旧表的数据
            RuntimeExceptionDao<VideoItem, Integer> videoItemDao = getRuntimeDaoByTableClass(VideoItem.class);
            List<VideoItem> videoItemList = videoItemDao.queryForAll();
            RuntimeExceptionDao<VideoClipVO, Integer> videoClipDao = getRuntimeDaoByTableClass(VideoClipVO.class);

            VideoItem videoItem;
            VideoClipVO videoClipVO;
            for (int i = 0; i < videoItemList.size(); i++) {
                videoItem = videoItemList.get(i);
                videoClipVO = new VideoClipVO();
                videoClipVO.setThumb(videoItem.getThumb());
                videoClipVO.setPath(videoItem.getPath());
                videoClipVO.setOrientationData(videoItem.getOrientationData());
                videoClipVO.setHeight(videoItem.getHeight());
                videoClipVO.setDate(videoItem.getDate());
                videoClipVO.setDuration(videoItem.getDuration());
                videoClipVO.setSourceFrom(videoItem.getSourceFrom());
                videoClipVO.setHaveWaterMark(videoItem.getHaveWaterMark());
                videoClipVO.setId(videoItem.getId());
                videoClipVO.setWidth(videoItem.getWidth());
                // createOrUpdate keys on the id copied above, so each VideoClipVO row keeps its
                // VideoItem id.
                videoClipDao.createOrUpdate(videoClipVO);
            }
            // 2、旧表 PhotoItem-->新PhotoClipVO
            RuntimeExceptionDao<PhotoItem, Integer> photoItemDao = getRuntimeDaoByTableClass(PhotoItem.class);
            List<PhotoItem> photoItemList = photoItemDao.queryForAll();
            RuntimeExceptionDao<PhotoClipVO, Integer> photoClipDao = getRuntimeDaoByTableClass(PhotoClipVO.class);
            PhotoItem photoItem;
            PhotoClipVO photoClipVO;
            for (int j = 0; j < photoItemList.size(); j++) {
                photoItem = photoItemList.get(j);
                photoClipVO = new PhotoClipVO();
                photoClipVO.setDate(photoItem.getDate());
                // Rotation is cast to int; the clip id comes from getPhotoId, not a generic getId.
                photoClipVO.setRotation((int) photoItem.getRotation());
                photoClipVO.setPath(photoItem.getPath());
                photoClipVO.setId(photoItem.getPhotoId());// 设置了主键。。。
                photoClipDao.createOrUpdate(photoClipVO);
            }

            // Dropping with ignoreErrors and recreating leaves VideoWork empty; its earlier rows
            // are not carried over.
            TableUtils.dropTable(connectionSource, VideoWork.class, true);
            TableUtils.createTable(connectionSource, VideoWork.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the two clip tables, ignoring errors if absent, and recreates them empty, so any rows
     * they held are lost. The other five are created without an existence check, so one that
     * already exists makes createTable throw and stops the remaining creations.
     */
    private void createNewStoryTabls(ConnectionSource connectionSource) throws SQLException {
        // 新版本的表
        TableUtils.dropTable(connectionSource, VideoClipVO.class, true);
        TableUtils.createTable(connectionSource, VideoClipVO.class);
        TableUtils.dropTable(connectionSource, PhotoClipVO.class, true);
        TableUtils.createTable(connectionSource, PhotoClipVO.class);
        TableUtils.createTable(connectionSource, TrunkVO.class);
        TableUtils.createTable(connectionSource, WorkTable.class);
        TableUtils.createTable(connectionSource, AddOnVOTable.class);
        // 音乐，语音，
        TableUtils.createTable(connectionSource, MusicVO.class);
        TableUtils.createTable(connectionSource, VoiceVO.class);
    }
}
