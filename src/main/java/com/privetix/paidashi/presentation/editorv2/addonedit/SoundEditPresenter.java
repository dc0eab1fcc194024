/*
 * Drives the editor panel that records voice-overs against the playing timeline and places or
 * edits music clips on a separate music track. Two mode fields, dubMode for voice and musicDubMode
 * for music, are recomputed from the playhead position and timeline events, and each mode switch
 * also sets which tool layouts and buttons are visible or enabled. A recording begins in
 * startRecord, which starts playback, mutes the music stream and starts the recorder. It ends when
 * onRecordClick or a stop event sets recordEnd and then calls stopRecord. saveRecordedVoice later
 * turns the recordStart..recordEnd range and the file path into a VoiceVO and its track item. show
 * rebuilds the track items from the story data, and hide writes the session's removals and the
 * original-sound mute flag back.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.SoundsRecordEvent;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.common.audio.recorder.Recorder;
import com.privetix.paidashi.common.audio.recorder.impl.AudioRecorder;
import com.privetix.paidashi.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 配音
 */
public class SoundEditPresenter extends BaseEditorPresenter {
    /**
     * Tag used only for this presenter's debug log lines.
     */
    private final String logTag = "EditorSoundPM";
    public static final int STATE_IDLE = 1; //可以添加配音
    public static final int STATE_RECORDING = 2;//正在录音
    public static final int STATE_DISABLED = 3;//点击录音不生效
    public static final int STATE_EDITING = 4;//正在编辑片段
    public static final int STATE_BLOCKED = 5; //添加按钮不能点击

    /**
     * Current mode of the voice side, one of the STATE_ constants; onRecordClick acts only on IDLE
     * and RECORDING.
     */
    int dubMode = STATE_IDLE;
    /**
     * Current mode of the music side; setState can set it to STATE_EDITING + 1 (5) while a voice
     * item is being edited.
     */
    int musicDubMode = STATE_IDLE;
    /**
     * Created by initRecorder in show, or on demand in startRecord, and released in hide and
     * destroy, so it is null while the panel is hidden.
     */
    public Recorder recorder;
    /**
     * Whether the original sound plays at full volume; stopRecord restores volume 1,1 only when
     * this is true, and hide stores its inverse into the work.
     */
    public boolean isOriginalOn = true;
    public boolean isAudioEnabled = true;
    private SeekBar volumeSeekBar;
    private Button dubMusicButton;
    private Button dubVoiceButton;
    private CheckBox loopCheckBox;
    private LinearLayout dubToolsLayout;
    private LinearLayout addToolLayout;
    private TextView previewButtonText;
    private LinearLayout editToolLayout;
    private List<TrackItem> itemsBackup;
    /**
     * Timer and task exist only between startPlayTimer and stopPlayTimer; stopPlayTimer nulls the
     * timer so a second call is harmless.
     */
    private Timer playTimer = null;
    private TimerTask playTimerTask = null;
    /**
     * Track item the time slider reports under the playhead, refreshed by refreshCurrentTrackItem.
     */
    TrackItem currentTrackItem;
    /**
     * Placeholder item added when a recording starts; saveRecordedVoice fills in its tag and
     * geometry and then clears this field.
     */
    public TrackItem newTrackItem;

    private List<VoiceVO> addedVoices;
    /**
     * Voices removed during this panel session; they are applied to the story with removeVoiceVO
     * only when hide runs.
     */
    private List<VoiceVO> removedVoices;
    private List<VoiceVO> pendingVoices;

    /**
     * Live story lists, fetched lazily where they are null; items are removed from them directly.
     */
    private List<VoiceVO> voiceList;
    private List<MusicVO> musicList;
    private VideoWork work;
    /**
     * True while a selected item is being played back for listening; the time-change event clears
     * it when playback passes the item's right edge.
     */
    boolean isPreviewing = false;
    private boolean recordCanceled;
    /**
     * Render time captured at record start; it becomes the begin and cut begin time of the saved
     * voice.
     */
    private int recordStart;
    /**
     * Render time at record stop; callers must set it before calling stopRecord, which may cap it.
     */
    int recordEnd;
    /**
     * While true, time-change events leave the voice and music modes alone so editing a selected
     * item is not overridden.
     */
    boolean itemSelected; //编辑片段时不要自动选中音乐

    private boolean muted;
    TrackItem selectedItem;
    /**
     * Left value of the selected track item when recording started, or 0 when none is selected; a
     * nonzero value caps recordEnd.
     */
    int positionBeforeRecord;
    private int pendingStart;

    /**
     * Looks up the panel's views and attaches listener objects that each hold this presenter; the
     * views must exist in the given layout or the casts and calls fail.
     */
    public SoundEditPresenter(Activity activity, View view) {
        super(activity, view);
        volumeSeekBar = (SeekBar) view.findViewById(R.id.sb_sound);
        dubVoiceButton = (Button) view.findViewById(R.id.btn_dub_voice);
        dubMusicButton = (Button) view.findViewById(R.id.btn_dub_music);

        dubMusicButton.setOnClickListener(new MusicAddClickListener(this));
        dubVoiceButton.setOnClickListener(new ActionClickListener(this));
        loopCheckBox = (CheckBox) view.findViewById(R.id.cb_loop);
        dubToolsLayout = (LinearLayout) view.findViewById(R.id.ll_dub_tools);
        addToolLayout = (LinearLayout) view.findViewById(R.id.ll_add_tool);
        previewButtonText = (TextView) view.findViewById(R.id.tv_preview);
        editToolLayout = (LinearLayout) view.findViewById(R.id.ll_edit_tool);

        previewButtonText.setOnClickListener(new SoundPlayClickListener(this));
        loopCheckBox.setOnCheckedChangeListener(new SoundLoopCheckedListener(this));
        view.findViewById(R.id.tv_delete).setOnClickListener(new EditorSoundClickListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new WeightSeekBarListener(this));

    }



    /**
     * Ends editing of the selected item: it clears the selection flag, removes the selected item
     * from its track and story list, clears the slider's current item, and stops any preview so
     * playback does not keep running.
     */
    final void stopEditing() {
        setItemSelected(false);
        removeTrackItem(selectedItem);
        getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        if (isPreviewing) {
            isPreviewing = false;
            updatePreviewButtonText();
            getEditorActivity().pausePlayback();
        }

    }

    /**
     * Returns 0 when no media clip is current; otherwise it returns the clip duration, replaced by
     * the selected track item's left value when an item is selected. For example, a selected item
     * with leftValue 800 gives 800, which onRecordClick rejects as below 1000.
     */
    private int getCurrentDuration() {
        int duration;
        MediaClip clip = story.getEditRenderObject().getCurrentMediaClip();

        if (clip == null) {
            duration = 0;
        } else {
            duration = clip.getClipVO().getDuration();
            TrackItem trackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
            if (trackItem != null) {
                duration = trackItem.leftValue;
            }
        }

        return duration;
    }

    /**
     * Left value of the selected track item, or 0 when nothing is selected; startRecord stores it
     * as the cap for recordEnd.
     */
    private int getSelectedItemEnd() {
        TrackItem clip = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        return clip != null ? clip.leftValue : 0;
    }

    /**
     * Voice mode becomes DISABLED when an item sits under the playhead, so recording cannot start
     * on top of it; otherwise it goes through the IDLE checks in setState.
     */
    public void refreshCurrentTrackItem() {
        currentTrackItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
        Log.d(logTag, "call on getCurrentTrackItem -- 3");
        if (currentTrackItem != null) {
            setState(STATE_DISABLED);
        } else {
            setState(STATE_IDLE);
        }
    }

    /**
     * In IDLE it starts a recording only when getCurrentDuration is at least 1000. In RECORDING it
     * captures the stop time before stopRecord, because stopRecord reads recordEnd. Any other mode
     * ignores the click.
     */
    final void onRecordClick() {
        if (dubMode == STATE_IDLE) {
            if (getCurrentDuration() < 1000) {
                ToastUtil.showSuperToastAlt(getEditorActivity(),getEditorActivity().getString(R.string.cannot_add_sound));
            } else {
                startRecord();
            }
        } else if (dubMode == STATE_RECORDING) {
            recordEnd = story.getEditRenderObject().getCurrentTime();
            stopRecord();
            stopPlayTimer();
        }

    }

    /**
     * Every change to itemSelected goes through here.
     */
    private void setItemSelected(boolean selected) {
        itemSelected = selected;
    }

    /**
     * Voice and music items take separate paths: any tag that is not a VoiceVO is cast to MusicVO.
     * A null item is ignored.
     */
    void removeTrackItem(TrackItem item) {
        if (item != null) {
            if (item.tag instanceof VoiceVO) {
                VoiceVO vo = (VoiceVO) item.tag;
                if (voiceList == null) {
                    voiceList = story.getStoryData().getVoiceList();
                }
                if (vo != null && voiceList != null) {
                    // The index is read before the list removal; removing first would make indexOf
                    // return -1.
                    int position = voiceList.indexOf(vo);
                    if (removedVoices == null) {
                        removedVoices = new ArrayList<>();
                    }
                    // Voices are only marked as removed here; they are removed from the story in
                    // hide.
                    removedVoices.add(vo);
                    voiceList.remove(vo);
                    story.getEditRenderObject().removeVoice(position);
                }
                getEditorActivity().getTimeSlider().onTrackItemRemoved(item);
                setState(STATE_IDLE);
                refreshCurrentTrackItem();
            } else {
                // A music removal takes effect in the story list and render object at once, with
                // no deferred list.
                MusicVO vo = (MusicVO) item.tag;
                if (musicList == null) {
                    musicList = story.getStoryData().getMusicList();
                }
                if (vo != null) {
                    int position = musicList.indexOf(vo);
                    musicList.remove(vo);
                    story.getEditRenderObject().removeMusic(position);
                }
                getEditorActivity().getTimeSlider().onTrackItemRemoved(item);

                refreshMusicState();
            }
        }
    }

    /**
     * Cancels the task and the timer; safe to call when no timer is running.
     */
    public void stopPlayTimer() {
        if (playTimerTask != null) {
            playTimerTask.cancel();
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     * The progress task runs every 50 time units after a 50 unit delay on the java.util.Timer
     * background thread, not the UI thread.
     */
    private void startPlayTimer() {
        playTimer = new Timer();
        playTimerTask = new PlaybackProgressTask(this);
        playTimer.scheduleAtFixedRate(playTimerTask, 50, 50);
    }

    /**
     * Each case sets dubMode and the visibility of the tool layouts together, so callers change
     * the voice mode only through here.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_IDLE:
                // IDLE blocks adding a voice when the playhead is inside or at the end of the
                // previous voice item, or within 1000 of the next selected voice item, or within
                // 1000 of the timeline end.
                TrackItem base = getEditorActivity().getTimeSlider().getSelectedTrackItem();
                TrackItem prevItem = getEditorActivity().getTimeSlider().getPreviousTrackItem();
                boolean blocked = false;
                if (prevItem != null) {
                    if (prevItem.tag instanceof VoiceVO) {
                        Log.d("@@@@", "" + prevItem.tag.toString());
                        VoiceVO voiceVO = (VoiceVO) prevItem.tag;
                        HeadTimeVO headTimeVO = new HeadTimeVO();
                        headTimeVO.mTime = voiceVO.nextEndKeyFrameTime;
                        // For example, with a previous voice ending at rightValue 4000 and the
                        // playhead at 4000, the playhead counts as inside the item and adding is
                        // blocked.
                        if (getEditorActivity().getTimeSlider().getCurrentTime() <= prevItem.rightValue) {
                            blocked = true;
                        }
                    }
                }
                if (base != null) {
                    if (base.tag instanceof VoiceVO) {
                        Log.d("@@@@", "" + base.tag.toString());
                        VoiceVO voiceVO = (VoiceVO) base.tag;
                        if (!blocked) {
                            HeadTimeVO headTimeVO = new HeadTimeVO();
                            headTimeVO.mTime = voiceVO.preStartKeyFrameTime;
                            // For example, with base.leftValue 5000 and the playhead at 4200, 4200
                            // >= 4000, so there is too little room for a recording of at least
                            // 1000.
                            if (getEditorActivity().getTimeSlider().getCurrentTime() >= base.leftValue - 1000) {
                                blocked = true;
                            }
                        }

                    }
                }
                if (!blocked) {
                    // For example, a total of 10000 with the playhead at 9500 leaves 500, which is
                    // below 1000, so adding is blocked.
                    if (getEditorActivity().getTimeSlider().getTotalDuration() - getEditorActivity().getTimeSlider().getCurrentTime() < 1000) {
                        blocked = true;
                    }
                }
                if (blocked) {
                    setState(STATE_BLOCKED);
                } else if (getEditorActivity().getTimeSlider().getMediaItems() != null && getEditorActivity().getTimeSlider().getMediaItems().size() > 0) {
                    dubVoiceButton.setEnabled(true);
                    dubVoiceButton.setActivated(false);
                    dubMode = STATE_IDLE;
                    dubToolsLayout.setVisibility(View.GONE);
                    addToolLayout.setVisibility(View.VISIBLE);

                } else {
                    dubVoiceButton.setEnabled(false);
                    dubMode = STATE_IDLE;
                    dubToolsLayout.setVisibility(View.GONE);
                    addToolLayout.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_RECORDING:
                dubVoiceButton.setEnabled(true);
                // Activated marks the button as the stop control while recording.
                dubVoiceButton.setActivated(true);
                addToolLayout.setVisibility(View.VISIBLE);
                dubMode = STATE_RECORDING;
                dubToolsLayout.setVisibility(View.GONE);
                break;
            case STATE_DISABLED:
                dubVoiceButton.setEnabled(false);
                dubMode = STATE_DISABLED;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_EDITING:
                dubVoiceButton.setEnabled(false);
                dubMode = STATE_EDITING;
                // STATE_EDITING + 1 is 5, the value of STATE_BLOCKED, so the music side counts as
                // neither DISABLED nor EDITING while a voice is edited.
                musicDubMode = STATE_EDITING + 1;
                dubToolsLayout.setVisibility(View.VISIBLE);
                // The loop checkbox is hidden for voices; only music items use looping.
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.GONE);
                editToolLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                updateSeekBarFromItem();
                break;
            case STATE_BLOCKED:
                dubVoiceButton.setEnabled(false);
                // BLOCKED stores STATE_EDITING in dubMode, so onRecordClick, which reacts only to
                // IDLE and RECORDING, ignores clicks.
                dubMode = STATE_EDITING;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Music mirror of setState; IDLE checks only the room left before the timeline end, since
     * overlap is handled by tryAddTrackItem in addMusicClip.
     */
    public void setMusicState(int state) {
        switch (state) {
            case STATE_IDLE:
                // For example, a total of 8000 with the playhead at 7200 leaves 800, so music mode
                // falls to BLOCKED.
                if (getEditorActivity().getTimeSlider().getTotalDuration() - getEditorActivity().getTimeSlider().getCurrentTime() < 1000) {
                    setMusicState(STATE_BLOCKED);
                } else {
                    musicDubMode = STATE_IDLE;
                    dubMusicButton.setEnabled(true);
                    dubToolsLayout.setVisibility(View.GONE);
                    addToolLayout.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_DISABLED:
                dubMusicButton.setEnabled(false);
                musicDubMode = STATE_DISABLED;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_EDITING:
                dubMusicButton.setEnabled(false);
                musicDubMode = STATE_EDITING;
                // Sets the voice side to 5 while music is edited, mirroring the voice EDITING
                // case.
                dubMode = STATE_EDITING + 1;
                dubToolsLayout.setVisibility(View.VISIBLE);
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.VISIBLE);
                editToolLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                updateSeekBarFromItem();
                break;
            case STATE_BLOCKED:
                dubMusicButton.setEnabled(false);
                // Music BLOCKED also stores 5 in musicDubMode rather than STATE_BLOCKED's own
                // constant expression.
                musicDubMode = STATE_EDITING + 1;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Playback starts first so the render time advances during recording, and STREAM_MUSIC is
     * muted so the playing video does not bleed into the microphone.
     */
    private void startRecord() {
        getEditorActivity().startPlayback();
        // From API 23 the stream is muted with adjustStreamVolume ADJUST_MUTE; older versions use
        // the deprecated setStreamMute.
        if(Build.VERSION.SDK_INT >= 23) {
            AudioManager audioManager = (AudioManager) getEditorActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            AudioManager audioManager = (AudioManager) getEditorActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        muted = true;
        recordCanceled = false;

        // Recording proceeds only when no track item lies under the playhead.
        if (getEditorActivity().getTimeSlider().getCurrentTrackItem() != null) {
            Log.d(logTag, "call on getCurrentTrackItem -- 4");
        } else {
            positionBeforeRecord = getSelectedItemEnd();
            // Each recording gets its own file in a sounds folder under the app root, named by the
            // current wall-clock time, and the folder is created if it is missing.
            String path = AppDirs.getRootDir() + File.separator + "sounds";

            File soundDir = new File(path);
            if (!soundDir.exists() ||!soundDir.isDirectory()) {
                soundDir.mkdirs();
            }
            String targetDir = soundDir.getAbsolutePath() + File.separator;
            String targetName = "" + System.currentTimeMillis();
            // Captured before the recorder starts, so the voice begins where playback was when the
            // user pressed record.
            recordStart = story.getEditRenderObject().getCurrentTime();
            if (recorder == null) {
                initRecorder();
            }
            recorder.start(targetDir, targetName,2);
            // When the recorder reports no hardware recording, the mute and playback started above
            // are undone and no track item is added.
            if (!recorder.isHardwareRecording()) {
                ToastUtil.showSuperToastAlt(getEditorActivity(),"获取录音权限失败");
                getEditorActivity().pausePlayback();
                AudioManager audioManager = (AudioManager) getEditorActivity().getSystemService(Context.AUDIO_SERVICE);
                if(Build.VERSION.SDK_INT >= 23) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                muted = false;
            } else {
                // A 1-unit placeholder item marks where the voice begins; the progress task and
                // saveRecordedVoice widen it later.
                newTrackItem = getEditorActivity().getTimeSlider().addTrackItem(story.getEditRenderObject().getCurrentTime(), story.getEditRenderObject().getCurrentTime() + 1);
                if (newTrackItem != null) {
                    getEditorActivity().getTimeSlider().invalidateTrackItems();
                    startPlayTimer();
                    if (newTrackItem != null) {
                        newTrackItem.leftValue = recordStart;
                    }
                    setState(STATE_RECORDING);
                    // The render object is silenced while recording; stopRecord restores it only
                    // if the original sound is on.
                    story.getEditRenderObject().setVolume(0, 0);
                }
            }

        }
    }

    /**
     * Unmutes the music stream before stopping the recorder, so the stream is restored even if the
     * recorder is null or idle.
     */
    public void stopRecord() {
        getEditorActivity().pausePlayback();
        if(Build.VERSION.SDK_INT >= 23) {
            AudioManager audioManager = (AudioManager) getEditorActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            AudioManager audioManager = (AudioManager) getEditorActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        muted = false;

        if (story.getEditRenderObject().isPlaying()) {
            getEditorActivity().pausePlayback();
        }
        if (recorder != null) {
            if (recorder.isRecording()) {
                // Caps the end at the selected item's left edge. For example, with
                // positionBeforeRecord 6000 and recordEnd 6400, recordEnd becomes 6000; a value of
                // 0 means no cap.
                if(positionBeforeRecord != 0 && recordEnd > positionBeforeRecord) {
                    recordEnd = positionBeforeRecord;
                }
                recorder.stop();
                // The mode returns to IDLE only if a recording was actually running.
                setState(STATE_IDLE);
            }
        }
        refreshCurrentTrackItem();
        if (isOriginalOn) {
            story.getEditRenderObject().setVolume(1, 1);
        }
    }

    /**
     * Takes the finished file path. recordEnd is first capped at the story duration, and only
     * spans longer than 1000 are kept: start 2000 and end 2800 give 800 and are rejected, while
     * end 3500 gives 1500 and is saved.
     */
    public void saveRecordedVoice(String path) {
        if (recordEnd > story.getStoryData().getDuration()) {
            recordEnd = story.getStoryData().getDuration();
        }
        VoiceVO voiceVO = new VoiceVO();
        voiceVO.setPath(path);
        if (recordEnd - recordStart > 1000) {
            // Begin and cut begin are both the record start, and end and cut end are both the
            // record end, so a new voice starts untrimmed.
            voiceVO.setmBeginTime(recordStart);
            voiceVO.setmCutBeginTime(recordStart);
            voiceVO.setmEndTime(recordEnd);
            voiceVO.setmCutEndTime(recordEnd);
            voiceVO.setDuration(recordEnd - recordStart);
            story.addVoice(voiceVO);
            // addedVoices is null after hide, so a save that arrives then is not tracked here.
            if (addedVoices != null) {
                addedVoices.add(voiceVO);
            }
            if (newTrackItem != null) {
                newTrackItem.tag = voiceVO;
                // Converts the time range to pixels with the slider's scale, so the placeholder
                // item matches the saved range exactly.
                newTrackItem.left = getEditorActivity().getTimeSlider().getPixelFromTime(recordStart);
                int right = getEditorActivity().getTimeSlider().getPixelFromTime(recordEnd);
                newTrackItem.width = right - newTrackItem.left;
                newTrackItem.leftValue = recordStart;
                newTrackItem.rightValue = recordEnd;
                getEditorActivity().getTimeSlider().invalidateTrackItems();
                // The track refresh is posted to the UI thread after the geometry is updated.
                ThreadUtils.runOnUiThread(new RefreshSoundTask(this));
                newTrackItem = null;
            }
        } else {
            // On rejection the file's VoiceVO was never added to the story; the placeholder item
            // is handed to ApplyTrackTask on the UI thread.
            ToastUtil.showSuperToastAlt(getEditorActivity(), getEditorActivity().getString(R.string.cannot_save_sound));
            story.removeVoiceVO(voiceVO);
            ThreadUtils.runOnUiThread(new ApplyTrackTask(this, newTrackItem));
            newTrackItem = null;
        }
    }

    /**
     * 同步原音频设置
     */
    public void updateVolumeFromWork() {
        // Reads the work's original-muted flag and applies volume 0,0 or 1,1 to the render object
        // to match it.
        work = story.getStoryData().getWork();
        if (work != null) {
            isAudioEnabled = work.isOriginalMuted();
            if (work.isOriginalMuted()) {
                isOriginalOn = false;
                story.getEditRenderObject().setVolume(0, 0);
            } else {
                isOriginalOn = true;
                story.getEditRenderObject().setVolume(1, 1);
            }
        }
    }


    @Override
    protected TrackType getTrackType() {
        return TrackType.VOICE;
    }

    @Override
    public void show() {
        // Runs only when the slider is in VOICE mode; each session starts with a fresh recorder
        // and empty tracking lists.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            initRecorder();
            updateVolumeFromWork();
            itemsBackup = new ArrayList<>();
            addedVoices = new ArrayList<>();
            removedVoices = new ArrayList<>();
            pendingVoices = new ArrayList<>();
            voiceList = story.getStoryData().getVoiceList();
            // Existing items are cleared before rebuilding, so repeated show calls do not
            // duplicate them.
            getEditorActivity().getTimeSlider().resetTrackItems();
            setItemSelected(false);
            new HeadTimeVO();
            for (int i = 0; i < voiceList.size(); i++) {
                VoiceVO voiceVO = voiceList.get(i);
                // Zero-length voices and music get no track item; voices go through addTrackItem,
                // music through createTrackItem with the MUSIC track.
                if (voiceVO.getLength() > 0) {
                    TrackItem item = getEditorActivity().getTimeSlider().addTrackItem(voiceVO.getmCutBeginTime(), voiceVO.getmCutEndTime());
                    item.tag = voiceVO;
                }
            }
            musicList = story.getStoryData().getMusicList();
            for (int i = 0; i < musicList.size(); i++) {
                MusicVO musicVO = musicList.get(i);
                if (musicVO.getLength() > 0) {
                    TrackItem item = getEditorActivity().getTimeSlider().createTrackItem(musicVO.getmCutBeginTime(), musicVO.getmCutEndTime(), TrackType.MUSIC);
                    item.tag = musicVO;
                }
            }
            // With no media clips, both add buttons stay disabled because there is no timeline to
            // record against.
            int clipCount = story.getStoryData().getMediaClipCount();
            if (clipCount == 0) {
                setButtonsEnabled(false);
            } else {
                setButtonsEnabled(true);
            }
            refreshCurrentTrackItem();
            refreshMusicState();
        }
    }

    /**
     * Replaces any existing recorder without releasing it; the error and finish listeners receive
     * this presenter.
     */
    private void initRecorder() {
        recorder = new AudioRecorder();
        recorder.setErrorListener(new ErrorCallbackListener(this));
        recorder.setFinishListener(new TaskCallbackAdapter(this));
    }

    @Override
    public void hide() {
        // Stops a running preview, frees the recorder, applies the deferred voice removals, and
        // stores the inverse of isOriginalOn as the work's muted flag.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (isPreviewing) {
                isPreviewing = false;
                updatePreviewButtonText();
            }
            releaseRecorder();
            if (removedVoices != null && removedVoices.size() > 0) {
                for (VoiceVO vo : removedVoices) {
                    story.removeVoiceVO(vo);
                }
            }
            if (work != null) {
                work.setOriginalMuted(!isOriginalOn);
            }
            setItemSelected(false);
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
            // Clearing these lists lets removeTrackItem and saveRecordedVoice tell that the
            // session ended; voiceList is fetched again on next use.
            addedVoices = null;
            removedVoices = null;
            newTrackItem = null;
            pendingVoices = null;
            voiceList = null;
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Handles timeline events only in VOICE mode; the event type string chooses the branch.
     */
    public void onEventMainThread(TimelineEvent event) {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (event.getType().equals("Timeline_Time_Change")) {
                if (isPreviewing() && selectedItem != null) {
                    // Preview stops when playback reaches the selected item's right value or the
                    // end of the render duration.
                    if ((story.getEditRenderObject().getCurrentTime() >= selectedItem.rightValue)
                            || story.getEditRenderObject().getCurrentTime() >= story.getEditRenderObject().getDuration()) {
                        isPreviewing = false;
                        getEditorActivity().pausePlayback();
                        updatePreviewButtonText();
                    }
                }
                if (!itemSelected) {
                    refreshMusicState();
                    // The voice mode is not recomputed while playing, so the RECORDING mode set by
                    // startRecord is not replaced by IDLE during a recording.
                    boolean inRecordingMode = story.getEditRenderObject().isPlaying();
                    if (!inRecordingMode) {
                        refreshCurrentTrackItem();
                    }
                    // Outside a recording the voice mode is recomputed from the item under the
                    // playhead.
                    if (recorder != null) {
                        if (!recorder.isRecording()) {
                            if (getEditorActivity().getTimeSlider().getCurrentTrackItem() != null) {
                                Log.d(logTag, "call on getCurrentTrackItem -- 5");
                                setState(STATE_DISABLED);
                            } else {
                                setState(STATE_IDLE);
                            }
                        }
                    }
                    if (isPreviewing) {
                        isPreviewing = false;
                        updatePreviewButtonText();
                    }
                }
            } else if (event.getType().equals("Timeline_TrackItem_Change")) {
                TrackItem item = event.item;
                // Copies the dragged item's bounds into its sound object. The begin is never set
                // before the sound's own begin time: for example, vo begin 3000 with item left
                // 2500 gives cut begin 3000.
                AbsSoundVO vo = ((AbsSoundVO) item.tag);
                int begin = item.leftValue;
                begin = Math.max(vo.getBeginTime(), begin);
                int end = item.rightValue;
                vo.setmCutBeginTime(begin);
                vo.setmCutEndTime(end);
                if (item.tag instanceof VoiceVO) {
                    // The render object is updated by the item's index in the matching story list,
                    // so voice and music use separate index lookups.
                    story.getEditRenderObject().updateVoice(story.getStoryData().getVoiceVoIndex(vo), vo);
                } else {
                    story.getEditRenderObject().updateMusic(story.getStoryData().getMusicVoIndex(vo), ((MusicVO) vo));
                    // A moved music item may change where the previous looping music must end.
                    updateLoopMusicEnd(item);
                }
            } else if (event.getType().equals("Timeline_Item_Active")) {
                // Selecting an item puts only its own side, voice or music, into EDITING.
                setItemSelected(true);
                selectedItem = event.item;
                if (selectedItem != null) {
                    if (selectedItem.tag instanceof VoiceVO) {
                        setState(STATE_EDITING);
                    } else {
                        setMusicState(STATE_EDITING);
                    }
                }

            } else if (event.getType().equals("Timeline_Item_Unactive")) {
                setItemSelected(false);
                refreshCurrentTrackItem();
                refreshMusicState();
            }
        }
    }

    /**
     * Stops only while a recording is running, setting recordEnd before stopRecord in the same
     * order as onRecordClick.
     */
    public void onEventMainThread(SoundsRecordEvent event) {

        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (event.getType().equals("Stop_Record_Sounds")) {
                if (recorder != null) {
                    if (recorder.isRecording()) {
                        recordEnd = story.getEditRenderObject().getCurrentTime();
                        stopRecord();
                        stopPlayTimer();
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        // The recorder and timer are released after the base cleanup, whether or not the panel is
        // shown.
        super.destroy();
        releaseRecorder();
        stopPlayTimer();
    }


    /**
     * In DISABLED the volume and loop controls show the item under the playhead; in EDITING they
     * show the selected item, and other modes leave the controls unchanged.
     */
    public void updateSeekBarFromItem() {
        if (dubMode == STATE_DISABLED || musicDubMode == STATE_DISABLED) {
            TrackItem item = getEditorActivity().getTimeSlider().getCurrentTrackItem();
            Log.d(logTag, "call on getCurrentTrackItem -- 6");
            if (item != null) {
                AbsSoundVO vo = ((AbsSoundVO) item.tag);
                if (vo != null) {
                    int weight = vo.getWeight();
                    // The sound's weight is used directly as the seek bar progress.
                    volumeSeekBar.setProgress(weight);
                    if (vo instanceof MusicVO) {
                        loopCheckBox.setChecked(((MusicVO) vo).getLoop());
                    }
                }
            }
        } else if (dubMode == STATE_EDITING || musicDubMode == STATE_EDITING) {
            if (selectedItem != null) {
                if (selectedItem.tag instanceof AbsSoundVO) {
                    AbsSoundVO vo = ((AbsSoundVO) selectedItem.tag);
                    if (vo != null) {
                        int weight = vo.getWeight();
                        volumeSeekBar.setProgress(weight);
                        if (vo instanceof MusicVO) {
                            loopCheckBox.setChecked(((MusicVO) vo).getLoop());
                        }
                    }
                }
            }
        }
    }

    public void setButtonsEnabled(boolean enabled) {
        if (enabled) {
            dubVoiceButton.setEnabled(true);
            dubMusicButton.setEnabled(true);
        } else {
            dubVoiceButton.setEnabled(false);
            dubMusicButton.setEnabled(false);
        }
    }

    public boolean isPreviewing() {
        return isPreviewing;
    }

    public void setPreviewing(boolean previewing) {
        isPreviewing = previewing;
        updatePreviewButtonText();
    }

    /**
     * Label switches between stop while previewing and listen otherwise.
     */
    public void updatePreviewButtonText() {
        if (isPreviewing) {
            previewButtonText.setText("停止");
        } else {
            previewButtonText.setText("试听");
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Looks up the music item that comes before the changed one. If it loops, its loop end time
     * becomes the changed item's left value: for example, if the next music starts at 12000, the
     * loop ends at 12000 so the two do not overlap.
     */
    public void updateLoopMusicEnd(TrackItem changedItem) {
        TrackItem musicItem = getEditorActivity().getTimeSlider().getTrackItemsContainer(TrackType.MUSIC).getPreviousTrackItem(changedItem);
        if (musicItem != null) {
            if (musicItem != changedItem) {
                MusicVO musicVO = (MusicVO) musicItem.tag;
                if (musicVO != null && musicVO.getLoop()) {
                    musicVO.setLoopEndTime(changedItem.leftValue);
                    story.getEditRenderObject().updateMusic(story.getStoryData().getMusicVoIndex(musicVO), musicVO);
                }
            }
        }
    }

    /**
     * eventType 1 selects a media clip: playback pauses and the volume bar shows the background
     * weight of the clip's first trunk, without edit tools or loop. eventType 2 deselects it.
     */
    public void onEvent(MediaAdapterV3_2.SelectionEvent event) {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (event.eventType == 1) {
                setItemSelected(true);
                getEditorActivity().pausePlayback();
                dubToolsLayout.setVisibility(View.VISIBLE);
                editToolLayout.setVisibility(View.GONE);
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.GONE);
                MediaClip clip = story.getStoryData().getMediaClip(getEditorActivity().getTimeSlider().getSelectedPosition());
                if (clip != null) {
                    volumeSeekBar.setProgress(clip.getTrunk(0).getBackgroundWeight());
                }
                addToolLayout.setVisibility(View.GONE);
            } else if (event.eventType == 2) {
                setItemSelected(false);
                dubToolsLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                // The refresh calls that follow set the tool layouts again from the voice and
                // music modes.
                refreshMusicState();
                refreshCurrentTrackItem();
            }
        }
    }

    /**
     * Music mode is DISABLED when a music item lies under the playhead, otherwise it goes through
     * the IDLE checks.
     */
    private void refreshMusicState() {
        TrackItem item =  getEditorActivity().getTimeSlider().findTrackItemAtCurrentTime(TrackType.MUSIC);
        if (item != null) {
            setMusicState(STATE_DISABLED);
        } else {
            setMusicState(STATE_IDLE);
        }
    }

    /**
     * Places the chosen clip at the playhead and fits it before the next music item on the track
     * if there is one.
     */
    public void addMusicClip(MusicClipVO vo) {
        if (vo != null) {
            MusicVO music = new MusicVO();
            music.setPath(vo.getPath());
            music.setmBeginTime(getEditorActivity().getTimeSlider().getCurrentTime());
            music.setmCutBeginTime(getEditorActivity().getTimeSlider().getCurrentTime());
            TrackItem musicItem = getEditorActivity().getTimeSlider().getNextTrackItem(TrackType.MUSIC);
            TrackItem trackItem;
            if (musicItem != null) {
                // When the next music item starts before this clip would end, the cut end is the
                // next item's start. For example, playhead 4000, duration 10000 and next item at
                // 9000 give end time 14000, cut end 9000, and a 5000-long track item.
                if (musicItem.leftValue < (getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration())) {
                    music.setmEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
                    music.setDuration(vo.getDuration());
                    music.setmCutEndTime(musicItem.leftValue);
                    trackItem = getEditorActivity().getTimeSlider().tryAddTrackItem(1000, musicItem.leftValue - getEditorActivity().getTimeSlider().getCurrentTime(), TrackType.MUSIC);
                } else {
                    music.setmEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
                    music.setmCutEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
                    music.setDuration(vo.getDuration());
                    trackItem = getEditorActivity().getTimeSlider().tryAddTrackItem(1000, vo.getDuration(), TrackType.MUSIC);
                }
            } else {
                music.setmEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
                music.setmCutEndTime(getEditorActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
                music.setDuration(vo.getDuration());
                trackItem = getEditorActivity().getTimeSlider().tryAddTrackItem(1000, vo.getDuration(), TrackType.MUSIC);
            }
            // A null result from tryAddTrackItem adds nothing to the story and shows a toast.
            if (trackItem == null) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), "时间太短,不能添加音乐");
            } else {
                trackItem.tag = music;
                story.addMusic(music);
                // A newly added item can end the loop of the music item before it, so the loop end
                // is updated before the mode refresh.
                updateLoopMusicEnd(trackItem);
                refreshMusicState();
            }
        }
    }
}
