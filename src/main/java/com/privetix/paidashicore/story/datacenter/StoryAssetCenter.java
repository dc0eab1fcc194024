/*
 * Keeps the media library records for videos, photos, music and video headers, backed by four
 * ORMLite DAOs. getInstance creates one shared instance whose constructor asks the application's
 * object graph to fill the DAO fields, so the DAOs are set only once that injection has run.
 * Create methods stamp the current time as the record date, and the list queries sort on that date
 * newest first. For sources whose sourceFrom is not 2, video and photo saves also post success or
 * failure events on the event bus.
 */
package com.privetix.paidashicore.story.datacenter;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.FileUtils;
import com.privetix.meditor.utils.VideoTool;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class StoryAssetCenter {

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile StoryAssetCenter _instance = null;



    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two instances.
     */
    public static StoryAssetCenter getInstance() {
        // 当一次判断_instance不为NULL;则不用进入下面的括号了
        if (_instance == null) {
            synchronized (StoryAssetCenter.class) {
                if (_instance == null)
                    _instance = new StoryAssetCenter();
            }
        }
        return _instance;
    }


    /**
     * Empty Dagger module nested here; it declares no providers.
     */
    @dagger.Module
    public static class MyModule {

    }

    /**
     * Package-visible so the injector in the same package can assign it; null until the
     * constructor's injection runs.
     */
    @Inject
    Dao<VideoClipVO, Integer> videoDao;
    @Inject
    Dao<PhotoClipVO, Integer> photoDao;
    @Inject
    Dao<MusicClipVO, Integer> musicDao;
    @Inject
    Dao<VideoHeaderVO, Integer> headViedoDao;

    private StoryAssetCenter() {
        PaidashiManager.getInstance().getObjectGraph().injectAssetCenter(this);
    }

    public boolean createMusicClip(String dstpath, String name, int duration) {
        MusicClipVO clip = new MusicClipVO();
        clip.setPath(dstpath);
        clip.setDate(System.currentTimeMillis());
        clip.setName(name);
        clip.setDuration(duration);
        return createMusicClip(clip);
    }

    /**
     * Returns false instead of throwing when the insert fails with SQLException.
     */
    public boolean createMusicClip(MusicClipVO vo) {
        try {
            musicDao.create(vo);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The width, height and duration passed in are only fallbacks; metadata read from the file
     * replaces all three when available. Returns true after the insert; on SQLException returns
     * false and, unless sourceFrom is 2, posts a save-fail event. Other exceptions propagate.
     */
    public boolean createVideoClip(String videoPath, String thumbPath, int duration, int width, int height, String orientationData, int sourceFrom) {
        try {
            VideoTool.VideoMetadata videoMetadata = VideoTool.getDurationWithPath(MediaEnvironment.getApplication().getFilesDir().getPath(),videoPath);

            if(videoMetadata != null)
            {
                duration = videoMetadata.duration;
                width = videoMetadata.width;
                height = videoMetadata.height;
                Log.d("@@@@","校验视频信息" + duration + "-----" + width +"/" + height);
            }else{
                Log.e("ScreenRecorderCommand","获取视频信息异常  VideoTool");
            }

            // The time is turned into a string and parsed back, which gives the same millisecond
            // value as the record date.
            long miliseconds = System.currentTimeMillis();
            String nowdate = String.valueOf(miliseconds);
            VideoClipVO clip = new VideoClipVO();
            clip.setThumb(thumbPath);
            clip.setPath(videoPath);
            clip.setDuration(duration);
            clip.setWidth(width);
            clip.setHeight(height);
            clip.setDate(Long.valueOf(nowdate));
            clip.setOrientationData(orientationData);
            clip.setSourceFrom(sourceFrom);
            // Records with sourceFrom 2 never carry a watermark; all others copy the recorder's
            // current watermark setting.
            if(sourceFrom == 2){
                clip.setHaveWaterMark(false);
            }else
                clip.setHaveWaterMark(PaidashiManager.getInstance().getRecorder().hasWaterMark());

            videoDao.create(clip);
            // The success event carries the stored path, the thumbnail and the duration after the
            // metadata correction.
            if(sourceFrom != 2) {
                Bundle data = new Bundle();
                data.putString("videoPath", clip.getPath());
                data.putString("thumbPath", thumbPath);
                data.putInt("duration", clip.getDuration());
                MvcEventBus.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveSuccess", data, sourceFrom));
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            if(sourceFrom != 2)
                MvcEventBus.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail",sourceFrom));
        }
        return false;
    }

    /**
     * 按日期倒序分页获取视频
     */
    public List<VideoClipVO> getVideos(int pageIndex, int pageSize) throws SQLException {
        // Pages are 1-based: pageIndex 3 with pageSize 20 becomes index 2, giving offset 40 and
        // limit 20. A pageIndex of 0 stays 0, so it returns the same first page as 1.
        QueryBuilder<VideoClipVO, Integer> qb = videoDao.queryBuilder();
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        // After the shift, -1 in either argument drops offset and limit, so every row is returned,
        // still newest first.
        if (pageIndex != -1 && pageSize != -1) { //页码或一页显示数量为 -1 时，查找全部数据
            qb.offset(Long.valueOf(pageIndex * pageSize)).limit(Long.valueOf(pageSize));
        }
        qb.orderBy("date", false);
        return videoDao.query(qb.prepare());
    }


    /**
     * Event posting and the return value follow createVideoClip; the image size comes from
     * decoding bounds only, and a file that can't be decoded still gets a record with -1 for both
     * dimensions.
     */
    public boolean createPhotoClip(String dstpath, int sourceFrom, int rotation) {
        try {
            long miliseconds = System.currentTimeMillis();
            String nowdate = String.valueOf(miliseconds);
            PhotoClipVO clip = new PhotoClipVO();
            clip.setPath(dstpath);
            clip.setDate(Long.valueOf(nowdate));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decodes only the image header, so no pixel buffer is allocated.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(dstpath, opts);
            clip.setWidth(opts.outWidth);
            clip.setHeight(opts.outHeight);
            clip.setSourceFrom(sourceFrom);
            clip.setRotation(rotation);
            photoDao.create(clip);
            if(sourceFrom != 2) {
                MvcEventBus.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captrueSuccess", sourceFrom, dstpath));
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            if(sourceFrom != 2) {
                MvcEventBus.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError", sourceFrom));
            }

        }
        return false;
    }

    public int update(VideoClipVO vo) throws SQLException {
        return videoDao.update(vo);
    }

    public int delete(VideoClipVO vo) throws SQLException {
        return videoDao.delete(vo);
    }

    public int delete(MusicClipVO vo) throws SQLException {
        return musicDao.delete(vo);
    }

    public List<VideoClipVO> getVideoByPath(String path) throws SQLException {
        return videoDao.queryForEq("path", path);
    }

    public List<MusicClipVO> getMusicByPath(String path) throws SQLException {
        return musicDao.queryForEq("path", path);
    }

    public VideoClipVO getVideoById(int id) throws SQLException {
        return videoDao.queryForId(id);
    }

    public PhotoClipVO getPhotoById(int id) throws SQLException {
        return photoDao.queryForId(id);
    }

    public VideoHeaderVO getVideoHeadById(int id) throws SQLException {
        return headViedoDao.queryForId(id);
    }

    @SuppressLint("DefaultLocale")
    public int getVideoCount() throws SQLException {
        // Counts rows with raw SQL against a table named by the lowercased simple class name, then
        // parses the single cell of the first result row.
        GenericRawResults<String[]> rawResults = videoDao.queryRaw("select count(*) from " + VideoClipVO.class.getSimpleName().toLowerCase());
        List<String[]> results = rawResults.getResults();
        String[] countArray = results.get(0);
        return Integer.valueOf(countArray[0]);
    }

    public int create(PhotoClipVO clip) throws SQLException {

        return photoDao.create(clip);
    }

    public PhotoClipVO createIfNotExists(PhotoClipVO clip) throws SQLException {
        return photoDao.createIfNotExists(clip);
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(PhotoClipVO clip) throws SQLException {
        return photoDao.createOrUpdate(clip);
    }

    public void createOrUpdateList(final List<PhotoClipVO> list) throws Exception {
        // Every createOrUpdate runs inside one ORMLite batch task; an exception from any item
        // propagates out of callBatchTasks.
        photoDao.callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (PhotoClipVO clip : list) {
                    photoDao.createOrUpdate(clip);
                }
                return null;
            }
        });
    }

    /**
     * Same paging rules as getVideos, applied to photos.
     */
    public List<PhotoClipVO> getPhotos(int pageIndex, int pageSize) throws SQLException {
        QueryBuilder<PhotoClipVO, Integer> qb = photoDao.queryBuilder();
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        if (pageIndex != -1 && pageSize != -1) { //页码或一页显示数量为 -1 时，查找全部数据
            qb.offset(Long.valueOf(pageIndex * pageSize)).limit(Long.valueOf(pageSize));
        }
        qb.orderBy("date", false);
        return photoDao.query(qb.prepare());
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<MusicClipVO> getMusic(){
        QueryBuilder<MusicClipVO, Integer> qb = musicDao.queryBuilder();
        qb.orderBy("date", false);
        try {
            return musicDao.query(qb.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int deletePhotoItems(List<PhotoClipVO> list) throws SQLException {
        return photoDao.delete(list);
    }

    //批量删除
    public int deleteClipVideoVOsById(List<Integer> ids) throws SQLException {
        return videoDao.deleteIds(ids);
    }

    public int delete(PhotoClipVO vo) throws SQLException {
        return photoDao.delete(vo);
    }

    public List<PhotoClipVO> getPhotoByPath(String path) throws SQLException {
        return photoDao.queryForEq("path", path);
    }




    //当删除媒体库来自于（录制源和导入源）的视频，一方面删除db中的该记录信息。另一方面决定是否删除对应的该视频文件，
    // 如果是导入源只删除db中的标记信息，而不会删除对应的源文件
    public void deleteAndSource(AbsClipVO vo) throws SQLException {
        // Type 1 is deleted as a video record and type 2 as a photo record; other types delete no
        // record but still reach the file step below.
        if(vo.getType() == 1){
            delete((VideoClipVO)vo);
        }else if(vo.getType() == 2)
            delete((PhotoClipVO)vo);

        //如果不是导入,删除对应的源文件
        if(!vo.isImportSource()) {
            // For clips not marked as imported, the source file is removed after the record, and
            // for type 1 the thumbnail file as well.
            FileUtils.delete(new File(vo.getPath()));

            if(vo.getType() == 1){
                FileUtils.delete(new File(vo.getThumb()));//如果是视频 则删除缩略图文件
            }
        }
    }

}
