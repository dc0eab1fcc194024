/*
 * Mirrors a StoryData inside the shared EditorManager/Director engine. Each story clip,
 * transition, sound and picture addon becomes an engine Node or Dub, kept in a list for its kind,
 * and their timings are kept in step as the story changes. Changes to clips, transitions, sounds
 * and PIP/GIF addons are passed as Runnables to EditorManager.queueRunnable, so they run on the
 * engine's queue rather than on the caller's thread. Story times are milliseconds, while node and
 * dub attributes, Director.setDuration and Director.seek take the same times multiplied by 1000.
 * One constructor sets up an edit session that shows the engine's surface view and an overlay
 * inside a FrameLayout; the other sets up an export in render mode with an output path, which adds
 * a full-scene surface node as clips arrive. Playback goes through play, pause, stop and seek: the
 * engine is stopped, seeked, and rendering is restarted after a short timer.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.Director;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.EditorSurfaceView;
import com.privetix.meditor.ProjectConfig;
import com.privetix.meditor.attr.Attribute;
import com.privetix.meditor.base.DubException;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.ParamException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.OnDrawListenerRegistry;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.drawer.AddonSurfaceView;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.engine.renderobject.drawer.DrawerHelper;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * dispatchEvent and the Event type come from MediaRenderObject; this class supplies the
 * engine-backed play, pause, stop and seek that MediaRenderObject declares.
 */
public class EditRenderObject extends MediaRenderObject {
    public static final int PLAY_TIME_GAP = 50;
    public static final int defultTransTime = 1000; // 默认的转场动画过渡时长 ms
    private static final int addTransType = 0; // 添加转场动画
    private static final int removeTransType = 1; // 移除转场动画
    /**
     * Attribute keys on a transition node that hold the engine ids of the clip nodes before and
     * after it; deleteTransNode reads DEST_ID to find which clips to move back.
     */
    private static final String SRC_ID = "src_id";
    private static final String DEST_ID = "dest_id";
    private static final String TAG = "EditRenderObject";
    /**
     * Overlay view stacked above the engine's surface view in edit mode. PIP and GIF images are
     * added to it as textures keyed by addon id, and its visibility calls go by that id too.
     */
    private AddonSurfaceView addonSurfaceView;
    private EditorSurfaceView mGLSurfaceView;
    /**
     * A single ProjectConfig, created on the first initParameter and reused afterwards;
     * applyConfig is called with it again after seeks and PIP updates, so changes made to it are
     * picked up then.
     */
    ProjectConfig parameter;
    /**
     * Playhead in story milliseconds. seek, play and mPlayRunnable set it, and the clip lookups
     * and isCutAble read it.
     */
    int mCurrentTime;
    /**
     * Total story length in milliseconds. It grows by each added clip's trunk duration and moves
     * by 1000 per transition added or removed, and setTotalDuration passes it to the engine.
     */
    int mDuration;
    /**
     * Rotation last applied to a clip node. refreshCurrentTimeRotation rewrites the node only when
     * the rotation at the playhead differs from this value or the refresh is forced.
     */
    int mRotation;
    /**
     * One video node per story clip, in the story's clip order, so an index here is also the story
     * clip index. Each node's time_offset and duration are in microseconds.
     */
    List<Node> mClipNodeList;
    /**
     * Dubs for voices, kept in the voice list's order because removeVoice and updateVoiceWeight
     * take a position in this list.
     */
    List<Dub> mDubList;
    private List<Dub> mTransDubList;
    /**
     * Transition nodes in the order they were added; updateTrans and deleteTransNode take an index
     * in this list.
     */
    List<Node> mTransList;
    List<Node> mSubtitleList;
    List<Node> mPIPList;
    List<Node> mGifList;
    /**
     * Dubs for music tracks, in the music list's order; removeMusic and updateMusicWeight index
     * into it.
     */
    List<Dub> mMusicList;


    Context mContext;
    StoryData mStoryData;
    /**
     * Used to post and cancel the playback tick (mRunnable). The export constructor binds it to
     * the main looper, and the edit constructor binds it to the thread that builds the object.
     */
    Handler mHander;
    private FrameLayout mClipScene;
    SubtitleRender subtitleRender;
    int sceneWidth;
    int sceneHeight;
    /**
     * Bounding box of the clips scaled into the scene, grown by getLandscapeMaxSize and
     * getPortraitMaxSize as clips are added. The two flags below record that a side has reached
     * the scene's full size, and this file only ever sets them to true.
     */
    private int maxHeight;
    private int maxWidth;
    private boolean widthIsLargest;
    private boolean heightIsLargest;
    public int frameRate = 15;
    public int videoBitrate = 1000000;
    public int audioBitrate = 64000;
    /**
     * When set, addMediaClip also marks each newly added clip, through
     * AddMediaClipRunnable.addWaterMark.
     */
    public boolean hasWaterMark = false;
    /**
     * Set by onPause after release; onResume rebuilds the engine and the views only while it is
     * set, so a resume without a prior pause does nothing.
     */
    private boolean mToBackground;

    /**
     * Cleared by mPlayRunnable each time playback starts; isEnd reports it.
     */
    boolean playOverNoSeek = false;

    /**
     * Set by play, pause and stop. It starts as IDLE, and isPlaying compares it against PLAYING.
     */
    public enum Status {
        IDLE, PAUSED, PLAYING, COMPLETED, STOPED;
    }

    /**
     * Queued by play after the playhead has been read from Director. It restarts engine rendering,
     * announces the loaded event, and then schedules the delayed re-render.
     */
    Runnable mPlayRunnable = new Runnable() {

        @Override
        public void run() {

            playOverNoSeek = false;

            setCurrentTime(mCurrentTime);

            // startRender runs here at once; delayAfterSeek then queues applyConfig (in edit mode)
            // and a second startRender about 5 ms later.
            EditorManager.getInstance().startRender();

            dispatchEvent(mNodeLoadedEvent);
            delayAfterSeek();
        }

    };

    /**
     * Playback tick, posted to mHander by play and removed by pause, stop and release paths
     * through removeCallbacks.
     */
    Runnable mRunnable = new PlaybackTickRunnable(this);

    EditorManager.SeekListener seekListener = new EditorManager.SeekListener() {
        @Override
        public void onSeekCompleted(int error) {
        }
    };

    /**
     * Runs when the engine reports it is ready. The error code is not checked; a null story skips
     * the setup.
     */
    EditorManager.InitListener initListener = new EditorManager.InitListener() {
        @Override
        public void onInit(int error) {

            if (mStoryData == null) {
                return;
            }

            Director.shareDirector().setBackgroundColor(new RgbaColor(0.0f, 0.0f, 0.0f, 1.0f));

            // Copies the audio bitrate from the engine's config into the field, so a later
            // initParameter writes this value back into the config.
            audioBitrate = parameter.mediaInfo.audioBitrate;
            // Other parts of the app learn through this bus event that the engine can take media.
            MvcEventBus.post(new StoryEvent("media_ready", null));
        }


    };

    /**
     * Created only in render mode, by createOrUpdateSurfaceNode. release unregisters it from the
     * draw listener registry and clears it, so the next export run creates a new one.
     */
    private Node surfaceNode = null;

    /**
     * 播放时的更新频率 n* 100ms
     */
    int updateTS = 1;

    /**
     * The head-time event is reused for every playhead change, with its time field overwritten
     * each time in dispatchCurrentTime.
     */
    private Event mHeadTimeChangeEvent = new Event("MediaRenderObject_headTimeChange");
    Event mCompleteEvent = new Event("MediaRenderObject_complete");
    Event mNodeLoadedEvent = new Event("MediaRenderObject_LoadedEvent");
    Event mErrorEvent = new Event("MediaRenderObject_ErrorEvent");

    Status mStatus = Status.IDLE;
    /**
     * Reused by each refreshCurrentTimeRotation. It only ever holds position and orientation, so
     * setAttribute on a clip node is given just those two keys.
     */
    private JsonStore refreshAttribute = new JsonStore();
    private int target = 0;

    /**
     * Export constructor: no views are created, and the engine is configured in render mode to
     * write to outPath with the given frame rate and video bitrate. The two assignments below must
     * come before initParameter, which copies them into the config.
     */
    public EditRenderObject(Context context, StoryData storyData, String outPath, final int width, final int height, int frameRate, int videoBitrate) {
        this.frameRate = frameRate;
        this.videoBitrate = videoBitrate;
        mClipNodeList = new ArrayList<>();
        mDubList = new ArrayList<>();
        mSubtitleList = new ArrayList<>();
        mPIPList = new ArrayList<>();
        mMusicList = new ArrayList<>();
        mTransList = new ArrayList<>();
        mGifList = new ArrayList<>();
        mTransDubList = new ArrayList<>();
        this.mContext = context;
        this.mStoryData = storyData;
        this.sceneWidth = width;
        this.sceneHeight = height;
        // The main looper is used here because this object may be built off the UI thread during
        // an export.
        mHander = new Handler(Looper.getMainLooper());
        subtitleRender = new SubtitleRender(sceneWidth, sceneHeight, this, true);

        // Configures and starts the engine; clips are added afterwards through addMediaClip.
        initParameter(Director.kRenderMode, outPath);

        Log.d("@@@@", "渲染 " + sceneWidth + "/" + sceneHeight);

    }


    /**
     * Edit constructor: the engine renders into a surface view placed inside scene. The scene's
     * size arrives as width and height, and its Context is taken from the FrameLayout.
     */
    public EditRenderObject(FrameLayout scene, StoryData storyData, final int width, final int height) {
        mClipNodeList = new ArrayList<Node>();
        mDubList = new ArrayList<Dub>();
        mMusicList = new ArrayList<Dub>();
        mSubtitleList = new ArrayList<Node>();
        mPIPList = new ArrayList<Node>();
        mTransList = new ArrayList<>();
        mGifList = new ArrayList<>();
        mTransDubList = new ArrayList<>();
        this.mClipScene = scene;
        this.mStoryData = storyData;
        this.mContext = mClipScene.getContext();
        this.sceneWidth = width;
        this.sceneHeight = height;
        // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one, such as the UI thread.
        mHander = new Handler();
        mToBackground = false;

        subtitleRender = new SubtitleRender(sceneWidth, sceneHeight, this, false);

        // Edit mode still needs an output path in the config; a fixed file in the app's temp
        // directory is used.
        initParameter(Director.kEditMode, AppDirs.getTempDir().getAbsolutePath() + File.separator + "out.mp4");

        // initParameter must run first, because initUI takes its surface view from the already
        // configured EditorManager.
        initUI();
    }

    public void initParameter(int mode, String outPath) {
        initParameter(mode, outPath, sceneWidth, sceneHeight, frameRate, videoBitrate);
    }

    /**
     * Fills the shared ProjectConfig and hands it to the engine, then registers the listeners and
     * starts rendering. onResume calls it again to rebuild the engine after release.
     */
    public void initParameter(int mode, String outPath, final int width, final int height, int frameRate, int videoBitrate) {
        // Only the first call creates the config; later calls overwrite its fields in place.
        if (parameter == null) {
            parameter = new ProjectConfig();
        }
        parameter.mode = mode;
        parameter.backgroundColor = new RgbaColor(0.0f, 0.0f, 0.0f, 1.0f);
        parameter.width = width;
        parameter.height = height;
        // The real length is set separately through Director.setDuration as clips are added.
        parameter.duration = 0;

        if (mContext != null) {
            parameter.packageName = mContext.getPackageName();
        }
        parameter.mediaInfo.width = sceneWidth;
        parameter.mediaInfo.height = height;
        parameter.mediaInfo.fps = frameRate;
        parameter.mediaInfo.videoBitrate = videoBitrate;
        parameter.mediaInfo.audioBitrate = audioBitrate;
        // Audio is written at 22050 Hz on one channel.
        parameter.mediaInfo.sampleRate = 22050;
        parameter.mediaInfo.channels = 1;
        parameter.mediaInfo.sampleFormat = 1;
        // An empty or null path keeps the path already in the config.
        if (!TextUtils.isEmpty(outPath)) {
            parameter.mediaInfo.outPath = outPath;
        }


        EditorManager.getInstance().applyConfig(parameter);


        // These listeners are added on every call, onResume included.
        EditorManager.getInstance().addInitListener(initListener);
        EditorManager.getInstance().addSeekListener(seekListener);
        EditorManager.getInstance().addCompletionListener(new PlaybackCompletionListener(this));

        EditorManager.getInstance().startRender();

        Log.d(TAG, "init param  显示大小：   " + sceneWidth + "---" + height + "===mode=" + mode+",frameRate="+frameRate+",videoBitrate="+videoBitrate);


    }

    /**
     * Moves the engine's surface view into the scene and puts a fresh overlay on top of it.
     */
    private void initUI() {
        mGLSurfaceView = EditorManager.getInstance().getSurfaceView();
        // The engine keeps one surface view across sessions, so it is detached from any previous
        // parent first; addView would throw if it still had one.
        if (mGLSurfaceView.getParent() != null) {

            ((ViewGroup) mGLSurfaceView.getParent()).removeView(mGLSurfaceView);
        }
        // The engine view is added before the overlay, so the overlay comes later in the scene's
        // child order.
        mClipScene.addView(mGLSurfaceView);
        initAddonSurface();
        Log.d(TAG, "initUI  surfaceview add ");
    }

    private void initAddonSurface() {

        if (addonSurfaceView != null && addonSurfaceView.getParent() != null) {
            ((ViewGroup) addonSurfaceView.getParent()).removeView(addonSurfaceView);
        }

        // A new overlay is created each time. The subtitles are redrawn when its surface is
        // created, and the cached drawer bitmaps are freed when it is destroyed.
        addonSurfaceView = new AddonSurfaceView(mContext);
        addonSurfaceView.setListener(new AddonSurfaceView.AddonSurfaceListener() {
            @Override
            public void onSurfaceCreated() {
                if (subtitleRender != null) {
                    subtitleRender.update();
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }

            @Override
            public void onSurfaceDestroyed() {
                DrawerHelper.clear();
            }
        });
        // Puts the overlay's surface above the engine's surface view, so the addon images draw
        // over the video.
        addonSurfaceView.setZOrderMediaOverlay(true);
        mClipScene.addView(addonSurfaceView);
    }

    /**
     * An index past the last node returns without queuing anything.
     */
    public void swap(final int srcIndex, final int destIndex) {
        if (mClipNodeList == null || mClipNodeList.size() - 1 < srcIndex || mClipNodeList.size() - 1 < destIndex) {
            return;
        }
        // The node moves from srcIndex to destIndex, as the story's clip did, and every clip's
        // time_offset and the duration follow the new order.
        EditorManager.getInstance().queueRunnable(new SwapClipRunnable(this, srcIndex, destIndex));
    }

    /**
     * Flags every transition node with refresh=true and writes its attribute back. This is called
     * after any change that moves clip offsets, so the engine re-reads each transition against the
     * new clip times.
     */
    public void updateTransTime() {

        for (Node trans : mTransList) {
            JsonStore attribute = trans.getAttribute();
            attribute.putBoolean("refresh", true);
            trans.setAttribute(attribute.toString());
        }
    }

    /**
     * Queues the creation of the video node for newClip at index. For a header clip (type 3), the
     * header's subtitles are also rebuilt right away on the calling thread. insertList is
     * optional; a first value of 1 marks an insert, as opposed to an append.
     */
    public void addMediaClip(final int index, final MediaClip newClip, final int... insertList) {
        Log.d(TAG, "addMediaClip 外部调用 ------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                AbsClipVO clipVO = newClip.getClipVO();
                // Type 1 is cast to VideoClipVO and type 3 to VideoHeaderVO. Both use their own
                // landscape test, and any other type is judged by comparing its width and height.
                if (clipVO.getType() == 1) {
                    getVideoMaxSize((VideoClipVO) clipVO);
                } else if (clipVO.getType() == 3) {
                    getVideoMaxSize((VideoHeaderVO) clipVO);
                } else {
                    getDefaultMaxSize(clipVO);
                }

                // An index that is negative or past the end appends the clip. Its start time is
                // the sum of the durations of the nodes before it, less, for an insert
                // (insertList 1), the time of each transition before it. Clips already after this
                // position move on by its duration.
                int position = index >= 0 && index <= mClipNodeList.size() ? index : mClipNodeList.size();
                int rotation = (int) clipVO.getRotation();
                Rect2 rect = new Rect2();
                getMediaRect(newClip, sceneWidth, sceneHeight, rotation, rect);

                JsonStore config = new JsonStore();
                config.putString("file", clipVO.getPath());
                // Example: with nodes of 3000 ms and 4000 ms before the position, the offset is
                // 7,000,000. If this is an insert and clip 0 has a 1000 ms pre-transition, it
                // becomes 6,000,000.
                double timeOffset = getPreMediaclipDuration(position) * 1000d;
                for (int i = 0; insertList.length > 0 && insertList[0] == 1 && i < position; i++) {
                    if (mStoryData.getMediaClip(i).getTrunk(0).isPreTrans()) {
                        timeOffset -= mStoryData.getMediaClip(i).getTrunk(0).getTransTime() * 1000d;
                    }
                }
                config.putDouble("time_offset", timeOffset);
                config.putDouble("duration", newClip.getTrunk(0).getDuration() * 1000d);
                config.putDouble("speed", newClip.getTrunk(0).getSpeed());
                // The clip's own sound volume (a percentage), as AddMediaClipRunnable puts it.
                config.putFloat("audio_weight", newClip.getTrunk(0).getBackgroundWeight() / 100F);
                // Where the trunk begins in the clip's file (the second half of a cut), as
                // AddMediaClipRunnable puts it.
                config.putDouble("start", newClip.getTrunk(0).getBeginTime() * 1000d);
                config.putDouble("video_start_off", newClip.getTrunk(0).getVideoStartOffset());
                config.putRect("position", rect);
                config.putInt("orientation", rotation);

                Node node;
                try {
                    node = Node.makeNode(Node.kVideoNode, config);
                    // The clip's filter effect, made once and kept on the clip; setFilter sets its
                    // filter.
                    if (newClip.getFilterEffect() == null) {
                        newClip.setEffectFilter(EffectFactory.makeNoneFilter());
                    }
                    node.addEffect(newClip.getFilterEffect());
                } catch (NodeException | EffectException e) {
                    e.printStackTrace();
                    return;
                }
                // The node goes into the list first, so that its index matches the position given
                // to addTextureItem and the later-clip loop starts right after it.
                mClipNodeList.add(position, node);
                Director.shareDirector().addTextureItem(node.getId(), position);
                // An export for a non-VIP (hasWaterMark) marks the clip as the first commit's AddMediaClipRunnable does.
                try {
                    if (hasWaterMark) new AddMediaClipRunnable(EditRenderObject.this, newClip, position, insertList).addWaterMark(clipVO, rect, timeOffset);
                } catch (NodeException e) {
                    e.printStackTrace();
                }
                for (int i = position + 1; i < mClipNodeList.size(); i++) {
                    JsonStore later = mClipNodeList.get(i).getAttribute();
                    later.putDouble("time_offset", (Double) later.getValue("time_offset") + newClip.getTrunk(0).getDuration() * 1000d);
                    mClipNodeList.get(i).setAttribute(later.toString());
                }
                updateTransTime();

                // mDuration is in milliseconds, while node attributes hold the same duration times
                // 1000.
                mDuration += newClip.getTrunk(0).getDuration();
                setTotalDuration(mDuration);
                // In render mode this keeps the surface node's duration in step with the new
                // total; in edit mode it does nothing.
                createOrUpdateSurfaceNode();
                // The loaded event fires once every clip of the story has its node.
                if (mClipNodeList.size() == mStoryData.getMediaClipCount()) {
                    dispatchEvent(mNodeLoadedEvent);
                }
            }
        });

        // This part is not queued, so it runs before the node-building Runnable above has
        // necessarily run. addonList is emptied first, so each call builds the header's subtitle
        // addons from scratch out of addInfoList.
        if(newClip.getClipVO().getType() == 3) {
            VideoHeaderVO videoHeaderVO = (VideoHeaderVO)newClip.getClipVO();

            videoHeaderVO.addonList.clear();

            // 处理视频片头增加的字幕信息
            for(int i = 0; i < videoHeaderVO.addInfoList.size(); i++) {
                SubtitleAddonInfo header = new SubtitleAddonInfo();
                header.parse(videoHeaderVO.addInfoList.get(i).addonInfo);
                // When the renderer does not compute offsets itself, the header subtitle is scaled
                // from the width it was laid out for to this scene's width. Example: laid out at
                // 360 wide for a 720-wide scene gives a scale of 2, which doubles the picture
                // size, layout, position and scale.
                if(!subtitleRender.needCalculateOffset) {
                    float scale = sceneWidth / (float)header.getSceneWidth();
                    header.setPicHeight(header.getPicHeight() * scale);
                    header.setPicWidth(header.getPicWidth() * scale);

                    header.setSceneWidth(sceneWidth);
                    header.setSceneHeight(sceneHeight);

                    header.setLayoutX((int)(header.getLayoutX() * scale));
                    header.setLayoutY((int)(header.getLayoutY() * scale));

                    header.setPositionX(header.getPositionX() * scale);
                    header.setPositionY(header.getPositionY() * scale);

                    header.setScale(header.getScale() * scale);

                }

                Addon addon = new Addon(Addon.TYPE_SUBTITLE, header);

                addon.setmBeginTime(videoHeaderVO.addInfoList.get(i).beginTime);
                addon.setmEndTime(videoHeaderVO.addInfoList.get(i).endTime);

                addSubtitle(addon);

                videoHeaderVO.addonList.add(addon);
            }

                    // The user subtitles that start before the header's last subtitle ends are
                    // handled here. Example: if the header ends at 4000 ms, a subtitle from 1000
                    // to 3000 is removed, and one from 2000 to 6000 is moved to start at 4000.
                    if(mStoryData.getSubtitleAddonList() != null && mStoryData.getSubtitleAddonList().size() > 0) {

                        if(videoHeaderVO.addonList.size() > 0) {
                            // 遮挡字幕
                            List<Addon> subtitleAddonList = mStoryData.getSubtitleAddonList();
                            Addon lastHeaderAddon = videoHeaderVO.addonList.get(videoHeaderVO.addonList.size() - 1);
                            for(int i = 0; i < subtitleAddonList.size(); i++) {
                                Addon subtitleAddon = subtitleAddonList.get(i);
                                if(subtitleAddon.getBeginTime() < lastHeaderAddon.getEndTime()) {
                                    if(subtitleAddon.getEndTime() < lastHeaderAddon.getEndTime()) {
                                        mStoryData.removeAddon(subtitleAddon);
                                        removeSubtitle(subtitleAddon);
                                    } else {
                                        subtitleAddon.setmBeginTime(lastHeaderAddon.getEndTime());
                                    }
                                }
                            }
                        }
                    }

            // updateSubtitle redraws the subtitles and re-seeks, so the header subtitles show up
            // about 600 ms after this call.
            ThreadUtils.postAsyncDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSubtitle();
                }
            }, 600L); // 字幕渲染有延迟,延迟刷新字幕

        }
    }

    /**
     * Moves newClip and every clip after it by one second: earlier when a transition is added
     * (updateType 0), later when one is removed. The story length moves with them, and the clip's
     * trunk gets the new transition time. An exception anywhere here, for example from a node that
     * is not in mClipNodeList, is printed and ends the update part-way.
     */
    public void updateMediaClip(final Node newClip, final int updateType) {
        Log.d(TAG, "updateMediaClip 更新 MediaClip数据 0:添加 1:删除 updateType = " + updateType);
        if (newClip == null) {
            return;
        }
        try {

            // A clip's removal (RemoveMediaClipRunnable) runs after the story has dropped that
            // clip, so there may be no story clip here; the later clips and the length move anyway.
            MediaClip mediaClip = mStoryData.getMediaClip(mClipNodeList.indexOf(newClip));

            // The shift is a fixed 1000 ms, equal to defultTransTime, whatever duration the
            // transition itself has.
            int time = -1000;
            if (updateType != addTransType) {
                time = 1000;
            }

            // 最新设置的转场时间
            int transTime = updateType == addTransType ? defultTransTime : 0;


            int index = mClipNodeList.indexOf(newClip);

            // The loop starts at newClip itself. Example: clips of 3000 and 4000 ms, with a
            // transition added before clip 1, move clip 1 from 3,000,000 to 2,000,000, and
            // mDuration goes from 7000 to 6000.
            for (int i = index; i < mClipNodeList.size(); i++) {

                Node clip = mClipNodeList.get(i);

                // A null node stops the loop at once, before the duration is changed.
                if (clip == null) {
                    return;
                }
                JsonStore jsonStore = clip.getAttribute();
                Log.d(TAG, "updateMediaClip -----更新前----" + jsonStore.toString());
                double value = (Double) jsonStore.getValue("time_offset") + (time * 1000);
                // Offsets are clamped at zero, so the first clip can never start before the story
                // begins.
                value = value < 0 ? 0 : value;
                jsonStore.putDouble("time_offset", value);
                clip.setAttribute(jsonStore.toString());
                Log.d(TAG, "updateMediaClip 更新的位置  " + i + "-----更新后数据----" + jsonStore.toString());
            }

            // 设置新的转场时间
            if (mediaClip != null) {
                mediaClip.getTrunk(0).setTransTime(transTime);
            }

            mDuration += time;
            setTotalDuration(mDuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateaTransDub(Node newClip, int updateType) {
    }

    public int getClipEndtime(int index) {
        return 0;
    }

    /**
     * Converts the node's microsecond offset to milliseconds with integer division; for example
     * 2,500,000 becomes 2500. Any index outside the list gives 0.
     */
    public int getClipTimeOffSet(int index) {
        if (index < 0 || index >= mClipNodeList.size() || mClipNodeList.get(index) == null) {
            return 0;
        }
        return (int) ((Double) mClipNodeList.get(index).getAttribute().getValue("time_offset")).doubleValue() / 1000;
    }

    /**
     * The VideoClipVO and VideoHeaderVO overloads below are the same apart from the parameter
     * type; each decides landscape or portrait by the clip's own isHorizontalVideo.
     */
    private void getVideoMaxSize(VideoClipVO videoClipVO) {

        if (videoClipVO.isHorizontalVideo()) {

            getLandscapeMaxSize(videoClipVO);

        } else {
            getPortraitMaxSize(videoClipVO);

        }
    }

    private void getVideoMaxSize(VideoHeaderVO videoClipVO) {

        if (videoClipVO.isHorizontalVideo()) {

            getLandscapeMaxSize(videoClipVO);

        } else {
            getPortraitMaxSize(videoClipVO);

        }
    }

    /**
     * The first landscape clip fixes the box width at the scene width. The box height is then the
     * largest fitted height among landscape clips, capped at the scene height. Example: in a
     * 720x1280 scene, a 1920x1080 clip gives 720/1920*1080 = 405.
     */
    private void getLandscapeMaxSize(AbsClipVO absClipVO) {

        if (!widthIsLargest) {
            maxWidth = sceneWidth;
            widthIsLargest = true;
        }
        if (!heightIsLargest) {

            float currentHeight = (float) maxWidth / absClipVO.getWidth() * absClipVO.getHeight();

            maxHeight = Math.max(maxHeight, (int) currentHeight);

            if (maxHeight >= sceneHeight) {
                heightIsLargest = true;
                maxHeight = sceneHeight;
            }
        }

    }

    /**
     * The mirror of getLandscapeMaxSize: the first portrait clip fixes the height at the scene
     * height, and the width grows to the largest fitted width, capped at the scene width. A
     * portrait clip that arrives after a landscape one therefore makes the height full at once.
     */
    private void getPortraitMaxSize(AbsClipVO absClipVO) {

        if (!heightIsLargest) {
            maxHeight = sceneHeight;
            heightIsLargest = true;
        }

        if (!widthIsLargest) {
            float currentWidth = (float) maxHeight / absClipVO.getHeight() * absClipVO.getWidth();
            maxWidth = Math.max(maxWidth, (int) currentWidth);

            if (maxWidth >= sceneWidth) {
                maxWidth = sceneWidth;
                widthIsLargest = true;
            }
        }

    }

    /**
     * A square clip, where width equals height, counts as portrait.
     */
    final void getDefaultMaxSize(AbsClipVO absClipVO) {
        if (absClipVO.getWidth() > absClipVO.getHeight()) {
            getLandscapeMaxSize(absClipVO);
        } else {
            getPortraitMaxSize(absClipVO);
        }
    }

    /**
     * Builds or refreshes the render-mode node that covers the whole scene and spans the whole
     * story. subtitleRender is registered to draw on it; this is how subtitles get into an
     * exported video.
     */
    final void createOrUpdateSurfaceNode() {
        if (parameter.mode == Director.kRenderMode) {

            if (surfaceNode == null) {

                JsonStore config = new JsonStore();

                config.putDouble("time_offset", 0.0);
                config.putBoolean("blend", true);
                config.putDouble("duration", getDuration() * 1000d);
                config.putRect("position", new Rect2(0, 0, sceneWidth, sceneHeight));

                try {
                    surfaceNode = Node.makeNode(Node.kSurfaceNode, config);
                } catch (NodeException e) {
                    e.printStackTrace();
                    return;
                }
                // The subtitle renderer becomes the draw listener of this node; release
                // unregisters it again.
                OnDrawListenerRegistry.getInstance().registerOnDrawListener(surfaceNode, this.subtitleRender);

                Director.shareDirector().addTextureItem(surfaceNode.getId(), 3);
            } else {
                // On later calls only the duration changes, to follow the new total length.
                JsonStore config = surfaceNode.getAttribute();
                config.putDouble("duration", getDuration() * 1000d);
                surfaceNode.setAttribute(config.toString());

            }
            Log.v("addSurface", "addSurface");

        }
    }


    /**
     * Appends or inserts at the clip's own index, without the insert flag, so no transition time
     * is subtracted from its start.
     */
    public void addMediaClip(MediaClip media) {
        addMediaClip(media.getIndex(), media);

    }

    /**
     * Fits the clip into the view while keeping its aspect ratio, centred, and writes the result
     * into rect. Example: a 720x1280 view and a 1920x1080 clip at rotation 0 give a ratio of
     * 0.5625 against 1.778, so the height becomes 405 and rect is (0, 437, 720, 405).
     */
    final void getMediaRect(MediaClip mediaClip,  int videoViewWidth,int videoViewHeight, int rotation, Rect2 rect) {
        int clipWidth = videoViewWidth;
        int clipHeight = videoViewHeight;
        int x = 0;
        int y = 0;
        float videoRatio = 0;

        float clipRatio = (float) clipWidth / clipHeight;

        // At 90 or 270 degrees the clip's width and height are swapped. The same clip then has a
        // ratio of 0.5625, which equals the view's ratio and fills the whole 720x1280.
        if (rotation == 90 || rotation == 270) {
            videoRatio = (float)  mediaClip.getClipVO().getHeight() /  mediaClip.getClipVO().getWidth();
        } else {
            videoRatio = (float) mediaClip.getClipVO().getWidth() /  mediaClip.getClipVO().getHeight();
        }

        // A view relatively wider than the clip gives bars on the left and right; otherwise the
        // bars go at the top and bottom.
        if (clipRatio > videoRatio) {
            clipWidth = (int) (videoRatio * clipHeight);
            x = (videoViewWidth - clipWidth) / 2;
        } else {
            clipHeight = (int) (clipWidth / videoRatio);
            y = (videoViewHeight - clipHeight) / 2;
        }

        rect.origin.x = x;
        rect.origin.y = y;
        rect.size.height = clipHeight;
        rect.size.width = clipWidth;
        Log.d("EditRenderObject", "getMediaRect-------" + rotation + "----" + rect.toString());
    }

    /**
     * Removal of the node, the time shifts and the duration update all happen on the engine queue
     * in RemoveMediaClipRunnable.
     */
    public void removeMediaClip(final MediaClip newClip) {
        if (newClip == null) {
            return;
        }
    	EditorManager.getInstance().queueRunnable(new RemoveMediaClipRunnable(this, newClip));
    }

    /**
     * The duration is in milliseconds; the engine takes it times 1000.
     */
    final void setTotalDuration(int duration) {
        Log.d("####", "设置总时长 " + duration);
        Director.shareDirector().setDuration(duration * 1000L);
    }


    /**
     * The clip's filter effect, which addMediaClip attached to its node, is changed on the engine
     * queue.
     */
    public void setFilter(final MediaClip mediaClip) {
        EditorManager.getInstance().queueRunnable(new ApplyFilterRunnable(this, mediaClip));
    }


    /**
     * The status changes at once on the calling thread, while the engine work is queued. The
     * queued step reads Director's timestamp as the new playhead, queues mPlayRunnable after it,
     * and starts the tick on mHander.
     */
    @Override
    public void play() {
        mStatus = Status.PLAYING;
        Log.d(TAG, "开始  " + mStatus);

        EditorManager.getInstance().queueRunnable(new Runnable() {

            @Override
            public void run() {

                int time = (int) Director.shareDirector().getTimestamp();

                setCurrentTime(time);
                EditorManager.getInstance().queueRunnable(mPlayRunnable);
                mHander.post(mRunnable);

            }
        });
    }

    /**
     * The tick stops at once on the calling thread, and the engine pause is queued behind any work
     * already waiting.
     */
    @Override
    public void pause() {
        mStatus = Status.PAUSED;
        Log.d(TAG, "暂停" + mStatus);
        mHander.removeCallbacks(mRunnable);

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {

                EditorManager.getInstance().pauseRender();

            }
        });


    }

    @Override
    public int getCurrentPosition() {
        return 0;

    }

    /**
     * Like pause, but Director is also stopped before rendering pauses.
     */
    @Override
    public void stop() {
        mStatus = Status.STOPED;
        Log.d(TAG, "停止" + mStatus);
        mHander.removeCallbacks(mRunnable);
        // 暂停渲染

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().stop();
                EditorManager.getInstance().pauseRender();

            }
        });


    }

    @Override
    public void changeRotation(int rotation) {

    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public void setVolume(float left, float right) {

    }

    @Override
    public void setVisible(final boolean visible) {

    }

    @Override
    public void seek(int time) {
        seek(time, false);
    }

    @Override
    public void seek(int time, boolean force) {
        // The playhead event goes out and the clip's rotation is refreshed before the engine seek
        // is even queued, so listeners see the new time at once.
        if (mCurrentTime != time || force) {
            mCurrentTime = time;
            dispatchCurrentTime();
            refreshCurrentTimeRotation(force);
            _seek(time);
        }
    }

    /**
     * A one-shot java.util.Timer: after 5 ms the task cancels its own timer, which ends the
     * timer's thread, and queues the restart of rendering. In edit mode the config is re-applied
     * before rendering starts again.
     */
    private void delayAfterSeek() {

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                EditorManager.getInstance().queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (parameter.mode == Director.kEditMode) {
                            EditorManager.getInstance().applyConfig(parameter);
                        }
                        EditorManager.getInstance().startRender();
                    }
                });
            }
        };

        long delay = 5L;
        timer.schedule(task, delay);
    }

    /**
     * time is in milliseconds. The engine is stopped, seeked to time*1000, and in render mode
     * given the config again.
     */
    final void _seek(final int time) {


        EditorManager.getInstance().queueRunnable(new Runnable() {

            @Override
            public void run() {
                // 跳转到指定时长 (the engine takes microseconds)
                Log.d("EditRenderObject", "--------------------------seek: "+mCurrentTime);

                // Rendering is stopped before seeking and stays stopped. delayAfterSeek or
                // mPlayRunnable starts it again.
                Director.shareDirector().stop();

                Director.shareDirector().seek(time * 1000L);
                if (parameter.mode == Director.kRenderMode) {
                    EditorManager.getInstance().applyConfig(parameter);
                }


            }
        });

    }

    /**
     * Every listener receives the same Event object with its time overwritten by the current
     * playhead.
     */
    final void dispatchCurrentTime(){
        mHeadTimeChangeEvent.setTime(mCurrentTime);
        Log.d("EditRenderObject", "-----currenttime"+Director.shareDirector().getProgress()+"%    EditRenderObject   onProgress-------------" + mCurrentTime);
        dispatchEvent(mHeadTimeChangeEvent);
    }

    /**
     * 字幕
     */
    public void addSubtitle(Addon addNode) {

        Log.d(TAG, "addSubtitle  ------------------------------------------------------");
        subtitleRender.addSubttileAddon(addNode);

    }

    /**
     * After the subtitles are redrawn, re-seeking to the current time and restarting the render
     * makes the engine draw the current frame again with them.
     */
    public void updateSubtitle() {
        subtitleRender.update();
        _seek(getCurrentTime());
        delayAfterSeek();
    }

    /**
     * Queues the creation of a picture node placed and timed from the addon, plus its image on the
     * overlay, keyed by the addon's id.
     */
    public void addPIPNode(final Addon addNode) {
        Log.d(TAG, "addPIPnode------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                // getPostionByTime also stores that clip's rotation in mRotation, which later
                // rotation refreshes compare against.
                addNode.setFrame(getPostionByTime(addNode.getBeginTime()));
                Rect2 rect2 = new Rect2(addNode.getGifImageX(), addNode.getGifImageY(), addNode.getGifImageWidth(), addNode.getGifImageHeight());
                JsonStore jsonStore = new JsonStore();
                jsonStore.putRect("position", rect2);
                jsonStore.putBoolean("hide", !addNode.isVisible());
                jsonStore.putString("file", addNode.getPath());
                jsonStore.putString("name", addNode.getPath());
                jsonStore.putDouble("duration", addNode.getLength() * 1000d);
                jsonStore.putDouble("time_offset", addNode.getBeginTime() * 1000d);
                jsonStore.putInt("id", addNode.getId());
                Node node = null;
                try {
                    node = Node.makeNode(Node.kPICNode, jsonStore);
                } catch (NodeException e) {
                    e.printStackTrace();
                    return;
                }
                mPIPList.add(node);
                addNode.setNode(node);
                // Picture, GIF and transition nodes are all added with 0 as the second argument,
                // whereas clips pass their position.
                Director.shareDirector().addTextureItem(node.getId(), 0);

                if (addonSurfaceView != null) {
                    addonSurfaceView.addImageTexture(addNode.getId(), addNode.getRotationImageByGif()[0]);
                }

            }
        });
    }


    /**
     * Same as addPIPNode, except the node is a GIF node: the width and height come from elements 1
     * and 2 of getRotationImageByGif, and its orientation from element 3.
     */
    public void addGifNode(final Addon addNode) {
        Log.d(TAG, "-------------addGifnode--------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                addNode.setFrame(getPostionByTime(addNode.getBeginTime()));
                Rect2 rect2 = new Rect2(addNode.getGifImageX(), addNode.getGifImageY(), addNode.getRotationImageByGif()[1], addNode.getRotationImageByGif()[2]);

                JsonStore jsonStore = new JsonStore();
                jsonStore.putRect("position", rect2);
                jsonStore.putBoolean("hide", !addNode.isVisible());
                jsonStore.putString("file", addNode.getPath());
                jsonStore.putString("name", addNode.getPath());
                jsonStore.putDouble("duration", addNode.getLength() * 1000d);
                jsonStore.putDouble("time_offset", addNode.getBeginTime() * 1000d);
                jsonStore.putInt("orientation", addNode.getRotationImageByGif()[3]);
                jsonStore.putInt("id", addNode.getId());
                Node node = null;
                try {
                    node = Node.makeNode(Node.kGIFNode, jsonStore);
                } catch (NodeException e) {
                    e.printStackTrace();
                    return;
                }
                mGifList.add(node);
                addNode.setGifNode(node);

                Director.shareDirector().addTextureItem(node.getId(), 0);

                if (addonSurfaceView != null) {
                    addonSurfaceView.addImageTexture(addNode.getId(), addNode.getRotationImageByGif()[0]);
                }

            }
        });
    }

    /**
     * Finds the addon's own node by identity and rewrites its position, visibility and timing. The
     * overlay image is not touched here.
     */
    public void updatePIPNode(final Addon addon) {
        Log.d(TAG, "addPIPnode------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            public void run() {
                for (Node node : mPIPList) {
                    if (node == addon.getNode()) {
                        JsonStore jsonStore = node.getAttribute();
                        addon.setFrame(getPostionByTime(addon.getBeginTime()));
                        jsonStore.putRect("position", new Rect2(addon.getGifImageX(), addon.getGifImageY(), addon.getGifImageWidth(), addon.getGifImageHeight()));
                        jsonStore.putBoolean("hide", !addon.isVisible());
                        jsonStore.putDouble("duration", addon.getLength() * 1000d);
                        jsonStore.putDouble("time_offset", addon.getBeginTime() * 1000d);
                        node.setAttribute(jsonStore.toString());
                        // In render mode the config is re-applied so the change takes effect
                        // during the export.
                        if (parameter.mode == Director.kRenderMode) {
                            EditorManager.getInstance().applyConfig(parameter);
                        }
                        break;
                    }
                }
            }
        });
    }

    public void removePIPNOde(final Addon node) {
        EditorManager.getInstance().queueRunnable(new Runnable() {

            @Override
            public void run() {
                // The addon's own node goes (new addons share id 0 until saved, and a save gives
                // them another). The image texture is removed even when no node matched.
                for (int i = mPIPList.size() - 1; i >= 0; i--) {
                    Node mNode = mPIPList.get(i);
                    if (mNode == node.getNode()) {
                        Director.shareDirector().removeTextureItem(mNode.getId());
                        mPIPList.remove(i);
                    }
                }
                if(addonSurfaceView!=null){
                    addonSurfaceView.removeImageTexture(node.getId());
                }
            }
        });


    }

    /**
     * Walks backwards so that removing by index does not skip the following entry.
     */
    public void removeGifNOde(final Addon node) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = mGifList.size() - 1; i >= 0; i--) {
                    Node mNode = mGifList.get(i);
                    if (mNode == node.getGifNode()) {
                        Director.shareDirector().removeTextureItem(mNode.getId());
                        mGifList.remove(i);
                    }
                }
                if(addonSurfaceView!=null){
                    addonSurfaceView.removeImageTexture(node.getId());
                }
            }
        });

    }

    /**
     * The old GIF node is removed now. addGifNode queues a further Runnable, so the replacement
     * node is made on a later turn of the engine queue.
     */
    public void updateGifNode(final Addon addNode) {
        Log.d(TAG, "updateGifNode------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = mGifList.size() - 1; i >= 0; i--) {
                    Node tempNode = mGifList.get(i);
                    if (tempNode == addNode.getGifNode()) {
                        Director.shareDirector().removeTextureItem(tempNode.getId());
                        mGifList.remove(i);
                        addGifNode(addNode);
                    }
                }
            }
        });
    }

    /**
     * Sets a text node's text, font, colour and timing, then places it centred along the top edge.
     * The font size is a twentieth of the scene width, 36 for a width of 720.
     */
    private void updateSubtitleNode(Node tempNode, JsonStore jsonStore, SubtitleAddonInfo temp, Addon addNode) {

        jsonStore.putString("text", temp.getText());
        jsonStore.putString("font", "DroidSansFallback");
        jsonStore.putInt("width", 0);
        jsonStore.putInt("height", 0);
        jsonStore.putInt("font_size", sceneWidth / 20);
        jsonStore.putInt("algin_mask", 51);

        jsonStore.putQuad("font_color", RgbaColor.fromArgb(temp.getColor()));
        jsonStore.putDouble("time_offset", addNode.getBeginTime() * 1000d);
        jsonStore.putDouble("duration", addNode.getLength() * 1000d);
        jsonStore.putBoolean("hide", !addNode.isVisible());
        tempNode.setAttribute(jsonStore.toString());
        // The size is read only after the new attributes are set, so it comes from the node as
        // updated.
        int mWidth = tempNode.getWidth();
        int mHeight = tempNode.getHeight();
        tempNode.setPosition((sceneWidth - mWidth) / 2, 0, mWidth, mHeight);
        Log.d(TAG, mWidth + "/" + mHeight + "------更新字幕 " + jsonStore.toString());

    }

    /**
     * Only visible addons are handed to the renderer; a hidden one changes nothing here.
     */
    public void setSubtitleVisible(final Addon addNode) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (addNode.isVisible()) {
                    // 只容纳一个字幕的容器
                    subtitleRender.setNow(addNode);
                }
            }
        });
    }

    /**
     * The image is looked up on the overlay by addon id; without an overlay, as in export, the
     * call does nothing.
     */
    public void setPipAddonVisible(final Addon addNode) {

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (addonSurfaceView != null) {
                    addonSurfaceView.setImageVisible(addNode.getId(), addNode.isVisible());
                }
            }
        });
    }

    public void setGifAddonVisible(final Addon addNode) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (addonSurfaceView != null) {
                    addonSurfaceView.setImageVisible(addNode.getId(), addNode.isVisible());
                }
            }
        });
    }

    /**
     * position is an index in mSubtitleList; a value out of range is ignored when the queued step
     * runs.
     */
    public void removeSubtitle(final int position) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (position < 0 || position >= mSubtitleList.size()) {
                    return;
                }
                Node tempNode = mSubtitleList.get(position);
                if (tempNode != null) {
                    Director.shareDirector().removeTextureItem(tempNode.getId());
                    mSubtitleList.remove(tempNode);
                }
            }
        });
    }

    /**
     * Unlike the index overload, this goes through the subtitle renderer and then redraws and
     * re-seeks through updateSubtitle.
     */
    public void removeSubtitle(Addon addon) {
        subtitleRender.removeAddon(addon);
        updateSubtitle();
    }

    /**
     * release runs first, and only then is the background flag set, which onResume checks.
     */
    public void onPause() {
        Log.d(TAG, "----------------EditRenderObject onPause ");
        release();
        mToBackground = true;
    }

    public boolean isBackGround () {
        return mToBackground;
    }


    /**
     * Rebuilds what release tore down: the edit-mode config and listeners, then the engine's
     * foreground state, then the surface view and a new overlay.
     */
    public void onResume() {
        // 从后台切回前台做的处理
        if (mToBackground) {
            Log.d(TAG, "----------------EditRenderObject onResume ");
            initParameter(Director.kEditMode, AppDirs.getTempDir().getAbsolutePath() + File.separator + "out.mp4");
            EditorManager.getInstance().enterForeground();
            mToBackground = false;
            initUI();
        }
    }

    @Override
    public void release() {
        // The pause is only queued. The emptying (ReleaseRunnable, so that a restore starts from
        // empty), the draw listener, EditorManager.release and the view removal happen at once on
        // the calling thread.
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                EditorManager.getInstance().pauseRender();
            }
        });
        new ReleaseRunnable(this).run();

        OnDrawListenerRegistry.getInstance().unregisterOnDrawListener(surfaceNode);
        surfaceNode = null;
        EditorManager.getInstance().release();
        if (mGLSurfaceView != null) {
            ((ViewGroup)mGLSurfaceView.getParent()).removeView(mGLSurfaceView);
            mGLSurfaceView = null;
        }
    }


    public int getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(int position) {
        mCurrentTime = position;
    }

    /**
     * On a failing makeDub, the error event is sent and the voice gets no dub.
     */
    public void addVoice(final VoiceVO voice) {

        Log.d(TAG, "addVoice  ------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {

                Dub mDub = makeDub(voice);
                if (mDub == null) {
                    return;
                }
                voice.setDub(mDub);
                mDubList.add(mDub);
                Director.shareDirector().addDub(mDub.getId());
            }
        });
    }

    /**
     * position is an index in mDubList; out-of-range values are ignored.
     */
    public void removeVoice(final int position) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (position < 0 || position >= mDubList.size()) {
                    return;
                }
                Dub dub = mDubList.remove(position);
                if (dub != null) {
                    Director.shareDirector().removeDub(dub.getId());
                }
            }
        });
    }


    /**
     * Rebuilds the voice's dub from its current fields. An index of -1 returns before anything is
     * queued.
     */
    public void updateVoice(final int index,final  AbsSoundVO voice) {

        if (index == -1) {
            // position -1 无效数据
            return;
        }

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {

                VoiceVO vo = (VoiceVO) voice;
                vo.setIndex(index);

                // The old dub is dropped from Director and from mDubList. Its replacement takes
                // its place, so mDubList stays in the voice list's order (removeVoice and
                // updateVoiceWeight go by that index).
                Dub oldDub = vo.getDub();
                int place = mDubList.indexOf(oldDub);
                if (oldDub != null) {
                    Director.shareDirector().removeDub(oldDub.getId());
                    mDubList.remove(oldDub);
                }
                // If the new dub cannot be made, the old one stays removed and nothing takes its
                // place in mDubList.
                Dub mDub = makeDub(vo);
                if (mDub == null) {
                    return;
                }
                vo.setDub(mDub);
                mDubList.add(place < 0 ? mDubList.size() : place, mDub);
                Director.shareDirector().addDub(mDub.getId());
            }
        });
    }


    /**
     * A new engine dub that plays the cut part of the sound at its place in the story, with its
     * volume as a fraction; a looping music is played up to its loop end. Null, after the error
     * event, when the engine refuses it.
     */
    private Dub makeDub(AbsSoundVO vo) {
        Attribute attribute = new Attribute();
        // All values are milliseconds times 1000. Example: a cut from 3000 to 8000 with a begin
        // time of 1000 gives dub_start 2,000,000, dub_end 7,000,000 and src_duration 5,000,000.
        attribute.putDouble("src_start", vo.getmCutBeginTime() * 1000d);
        attribute.putString("dub_name", vo.getPath());
        attribute.putDouble("dub_start", (vo.getmCutBeginTime() - vo.getBeginTime()) * 1000d);
        attribute.putDouble("dub_weight", vo.getWeight() / 100d);
        if (vo instanceof MusicVO) {
            MusicVO music = (MusicVO) vo;
            attribute.putDouble("dub_end", (vo.getmCutEndTime() - vo.getBeginTime()) * 1000d);
            if (music.getLoop()) {
                attribute.putBoolean("loop", true);
                // A looping track reads its source from the cut start to the loop end. Example: a
                // cut start of 3000 and a loop end of 20000 give 17,000,000.
                attribute.putDouble("src_duration", (music.getLoopEndTime() - vo.getmCutBeginTime()) * 1000d);
            } else {
                attribute.putDouble("src_duration", (vo.getmCutEndTime() - vo.getmCutBeginTime()) * 1000d);
            }
        } else {
            attribute.putDouble("dub_end", (vo.getmCutEndTime() - vo.getBeginTime()) * 1000d);
            attribute.putDouble("src_duration", (vo.getmCutEndTime() - vo.getmCutBeginTime()) * 1000d);
        }
        try {
            return Dub.makeDub(attribute);
        } catch (DubException e) {
            e.printStackTrace();
            dispatchEvent(mErrorEvent);
            return null;
        }
    }

    /**
     * The dub is appended to mMusicList, so its place there follows the order in which tracks were
     * added.
     */
    public void addMusic(final MusicVO music) {

        Log.d(TAG, "addMusic  ------------------------------------------------------");
        EditorManager.getInstance().queueRunnable(new Runnable() {


            @Override
            public void run() {
                Dub mDub = makeDub(music);
                if (mDub == null) {
                    return;
                }

                mMusicList.add(mDub);
                music.setDub(mDub);
                Director.shareDirector().addDub(mDub.getId());
            }
        });
    }

    /**
     * A position of -1 returns before anything is queued; otherwise the position is not used.
     */
    public void updateMusic(final int position, final  MusicVO music) {

        if (position == -1) {
            return;
        }

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {

                // As with voices, the replacement dub takes the old one's place in mMusicList.
                Dub oldDub = music.getDub();
                int place = mMusicList.indexOf(oldDub);
                if (oldDub != null) {
                    Director.shareDirector().removeDub(oldDub.getId());
                    mMusicList.remove(oldDub);
                }

                Dub mDub = makeDub(music);
                if (mDub == null) {
                    return;
                }
                mMusicList.add(place < 0 ? mMusicList.size() : place, mDub);
                music.setDub(mDub);
                Director.shareDirector().addDub(mDub.getId());
            }
        });
    }


    /**
     * index is a position in mMusicList; out-of-range values are ignored.
     */
    public void removeMusic(final int index) {
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (index >= 0 && index < mMusicList.size()) {
                    Dub dub = mMusicList.remove(index);
                    if (dub != null) {
                        Director.shareDirector().removeDub(dub.getId());
                    }
                }
            }
        });
    }

    public void updateVoiceWeight(final int index,final VoiceVO voiceVO) {

        if (index == -1) {
            return;
        }
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                // index is a position in mDubList, which follows the voice list's order.
                if (index >= mDubList.size()) {
                    return;
                }
                Dub mDub = mDubList.get(index);
                Attribute attribute = mDub.getmAttribute();
                // The volume as the fraction makeDub gives the dub (50 becomes 0.5).
                attribute.putDouble("dub_weight", voiceVO.getWeight() / 100d);
                mDub.setAttribute(attribute.toString());
            }
        });
    }


    /**
     * Same as updateVoiceWeight, but for mMusicList.
     */
    public void updateMusicWeight( final int index,final MusicVO musicVO) {
        if (index == -1) {
            return;
        }
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (index >= mMusicList.size()) {
                    return;
                }
                Dub mDub = mMusicList.get(index);
                Attribute attribute = mDub.getmAttribute();
                attribute.putDouble("dub_weight", musicVO.getWeight() / 100d);
                mDub.setAttribute(attribute.toString());
            }
        });


    }

    /**
     * Queues a full-scene transition node between the clips at the two story positions. The
     * following clips are then pulled one second earlier so that the transition overlaps them.
     */
    public void addTrans(final TransferVO transferVO) {
        Log.d(TAG, "addTransition  -----添加转场动画-------------------------------------------------");
        // The clips either side are taken by their places in the story now; the queue reaches the
        // nodes in the same order.
        final int srcPosition = transferVO.getSrcPosition();
        final int destPosition = transferVO.getDestPosition();

        EditorManager.getInstance().queueRunnable(new Runnable() {

            @Override
            public void run() {
                // The check is made against destPosition, and the source node is only read when
                // the destination index exists in the list.
                Node sourceNode = destPosition < mClipNodeList.size() ? mClipNodeList.get(srcPosition) : null;
                Node destNode = sourceNode != null ? mClipNodeList.get(destPosition) : null;

                if (sourceNode == null || destNode == null) {
                    Log.d("addTrans", "---转场失败 不存在节点------" + sourceNode + "-----" + destNode + "------" + transferVO.toString());

                    return;
                }

                Log.d("addTrans", "addTrans---转场-----" + transferVO.toString());

                JsonStore trans = new JsonStore();
                Rect2 rect2 = new Rect2(0, 0, sceneWidth, sceneHeight);
                trans.putRect("position", rect2);
                trans.putDouble("duration", transferVO.getDuration());
                trans.putInt(SRC_ID, sourceNode.getId());
                trans.putInt(DEST_ID, destNode.getId());
                trans.putInt("type", transferVO.getType());

                Node node;
                try {
                    node = Node.makeNode(Node.kTransitionNode, trans);
                } catch (NodeException e) {
                    e.printStackTrace();
                    return;
                }

                mTransList.add(node);

                Director.shareDirector().addTextureItem(node.getId(), 0);

                // 转场与后一个片段重叠, 后续片段整体前移
                updateMediaClip(destNode, addTransType);
                // Runs after the offsets have moved, so every transition, the new one included, is
                // refreshed against the new times.
                updateTransTime();
                Log.d("addTrans", "---trans----创建成功---" + trans.toString());

                // Rendering restarts so that the new transition shows without a seek.
                EditorManager.getInstance().startRender();
            }
        });

    }

    private Dub getDub(TransferVO transferVO) throws ParamException {
        Dub dub;
        new JsonStore();
        dub = null;

        mTransDubList.add(dub);
        Director.shareDirector().addDub(dub.getId());
        return dub;
    }

    /**
     * Changes only the node's type and duration; clip offsets and the story length stay as they
     * are.
     */
    public void updateTrans(final int index, final TransferVO transferVO) {
        Log.d("updateTrans", "::::::::::" + index + "更新type::::" + transferVO.getType());
        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (index < 0 || index >= mTransList.size()) {
                    return;
                }
                Node transNode = mTransList.get(index);

                JsonStore jsonStore = transNode.getAttribute();

                // The type is the engine's transition type, as NodeFactory.makeTransitionNode
                // stores it.
                jsonStore.putInt("type", transferVO.getType());
                Log.d("updateTrans", index + "更新type:--:" + transferVO.getType());
                jsonStore.putDouble("duration", transferVO.getDuration());

                transNode.setAttribute(jsonStore.toString());
            }
        });
    }

    /**
     * The index is checked against the story's clip count here; deleteTransNode checks it again
     * against the node lists once the Runnable runs.
     */
    public void removeTrans(final int index) {
        if (index < 0
                || index > mStoryData.getMediaClipCount() - 1) {
            return;
        }

        EditorManager.getInstance().queueRunnable(new Runnable() {
            @Override
            public void run() {
                deleteTransNode(index);
                EditorManager.getInstance().startRender();
            }
        });
    }

    /**
     * 删除指定位置的转场
     */
    final void deleteTransNode(int position) {
        Log.d(TAG, "removeTrans 删除转场的位置:" + position);


        // Returns unless the transition exists and a clip node follows the position.
        if (mTransList == null || position < 0 || position >= mTransList.size() || position + 1 >= mClipNodeList.size()) {
            return;

        }


        Node transNode = mTransList.get(position);
        if (transNode == null) {
            return;
        }

        Director.shareDirector().removeTextureItem(transNode.getId());

        JsonStore jsonStore = transNode.getAttribute();

        // If the destination clip is gone, getNodeById returns null and updateMediaClip returns
        // without moving anything.
        Node destNode = getNodeById((Integer) jsonStore.getValue(DEST_ID));

        updateMediaClip(destNode, removeTransType);

        // The node leaves the list after the clips have moved, and the remaining transitions are
        // then refreshed against the new times.
        mTransList.remove(position);
        updateTransTime();

        Log.d(TAG, "删除转场" + transNode.getId());
    }

    /**
     * 获取转场节点
     *
     * @param id  节点 id
     * @param key src_id or dest_id
     */
    final Node getTransNode(int id, String key) {

        // Returns the first transition whose src_id or dest_id, as chosen by key, equals id; the
        // Integer is unboxed, so the ids are compared by value.
        for (int i = 0; i < mTransList.size(); i++) {
            if ((Integer) mTransList.get(i).getAttribute().getValue(key) == id) {
                return mTransList.get(i);
            }
        }
        return null;
    }

    /**
     * Linear search returning the first clip node with this engine id, or null.
     */
    public Node getNodeById(int id) {
        for (int i = 0; i < mClipNodeList.size(); i++) {
            if (mClipNodeList.get(i).getId() == id) {
                return mClipNodeList.get(i);
            }
        }
        return null;
    }

    public int getDuration() {

        return mDuration;
    }

    /**
     * True when the playhead is within 5 ms of the end; for example, with a duration of 10000, a
     * playhead of 9996 counts. An empty story, with a duration of 0, never does.
     */
    public boolean isEndPosition() {
        if (mDuration > 0 && Math.abs(mCurrentTime - mDuration) < 5) {
            return true;
        }
        return false;
    }

    public boolean isEnd() {
        return playOverNoSeek;
    }

    public Status getStatus() {
        return mStatus;
    }

    public boolean isPlaying() {
        return mStatus.equals(Status.PLAYING);
    }


    /**
     * Adds up the trunk durations in story order and returns the first clip whose end lies past
     * the playhead. With clips of 3000 and 4000 ms, 3000 gives clip 1 and 7000 gives null. A
     * playhead exactly at the end matches only in a one-clip story.
     */
    public MediaClip getCurrentMediaClip() {
        target = 0;
        MediaClip mediaClip = null;
        int runnerTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            runnerTime = runnerTime + mStoryData.getMediaClip(i).getTrunk(0).getDuration();

            if (mCurrentTime < runnerTime) {
                mediaClip = mStoryData.getMediaClip(i);
                return mediaClip;
            } else if (mCurrentTime == runnerTime && mStoryData.getMediaClipCount() == 1) {
                mediaClip = mStoryData.getMediaClip(0);
                return mediaClip;
            }
        }
        return mediaClip;
    }

    /**
     * 根据视频长度, 获取对应时间点所对应的视频对象
     *
     * @param time
     * @return
     */
    public MediaClip getMediaClipByTime(int time) {
        // Same lookup as getCurrentMediaClip, for a given time instead of the playhead.
        target = 0;
        MediaClip mediaClip = null;
        int runnerTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            runnerTime = runnerTime + mStoryData.getMediaClip(i).getTrunk(0).getDuration();

            if (time < runnerTime) {
                mediaClip = mStoryData.getMediaClip(i);
                return mediaClip;
            } else if (time == runnerTime && mStoryData.getMediaClipCount() == 1) {
                mediaClip = mStoryData.getMediaClip(0);
                return mediaClip;
            }
        }
        return mediaClip;
    }

    /**
     * Index of the clip under the playhead, using the same walk; a time at or past the end gives
     * -1.
     */
    public int getCurrentIndex() {
        int runnerTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            runnerTime = runnerTime + mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            if (mCurrentTime < runnerTime) {
                return i;
            }
        }
        return -1;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Removes clip and subtitle textures, voice dubs and music dubs from Director, but leaves
     * every list as it is. Transition, PIP and GIF nodes are not removed here.
     */
    public void deleteNode() {
        for (Node mClip : mClipNodeList) {
            Director.shareDirector().removeTextureItem(mClip.getId());
        }

        for (Node mNode : mSubtitleList) {
            Director.shareDirector().removeTextureItem(mNode.getId());
        }

        for (Dub dub : mDubList) {
            Director.shareDirector().removeDub(dub.getId());
        }
        for (Dub dub : mMusicList) {
            Director.shareDirector().removeDub(dub.getId());
        }
    }

    /**
     * A cut needs at least 1000 ms on each side within the current clip, and header clips (type 3)
     * are never cut.
     */
    public boolean isCutAble() {
        if (getCurrentMediaClip() != null && getCurrentMediaClip().getClipVO().getType() == 3) {
            return false;
        }

        int runnerTime = 0;
        int preTime = 0;

        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            preTime = runnerTime;
             runnerTime = runnerTime + mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            // With <=, a playhead on a boundary belongs to the earlier clip.
            if (mCurrentTime <= runnerTime) {
                break;
            }
        }

        // Example: clips of 3000 and 4000 ms. At 3500, only 500 ms has passed in clip 1, so false;
        // at 4500 there are 1500 and 2500 ms, so true; at 3000 clip 0 has 0 ms left, so false.
        return mCurrentTime - preTime >= 1000 && runnerTime - mCurrentTime >= 1000;
    }

    /**
     * 刷新当前时间的角度, 更新片段节点的位置和方向属性
     */

    public void refreshCurrentTimeRotation(boolean force) {
        int currentTime = mCurrentTime;
        // Maps the playhead to a clip index, negative when no clip is under it, and a time that a
        // video clip turns into its rotation at that moment.
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(mStoryData, currentTime);
        if (headTimeVO.mIndex < 0) {
            return;
        }

        MediaClip clip = mStoryData.getMediaClip(headTimeVO.mIndex);
        AbsClipVO clipvo = clip.getClipVO();
        if (mClipNodeList == null || mClipNodeList.size() == 0 || mClipNodeList.size() <= clip.getIndex()) {
            Log.d("EditRenderObject", mClipNodeList.size() + "-------------------" + clip.getIndex());
            return;
        }
        int rotation;
        // Video clips (type 1) can change rotation part-way through; other clips keep one fixed
        // rotation.
        if (clipvo.getType() == 1) {
            VideoClipVO vc = (VideoClipVO) clipvo;

            rotation = vc.getCurrentTimeRotation(headTimeVO.mTime);

        } else {
            rotation = (int) clipvo.getRotation();
        }
        // force lets a seek rewrite the node even when the rotation has not changed.
        if (mRotation != rotation|| force) {
            mRotation = rotation;
            if (mClipNodeList.size() == 0 || clip.getIndex() > mClipNodeList.size() - 1) {
                return;
            }

            Node node = mClipNodeList.get(clip.getIndex());
            if (node == null) {
                return;
            }
            Rect2 rect = new Rect2();
            getMediaRect(clip, sceneWidth, sceneHeight, mRotation, rect);
            // The node is given a fresh letterbox for the new rotation together with the
            // orientation itself.
            refreshAttribute.putRect("position", rect);
            refreshAttribute.putInt("orientation", rotation);

            node.setAttribute(refreshAttribute.toString());
            Log.d("EditRenderObject", clip.getClipVO().getWidth() + "/" + clip.getClipVO().getHeight() + "----" + sceneWidth + "/" + sceneHeight + "----" + mCurrentTime + "-------刷新rotation=" + mRotation + "------" + rect + "-----" + refreshAttribute.toString() + "------node 的全部Attribute数据" + node.getAttribute().toString());



        }

    }



    /**
     * Letterbox of the clip under the playhead, or the full scene when none applies.
     */
    public Rect2 getCurrentRect() {
        return getPostionByTime(mCurrentTime);
    }

    /**
     * Starts from the full scene and returns it unchanged when no clip lies under the time or its
     * node does not exist yet; otherwise it returns the clip's letterbox at its rotation at that
     * moment.
     */
    public Rect2 getPostionByTime(int currentTime) {
        Rect2 mPostion = new Rect2(0, 0, sceneWidth, sceneHeight);
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(mStoryData, currentTime);
        if (headTimeVO.mIndex < 0) {
            return mPostion;
        }

        MediaClip clip = mStoryData.getMediaClip(headTimeVO.mIndex);
        AbsClipVO clipvo = clip.getClipVO();
        if (mClipNodeList == null || mClipNodeList.size() == 0 || mClipNodeList.size() <= clip.getIndex()) {
            Log.d("EditRenderObject", mClipNodeList.size() + "-------------------" + clip.getIndex());
            return mPostion;
        }
        int rotation;
        if (clipvo.getType() == 1) {
            VideoClipVO vc = (VideoClipVO) clipvo;

            rotation = vc.getCurrentTimeRotation(headTimeVO.mTime);

        } else {
            rotation = (int) clipvo.getRotation();
        }


        // This overwrites the shared rotation, so a following refreshCurrentTimeRotation only
        // rewrites the node if forced or if the rotation differs from this one.
        mRotation = rotation;
        getMediaRect(clip, sceneWidth,sceneHeight, mRotation, mPostion);
        if (mPostion == null) {
            mPostion = new Rect2(0, 0, sceneWidth, sceneHeight);
        }

        return mPostion;
    }

    /**
     * Works from the nodes' microsecond durations converted to milliseconds: the first clip whose
     * running end exceeds time, or -1.
     */
    private int getNodeByTime(int time) {
        int index = -1;
        int currentDurTime = 0;
        for (int i = 0; i < mClipNodeList.size(); i++) {

            currentDurTime += ((int) (mClipNodeList.get(i).getDuration() / 1000));

            if (currentDurTime > time) {
                index = i;
                break;
            } else {
                index = -1;
            }

        }
        return index;
    }

    /**
     * Negative or too-large indexes return before anything is queued.
     */
    public void updateBackgroundWeight(final int index,final TrunkVO trunkVO) {
        if (index < 0) {
            return;
        }

        if (mClipNodeList == null || index > mClipNodeList.size() - 1) {
            return;
        }

        // The clip's own sound volume goes on its node as audio_weight, as addMediaClip puts it.
        EditorManager.getInstance().queueRunnable(new UpdateBackgroundWeightRunnable(this, index, trunkVO));
    }


    /**
     * The index is bounds-checked on the calling thread; UpdateSpeedRunnable applies trunkVO to
     * the clip at index on the engine queue.
     */
    public void updateSpeed(final int index,final  TrunkVO trunkVO) {

        if (index < 0) {
            return;
        }

        if (mClipNodeList == null || index > mClipNodeList.size() - 1) {
            return;
        }
        EditorManager.getInstance().queueRunnable(new UpdateSpeedRunnable(this, index, trunkVO));
    }

    public int getSceneWidth() {
        return sceneWidth;
    }

    public int getSceneHeight() {
        return sceneHeight;
    }

    /**
     * Sums the node durations before index, in microseconds, and returns milliseconds by integer
     * division. Indexes past the end of the list are skipped. Example: nodes of 3,000,000 and
     * 4,500,000 with index 2 give 7500.
     */
    public int getPreMediaclipDuration(int index) {
        double time = 0;
        for (int i = 0; i < index; i++) {
            if (mClipNodeList == null || mClipNodeList.size() <= i) {
                continue;
            }
            JsonStore jsonStore = mClipNodeList.get(i).getAttribute();
            Log.d("EditRenderObject", index + "---------计算starttime=" + jsonStore.toString());
            if (jsonStore.hasKey("duration")) {

                time = time + (Double) jsonStore.getValue("duration");
            } else {
                // A node with no duration key is measured as end minus start.
                time = time + ((Double) jsonStore.getValue("end") - (Double) jsonStore.getValue("start"));
            }
        }

        return (int) (time) / 1000;
    }

    /**
     * Indexes outside mClipNodeList return before anything is queued.
     */
    public void updateMediaClipTime(final int index, final MediaClip mediaClip) {
        if (index < 0 || index > mClipNodeList.size() - 1) {
            return;
        }
        // The node's duration changes, and later clips' time_offset and mDuration follow it.
        EditorManager.getInstance().queueRunnable(new UpdateMediaClipTimeRunnable(this, index, mediaClip));
    }

}
