/*
 * Hosts the video story editor. After views are injected it stops any works being published and
 * sizes a 16:9 stage to the screen width. It then builds a Story render on that stage, creates the
 * editing panels and the bottom bar that switches the timeline's track type. Loading waits for a
 * "media_ready" StoryEvent from MvcEventBus: the first one loads the work or media passed in the
 * intent, and later ones apply pending media, music and render-data restores. The story's media
 * list and the time slider's items are edited together by index on insert, cut, delete and drag.
 * Pausing leaves the bus and saves the play position unless an export VideoMaker is running, and
 * resuming registers again.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StorageUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.ThrottleUtils;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.ModeHolder;
import com.privetix.paidashi.application.event.SoundsRecordEvent;
import com.privetix.paidashi.application.event.StatusHolder;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.circleProgressView.UploadProgressPanel;
import com.privetix.paidashi.presentation.editorv2.addonedit.AddonEditPanel;
import com.privetix.paidashi.presentation.editorv2.addonedit.FilterPanel;
import com.privetix.paidashi.presentation.editorv2.addonedit.SoundEditPresenter;
import com.privetix.paidashi.presentation.editorv2.addonedit.SubtitleEditPanel;
import com.privetix.paidashi.presentation.editorv2.addonedit.SubtitleEditor;
import com.privetix.paidashi.presentation.editorv2.addonedit.TransitionCallback;
import com.privetix.paidashi.presentation.editorv2.addonedit.TransitionPresenter;
import com.privetix.paidashi.presentation.editorv2.bottombar.EditorBottomBar;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.editorv2.newversion.EditorTimeSlider3_2;
import com.privetix.paidashi.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.VideoMaker;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;
import com.privetix.protocol.paidashi.event.PublishRequirementEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements EventListener so the render object and time slider can deliver events to
 * onEvent(Event); the other onEvent and onEventMainThread overloads take specific event types and
 * are not part of that interface.
 */
public class EditStoryV3Activity extends InjectingActivity implements EventListener {

    static String TAG = "EditStoryV3Activity";

    Story story;
    private boolean hasPendingSave = false;
    private String label;
    EditorTimeSlider3_2 timeSlider;
    SoundEditPresenter soundEditPresenter;
    private AddonEditPanel pipPanel;
    TextView addMediaButton;
    TextView tipsText;
    ImageView fullscreenButton;
    TextView exportButton;
    TextView uploadButton;
    ImageView orientationButton;
    private EditorBottomBar bottomBar;
    private SubtitleEditPanel clipMediaPanel;
    private FilterPanel filterPanel;
    private TransitionPresenter transitionPresenter;
    private SubtitleEditor subtitleEditor;

    public StyleChooseView styleChooseView;
    private FrameLayout stageContainer;
    public FrameLayout destopContainer;

    TextView currentTimeLabel;
    TextView saveStoryButton;
    private ImageView playIcon;
    private Button cancelExportButton;
    UploadProgressPanel exportProgressPanel;

    /**
     * Set when a result with code 7 arrives; releaseResources then skips closeStory.
     */
    private boolean exitRequested;
    /**
     * The activity's own play flag, kept in step with the play icon; togglePlayback decides from
     * this flag rather than from story.isPlaying.
     */
    boolean playing;
    /**
     * Raised on every pause. On the next "media_ready" it makes the handler call restoreRenderData
     * and then clears it. It also gates story.onResume in resumeAndRegister and in the ModeHolder
     * handler.
     */
    private boolean needUpdateMediaClip;
    /**
     * True once the views are built; the first "media_ready" event calls loadStoryFromIntent,
     * which clears it, so the intent is read once.
     */
    private boolean firstLoad;
    private boolean isFromWork;
    private Handler handler;
    /**
     * Posted 500 ms after each track type change; releaseResources removes it so it cannot run
     * after teardown.
     */
    private Runnable bringLayersTask;

    /**
     * Every editing panel, in creation order; hidePanels hides each, and releaseResources destroys
     * each and then sets the list to null.
     */
    List<TransitionCallback> panels = new ArrayList<>();

    /**
     * Render time captured on pause, on ModeHolder.MODE_NONE and before preview; a positive value
     * makes the next "media_ready" show a wait popup.
     */
    int savedPosition;
    /**
     * Filled by the add-media result while the activity is off the bus; the next "media_ready"
     * inserts it and clears it.
     */
    private List<MediaItem> pendingMediaItems;
    /**
     * Chosen music clip held until the next "media_ready", which hands it to the sound presenter
     * and clears it.
     */
    private MusicClipVO pendingMusicClip;
    private List<IWork> publishingWorks;

    private Dialog exportDialog;

    private CustomDialog customDialog;
    CustomDialog popupDialog;

    /**
     * Request codes matched in onActivityResult2.
     */
    private static final int REQUEST_CODE_ADD_MEDIA = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_PREVIEW_COPY = 101;
    private static final int REQUEST_CODE_SELECT_PIC = 102;

    public static final int REQUEST_CODE_MUSIC = 777;
    /**
     * startExport passes the MP4 listener when the type equals exportTypeMp4 and the GIF listener
     * for any other value.
     */
    private final int exportTypeMp4 = 1;
    private final int exportTypeGif = 2;

    StatusHolder statusHolder;
    private FrameLayout progressBarContainer;
    private RelativeLayout bottomLayout;
    /**
     * Story data duration captured at export start, before the video is written.
     */
    int storyDuration;

    @Inject SimpleHttpClient httpClient;
    @Inject DialogBuilder dialogBuilder;
    @Inject
    public UserInfo userInfo;

    public EditStoryV3Activity() {
        this.statusHolder = new StatusHolder(2);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_story_v3);
        this.getWindow().setFlags(128, 128);
    }

    @Override
    public void afterInjectView(View contentView) {
        super.afterInjectView(contentView);

        // Each work still in the publisher gets a stop event; the toast is shown once, and only
        // when there was at least one.
        this.publishingWorks = PaidashiManager.getInstance().getPublisher().getAllWorks();
        if (this.publishingWorks != null && this.publishingWorks.size() > 0) {
            Iterator iterator = this.publishingWorks.iterator();

            while(iterator.hasNext()) {
                IWork work = (IWork)iterator.next();
                MvcEventBus.post(new WorkEvent("WorkEvent_stopPublish", work));
                Log.d("#######", "停止处理work" + work);
            }

            ToastUtil.showSuperToast(this, "编辑作品的时候需停止发布作品");
        }

        TimelineZoom.zoom(20);
        this.timeSlider = (EditorTimeSlider3_2)contentView.findViewById(R.id.timeSlider_v3);
        this.timeSlider.setActivity(this);
        this.playIcon = (ImageView)contentView.findViewById(R.id.playIcon);
        this.playIcon.setOnClickListener(new PlayClickListener(this));
        this.tipsText = (TextView)contentView.findViewById(R.id.tv_tips);
        this.fullscreenButton = (ImageView)contentView.findViewById(R.id.fullscreenImg);
        this.fullscreenButton.setOnClickListener(new EditStoryClickListener(this));
        this.orientationButton = (ImageView)contentView.findViewById(R.id.iv_change_orientation);
        this.orientationButton.setOnClickListener(new RotateClickListener(this));
        this.currentTimeLabel = (TextView)contentView.findViewById(R.id.currentTimeLabel);
        this.stageContainer = (FrameLayout)contentView.findViewById(R.id.fl_stage);
        this.destopContainer = (FrameLayout)contentView.findViewById(R.id.destop);
        this.styleChooseView = (StyleChooseView)contentView.findViewById(R.id.scv_style_view);

        this.initExportDialog();
        // Stage height is the width times 9/16 with integer division, so a 1080 px wide screen
        // gives 9720 / 16 = 607 px; the Story is created with these same sizes, so the render
        // matches the container.
        int videoWidth = RomUtils.getScreenWidth(this);
        int videoHeight = videoWidth * 9 / 16;
        ViewGroup.LayoutParams lp = this.destopContainer.getLayoutParams();
        lp.height = videoHeight;
        this.destopContainer.setLayoutParams(lp);
        this.story = new Story(this, this.stageContainer, videoWidth, videoHeight);
        //editor panels
        View clipMediaView = contentView.findViewById(R.id.relativelayout_clipmedia_content);
        this.clipMediaPanel = new SubtitleEditPanel(this, clipMediaView);
        this.panels.add(this.clipMediaPanel);
        View filterView = contentView.findViewById(R.id.relativelayout_filter_content);
        this.filterPanel = new FilterPanel(this, filterView);
        this.panels.add(this.filterPanel);
        View subtitleView = contentView.findViewById(R.id.relativelayout_subtitle_content);
        this.subtitleEditor = new SubtitleEditor(this, subtitleView, this.styleChooseView);
        this.panels.add(this.subtitleEditor);
        View dubView = contentView.findViewById(R.id.relativelayout_dub_content);
        this.soundEditPresenter = new SoundEditPresenter(this, dubView);
        this.panels.add(this.soundEditPresenter);
        View transitionView = contentView.findViewById(R.id.rl_transition_content);
        this.transitionPresenter = new TransitionPresenter(this, transitionView);
        this.panels.add(this.transitionPresenter);
        View pipView = contentView.findViewById(R.id.rl_pip_content);
        this.pipPanel = new AddonEditPanel(this, pipView);
        this.panels.add(this.pipPanel);


        //editor bottom bar
        RelativeLayout bottomLayout = (RelativeLayout)contentView.findViewById(R.id.layout_editor_bottom);
        this.bottomBar = new EditorBottomBar(bottomLayout);
        this.bottomBar.setOnTabChangedListener(new TimelineSelectionCallback(this));

        this.addMediaButton = (TextView)contentView.findViewById(R.id.btn_add_media_item);
        this.addMediaButton.setOnClickListener(this.addMediaClickListener);

        // Set only after everything is built, so the first "media_ready" triggers loading from the
        // intent.
        this.firstLoad = true;
        this.getTitleBar().setBackgroundColor(this.getResources().getColor(R.color.transparent));
        this.saveStoryButton = (TextView)contentView.findViewById(R.id.tv_save_story);
        this.saveStoryButton.setOnClickListener(new SaveStoryClickListener(this));

        this.exportButton = (TextView)contentView.findViewById(R.id.iv_export);
        this.exportButton.setOnClickListener(new StartExportClickListener(this));
        this.uploadButton = (TextView)contentView.findViewById(R.id.iv_uplaod);
        this.uploadButton.setOnClickListener(new EditStoryV3ClickListener(this));
        // Fullscreen and play stay disabled until refreshButtons finds at least one media item on
        // the slider.
        this.fullscreenButton.setEnabled(false);
        this.playIcon.setEnabled(false);
        // Needs story and timeSlider to exist; each registration is skipped if its source is null.
        this.registerEditorListeners();
        this.handler = new Handler(Looper.getMainLooper());
        this.bringLayersTask = new BringLayersToFrontTask(this);

        // Runs on the stage container's next animation frame, which comes after the layout pass
        // that applies the new height.
        ShowTimelineTask task = new ShowTimelineTask(this, contentView);
        this.destopContainer.postOnAnimation(task);

    }

    /**
     * A user whose mobile VIP value is not 1 gets a statistics event and a VIP dialog: the choice
     * dialog when logged in, the login dialog otherwise. Only a user with that value equal to 1
     * reaches the GIF export.
     */
    final void exportGif() {
        if(userInfo.getMobilePdsVip() != 1) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "head_vip_dialog"));

            if(userInfo.isLoggedIn()) {
                DialogUtils.showVipChoice(this.getString(R.string.export_gif), this);
            } else {
                DialogUtils.showVipLogin(this.getString(R.string.export_gif), this);
            }
        } else {
            this.startExport(this.exportTypeGif);
        }

    }

    /**
     * Checks run in order: free space, then stopping a running recording, then the length limit
     * for non-VIP users, and only then the export itself.
     */
    void startExport(int exportType) {
        if (!StorageUtils.hasEnoughSpace(20)) {
            ToastUtil.showToast(this.getBaseContext(), "存储空间不足");
        } else {

            if(this.soundEditPresenter.isMuted()) soundEditPresenter.stopRecord();

            // The limit is strict: a 121000 render duration still exports for a non-VIP user,
            // while 121001 shows the limit dialog instead.
            if(this.story.getEditRenderObject().getDuration() > 121000 && userInfo.getMobilePdsVip() != 1) {

                if(userInfo.isLoggedIn()) {
                    DialogUtils.showVipChoice(this.getResources().getString(R.string.export_work_limit_max_length), this);
                } else {
                    DialogUtils.showVipLogin(this.getResources().getString(R.string.export_work_limit_max_length), this);
                }
            } else {
                // The recorder's watermark follows the account setting, while the story's own
                // watermark below is chosen separately from userInfo.isVip.
                PaidashiManager.getInstance().getRecorder().setWaterMark(userAccount.isWaterMark());
                // Pausing also unregisters from the bus. While the story's VideoMaker is set,
                // onPause and onResume skip their pause and register work, so the export runs
                // without story events being handled here.
                this.pauseAndSaveState();
                this.setEditEnabled(false);
                this.exportDialog.show();
                this.exportProgressPanel.setState(5, "导出中");
                this.exportProgressPanel.setProgress(0);
                //判断vip 设置水印
                if(!userInfo.isVip()) {
                    this.story.setHasWaterMark(true);
                }else {
                    this.story.setHasWaterMark(false);
                }
                this.storyDuration = this.story.getStoryData().getDuration();
                // Progress and completion come back through the chosen listener; the dialog opened
                // above starts at progress 0.
                this.story.saveVideoToLocal(exportType == this.exportTypeMp4?this.mp4ExportListener:this.gifExportListener);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ToastUtil.showToast(this.getBaseContext(),"get the permissions");
    }

    /**
     * Created when the activity is constructed and reused for every export; each holds this
     * activity.
     */
    private VideoMaker.VideoMakerListener mp4ExportListener = new Mp4ExportListener(this);
    private VideoMaker.VideoMakerListener gifExportListener = new GifExportListener(this);

    /**
     * Closes the progress dialog, registers on the bus and resumes the story if a restore is
     * flagged, then turns editing controls back on.
     */
    final void cancelExport() {
        if(this.exportDialog != null) this.exportDialog.cancel();
        this.resumeAndRegister();
        this.setEditEnabled(true);
    }

    /**
     * A dialog still showing when its activity is destroyed would leak its window, so it is
     * dismissed here.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if(this.exportDialog != null && this.exportDialog.isShowing()) {
            this.exportDialog.dismiss();
            this.exportDialog = null;
        }

    }

    /**
     * Publishing runs a chain of gates, and each early branch stops here. A logged-out user gets
     * either a publish-requirement event or the login screen, depending on AppConstants.outLogin.
     * A render over 481000 with no long-video right and no VIP shows a dialog. A required but
     * empty mobile binding opens the binding screen. Otherwise the story is saved and the next
     * screen opens 600 ms later. A save SQLException is only printed and does not stop that step.
     */
    final void onPublish() {
        this.hidePanels();
        if(this.soundEditPresenter.isMuted()) this.soundEditPresenter.stopRecord();

        if(!this.userInfo.isLoggedIn()) {
            if(AppConstants.outLogin) {
                PrivetixBus.post(new PublishRequirementEvent());
            } else {
                ActivityNavigator.startActivity(this, LoginActivity.class);
            }
            return;
        }

        if(this.story.getEditRenderObject().getDuration() > 481000 && !this.userAccount.isUploadLongVideo() && this.userInfo.getMobilePdsVip() != 1) {
            DialogUtils.showVipChoice(this.getResources().getString(R.string.publish_work_limit_max_length), this);
        } else if(PaidashiApp.getInstance().needBindMobile && StringUtils.isEmpty(this.userInfo.getMobileMdStr())) {
            ActivityNavigator.startActivity(this, PhoneBindingActivity.class);
        } else {
            try {
                this.getStory().saveStory();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            ThreadUtils.postOnUiDelayed(new OpenEditVideoRunnable(this), 600L);
        }
    }


    public EditorTimeSlider3_2 getTimeSlider() {
        return this.timeSlider;
    }

    public void setTrackType(TrackType mode) {
        this.getTimeSlider().setCurrentMode(mode);
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it resets, redraws and clears the
     * slider's track items, hides all panels and sets the mode. It then schedules the layer task
     * 500 ms later, and each such change posts one more run.
     */
    void changeTrackType(TrackType trackType) {
        if(!this.getTimeSlider().getCurrentMode().equals(trackType)) {
            this.getTimeSlider().resetTrackItems();
            this.getTimeSlider().invalidateTrackItems();
            this.getTimeSlider().clearSelection();
            this.hidePanels();
            this.setTrackType(trackType);
            this.handler.postDelayed(this.bringLayersTask, 500L);
        }
    }

    /**
     * 注册播放器事件
     */
    private void registerEditorListeners() {
        if(this.story != null && this.story.getEditRenderObject() != null) {
            this.story.getEditRenderObject().addEventListener("MediaRenderObject_status_changed", this);
            this.story.getEditRenderObject().addEventListener("MediaRenderObject_complete", this);
            this.story.getEditRenderObject().addEventListener("MediaRenderObject_headTimeChange", this);
            this.story.getEditRenderObject().addEventListener("MediaRenderObject_LoadedEvent", this);
            this.story.getEditRenderObject().addEventListener("MediaRenderObject_ErrorEvent", this);
        }

        if(this.timeSlider != null) {
            this.timeSlider.addEventListener("TimeSliderEvent_timeChange", this);
        }
    }

    private void unregisterEditorListeners() {
        if(this.story != null && this.story.getEditRenderObject() != null) {
            this.story.getEditRenderObject().removeEventListener("MediaRenderObject_status_changed", this);
            this.story.getEditRenderObject().removeEventListener("MediaRenderObject_complete", this);
            this.story.getEditRenderObject().removeEventListener("MediaRenderObject_headTimeChange", this);
            this.story.getEditRenderObject().removeEventListener("MediaRenderObject_LoadedEvent", this);
            this.story.getEditRenderObject().removeEventListener("MediaRenderObject_ErrorEvent", this);
        }

        if(this.timeSlider != null) {
            this.timeSlider.removeEventListener("TimeSliderEvent_timeChange", this);
        }

    }

    public Story getStory() {
        return this.story;
    }

    /**
     * Called from onPause when the activity is finishing with no export running. It drops the
     * pending layer task and detaches the listeners. The story is closed unless code 7 asked for
     * exit. Then every panel is destroyed and the panel and work lists are cleared.
     */
    public void releaseResources() {
        this.handler.removeCallbacks(this.bringLayersTask);
        this.unregisterEditorListeners();
        if(!this.exitRequested) {
            this.story.closeStory();
        }

        if(this.panels != null) {
            Iterator iterator = this.panels.iterator();

            while(iterator.hasNext()) {
                TransitionCallback panel = (TransitionCallback)iterator.next();
                panel.destroy();
            }

            this.panels = null;
        }

        this.publishingWorks = null;
    }

    /**
     * Starts a fresh story before reading the intent. Without a "work" extra, a new VideoWork of
     * type 1 becomes the story's work. With one, the saved story is loaded and a slider item is
     * built per clip, using that clip's first trunk. If loading reports false, the tips are shown,
     * a toast appears and the activity finishes, so the "mediaItems" extra is not read.
     */
    private void loadStoryFromIntent() {
        this.firstLoad = false;
        Story story = this.story;
        story.newStory();
        Intent intent = this.getIntent();
        VideoWork work = (VideoWork)intent.getParcelableExtra("work");
        this.isFromWork = intent.getBooleanExtra("isWork", false);
        if(work == null) {
            VideoWork newWork = new VideoWork();
            newWork.setType(1);
            this.story.getStoryData().setWork(newWork);
        } else {
            try {
                // A SQLException here shows the tips and a failure toast, but the method still
                // goes on to read the "mediaItems" extra.
                boolean loaded = this.story.loadStory(work.getStoryWork());
                if(!loaded) {
                    this.tipsText.setVisibility(View.VISIBLE);
                    ToastUtil.showSuperToastAlt(this.getPackageContext(), "作品素材已丢失，不能正常加载");
                    this.finish();
                    return;
                }

                List<MediaItem> items = new ArrayList<>();
                Iterator iterator = this.story.getStoryData().getMediaList().iterator();

                while(iterator.hasNext()) {
                    MediaClip clip = (MediaClip)iterator.next();
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.setClip(clip.getClipVO());
                    mediaItem.setClipType(clip.getClipVO().getType());
                    // Each item gets the default unit width so its length on the slider is drawn
                    // at the standard scale.
                    mediaItem.setUnitWidth((int)DensityUtils.getDefaultUnitWidth(this.getPackageContext()));
                    mediaItem.trunk = clip.getTrunk(0);
                    items.add(mediaItem);
                }

                this.timeSlider.setMediaItems(items);
                this.changeTrackType(TrackType.CLIPMEDIA);
                this.refreshButtons();
            } catch (SQLException e) {
                e.printStackTrace();
                this.tipsText.setVisibility(View.VISIBLE);
                ToastUtil.showSuperToastAlt(this.getPackageContext(), R.string.load_story_fail);
            }
        }

        ArrayList mediaItems = intent.getParcelableArrayListExtra("mediaItems");
        if(mediaItems != null) {
            this.insertMediaItems(mediaItems);
        }

        this.refreshButtons();
    }

    /**
     * Insertion goes right after the selected item, or else right after the clip under the
     * playhead, clamped to the clip count. With 3 clips and nothing selected, a playhead in clip 4
     * gives min(3, 5) = 3, an append. If the first item has clip type 3, an existing type-3 clip
     * at index 0 is removed from story and slider, and the new items go in at 0. Only the first
     * item's type is checked. items must be non-null: the loop below iterates it unconditionally.
     */
    private void insertMediaItems(List<MediaItem> items) {
        int insertedIndex = this.getTimeSlider().getSelectedPosition();
        if(insertedIndex > -1) {
            ++insertedIndex;
        } else {
            int min = this.timeSlider.getMediaIndexAtTime(this.timeSlider.getCurrentTime());
            insertedIndex = min + 1;
        }

        int index = Math.min(this.story.getStoryData().getMediaClipCount(), insertedIndex);
        int startIndex = index;
        if(items != null && items.size() > 0) {
            int clipType = items.get(0).getClip().getType();
            if(clipType == 3) {
                if(this.story != null &&
                        this.story.getStoryData() != null &&
                        this.story.getStoryData().getMediaClip(0) != null &&
                        this.story.getStoryData().getMediaClip(0).getClipVO().getType() == 3) {
                    this.story.removeMediaClip(this.story.getStoryData().getMediaClip(0));
                    this.timeSlider.removeMediaItem(0);
                    this.clipMediaPanel.videoHeaderTextShown = false;
                }

                index = 0;
                startIndex = 0;
            }
        }

        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            MediaItem mediaItem = (MediaItem)iterator.next();
            AbsClipVO clip = mediaItem.getClip();
            // Each new clip starts uncut, from 0 to its full duration. The same TrunkVO object
            // goes to the story clip and the slider item, so both sides share one range.
            TrunkVO trunk = new TrunkVO(0, clip.getDuration());
            this.story.addMediaClip(index, clip, trunk);
            mediaItem.trunk = trunk;
            mediaItem.setUnitWidth((int)DensityUtils.getDefaultUnitWidth(this.getPackageContext()));
            ++index;
        }

        // The mode is set to IDLE before showing the CLIPMEDIA tab, so the next changeTrackType
        // sees a differing mode and runs its reset.
        this.setTrackType(TrackType.IDLE);
        this.timeSlider.addMediaItems(startIndex, items);
        this.bottomBar.showTab(TrackType.CLIPMEDIA);
        this.refreshButtons();
    }

    /**
     * 在当前播放位置把素材切成两段
     */
    public void cutClip() {
        if(this.playing) this.pausePlayback();
        MediaClip currentClip = this.story.getEditRenderObject().getCurrentMediaClip();
        if(currentClip != null) {
            AbsClipVO clipVO = currentClip.getClipVO();
            TrunkVO trunk = currentClip.getTrunk(0);
            if(trunk.getDuration() < 1000) {
                ToastUtil.showSuperToast(this, "素材小于1s 不能剪辑");
            } else {
                int index = currentClip.getIndex();
                // The render's current time is turned into a clip index and a time inside that
                // clip's source, which is what the trunk bounds are measured in.
                HeadTimeVO headTime = ClipTimeUtil.cardTime2HeadTime(this.story.getStoryData(),
                        this.story.getEditRenderObject().getCurrentTime());
                if(headTime.mTime - trunk.getBeginTime() >= 1000 && trunk.getEndTime() - headTime.mTime >= 1000) {
                    Log.d("####", index + "   从 " + headTime.mIndex + " 个素材的 " + headTime.mTime + " 切割了！！！！");
                    TransferVO preTransfer = currentClip.getPreTransferVO();
                    TransferVO afterTransfer = currentClip.getAfterTransferVO();
                    this.story.removeMediaClip(currentClip);
                    TrunkVO firstTrunk = new TrunkVO(trunk.getBeginTime(), headTime.mTime);
                    firstTrunk.setSpeed(trunk.getSpeed());
                    if(trunk.isVideoAccelerated()) {
                        // An accelerated half gets a video start offset of its begin time times
                        // the clip speed factor, so a begin of 2000 with a factor of 2 gives 4000.
                        firstTrunk.setVideoStartOffset((int)(firstTrunk.getBeginTime() * firstTrunk.getSpeedByClipSpeed()));
                    }

                    AbsClipVO copiedClip = null;
                    // For source-from value 2 the second half gets a clone whose id is shifted by
                    // 500 and flagged as cut, so each half refers to its own clip object; if
                    // cloning fails, both halves share clipVO.
                    if(clipVO.getSourceFrom() == 2) {
                        try {
                            copiedClip = (AbsClipVO)clipVO.clone();
                            copiedClip.setId(copiedClip.getId() + 500);
                            copiedClip.setIsCutClip(1);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }

                    MediaClip firstClip = this.story.addMediaClip(index, clipVO, firstTrunk);
                    TrunkVO secondTrunk = new TrunkVO(headTime.mTime, trunk.getEndTime());
                    secondTrunk.setSpeed(trunk.getSpeed());
                    if(trunk.isVideoAccelerated()) {
                        secondTrunk.setVideoStartOffset((int)(secondTrunk.getBeginTime() * secondTrunk.getSpeedByClipSpeed()));
                    }

                    MediaClip secondClip = this.story.addMediaClip(index + 1, copiedClip == null ? clipVO : copiedClip, secondTrunk);
                    // A filter on the original clip is copied to both halves, since the removed
                    // clip's filter would otherwise be lost.
                    if(currentClip.getFilterVO() != null) {
                        firstClip.setFilterType(currentClip.getFilterVO().filterType);
                        secondClip.setFilterType(currentClip.getFilterVO().filterType);
                    }

                    MediaItem matchedItem = null;
                    for(MediaItem mediaItem : this.timeSlider.getMediaItems()) {
                        if(!mediaItem.trunk.equals(trunk)) {
                            mediaItem = matchedItem;
                        }
                        matchedItem = mediaItem;
                    }

                    MediaItem firstItem = new MediaItem();
                    firstItem.setClip(clipVO);
                    firstItem.setClipType(clipVO.getType());
                    firstItem.trunk = firstTrunk;
                    firstItem.setUnitWidth((int)DensityUtils.getDefaultUnitWidth(this.getPackageContext()));
                    MediaItem secondItem = new MediaItem();
                    secondItem.setClip(copiedClip == null ? clipVO : copiedClip);
                    secondItem.setClipType(clipVO.getType());
                    secondItem.setUnitWidth((int)DensityUtils.getDefaultUnitWidth(this.getPackageContext()));
                    secondItem.trunk = secondTrunk;
                    // The slider item at index is replaced by the first half and the second half
                    // is inserted after it, keeping the slider aligned with the story list.
                    this.timeSlider.replaceMediaItem(index, firstItem);
                    this.timeSlider.insertMediaItem(secondItem, index + 1);
                    ThreadUtils.postOnUiDelayed(new SplitClipSelectRunnable(this, index), 500L);
                    this.setEditEnabled(false);
                    if(preTransfer != null) {
                        // The old clip's pre-transition is added back between index-1 and the
                        // first half.
                        this.story.addTrans(preTransfer, index - 1);
                    }

                    if(afterTransfer != null) {
                        // The old after-transition now links the second half at index+1 to the
                        // following clip at index+2.
                        afterTransfer.setSrcPosition(index + 1);
                        afterTransfer.setDestPosition(index + 2);
                        this.story.addTrans(afterTransfer, index + 1);
                    }

                    this.logClipState();
                } else {
                    ToastUtil.showSuperToast(this, "素材片段不能小于1s");
                }
            }
        }
    }

    /**
     * The clip's position in the story list picks the slider item to replace, and the new item
     * carries the clip's first trunk. A story refresh runs 500 ms later.
     */
    public void addClipToTimeline(MediaClip clip) {
        if(this.playing) this.pausePlayback();
        if(clip != null) {
            int index = this.story.getStoryData().getMediaList().indexOf(clip);
            MediaItem mediaItem = new MediaItem();
            mediaItem.setClip(clip.getClipVO());
            mediaItem.setClipType(clip.getClipVO().getType());
            mediaItem.trunk = clip.getTrunk(0);
            this.timeSlider.replaceMediaItem(index, mediaItem);
            ThreadUtils.postOnUiDelayed(new StoryRefreshTask(this), 500L);
        }
    }

    /**
     * Logs the story's clips and then the slider's items, so the two lists can be compared by
     * index after a cut or delete.
     */
    final void logClipState() {
        Log.d("####cut", "已经切割或删除完！！！ 看下数据对不对：");
        Iterator iterator = this.story.getStoryData().getMediaList().iterator();

        while(iterator.hasNext()) {
            MediaClip clip = (MediaClip)iterator.next();
            Log.d("####cut", "---" + clip.toString());
        }

        iterator = this.timeSlider.getMediaItems().iterator();

        while(iterator.hasNext()) {
            MediaItem item = (MediaItem)iterator.next();
            Log.d("####cut", "*****" + item.toString());
        }

    }


    /**
     * Removes the selected clip from both the story and the slider. After 1000 ms the time is
     * restored with the previous item selected, or 0 if there is none: deleting index 3 selects 2,
     * and deleting index 0 selects 0. With nothing selected (index -1) only a toast is shown.
     */
    public void deleteClip() {
        int index = this.timeSlider.getSelectedPosition();
        MediaClip clip = this.story.getStoryData().getMediaClip(index);
        if(index >= 0) {
            this.story.removeMediaClip(clip);
            this.timeSlider.removeMediaItem(index);
            int toSelectIndex = Math.max(0, index - 1);
            ThreadUtils.postOnUiDelayed(new RestoreTimeRunnable(this, toSelectIndex), 1000L);
            this.setEditEnabled(false);
            this.refreshButtons();
        } else {
            ToastUtil.showSuperToast(this, "请先选择某个选段再点删除");
        }
    }

    /**
     * Uses the slider's selected position, not the clip's own index. The pre-transition is removed
     * only when that position is above 0, so with position 0 it stays. The after-transition is
     * removed whenever one exists.
     */
    public void removeClipTransitions(MediaClip clip) {
        int index = this.timeSlider.getSelectedPosition();
        if(clip != null) {
            TransferVO trans = clip.getPreTransferVO();
            if(trans != null) {
                --index;
                if(index > -1) {
                    this.story.removeTrans(trans);
                }
            }

            trans = clip.getAfterTransferVO();
            if(trans != null) {
                this.story.removeTrans(trans);
            }
        }

    }

    /**
     * Needs at least two clips; the toast appears only with exactly one clip, and an empty story
     * returns false silently.
     */
    public boolean canAddTransition() {
        int count = this.story.getStoryData().getMediaClipCount();
        if(count > 1) {
            return true;
        } else {
            if(count == 1) {
                ToastUtil.showSuperToast(this, "至少两个视频片段才能添加转场");
            }

            return false;
        }
    }

    /**
     * Playback is paused first; the picker is limited to pictures, and its result is handled under
     * REQUEST_CODE_SELECT_PIC.
     */
    public void openPicPicker() {
        if(this.playing) this.togglePlayback();
        Intent intent = new Intent(this, SelectMediaItemActivity.class);
        int requestCode = REQUEST_CODE_SELECT_PIC;
        intent.putExtra("onlypic", true);
        this.startActivityForResult(intent, requestCode);
    }

    private View.OnClickListener addMediaClickListener = new SelectMediaClickListener(this);

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_MEDIA) {
            if (data != null) {
                // The pending list is replaced for every non-null result, so a result without an
                // item still leaves an empty list to insert.
                this.pendingMediaItems = new ArrayList();
                MediaItem item = (MediaItem)data.getParcelableExtra("mediaItem");
                if(item != null) this.pendingMediaItems.add(item);
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            // 预览页返回时无需处理
        } else if (requestCode == REQUEST_CODE_PREVIEW_COPY) {
            this.needUpdateMediaClip = false;
            this.finish();
        } else if (requestCode == REQUEST_CODE_MUSIC) {
            // The music clip is only added on the next readiness event.
            if (resultCode == RESULT_OK) {
                //选择完成
                this.pendingMusicClip = (MusicClipVO) data.getParcelableExtra("result_key");
            }
        } else if (requestCode == REQUEST_CODE_SELECT_PIC && resultCode == RESULT_OK) {
            MediaItem item = (MediaItem) data.getParcelableExtra("mediaItem");
            if (item != null) {
                String path = item.getClip().getPath();
                // The extension check is case-insensitive, so "clip.GIF" goes to addGif, which
                // receives the same path twice; any other path is added as a picture.
                if (path.toLowerCase().endsWith(".gif")) {
                    this.pipPanel.addGif(path, path);
                } else {
                    this.pipPanel.addPicture(path);
                }
            }
        }

        // Code 103 copies the returned work's metadata onto the story's current work field by
        // field, without replacing the work object.
        if (resultCode == 103) {
            VideoWork work = (VideoWork) data.getParcelableExtra("work");
            if (work != null) {
                this.story.getStoryData().getWork().setTitle(work.getTitle());
                this.story.getStoryData().getWork().setCover(work.getCover());
                this.story.getStoryData().getWork().setDuration(work.getDuration());
                this.story.getStoryData().getWork().setWidth(work.getWidth());
                this.story.getStoryData().getWork().setHeight(work.getHeight());
                this.story.getStoryData().getWork().setStatus(work.getStatus());
                this.story.getStoryData().getWork().setVersion(work.getVersion());
                this.story.getStoryData().getWork().setCategoryId(work.getCategoryId());
                this.story.getStoryData().getWork().setSecondCategoryId(work.getSecondCategoryId());
                this.story.getStoryData().getWork().setGameName(work.getGameName());
                this.story.getStoryData().getWork().setSummary(work.getSummary());
                this.story.getStoryData().getWork().setTags(work.getTags());
            }
        } else if (resultCode == 7) {
            this.exitRequested = true;
            this.finish();
        }
    }

    /**
     * A story whose render has reached its end is sought back to 0 before playing, so play
     * restarts from the beginning.
     */
    public void togglePlayback() {
        if(this.playing) {
            this.pausePlayback();
        } else {
            if(this.story != null && this.story.getEditRenderObject() != null) {
                if(this.story.getEditRenderObject().isEnd()) {
                    this.story.seek(0, true);
                }
            }

            this.startPlayback();
        }

    }

    /**
     * The flag and icon change even if the story was not playing; a running sound preview is
     * stopped as well.
     */
    public void pausePlayback() {
        this.playing = false;
        this.playIcon.setImageResource(R.drawable.bg_edit_play);
        if(this.story != null && this.story.isPlaying()) {
            this.story.mediaPause();
        }

        if(this.soundEditPresenter.isPreviewing()) {
            this.soundEditPresenter.setPreviewing(false);
        }

    }

    /**
     * In subtitle or picture-in-picture mode, starting playback clears the slider selection.
     */
    public void startPlayback() {
        this.playing = true;
        this.playIcon.setImageResource(R.drawable.bg_edit_pause);
        if(this.story != null && !this.story.isPlaying()) {
            this.story.mediaPlay();
            if(this.getTimeSlider().getCurrentMode().equals(TrackType.SUBTITLE) || this.getTimeSlider().getCurrentMode().equals(TrackType.PICINPIC)) {
                this.getTimeSlider().clearSelection();
            }
        }

    }

    /**
     * Render object events are handled inside a runnable on the UI thread. A slider time change
     * always pauses. A seek follows only when 100 ms have passed since the last throttled call or
     * the event's end value is nonzero. An end value of 1 seeks with the extra true flag. The
     * orientation button is shown only when the clip at the new time is an import source.
     */
    @Override
    public void onEvent(Event event) {
        if(event instanceof MediaRenderObject.Event) {
            MediaRenderObject.Event renderEvent = (MediaRenderObject.Event)event;
            this.runOnUiThread(new MediaRenderEventRunnable(this, renderEvent));
        } else if(event instanceof EditorTimeSlider3_2.TimeChangeEvent) {
            EditorTimeSlider3_2.TimeChangeEvent timeSliderEvent = (EditorTimeSlider3_2.TimeChangeEvent)event;
            if(event.getType().equals("TimeSliderEvent_timeChange")) {
                this.pausePlayback();
                if(ThrottleUtils.isIntervalElapsed(100) || timeSliderEvent.end != 0) {

                    if(this.story.getEditRenderObject().getMediaClipByTime(timeSliderEvent.start) != null) {
                        if(this.story.getEditRenderObject().getMediaClipByTime(timeSliderEvent.start).getClipVO().isImportSource()) {
                            this.orientationButton.setVisibility(View.VISIBLE);
                        } else {
                            this.orientationButton.setVisibility(View.GONE);
                        }
                    }

                    if(timeSliderEvent.end == 1) {
                        this.story.seek(timeSliderEvent.start, true);
                    } else {
                        this.story.seek(timeSliderEvent.start);
                    }
                }
            }
        }

    }

    /**
     * Switches the timeline to the holder's track type and shows the matching bottom tab.
     */
    public void onEvent(EditorTimeSlider3_2.TrackItemHolder holder) {
        this.changeTrackType(holder.trackType);
        this.bottomBar.showTab(holder.trackType);
    }

    /**
     * Routes slider item events to the timeline event bus. Activating an item pauses playback.
     * When the event's start value is 1, both slider and story jump to 100 past the item's left
     * edge.
     */
    public void onEvent(EditorTimeSlider3_2.TrackItemEvent event) {
        if(event.getType().equals("MediaContentViewHolder_trackItemActive")) {
            TrackItem timeBar = event.trackItem;
            this.pausePlayback();
            if(event.startTime == 1) {
                this.getTimeSlider().setCurrentTime(timeBar.leftValue + 100);
                this.story.seek(timeBar.leftValue + 100);
            }

            MvcEventBus.post((Object) new TimelineEvent("Timeline_Item_Active", timeBar, null));
        } else if(event.getType().equals("MediaContentViewHolder_trackitemUnactive")) {
            MvcEventBus.post((Object) new TimelineEvent("Timeline_Item_Unactive", event.trackItem, null));
        } else if(event.getType().equals("MediaContentViewHolder_trackItemTimeChange")) {
            // While a handle is dragged (start value 0) changes are forwarded at most once per
            // 200 ms; its release (start value 1) always is, so the item's final range is applied.
            if(ThrottleUtils.isIntervalElapsed(200) || event.startTime != 0) {
                MvcEventBus.post((Object) new TimelineEvent("Timeline_TrackItem_Change", event.trackItem, null));
            }
        } else if(event.getType().equals("MediaContentViewHolder_TrackItem_Drag")) {
            // A drag moves one clip rather than swapping two. Moving from 1 to 3 turns [A,B,C,D]
            // into [A,C,D,B]. Transitions on both end clips are removed first when the indices
            // differ.
            Log.d("EditStoryV3Activity", "交换素材位置 :::event.startDragIndex,:" + event.startDragIndex + " event.endDragIndex)" + event.endDragIndex);
            if(this.story.getStoryData().getMediaList() != null) {
                MediaClip clip1;
                MediaClip clip2;
                if(event.startDragIndex != event.endDragIndex) {
                    clip1 = this.story.getStoryData().getMediaList().get(event.startDragIndex);
                    clip2 = this.story.getStoryData().getMediaList().get(event.endDragIndex);
                    this.story.removeMediaClipTrans(clip1);
                    this.story.removeMediaClipTrans(clip2);
                }

                clip1 = this.story.getStoryData().getMediaList().remove(event.startDragIndex);
                this.story.getStoryData().getMediaList().add(event.endDragIndex, clip1);
            }

            // After the list move, clip indices are renumbered, the render object swaps the two
            // positions, the moved item is selected and transition positions are updated.
            this.story.getStoryData().updateMediaClipIndex();
            this.story.getEditRenderObject().swap(event.startDragIndex, event.endDragIndex);
            this.timeSlider.selectMediaItem(event.endDragIndex);
            this.story.getStoryData().updateTransPosition(event.startDragIndex, event.endDragIndex);
        }
    }

    public void onEvent(MediaAdapterV3_2.SelectionEvent event) {
        if(event.eventType == 1 && event.selected) {
        }

    }

    /**
     * Ignored while the render object is in the background or for any type other than
     * "media_ready". The first event only loads from the intent and returns. Later ones restore
     * render data if flagged, then insert pending media, add pending music and show a wait popup
     * when a position was saved.
     */
    public void onEventMainThread(StoryEvent event) {
        if (!story.getEditRenderObject().isBackGround() && "media_ready".equals(event.getType())) {
            if (firstLoad) {
                loadStoryFromIntent();
                return;
            }

            if (needUpdateMediaClip){
                story.restoreRenderData();
                needUpdateMediaClip = false;
                Log.d(TAG, "--------将EditRender的数据恢复的开关:needUpdateMediaClipFlag :" + needUpdateMediaClip);
            }
            if (pendingMediaItems != null) {
                insertMediaItems(pendingMediaItems);
                pendingMediaItems = null;
            }
            if (pendingMusicClip != null){
                soundEditPresenter.addMusicClip(pendingMusicClip);
                pendingMusicClip = null ;
            }

            if (savedPosition > 0) {
                popupDialog = DialogUtils.showPopup(this, getString(R.string.please_waiting), false, false, null);
            }
        }
    }

    /**
     * MODE_NONE saves the position, pauses the story and flags a restore without leaving the bus.
     * MODE_ACTIVE resumes the story only if a restore is flagged.
     */
    public void onEvent(ModeHolder holder) {
        if (holder.mode == ModeHolder.MODE_NONE) {
            this.savedPosition = this.story.getEditRenderObject().getCurrentTime();
            this.story.onPause();

            needUpdateMediaClip = true;
            Log.d(EditStoryV3Activity.TAG, "--------将EditRender的数据恢复的开关:needUpdateMediaClipFlag :" + needUpdateMediaClip);

        } else if (holder.mode == ModeHolder.MODE_ACTIVE && needUpdateMediaClip) {
            this.story.onResume();

        }
    }

    /**
     * Panels are always hidden; the pause, and the release when finishing, are skipped while an
     * export VideoMaker exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.hidePanels();
        if(this.story.getVideoMaker() == null) {
            this.pauseAndSaveState();
            if(this.isFinishing()) {
                this.releaseResources();
            }
        }

    }

    /**
     * Registration is skipped during an export, because cancelExport registers again itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(this.story.getVideoMaker() == null) {
            this.resumeAndRegister();
        }

    }



    /**
     * Pauses the story and leaves the event bus; resumeAndRegister registers again.
     */
    private void pauseAndSaveState() {
        this.savedPosition = this.story.getEditRenderObject().getCurrentTime();
        // The activity is registered since resume, so it unregisters here. The position is saved
        // before the story is paused, so it is the time shown on screen.
        MvcEventBus.unregister(this);
        this.story.onPause();

        needUpdateMediaClip = true;
        Log.d(TAG, "--------将EditRender的数据恢复的开关:needUpdateMediaClipFlag :" + needUpdateMediaClip);


    }

    /**
     * The first resume registers the activity so the first "media_ready" can reach it.
     * story.onResume runs only after a pause has flagged a restore.
     */
    private void resumeAndRegister() {
        MvcEventBus.register(this);
        if (this.needUpdateMediaClip) {
            this.story.onResume();

        }
    }

    /**
     * Back is consumed and sent through the same handling as exit; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.handleBackPress();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void exit() {
        this.handleBackPress();
    }

    /**
     * A style chooser not in mode 2 is first put back to mode 2 and nothing else happens.
     * Otherwise playback and any recording stop. An empty or missing story finishes at once, and
     * one with clips asks for save confirmation first.
     */
    private void handleBackPress() {
        this.hidePanels();
        if(this.styleChooseView != null && this.styleChooseView.getMode() != 2) {
            this.styleChooseView.setMode(2);
        } else {
            if(this.playing) this.togglePlayback();
            if(this.soundEditPresenter != null && this.soundEditPresenter.isMuted()) {
                this.soundEditPresenter.stopRecord();
            }

            if(this.story == null || this.story.getStoryData() == null || this.story.getStoryData().getMediaClipCount() == 0) {
                this.finish();
            } else {
                DialogUtils.showConfirmWithCancel(this.dialogBuilder, "返回前确定保存作品?", new SaveDialogCallback(this));
            }
        }

    }

    public void hidePanels() {
        // A voice still recording is stopped (and so saved) before the sound panel releases its recorder.
        MvcEventBus.post(new SoundsRecordEvent(SoundsRecordEvent.STOP_RECORD_SOUNDS));
        // Panels are hidden in the order they were added in afterInjectView.
        Iterator iterator = this.panels.iterator();

        while(iterator.hasNext()) {
            TransitionCallback panel = (TransitionCallback)iterator.next();
            panel.hide();
        }

    }

    /**
     * Remembers whether playback was running, pauses, hides panels and saves the story; a
     * SQLException is only printed. The preview opens only when the media list is non-null, and it
     * receives the work id, the saved position and the earlier play state.
     */
    final void openPreview() {
        boolean play = this.playing;
        if(this.playing)  this.togglePlayback();
        this.hidePanels();

        try {
            this.story.saveStory();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        List mediaList = this.story.getStoryData().getMediaList();
        boolean isLandScreen = false;
        if(mediaList != null) {
            Iterator iterator = mediaList.iterator();

            while(iterator.hasNext()) {
                MediaClip clip = (MediaClip)iterator.next();
                AbsClipVO clipVo = clip.getClipVO();
                // isLandScreen becomes true at the first clip that is either a type-1 horizontal
                // video or a type-3 clip whose rotation truncates to 0 (so 0.5 counts as 0); the
                // loop stops there.
                if(clipVo.getType() == 1) {
                    VideoClipVO videoClip = (VideoClipVO)clipVo;
                    if(videoClip.isHorizontalVideo()) {
                        isLandScreen = true;
                        break;
                    }
                } else if(clipVo.getType() == 3 && (int)clipVo.getRotation() == 0) {
                    isLandScreen = true;
                    break;
                }
            }

            bundle.putBoolean("isLandScreen", isLandScreen);
            bundle.putInt("workId", this.story.getStoryData().getWorkId());
            this.savedPosition = this.story.getEditRenderObject().getCurrentTime();
            bundle.putInt("currentTime", this.savedPosition);
            bundle.putBoolean("isPlaying", play);
            ActivityNavigator.startActivityForResult(this, PreviewStoryActivity.class, bundle, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Play, fullscreen, export, upload and save are enabled only when the slider has items, and
     * the tips show exactly when they are not. The orientation button follows the current clip's
     * import flag. A seek-to-start task runs 500 ms later.
     */
    final void refreshButtons() {
        boolean enabled = false;
        if(this.timeSlider.getMediaItems() != null && this.timeSlider.getMediaItems().size() > 0) {
            enabled = true;
        }

        this.fullscreenButton.setEnabled(enabled);
        this.playIcon.setEnabled(enabled);
        this.exportButton.setEnabled(enabled);
        this.uploadButton.setEnabled(enabled);
        this.saveStoryButton.setEnabled(enabled);
        if(enabled) {
            this.tipsText.setVisibility(View.GONE);
        } else {
            this.tipsText.setVisibility(View.VISIBLE);
        }


        if(this.story.getEditRenderObject().getCurrentMediaClip() != null) {
            if(this.story.getEditRenderObject().getCurrentMediaClip().getClipVO().isImportSource()) {
                this.orientationButton.setVisibility(View.VISIBLE);
            } else {
                this.orientationButton.setVisibility(View.GONE);
            }
        }

        ThreadUtils.postOnUiDelayed(new SeekToStartRunnable(this), 500L);
    }

    /**
     * Toggles only the add button, fullscreen and the bottom tabs; the export, upload and save
     * buttons keep their state.
     */
    public void setEditEnabled(boolean enabled) {
        Log.e("setEditFunctionate", "" + enabled);
        this.addMediaButton.setEnabled(enabled);
        this.fullscreenButton.setEnabled(enabled);
        this.bottomBar.setTabsEnabled(enabled);
    }

    @Override
    public void inject(Object object) {
        // Injects this activity's fields through the component before the superclass handles the
        // object.
        this.component.inject(this);
        super.inject(object);
    }

    /**
     * The export dialog cannot be dismissed by back or by an outside touch, so its cancel button,
     * handled by StopExportClickListener, is the only way to close it by hand.
     */
    private void initExportDialog() {
        View dialogView = View.inflate(this.getBaseContext(), R.layout.dialog_export_progress, (ViewGroup)null);
        this.progressBarContainer = (FrameLayout)dialogView.findViewById(R.id.fl_progress_bar_container);
        this.cancelExportButton = (Button)dialogView.findViewById(R.id.btn_cancel_export);
        this.cancelExportButton.setOnClickListener(new StopExportClickListener(this));
        this.exportProgressPanel = new UploadProgressPanel(this.getPackageContext(), this.progressBarContainer);
        this.exportProgressPanel.setTipsText("导出中");
        this.exportDialog = new Dialog(this.getContainerActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.exportDialog.setContentView(dialogView);
        this.exportDialog.setCancelable(false);
        this.exportDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reports the activity's flag, not whether the story itself is playing.
     */
    public boolean isPlaying() {
        return this.playing;
    }

}
