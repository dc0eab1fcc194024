/*
 * Drives the music track of the story editor. show() rebuilds slider items from the story's music
 * list, and addMusic() places a picked clip at the playhead. Timeline events keep each MusicVO,
 * the render object and a mode state machine in step. setMode() picks the mode, which decides
 * whether the add button is enabled and the edit panel shown. The helper listeners read the mode
 * to decide what a click or seek means.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;

import java.util.List;

public class MusicEditorPresenter extends BaseEditorPresenter {

    /**
     * Values held in mode: setMode() enables the add button only in MODE_IDLE and shows the panel
     * only in MODE_ITEM_ACTIVE.
     */
    public static final int MODE_BUSY = 2;
    public static final int MODE_IDLE = 1;
    public static final int MODE_ITEM_ACTIVE = 5;
    public static final int MODE_ITEM_SELECTED = 4;
    public static final int MODE_NO_ROOM = 3;
    private Button addMusicButton;
    private LinearLayout musicPanel;
    private final String logTag = "EditorMusicPM";
    /**
     * Read directly by the listeners; changed only by setMode().
     */
    int mode = MODE_IDLE;
    /**
     * Set only by show(), which deleteTrackItem() relies on having run.
     */
    private List<MusicVO> musicList;
    /**
     * While true, Timeline_Time_Change events skip refreshSelectionMode(), so an active edit keeps
     * MODE_ITEM_ACTIVE as the playhead moves.
     */
    private boolean refreshSuspended;
    TrackItem selectedTrackItem;
    /**
     * Item under edit, set on Timeline_Item_Active. The controls, the preview, the weight listener
     * and finishActiveEdit() act on it.
     */
    TrackItem activeTrackItem;
    /**
     * Cleared by the play button, by finishActiveEdit(), or when playback reaches the active
     * item's end.
     */
    boolean previewPlaying = false;
    private CheckBox loopCheckBox;
    private SeekBar weightSeekBar;
    private TextView previewText;
    private TextView confirmButton;

    public MusicEditorPresenter(Activity activity, View view) {
        super(activity, view);
        addMusicButton = (Button) view.findViewById(R.id.btn_dub_music);
        musicPanel = (LinearLayout) view.findViewById(R.id.ll_edit_tool);
        confirmButton = (TextView) view.findViewById(R.id.tv_delete);
        previewText = (TextView) view.findViewById(R.id.tv_preview);
        weightSeekBar = (SeekBar) view.findViewById(R.id.sb_sound);
        loopCheckBox = (CheckBox) view.findViewById(R.id.cb_loop);
        bindClickListeners();
    }

    private void bindClickListeners() {
        addMusicButton.setOnClickListener(new AddMusicClickListener(this));
        confirmButton.setOnClickListener(new MusicConfirmClickListener(this));
        previewText.setOnClickListener(new MusicPlayClickListener(this));
        weightSeekBar.setOnSeekBarChangeListener(new MusicWeightSeekListener(this));
        loopCheckBox.setOnCheckedChangeListener(new MusicLoopListener(this));
    }

    /**
     * Lifts the suspension, then deletes the active item from the music list, the render object
     * and the slider, which also recomputes the mode. Then it clears the slider's current item and
     * stops a running preview by toggling playback.
     */
    final void finishActiveEdit() {
        setRefreshSuspended(false);
        deleteTrackItem(activeTrackItem);
        getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        if (previewPlaying) {
            previewPlaying = false;
            updatePreviewButtonText();
            getEditorActivity().togglePlayback();
        }
    }

    public void updatePreviewButtonText() {
        if (previewPlaying) {
            previewText.setText("停止");
        } else {
            previewText.setText("试听");
        }
    }

    /**
     * Loads the weight slider and loop box from the MusicVO of the slider's current item in
     * selected mode, or of activeTrackItem in active mode. An item with no MusicVO leaves the
     * controls unchanged.
     */
    public void refreshControls() {
        if (mode == MODE_ITEM_SELECTED) {
            TrackItem currentTrackItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
            Log.d("EditorMusicPM", "call on getCurrentTrackItem -- 6");
            if (currentTrackItem != null) {
                MusicVO musicVo = (MusicVO) currentTrackItem.tag;
                if (musicVo != null) {
                    int weight = musicVo.getWeight();
                    weightSeekBar.setProgress(weight);
                    loopCheckBox.setChecked(musicVo.getLoop());
                }
            }
        } else if (mode == MODE_ITEM_ACTIVE && activeTrackItem != null) {
            MusicVO musicVo = (MusicVO) activeTrackItem.tag;
            if (musicVo != null) {
                int weight = musicVo.getWeight();
                weightSeekBar.setProgress(weight);
                loopCheckBox.setChecked(musicVo.getLoop());
            }
        }
    }

    /**
     * The index is taken before remove(), because afterwards indexOf() would no longer find the
     * clip, and removeMusic() needs its old position. The slider item goes even with a null tag.
     * The mode is then recomputed, and a null item does nothing.
     */
    private void deleteTrackItem(TrackItem trackItem) {
        if (trackItem != null) {
            MusicVO musicVo = (MusicVO) trackItem.tag;
            if (musicVo != null) {
                int indexOf = musicList.indexOf(musicVo);
                musicList.remove(musicVo);
                story.getEditRenderObject().removeMusic(indexOf);
            }
            getEditorActivity().getTimeSlider().onTrackItemRemoved(trackItem);
            setMode(MODE_IDLE);
            refreshSelectionMode();
        }
    }

    @Override
    protected TrackType getTrackType() {
        return TrackType.MUSIC;
    }

    @Override
    public void show() {
        // Only in MUSIC mode. Clips with length zero or less get no item. Every other clip gets
        // one from cut begin to cut end, tagged with its MusicVO so events can map it back.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            this.musicList = this.story.getStoryData().getMusicList();
            setRefreshSuspended(false);
            getEditorActivity().getTimeSlider().resetTrackItems();
            for (int i = 0; i < this.musicList.size(); i++) {
                MusicVO musicVo = this.musicList.get(i);
                if (musicVo.getLength() > 0) {
                    TrackItem addTrackItem = getEditorActivity().getTimeSlider().createTrackItem(musicVo.getmCutBeginTime(), musicVo.getmCutEndTime(), TrackType.MUSIC);
                    addTrackItem.tag = musicVo;
                }
            }
            // With no media clips the button is disabled, otherwise enabled, before
            // refreshSelectionMode() derives the mode.
            if (this.story.getStoryData().getMediaClipCount() == 0) {
                setAddEnabled(false);
            } else {
                setAddEnabled(true);
            }
            refreshSelectionMode();
        }
    }

    private void refreshSelectionMode() {
        selectedTrackItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
        if (selectedTrackItem != null) {
            setMode(MODE_ITEM_SELECTED);
        } else {
            setMode(MODE_IDLE);
        }
    }

    public void setMode(int mode) {
        switch (mode) {
            case MODE_IDLE:
                // Idle needs at least 1000 slider time units after the playhead. With a total of
                // 10000 and the playhead at 9500, only 500 remain, so the mode becomes
                // MODE_NO_ROOM and adding is disabled.
                if (getEditorActivity().getTimeSlider().getTotalDuration() - getEditorActivity().getTimeSlider().getCurrentTime() < 1000) {
                    setMode(MODE_NO_ROOM);
                    return;
                }
                this.mode = MODE_IDLE;
                addMusicButton.setEnabled(true);
                musicPanel.setVisibility(View.GONE);
                return;
            case MODE_BUSY:
                addMusicButton.setEnabled(false);
                this.mode = MODE_BUSY;
                musicPanel.setVisibility(View.GONE);
                return;
            case MODE_NO_ROOM:
                addMusicButton.setEnabled(false);
                this.mode = MODE_NO_ROOM;
                musicPanel.setVisibility(View.GONE);
                return;
            case MODE_ITEM_SELECTED:
                addMusicButton.setEnabled(false);
                this.mode = MODE_ITEM_SELECTED;
                musicPanel.setVisibility(View.GONE);
                return;
            case MODE_ITEM_ACTIVE:
                addMusicButton.setEnabled(false);
                this.mode = MODE_ITEM_ACTIVE;
                musicPanel.setVisibility(View.VISIBLE);
                // refreshControls() reads activeTrackItem, so callers set it before asking for
                // this mode.
                refreshControls();
                return;
            default:
                return;
        }
    }

    @Override
    public void hide() {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            setRefreshSuspended(false);
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        }
    }

    public void setAddEnabled(boolean enabled) {
        if (enabled) {
            addMusicButton.setEnabled(true);
        } else {
            addMusicButton.setEnabled(false);
        }
    }

    /**
     * Events are handled only while the slider shows MUSIC items.
     */
    public void onEventMainThread(TimelineEvent timelineEvent) {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (timelineEvent.getType().equals("Timeline_Time_Change")) {
                // Stop the preview once playback passes the end of the active item or of the story
                if (isPreviewPlaying() && activeTrackItem != null && (story.getEditRenderObject().getCurrentTime() >= activeTrackItem.rightValue || story.getEditRenderObject().getCurrentTime() >= story.getEditRenderObject().getDuration())) {
                    previewPlaying = false;
                    getEditorActivity().togglePlayback();
                    updatePreviewButtonText();
                }
                if (!refreshSuspended) {
                    refreshSelectionMode();
                }
            } else if (timelineEvent.getType().equals("Timeline_TrackItem_Change")) {
                // Copies a moved or resized item back into its MusicVO. The cut start never
                // precedes the clip's begin time: with a begin of 3000 and the left edge at 2500,
                // the cut starts at 3000. The cut end follows the right edge. The clip is re-sent
                // to the render object at its story index.
                TrackItem trackItem = timelineEvent.item;
                MusicVO musicVo = (MusicVO) trackItem.tag;
                int leftValue = Math.max(musicVo.getBeginTime(), trackItem.leftValue);
                int rightValue = trackItem.rightValue;
                musicVo.setmCutBeginTime(leftValue);
                musicVo.setmCutEndTime(rightValue);
                this.story.getEditRenderObject().updateMusic(this.story.getStoryData().getMusicVoIndex(musicVo), musicVo);
                updateLoopEnd(trackItem);
            } else if (timelineEvent.getType().equals("Timeline_Item_Unactive")) {
                setRefreshSuspended(false);
                refreshSelectionMode();
            } else if (timelineEvent.getType().equals("Timeline_Item_Active")) {
                // Suspended before setMode(MODE_ITEM_ACTIVE), so time-change events cannot switch
                // modes during editing.
                setRefreshSuspended(true);
                activeTrackItem = timelineEvent.item;
                setMode(MODE_ITEM_ACTIVE);
            }
        }
    }

    private void setRefreshSuspended(boolean z) {
        refreshSuspended = z;
    }

    public void addMusic(MusicClipVO musicClipVo) {
        if (musicClipVo != null) {
            MusicVO musicVo = new MusicVO();
            musicVo.setPath(musicClipVo.getPath());
            musicVo.setmBeginTime(getEditorActivity().getTimeSlider().getCurrentTime());
            musicVo.setmCutBeginTime(getEditorActivity().getTimeSlider().getCurrentTime());
            TrackItem trackItem;
            // The clip is cut short if it would overlap the next music item. With the playhead at
            // 2000 and a 5000 clip, no next item or one at 7000 or later gives an end of 7000. A
            // next item at 4000 gives duration 2000 and end 4000.
            TrackItem nextTrackItem = getEditorActivity().getTimeSlider().getNextTrackItem();
            if (nextTrackItem == null || nextTrackItem.leftValue >= getEditorActivity().getTimeSlider().getCurrentTime() + musicClipVo.getDuration()) {
                musicVo.setmEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + musicClipVo.getDuration());
                musicVo.setmCutEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + musicClipVo.getDuration());
                musicVo.setDuration(musicClipVo.getDuration());
                trackItem = getEditorActivity().getTimeSlider().tryAddTrackItem(1000, musicClipVo.getDuration(), getTrackType());
            } else {
                musicVo.setDuration(nextTrackItem.leftValue - getEditorActivity().getTimeSlider().getCurrentTime());
                musicVo.setmEndTime(nextTrackItem.leftValue);
                musicVo.setmCutEndTime(nextTrackItem.leftValue);
                trackItem = getEditorActivity().getTimeSlider().tryAddTrackItem(1000, nextTrackItem.leftValue - getEditorActivity().getTimeSlider().getCurrentTime(), getTrackType());
            }
            // A null from tryAddTrackItem means no room: the user gets a toast and the MusicVO
            // never reaches the story.
            if (trackItem == null) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), "时间太短,不能添加音乐");
                return;
            }
            // The tag lets TrackItem_Change, deletion and the controls find the clip again.
            trackItem.tag = musicVo;
            story.addMusic(musicVo);
            updateLoopEnd(trackItem);
            refreshSelectionMode();
        }
    }

    public boolean isPreviewPlaying() {
        return previewPlaying;
    }

    public void setPreviewPlaying(boolean z) {
        previewPlaying = z;
        updatePreviewButtonText();
    }

    /**
     * If the slider's selected item is a different, looping clip, its loop end moves to this
     * item's left edge and the render object is updated. For example, a changed item starting at
     * 6000 makes that clip loop until 6000.
     */
    public void updateLoopEnd(TrackItem trackItem) {
        MusicVO musicVo;
        TrackItem selectedTrackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        if (selectedTrackItem != null && selectedTrackItem != trackItem && (musicVo = (MusicVO) selectedTrackItem.tag) != null && musicVo.getLoop()) {
            musicVo.setLoopEndTime(trackItem.leftValue);
            story.getEditRenderObject().updateMusic(story.getStoryData().getMusicVoIndex(musicVo), musicVo);
        }
    }
}
