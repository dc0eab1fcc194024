/*
 * Drives the voice-dubbing panel of the story editor: it records microphone audio while the
 * timeline plays, turns each finished recording into a VoiceVO track item, and lets the user
 * delete or re-weight existing voice items. The mState field (START, STOP, DELETE_CURRENT,
 * DELETE_ACTIVE, UNABLE) decides what the dub, delete and preview controls and the two seek bars
 * do. A recording runs startRecord, then a 50 ms timer that stretches the live track item, then
 * stopRecord; the recorder's stop callback calls saveVoiceInfo, which fixes the final bounds.
 * onEditMe loads voice items and opens the pending-change lists, and onConfirmSaveMe applies
 * queued deletions and the mute flag before clearing them. Timeline events act only while the
 * slider is in voice edit mode.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.SoundsRecordEvent;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.infrastructure.sound.soundsRecorder.IRecordSound;
import com.privetix.paidashi.infrastructure.sound.soundsRecorder.impl.AudioRecorder;
import com.privetix.paidashi.media.AVConvert;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashi.presentation.timeline.vo.TrackItem;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EditorSoundPM extends EditorBasePM {
    /**
     * State codes kept in mState and passed to refreshState: START is ready to record, STOP means
     * a recording is running and the dub button stops it, DELETE_CURRENT means the playhead sits
     * on a voice item, DELETE_ACTIVE means a voice item is selected, UNABLE means recording is
     * blocked at this position.
     */
    public static final int START = 1;
    public static final int STOP = 2;
    public static final int DELETE_CURRENT = 3;
    public static final int DELETE_ACTIVE = 4;
    public static final int UNABLE = 5;
    private final String TAG = "EditorSoundPM";
    /**
     * True while a timeline item is active (selected); while set, time-change events leave the
     * button state alone.
     */
    private boolean mEditFlag;
    public IRecordSound mRecordSound;
    private int mState = START;
    /**
     * Timeline times in milliseconds; stopRecordTime is first read when recording stops and later
     * recomputed and clamped in saveVoiceInfo.
     */
    private int startRecordTime;
    private int stopRecordTime;
    /**
     * The four temp lists are created together in onEditMe and set to null together in
     * onConfirmSaveMe; only the delete list is applied to the story on confirm.
     */
    private List<TrackItem> tempEditingItems;
    private List<VoiceVO> tempCurrentAddItems;
    private List<VoiceVO> tempCurrentDeleteItems;
    private List<VoiceVO> tempCurrentEditItems;
    /**
     * The story's own voice list as returned by getVoiceList; deleteVoiceItem removes entries from
     * it directly and uses their positions as renderer indexes.
     */
    private List<VoiceVO> voiceVOList;
    public boolean isVoiceOn = true;    //当前时间轴初始化的状态，外面要用到
    /**
     * Holds the work's mute flag as read in initVoiceState, so true here means the work was muted.
     */
    public boolean originalVoiceStatus = true;

    private VideoWork work;
    private Timer mTimer = null;
    private TimerTask mIncrementTimerTask = null;
    /**
     * Start time of the first track item after the playhead when recording began, or 0 when there
     * is none; 0 is treated as "no limit" by the timer, stopRecord and saveVoiceInfo.
     */
    private int nextTrackItemTime;
    private int nextVOTime;
    private boolean mStartRecordTimeCheckFlag;
    //是否正在预览记录音频
    private boolean isPreviewRecord = false;
    private View rlAdvancedOptions;
    private LinearLayout ll_dub_tools;
    Button dubButton;
    SeekBar sbVoice;
    private SeekBar sbBackground;
    private TextView tvAdvancedOptions;
    private ImageButton ibUnsure;
    private TextView tv_preview;
    private boolean isRecording;
    /**
     * Track item under the playhead, refreshed on demand from the time slider.
     */
    private TrackItem mCurrentItem;
    /**
     * Item last reported by a Timeline_Item_Active event; the seek bars, preview and delete act on
     * it in DELETE_ACTIVE.
     */
    private TrackItem mCurrentActiveItem;
    /**
     * Item being grown during a recording; the timer thread and saveVoiceInfo both touch it under
     * the lock on this object, and it is set to null once the recording is saved or rejected.
     */
    public TrackItem currentEditTrackItem;

    /**
     * The seek bars and the advanced panel come from advancedView, while the dub, delete, preview
     * and advanced-options controls come from the root view.
     */
    public EditorSoundPM(Activity pActivity, View pRootView, View advancedView) {
        super(pActivity, pRootView);
        sbVoice = (SeekBar) advancedView.findViewById(R.id.sb_voice);
        rlAdvancedOptions = advancedView;
        ibUnsure = (ImageButton) advancedView.findViewById(R.id.ib_dub_unsure);
        sbBackground = (SeekBar) advancedView.findViewById(R.id.sb_sound);
        dubButton = (Button) pRootView.findViewById(R.id.btn_dub_voice);
        dubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dubButtonClick();
            }
        });
        ll_dub_tools = (LinearLayout) pRootView.findViewById(R.id.ll_dub_tools);
        tv_preview = (TextView) pRootView.findViewById(R.id.tv_preview);
        tvAdvancedOptions = (TextView) pRootView.findViewById(R.id.tv__dub_advanced_options);
        tv_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles preview: while previewing, playback is toggled off; otherwise, in
                // DELETE_ACTIVE, playback starts from the selected item's left edge and the
                // Timeline_Time_Change handler ends it at the item's right edge.
                if (isPreviewRecord) {
                    isPreviewRecord = false;
                    getActivity().onMediaToggleClick();
                    updateView();
                } else {
                    if (mState == DELETE_ACTIVE) {
                        mStory.seek(mCurrentActiveItem.leftValue);
                        isPreviewRecord = true;
                        updateView();
                        mStory.stop();
                        getActivity().onMediaToggleClick();
                    } else if (mState == DELETE_CURRENT) {
                        getActivity().getTimeSlider().getCurrentTrackItem();
                        Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 1");
                    }
                }
            }
        });
        tvAdvancedOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAdvancedOptions.setVisibility(View.VISIBLE);
            }
        });
        ibUnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAdvancedOptions.setVisibility(View.GONE);
            }
        });
        // In DELETE_CURRENT it deletes the item under the playhead and ends any preview; in
        // DELETE_ACTIVE delCurrentRecord also leaves edit state and hides the track seek bar.
        pRootView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == DELETE_CURRENT) {
                    mCurrentItem = getActivity().getTimeSlider().getCurrentTrackItem();
                    Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 2");
                    deleteVoiceItem(mCurrentItem);
                    if (isPreviewRecord) {
                        isPreviewRecord = false;
                        updateView();
                        getActivity().onMediaToggleClick();
                    }
                } else if (mState == DELETE_ACTIVE) {
                    delCurrentRecord();
                }
            }
        });
        // Background level acts only in DELETE_ACTIVE, where mCurrentActiveItem was set by the
        // item-active event before the state changed; it writes the voice's background weight,
        // then the weight of the music at the current slider time, and pushes each to the renderer
        // by its index in the story data.
        sbBackground.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser argument is not checked, so setProgress calls made by
                // updateVoiceWeight can also land here and write the item's own stored values
                // back.
                if (mState == DELETE_CURRENT) {

                } else if (mState == DELETE_ACTIVE) {
                    VoiceVO voiceVO = (VoiceVO) mCurrentActiveItem.mValue;

                    if (voiceVO != null) {
                        voiceVO.setBackgroundWeight(seekBar.getProgress());
                        mStory.getEditRenderObject().updateVoiceWeight(mStory.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);
                        MusicVO musicVO = mStory.getStoryData().setCurrentTimeMusicBackground(getActivity().getTimeSlider().getCurrentTime(), seekBar.getProgress());
                        if (musicVO != null) {
                            mStory.getEditRenderObject().updateMusicWeight(mStory.getStoryData().getMusicVoIndex(musicVO), musicVO);
                        }
                    }

                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Voice level changes only the selected voice's own weight, and only in DELETE_ACTIVE.
        sbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mState == DELETE_CURRENT) {
                } else if (mState == DELETE_ACTIVE) {
                    VoiceVO voiceVO = (VoiceVO) mCurrentActiveItem.mValue;
                    if (voiceVO != null) {
                        voiceVO.setWeight(seekBar.getProgress());
                        mStory.getEditRenderObject().updateVoiceWeight(mStory.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    /**
     * Deletes the selected item and undoes edit state; also run by the recorder's error listener
     * for one error code.
     */
    private void delCurrentRecord() {
        setEditState(false);
        deleteVoiceItem(mCurrentActiveItem);
        getActivity().getTimeSlider().hideTrackSeekBar(false);
        if (isPreviewRecord) {
            isPreviewRecord = false;
            updateView();
            getActivity().onMediaToggleClick();
        }
    }

    /**
     * Returns the start time of the next track item after the playhead, or the current clip's
     * duration when there is none; dubButtonClick refuses to record when the result is under 1000.
     * Example: next item at 800 ms gives 800, so an error toast is shown; no next item and a 5000
     * ms clip gives 5000, so recording starts.
     */
    private int getNextVOTime() {
        int nextTime = mStory.getEditRenderObject().getCurrentMediaClip().getClipVO().getDuration();
        TrackItem nextTrackItem = getActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
        if (nextTrackItem != null) {
            nextTime = nextTrackItem.leftValue;
        }
        return nextTime;
    }

    /**
     * Same lookup as getNextVOTime but yields 0 when no later item exists, which callers read as
     * no upper bound.
     */
    private int getNextTrackItemTime() {
        int nextTime = 0;
        TrackItem nextTrackItem = getActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
        if (nextTrackItem != null) {
            nextTime = nextTrackItem.leftValue;
        }
        return nextTime;
    }

    /**
     * Picks DELETE_CURRENT when an item lies under the playhead, otherwise START, which
     * refreshState may still turn into UNABLE.
     */
    public void refreshDeleteBtnVisibility() {
        mCurrentItem = getActivity().getTimeSlider().getCurrentTrackItem();
        Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 3");
        if (mCurrentItem != null) {
            refreshState(DELETE_CURRENT);
        } else {
            refreshState(START);
        }
    }

    /**
     * Only START and STOP act here; the other three states disable the dub button in refreshState.
     */
    private void dubButtonClick() {
        if (mState == START) {
            //开始录音
            if (getNextVOTime() < 1000) {
                ToastHelper.error(getActivity(), getActivity().getString(R.string.cannot_add_sound));
            } else {
                startRecord();
                startTimer();
            }
        } else if (mState == STOP) {
            stopRecord();
            stopTimer();
        }
    }

    /**
     * Entering edit state hides the advanced options panel; leaving it does not show the panel
     * again.
     */
    private void setEditState(boolean editFlag) {
        mEditFlag = editFlag;
        if (editFlag) {
            rlAdvancedOptions.setVisibility(View.GONE);
        }
    }

    /**
     * The index is read before the voice is removed from the list, because the renderer's
     * removeVoice takes the position the voice held; the voice is also queued in
     * tempCurrentDeleteItems so onConfirmSaveMe removes it from the story.
     */
    private void deleteVoiceItem(TrackItem item) {
        if (item != null) {
            VoiceVO voiceVO = (VoiceVO) item.mValue;
            if (voiceVO != null) {
                if (voiceVOList != null) {
                    int index = voiceVOList.indexOf(voiceVO);
                    tempCurrentDeleteItems.add(voiceVO);
                    voiceVOList.remove(voiceVO);
                    mStory.getEditRenderObject().removeVoice(index);
                }
            }

            getActivity().getTimeSlider().removeTrackItem(item);
            // Resetting to START first and then re-reading the playhead lets the state land on
            // DELETE_CURRENT, START or UNABLE for the new layout.
            refreshState(START);
            refreshDeleteBtnVisibility();
        }
    }

    /**
     * Cancels both the task and its Timer; startTimer builds a new Timer each time, so a cancelled
     * one is never reused.
     */
    public void stopTimer() {
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    // Grows the recording track item while playing and stops at the next item or when playback ends
    private void startTimer() {
        mTimer = new Timer();
        mIncrementTimerTask = new TimerTask() {
            public void run() {
                // Runs on the Timer's background thread and does nothing unless the slider is
                // still in voice mode.
                if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {

                    if (mStory.getEditRenderObject().isPlaying()) {
                        // Shares the object's monitor with the synchronized saveVoiceInfo, so a
                        // tick cannot resize the item while it is being finalised or cleared.
                        synchronized (EditorSoundPM.this) {
                        if (currentEditTrackItem != null) {
                            int currentTime = mStory.getEditRenderObject().getCurrentTime();

                            Log.e("soundPm", (currentTime) + "====" + (nextTrackItemTime));

                            // Once playback reaches the next item's start, stopping is posted to
                            // the UI thread; several ticks may post it before the cancel lands,
                            // and stopRecord only stops the recorder while it reports recording.
                            if ((nextTrackItemTime != 0 && currentTime >= nextTrackItemTime)) {

                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopRecord();
                                        stopTimer();
                                    }
                                });

                            } else {
                                // Width is the pixel position of the current time minus the item's
                                // left pixel. Example: left at 100 px and the current time mapping
                                // to 260 px gives a width of 160.
                                int rightPosition = getActivity().getTimeSlider().getPxFromTime(currentTime);

                                currentEditTrackItem.width = rightPosition - currentEditTrackItem.left;
                                currentEditTrackItem.rightValue = currentTime;
                                if (getActivity().getTimeSlider() != null) {
                                    getActivity().getTimeSlider().invalidateTrackItems();
                                }
                            }
                        }
                        }
                    } else {
                        // Playback having stopped, for example at the end of the story, also ends
                        // the recording.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopRecord();
                                stopTimer();
                            }
                        });
                    }

                }
            }
        };
        // First tick after 50 ms, then every 50 ms.
        mTimer.scheduleAtFixedRate(mIncrementTimerTask, 50, 50);
    }

    /**
     * Maps a requested state to the enabled and activated flags of the dub button, the dub tools'
     * visibility and mState; START runs its own checks and may redirect to UNABLE.
     */
    public void refreshState(int state) {
        switch (state) {
            case START:

                boolean flag = false;

                TrackItem nextTrackItem = getActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
                TrackItem preTrackItem = getActivity().getTimeSlider().getPreTrackItemAtCurrentTime();

                // Recording is blocked when the playhead is still inside the previous voice item,
                // that is, at or before its rightValue.
                if (preTrackItem != null && preTrackItem.mValue instanceof VoiceVO) {

                    Log.d("@@@@", "" + preTrackItem.mValue.toString());
                    VoiceVO preVoiceVO = (VoiceVO) preTrackItem.mValue;
                    HeadTimeVO timeVO = new HeadTimeVO();
                    timeVO.mTime = preVoiceVO.nextEndKeyFrameTime;

                    if (getActivity().getTimeSlider().getCurrentTime() <= preTrackItem.rightValue) {
                        flag = true;
                    }
                }
                if (nextTrackItem != null && nextTrackItem.mValue instanceof VoiceVO) {

                    Log.d("@@@@", "" + nextTrackItem.mValue.toString());
                    VoiceVO nextVoiceVO = (VoiceVO) nextTrackItem.mValue;


                    if (!flag) {
                        HeadTimeVO timeVO = new HeadTimeVO();
                        timeVO.mTime = nextVoiceVO.preStartKeyFrameTime;


                        // Recording is also blocked within 1000 ms before the next voice item.
                        // Example: next item leftValue 5000 and current time 4200 gives 4200 >=
                        // 4000, so UNABLE.
                        if (getActivity().getTimeSlider().getCurrentTime() >= nextTrackItem.leftValue - 1 * 1000) {
                            flag = true;
                        }
                    }


                }


                if (!flag) {

                    // And when less than 1000 ms of timeline remains. Example: duration 10000 and
                    // current time 9500 leaves 500, so UNABLE.
                    if (getActivity().getTimeSlider().getDuration() - getActivity().getTimeSlider().getCurrentTime() < (1 * 1000)) {
                        flag = true;
                    }


                }

                if (flag) {
                    //暂时不能配音
                    refreshState(UNABLE);
                } else {
                    // With no media items on the slider the dub button stays disabled even though
                    // the state is START.
                    if (getActivity().getTimeSlider().getAllMediaItems() == null || getActivity().getTimeSlider().getAllMediaItems().size() <= 0) {
                        dubButton.setEnabled(false);
                        mState = START;
                        ll_dub_tools.setVisibility(View.GONE);
                    } else {
                        dubButton.setEnabled(true);
                        dubButton.setActivated(false);
                        mState = START;
                        ll_dub_tools.setVisibility(View.GONE);

                    }
                }
                break;
            case STOP:
                // The activated look marks the button as the stop control while recording.
                dubButton.setActivated(true);
                dubButton.setEnabled(true);
                mState = STOP;
                ll_dub_tools.setVisibility(View.GONE);
                break;

            case DELETE_CURRENT:
                dubButton.setEnabled(false);
                mState = DELETE_CURRENT;
                ll_dub_tools.setVisibility(View.GONE);
                break;

            case DELETE_ACTIVE:
                dubButton.setEnabled(false);
                mState = DELETE_ACTIVE;
                ll_dub_tools.setVisibility(View.VISIBLE);
                // Loads the selected item's stored weights into the seek bars once the tools are
                // shown.
                updateVoiceWeight();
                break;

            case UNABLE:
                dubButton.setEnabled(false);
                mState = UNABLE;
                ll_dub_tools.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Disables other editing and mutes the music stream until stopRecord restores both; the track
     * item and recorder path below run only when no track item lies under the playhead.
     */
    private void startRecord() {
        getActivity().setEditFunctionate(false);
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamMute(AudioManager.STREAM_MUSIC, true);
        isRecording = true;
        mStartRecordTimeCheckFlag = false;
        if (getActivity().getTimeSlider().getCurrentTrackItem() != null) {
            Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 4");
        } else {
            nextTrackItemTime = getNextTrackItemTime();
            // Adds a 1 ms item at the playhead, which the timer then stretches as playback moves.
            currentEditTrackItem = getActivity().getTimeSlider().addTrackItem(mStory.getEditRenderObject().getCurrentTime(),
                    mStory.getEditRenderObject().getCurrentTime() + 1);

            // Recordings go to a sounds folder under the app's save root, created when missing,
            // each file named by the current millisecond clock.
            String soundsPath = AppDirectory.getSaveRootPath() + File.separator + "sounds";
            File file = new File(soundsPath);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            getActivity().play();
            String tempPath = file.getAbsolutePath() + File.separator;
            String fileName = "" + System.currentTimeMillis(); // 文件名称
            // Start time is read after play() is called so it matches the position the recorder
            // starts from.
            startRecordTime = mStory.getEditRenderObject().getCurrentTime();
            // The recorder is created lazily when onEditMe has not created one yet.
            if (mRecordSound == null) {
                initSoundRecord();
            }
            mRecordSound.start(tempPath, fileName, 2);
            currentEditTrackItem.leftValue = startRecordTime;
            refreshState(STOP);
            // Renderer volume is silenced during recording; stopRecord restores it only when
            // isVoiceOn.
            mStory.getEditRenderObject().setVolume(0f, 0f);


        }
    }

    /**
     * Reverses startRecord; stopRecordTime here is provisional, clamped to the next item's start,
     * and saveVoiceInfo recomputes it from the file once the recorder's stop callback fires.
     */
    public void stopRecord() {
        getActivity().setEditFunctionate(true);
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamMute(AudioManager.STREAM_MUSIC, false);

        isRecording = false;

        if (mStory.getEditRenderObject().isPlaying()) {
            getActivity().pause();
        }
        if (mRecordSound != null && mRecordSound.isRecording()) {
            mRecordSound.stop();
            stopRecordTime = mStory.getEditRenderObject().getCurrentTime();
            if (nextTrackItemTime != 0 && stopRecordTime > nextTrackItemTime) {

                stopRecordTime = nextTrackItemTime;
            }
            refreshState(START);
        }
        refreshDeleteBtnVisibility();
        if (isVoiceOn) {
            mStory.getEditRenderObject().setVolume(1f, 1f);
        }

    }

    /**
     * Builds the VoiceVO from the finished file. The end time comes from the file duration when
     * AVConvert reads one, else the time taken in stopRecord, then is clamped to the next item and
     * the story duration. Example: start 2000 and file duration 4500 give 6500; a next item at
     * 6000 clamps it to 6000, and 4000 ms > 1000 keeps it.
     */
    public synchronized void saveVoiceInfo(String voicePath) {
        int duration = 0;

        AVConvert avc = new AVConvert();
        AVConvert.StreamInfo si = null;
        try {
            si = avc.getVideoStreamInfo(voicePath);
            duration = si.duration;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (duration > 0) {
            stopRecordTime = startRecordTime + duration;
        }
        if (nextTrackItemTime != 0 && stopRecordTime > nextTrackItemTime) {
            stopRecordTime = nextTrackItemTime;
        }
        if (stopRecordTime > mStory.getStoryData().getDuration()) {
            stopRecordTime = mStory.getStoryData().getDuration();
        }

        VoiceVO voiceVO = new VoiceVO();
        voiceVO.setPath(voicePath);
        // Recordings of 1000 ms or less are rejected: a toast is shown and the growing track item
        // is removed.
        if (stopRecordTime - startRecordTime > 1000) {

            voiceVO.setmBeginTime(startRecordTime);
            voiceVO.setmCutBeginTime(startRecordTime);
            voiceVO.setmEndTime(stopRecordTime);
            voiceVO.setmCutEndTime(stopRecordTime);
            voiceVO.setDuration(stopRecordTime - startRecordTime);
            // Background weight is taken from the music at the slider's current time when saving.
            voiceVO.setBackgroundWeight(mStory.getStoryData().getCurrentTimeMusicBackground(getActivity().getTimeSlider().getCurrentTime()));
            mStory.addVoice(voiceVO);
            if (tempCurrentAddItems != null) {
                tempCurrentAddItems.add(voiceVO);
            }
            if (currentEditTrackItem != null) {

                currentEditTrackItem.mValue = voiceVO;
                // Pixel bounds are recomputed from the final times, replacing the estimate the
                // timer drew.
                currentEditTrackItem.left = getActivity().getTimeSlider().getPxFromTime(startRecordTime);
                int rightPosition = getActivity().getTimeSlider().getPxFromTime(stopRecordTime);
                currentEditTrackItem.width = rightPosition - currentEditTrackItem.left;
                currentEditTrackItem.leftValue = startRecordTime;
                currentEditTrackItem.rightValue = stopRecordTime;
                getActivity().getTimeSlider().invalidateTrackItems();
                // Button state is refreshed on the UI thread via ThreadUtils.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        refreshDeleteBtnVisibility();
                    }
                });
                currentEditTrackItem = null;
            }
        } else {
            ToastHelper.error(getActivity(), getActivity().getString(R.string.cannot_save_sound));
            getActivity().getTimeSlider().removeTrackItem(currentEditTrackItem);
            mStory.removeVoiceVO(voiceVO);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshDeleteBtnVisibility();
                }
            });
            currentEditTrackItem = null;

        }
    }

    public void initVoiceState() {
        // When the work is missing, isVoiceOn and the renderer volume keep their current values.
        work = mStory.getStoryData().getWork();
        if (work != null) {
            originalVoiceStatus = work.isMute();
            if (work.isMute()) {
                isVoiceOn = false;
                mStory.getEditRenderObject().setVolume(0f, 0f);
            } else {
                isVoiceOn = true;
                mStory.getEditRenderObject().setVolume(1f, 1f);
            }
        }


    }

    @Override
    protected EditMode getEditMode() {
        return EditMode.VOICE;
    }

    @Override
    public void onEditMe() {
        // Starts a voice editing session only when the slider is in voice mode: creates a new
        // recorder, opens the pending lists and rebuilds the track from the story's voices.
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            initSoundRecord();
            initVoiceState();
            tempEditingItems = new ArrayList<>();
            tempCurrentAddItems = new ArrayList<>();
            tempCurrentDeleteItems = new ArrayList<>();
            tempCurrentEditItems = new ArrayList<>();
            voiceVOList = mStory.getStoryData().getVoiceList();
            getActivity().getTimeSlider().clearTrackItems();
            setEditState(false);
            HeadTimeVO timeVO = new HeadTimeVO();

            // Only voices with positive length get items, placed at their cut bounds so trimmed
            // voices show their trimmed span.
            for (int i = 0; i < voiceVOList.size(); i++) {
                VoiceVO voiceVO = voiceVOList.get(i);
                if (voiceVO.getLength() > 0) {
                    TrackItem trackItem = getActivity().getTimeSlider().addTrackItem(voiceVO.getmCutBeginTime(), voiceVO.getmCutEndTime());
                    trackItem.mValue = voiceVO;
                }
            }

            // The dub button is disabled when the story has no media clips.
            if(mStory.getStoryData().getMediaClipCount() == 0){
                setFunctionate(false);
            }else {
                setFunctionate(true);
            }
            refreshDeleteBtnVisibility();
        }
    }

    /**
     * Wires the recorder's callbacks: errors are shown as toasts, and onStopCompleted hands the
     * file path to saveVoiceInfo, which is how a recording becomes a VoiceVO.
     */
    private void initSoundRecord() {
        mRecordSound = new AudioRecorder();
        mRecordSound.setmOnErrorListener(new IRecordSound.OnErrorListener() {
            @Override
            public void onError(int eventCode, String errorMsg) {
                ToastHelper.error(getActivity(), errorMsg);
                if (eventCode == 102) {
                    delCurrentRecord();
                }
            }
        });

        mRecordSound.setOnStopListener(new IRecordSound.OnStopListener() {

            @Override
            public void beforeStop() {

            }

            @Override
            public void onStopCompleted(int elpasedSeconds, String path) {
                saveVoiceInfo(path);
            }

        });
    }

    @Override
    public void onConfirmSaveMe() {

        // Commits the session: releases the recorder, removes queued deletions from the story,
        // writes the mute flag as !isVoiceOn and drops the session lists. Added voices need no
        // step here because saveVoiceInfo already added them to the story.
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (isPreviewRecord) {
                isPreviewRecord = false;
                updateView();
            }
            releaseSoundRecord();
            if (tempCurrentDeleteItems != null && tempCurrentDeleteItems.size() > 0) {

                for (VoiceVO item : tempCurrentDeleteItems) {
                    mStory.removeVoiceVO(item);
                }

            }

            if (work != null) {
                work.setMute(!isVoiceOn);

            }


            setEditState(false);

            getActivity().getTimeSlider().hideTrackSeekBar(false);
            tempCurrentAddItems = null;
            tempCurrentDeleteItems = null;
            currentEditTrackItem = null;
            tempCurrentEditItems = null;
            voiceVOList = null;
        }

    }

    private void releaseSoundRecord() {
        if (mRecordSound != null) {
            mRecordSound.release();
            mRecordSound = null;
        }
    }

    /**
     * Reacts to timeline changes while in voice mode: playhead moves, item resizes and item
     * selection changes.
     */
    public void onEventMainThread(TimelineEvent event) {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {


            if (event.getType().equals("Timeline_Time_Change")) {


                if (getIsPreviewRecord() && mCurrentActiveItem != null) {

                    // Preview ends once playback passes the selected item's right edge or the
                    // renderer's duration.
                    if (mStory.getEditRenderObject().getCurrentTime() >= mCurrentActiveItem.rightValue || mStory.getEditRenderObject().getCurrentTime() >= mStory.getEditRenderObject().getDuration()) {
                        isPreviewRecord = false;
                        getActivity().onMediaToggleClick();
                        updateView();

                    }
                }


                // Outside edit state the controls follow the playhead, updated only while playback
                // is stopped or the recorder is idle, and any preview flag is dropped.
                if (!mEditFlag) {
                    if (!mStory.getEditRenderObject().isPlaying()) {
                        refreshDeleteBtnVisibility();
                    }
                    if (mRecordSound != null && !mRecordSound.isRecording()) {
                        if (getActivity().getTimeSlider().getCurrentTrackItem() != null) {
                            Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 5");
                            refreshState(DELETE_CURRENT);
                        } else {
                            refreshState(START);
                        }
                    }
                    if (isPreviewRecord) {
                        isPreviewRecord = false;
                        updateView();

                    }

                }

            } else if (event.getType().equals("Timeline_TrackItem_Change")) {//拉伸VoicevoItem
                TrackItem item = event.item;
                VoiceVO voiceVO = (VoiceVO) item.mValue;
                // Cut start cannot move before the voice's own begin time. Example: begin 2000 and
                // the item dragged to 1500 keeps a cut start of 2000; the cut end takes rightValue
                // as is.
                int beginCutTime = Math.max(voiceVO.getBeginTime(), item.leftValue);
                int endCutTime = item.rightValue;
                voiceVO.setmCutBeginTime(beginCutTime);
                voiceVO.setmCutEndTime(endCutTime);
                mStory.getEditRenderObject().updateVoice(mStory.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);


            } else if (event.getType().equals("Timeline_Item_Active")) {
                setEditState(true);
                TrackItem currentTrackItem = event.item;
                // The active item is stored before refreshState so updateVoiceWeight reads the new
                // selection.
                mCurrentActiveItem = currentTrackItem;
                refreshState(DELETE_ACTIVE);
                VoiceVO voiceVO = (VoiceVO) currentTrackItem.mValue;
                // A clone of the voice is kept in tempCurrentEditItems alongside the track item.
                VoiceVO tempEdit = voiceVO.clone();
                if (tempEditingItems != null) {
                    tempEditingItems.add(currentTrackItem);
                }
                if (tempCurrentEditItems != null) {
                    tempCurrentEditItems.add(tempEdit);
                }
            } else if (event.getType().equals("Timeline_Item_Unactive")) {
                setEditState(false);
                refreshDeleteBtnVisibility();

            }
        }
    }

    public void onEventMainThread(SoundsRecordEvent event) {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            // Stops a running recording when a Stop_Record_Sounds event arrives in voice mode.
            if (event.getType().equals("Stop_Record_Sounds")) {
                if (mRecordSound != null && mRecordSound.isRecording()) {
                    stopRecord();
                    stopTimer();

                }
            }
        }
    }

    @Override
    public void release() {
        super.release();

        releaseSoundRecord();

    }

    /**
     * Copies the voice and background weights of the item under the playhead (DELETE_CURRENT) or
     * the selected item (DELETE_ACTIVE) into the seek bars; other states leave them as they are.
     */
    public void updateVoiceWeight() {
        if (mState == DELETE_CURRENT) {
            TrackItem trackItem = getActivity().getTimeSlider().getCurrentTrackItem();
            Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 6");
            if (trackItem != null) {
                VoiceVO voiceVO = (VoiceVO) trackItem.mValue;
                if (voiceVO != null) {
                    int progress = voiceVO.getWeight();
                    sbVoice.setProgress(progress);
                    sbBackground.setProgress(voiceVO.getBackgroundWeight());

                }
            }
        } else if (mState == DELETE_ACTIVE) {
            if (mCurrentActiveItem != null) {
                VoiceVO voiceVO = (VoiceVO) mCurrentActiveItem.mValue;
                if (voiceVO != null) {
                    int progress = voiceVO.getWeight();
                    sbVoice.setProgress(progress);
                    sbBackground.setProgress(voiceVO.getBackgroundWeight());
                }
            }


        }
    }

    /**
     * Only toggles the dub button; mState is not changed.
     */
    public void setFunctionate(boolean skipState) {
        if (skipState) {
            dubButton.setEnabled(true);
        } else {
            dubButton.setEnabled(false);
        }
    }

    public boolean getIsPreviewRecord() {
        return isPreviewRecord;
    }

    public void setIsPreviewRecord(boolean isPreviewRecord) {
        this.isPreviewRecord = isPreviewRecord;
        updateView();
    }

    /**
     * The preview control reads "stop" while previewing and "preview" otherwise.
     */
    public void updateView() {
        if (isPreviewRecord) {
            tv_preview.setText(getActivity().getString(R.string.stop));
        } else {
            tv_preview.setText(getActivity().getString(R.string.preview));
        }

    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }
}
