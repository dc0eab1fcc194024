/*
 * Renders a story into a video at a card path, sized from its clips. Each constructor computes an
 * output VideoSize: clips come from story data or from a stored work's clip rows, _getQuality
 * widens maxWidth and maxHeight from their dimensions, and a preset for that size is taken from
 * the recorder's video quality. renderWork must come next: it registers on MvcEventBus, resolves
 * the path, builds a StoryRender and attaches the progress and completion listeners. Playback
 * starts when a media_ready StoryEvent reaches onEventMainThread, results return through
 * VideoMakerListener, and clear stops and releases a render.
 */
package com.privetix.paidashicore.story.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.framework.event.EventListener;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.EditorManager.CompletionListener;
import com.privetix.paidashi.media.VideoSizePresets;
import com.privetix.paidashi.media.VideoSizePresets.VideoSize;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.StoryRender;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VideoMaker {
    private static final String TAG = "VideoMaker";
    /**
     * Bounding size built up by the size helpers from clip dimensions and passed to the preset
     * lookup; nothing here resets it, so a later getQuality call extends what an earlier one left.
     */
    int maxWidth = 0;
    int maxHeight = 0;
    /**
     * Cleared by renderWork and set by RenderCompletedListener so each render is wrapped up once.
     */
    boolean renenderComplete = false;
    private VideoWork work;
    private StoryData storyData;
    private String cardPath;
    private Context context;
    /**
     * Set by renderWork and cleared on completion or clear; ProgressListener forwards ticks only
     * while it is non-null.
     */
    StoryRender storyRender;
    private  boolean hasWaterMark = false;


    VideoMakerListener makerListener;

    private VideoSize mQuality;
    /**
     * Render duration saved by RenderCompletedListener when a render finishes; 0 before the first
     * completion.
     */
    int mDuration;

    private int exportVideoWidth, exportVideoHeight;



    /**
     * Story-data maker: quality comes from the story's media list and work stays null, so
     * renderWork reports Path err unless cardPath is non-empty.
     */
    public VideoMaker(StoryData storyData, String cardPath, Context context, VideoMakerListener makerListener,boolean hasWaterMark) {
        this.storyData = storyData;
        this.cardPath = cardPath;
        this.context = context;
        this.makerListener = makerListener;
        this.hasWaterMark = hasWaterMark;

        mQuality = getQuality(storyData.getMediaList());

    }
    /**
     * Work maker with an explicit path; quality comes from the work's stored clip rows.
     */
    public VideoMaker(VideoWork work, String cardPath, Context context, VideoMakerListener makerListener) {
        this.cardPath = cardPath;
        this.work = work;
        this.makerListener = makerListener;
        this.context = context;

        mQuality = getQuality(work);
    }

    /**
     * Work maker without a path; renderWork asks the work for its card path.
     */
    public VideoMaker(VideoWork work, Context context, VideoMakerListener makerListener) {
        this.work = work;
        this.makerListener = makerListener;
        this.context = context;

        mQuality = getQuality(work);
    }

    public String getCardPath() {
        return cardPath;
    }

    /**
     * Render object of the current StoryRender; RenderCompletedListener checks its status, reads
     * its duration and releases it.
     */
    EditRenderObject editRenderObject;

    /**
     * Created once per maker and reused by every renderWork call, so each add and remove on the
     * editor and render object names the same instances.
     */
    CompletionListener mRenderCompletedListener = new RenderCompletedListener(this);
    EventListener iEventListener = new ProgressListener(this);

    public VideoSize getmQuality(){
        return mQuality;
    }

    /**
     * Prepares a render without playing it; rendering starts when onEventMainThread sees
     * media_ready.
     */
    public void renderWork() {

        // Retries sizing from the work when the constructor got null; a story-data maker has no
        // work, so it returns here with no listener call.
        if(mQuality == null){
            mQuality = getQuality(work);
        }
        if(mQuality == null)return;
        if(!MvcEventBus.isRegistered(this)){
            MvcEventBus.register(this);
        }
        // Without a path, a work supplies one; with neither, the bus registration is undone and
        // onFailed reports Path err.
        if(TextUtils.isEmpty(cardPath)){
            if(work==null) {
                MvcEventBus.unregister(this);
                makerListener.onFailed("Path err");
                return;
            }
            cardPath = work.getCardPath(context);
        }
        exportVideoHeight = mQuality.height;
        exportVideoWidth = mQuality.width;
        storyRender = new StoryRender(context, cardPath, mQuality.width, mQuality.height, mQuality.frameRate, mQuality.bitRate,hasWaterMark) ;
        editRenderObject = storyRender.getEditRenderObject();
        editRenderObject.addEventListener("MediaRenderObject_headTimeChange", iEventListener);
        // Reset before the completion listener is added so a finished earlier render does not
        // block wrap-up of this one.
        renenderComplete=false;
        EditorManager.getInstance().addCompletionListener(mRenderCompletedListener);

    }

    public int getmDuration() {
        return mDuration;
    }

    public int getExportVideoWidth() {
        return exportVideoWidth;
    }

    public int getExportVideoHeight() {
        return exportVideoHeight;
    }

    /**
     * Bus callback for story events; only media_ready acts, and the maker unregisters first so the
     * story is loaded and played once.
     */
    public void onEventMainThread(StoryEvent event) {
        if ("media_ready".equals(event.getType())) {
            MvcEventBus.unregister(this);

            if (storyRender == null) {
                makerListener.onFailed("make render fail");
            } else {
                // Story data is used when present, else the work's story; a SQLException loading
                // it reports make render fail.
                if (storyData != null){
                    storyRender.loadStory(storyData);
                } else {
                    if(work==null) {
                        makerListener.onFailed("make render fail");
                        return;
                    }
                    try {
                        storyRender.loadStory(work.getStoryWork());
                    } catch (SQLException e) {
                        e.printStackTrace();
                        makerListener.onFailed("make render fail");
                        return;
                    }
                }

                int fileSize = mQuality.bitRate * storyRender.getEditRenderObject().getDuration() /8;


                // Playback drives the render; head-time events reach ProgressListener and the
                // editor's completion reaches RenderCompletedListener.
                storyRender.getEditRenderObject().play();
                Log.d(TAG, "    renderWork 开始渲染 ");
            }
        }
    }
    /**
     * Stops and releases the current render object and drops storyRender; with no render yet, it
     * only unregisters from the bus.
     */
    public void clear(){
        MvcEventBus.unregister(this);
        if(storyRender!=null && storyRender.getEditRenderObject()!=null){
            storyRender.getEditRenderObject().stop();
            storyRender.getEditRenderObject().release();
            storyRender = null;
        }
    }

    /**
     * Sizes a stored work: clip rows of type 1, 2 and 3 are looked up by id through getVideoById,
     * getPhotoById and getVideoHeadById, other types are skipped, and the collected clips feed
     * _getQuality; a null work or any exception yields null.
     */
    private VideoSize getQuality(VideoWork work) {
        if(work == null)return null;

        try {
            List<WorkTable> workTables = StoryWorkCenter.getInstance().getWorkClipItems(work.getStoryWork());

            List<AbsClipVO> absClipList = new ArrayList<>();


            for (WorkTable item : workTables) {
                if (item.getClipType() == 1) {
                    absClipList.add(StoryAssetCenter.getInstance().getVideoById(item.getClipId()));
                } else if (item.getClipType() == 2) {
                    absClipList.add(StoryAssetCenter.getInstance().getPhotoById(item.getClipId()));
                } else if (item.getClipType() == 3) {
                    absClipList.add(StoryAssetCenter.getInstance().getVideoHeadById(item.getClipId()));
                }


            }
            _getQuality(absClipList);

            // The preset comes from the recorder's video quality and the maxWidth by maxHeight
            // gathered above.
            VideoSize size = VideoSizePresets.computeVideoSizeForRatio(PaidashiManager.getInstance().getRecorder().getVideoQuality(), maxWidth, maxHeight);
            return size;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sizes a story-data maker from the clip VO of each media clip, then uses the same preset
     * lookup; a null list or any exception yields null.
     */
    private VideoSize getQuality(List<MediaClip> workTables) {
        if(workTables==null) return null;

        try {
            List<AbsClipVO> absClipList = new ArrayList<>();
            for (MediaClip item : workTables) {
                absClipList.add(item.getClipVO());
            }
            _getQuality(absClipList);
            VideoSize size = VideoSizePresets.computeVideoSizeForRatio(PaidashiManager.getInstance().getRecorder().getVideoQuality(), maxWidth, maxHeight);

            return size;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private VideoSize getQualityByGif(List<MediaClip> workTables) {
        if(workTables==null) return null;

        try {
            List<AbsClipVO> absClipList = new ArrayList<>();
            int duration = 0;
            for (MediaClip item : workTables) {
                if(duration + item.getDuration() <10 ){
                    duration += item.getDuration();
                    absClipList.add(item.getClipVO());
                }
            }
            _getQuality(absClipList);
            VideoSize size = VideoSizePresets.computeVideoSizeForRatio(PaidashiManager.getInstance().getRecorder().getVideoQuality(), maxWidth, maxHeight);

            return size;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Widens maxWidth and maxHeight by clip type. If any clip counts as horizontal, type-1 clips
     * add only when horizontal, in landscape form, and type-3 clips add in landscape form;
     * otherwise type-1 clips add in portrait form and type-3 clips add as stored. Other types add
     * as stored only when no type-1 or type-3 clip exists. Example from 0: type-1 clips 1920x1080
     * horizontal and 720x1280 not give 1920x1080; only type-2 clips 800x600 and 600x900 give
     * 800x900.
     */
    private void _getQuality(List<AbsClipVO> absClipList) {
        boolean hasHorizontalVideo = hasHorizontalVideo(absClipList);
        // True when any type-1 or type-3 clip is present, which turns off sizing from the other
        // types.
        boolean importSource = false;

        for (AbsClipVO absClipVO : absClipList) {
            if (absClipVO.getType() == 1 || absClipVO.getType() == 3) {
                importSource = true;
                break;
            }
        }

        for (AbsClipVO absClipVO : absClipList) {
            if (absClipVO.getType() == 1) {

                if (hasHorizontalVideo) {
                    if (((VideoClipVO) absClipVO).isHorizontalVideo()) {
                        getLandscapeMaxSize(absClipVO);
                    }
                } else {
                    getPortraitMaxSize(absClipVO);
                }

            } else if (absClipVO.getType() == 3) {

                if (hasHorizontalVideo) {
                    getLandscapeMaxSize(absClipVO);
                } else {
                    getDefaultMaxSize(absClipVO);
                }

            } else {
                if (!importSource) {
                    getDefaultMaxSize(absClipVO);
                }
            }
        }
    }

    /**
     * Short side as width, long side as height: a 1920x1080 clip contributes 1080 wide and 1920
     * high to the running maxima.
     */
    private void getPortraitMaxSize(AbsClipVO absClipVO) {
        int width = Math.min(absClipVO.getWidth(), absClipVO.getHeight());
        int height = Math.max(absClipVO.getWidth(), absClipVO.getHeight());

        maxWidth = Math.max(width, maxWidth);
        maxHeight = Math.max(height, maxHeight);
    }

    /**
     * Long side as width, short side as height: a 720x1280 clip contributes 1280 wide and 720 high
     * to the running maxima.
     */
    private void getLandscapeMaxSize(AbsClipVO absClipVO) {
        int width = Math.max(absClipVO.getWidth(), absClipVO.getHeight());
        int height = Math.min(absClipVO.getWidth(), absClipVO.getHeight());

        maxWidth = Math.max(width, maxWidth);
        maxHeight = Math.max(height, maxHeight);
    }

    private void importVideo(AbsClipVO absClipVO) {
        List<int[]> orientations = ((VideoClipVO) absClipVO).getOrientations();
        if (orientations.size() == 1) {

            if (orientations.get(0)[0] == 3 || orientations.get(0)[0] == 5) {
                getLandscapeMaxSize(absClipVO);
            }
        } else if (absClipVO.getWidth() > maxWidth || absClipVO.getHeight() > maxHeight) {
            getDefaultSize(absClipVO);
        }
    }

    /**
     * Returns at the first type-1 clip reporting horizontal or type-3 clip whose rotation
     * truncates to 0, so a rotation of 0.5 counts and 90 does not; the local named importSource
     * holds only this result.
     */
    private boolean hasHorizontalVideo(List<AbsClipVO> absClipList) {
        boolean importSource = false;
        for (int i = 0; i < absClipList.size(); i++) {
            AbsClipVO absClipVO = absClipList.get(i);
            if (absClipVO.getType() == 1) {
                if (((VideoClipVO) absClipVO).isHorizontalVideo()) {
                    importSource = true;
                    break;
                }
            } else if (absClipVO.getType() == 3) {
                int rorate = (int) absClipVO.getRotation();
                if (rorate == 0) {
                    importSource = true;
                    break;
                }
            }
        }
        return importSource;
    }

    private void singleClip(List<AbsClipVO> absClipList) {
        AbsClipVO absClipVO = absClipList.get(0);
        if (absClipVO.getType() == 1) {
            singleVideo(absClipVO);
        } else {
            getDefaultSize(absClipVO);
        }
    }

    private void singleVideo(AbsClipVO absClipVO) {

        if (absClipVO.isImportSource()) {
            List<int[]> orientations = ((VideoClipVO) absClipVO).getOrientations();
            if (orientations.size() == 1) {
                if (orientations.get(0)[0] == 3 || orientations.get(0)[0] == 5) {
                    getLandscapeSize(absClipVO);
                }
            } else {
                getDefaultSize(absClipVO);
            }

        } else {
            if (((VideoClipVO) absClipVO).getOrientations().size() > 1) {
                getLandscapeSize(absClipVO);
            } else {
                int orientation = ((VideoClipVO) absClipVO).getOrientations().get(0)[0];
                if (absClipVO.getSourceFrom() == 3) {

                    if (orientation == 3 || orientation == 5) {
                        getDefaultSize(absClipVO);
                    } else {
                        getPortraitSize(absClipVO);
                    }
                } else {
                    if (orientation == 3 || orientation == 5) {
                        getPortraitSize(absClipVO);
                    } else {
                        getDefaultSize(absClipVO);
                    }
                }
            }
        }
    }

    private void getLandscapeSize(AbsClipVO absClipVO) {
        maxWidth = Math.max(absClipVO.getWidth(), absClipVO.getHeight());
        maxHeight = Math.min(absClipVO.getWidth(), absClipVO.getHeight());
    }


    private void getPortraitSize(AbsClipVO absClipVO) {
        maxWidth = Math.min(absClipVO.getWidth(), absClipVO.getHeight());
        maxHeight = Math.max(absClipVO.getWidth(), absClipVO.getHeight());
    }

    private void getDefaultSize(AbsClipVO absClipVO) {
        maxWidth = absClipVO.getWidth();
        maxHeight = absClipVO.getHeight();

    }

    private void getDefaultMaxSize(AbsClipVO absClipVO) {
        maxWidth = Math.max(maxWidth, absClipVO.getWidth());
        maxHeight = Math.max(maxHeight, absClipVO.getHeight());
    }

    private void getHeadVideoMaxSize(AbsClipVO absClipVO) {
        maxWidth = Math.max(maxWidth, absClipVO.getWidth());
        maxHeight = Math.max(maxHeight, absClipVO.getHeight());
    }


    /**
     * Caller callbacks: onProgress per forwarded render event, onComplete once per finished
     * render, onFailed with Path err or make render fail.
     */
    public interface VideoMakerListener {

        void onComplete();

        void onProgress();

        void onFailed(String reason);
    }
}
