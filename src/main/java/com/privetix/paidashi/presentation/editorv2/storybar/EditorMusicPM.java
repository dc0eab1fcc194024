/*
 * Runs the music track of a story editor. It shows the story's music list as track items on the
 * activity's time slider and lets the user add, trim, delete, preview and adjust music, writing
 * each change to both the story data and its edit render object. Timeline events (time change,
 * trim, activate, deactivate) drive the mState field, which decides whether the add button is
 * enabled and the tool row is shown. onEditMe must run while the slider is in music mode before
 * deleting works, because it loads musicVOList.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.infrastructure.helper.NavHelper;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashi.presentation.timeline.vo.TrackItem;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.util.List;

public class EditorMusicPM extends EditorBasePM {

	private final String TAG = "EditorMusicPM";

	/**
	 * These are the values of mState, all set through refreshState. EMPTY means no item is under
	 * the cursor and at least 1000 ms remain. UNABLE means less than 1000 ms remain.
	 * DELETE_CURRENT means an item lies under the cursor. DELETE_ACTIVE means an item is active
	 * and its tools are shown.
	 */
	public final static int EMPTY = 1;
	public final static int ADDED = 2;
	public final static int UNABLE = 3;
	public final static int DELETE_CURRENT = 4;//当前无active
	public final static int DELETE_ACTIVE = 5;

	private Button mDubButton;
	private TextView tvAdvancedOptions;
	private View rlAdvancedOptions;
	private ImageButton ibUnsure;
	private TextView tvPreview;
	private TextView tvDelete;
	private LinearLayout llDubTools;
	private SeekBar sbMusic;
	private SeekBar sbBackground;
	private CheckBox cbLoop;

	/**
	 * Set from the story data in onEditMe. deleteMusicItem takes the render index from a VO's
	 * position here, so it is null until onEditMe has run in music mode.
	 */
	private List<MusicVO> musicVOList;
	/**
	 * Set on Timeline_Item_Active and not cleared on Timeline_Item_Unactive. The seek bar, loop
	 * and preview handlers read it.
	 */
	private TrackItem mCurrentActiveItem;
	private TrackItem mCurrentItem;
	private int mState = EMPTY;
	/**
	 * True while an item is active. While it is set, time changes do not recompute the state, so
	 * the active item's tools stay up as the cursor moves.
	 */
	private boolean mEditFlag;
	/**
	 * True while the active item is being previewed. updateView then labels the preview button
	 * "stop".
	 */
	private boolean isPreviewRecord = false;

	/**
	 * pRootView holds the bar's buttons and tool row. pView is the advanced options panel holding
	 * the seek bars, the loop box and its close button. Listeners are attached at once, so every
	 * id must exist in those layouts.
	 */
	public EditorMusicPM(Activity pActivity, View pRootView, View pView) {
		super(pActivity, pRootView);
		mDubButton = (Button) pRootView.findViewById(R.id.btn_dub_music);
		tvAdvancedOptions = (TextView) pRootView.findViewById(R.id.tv_music_advanced_options);
		rlAdvancedOptions = pView;
		ibUnsure = (ImageButton) pView.findViewById(R.id.ib_music_unsure);
		tvPreview = (TextView) pRootView.findViewById(R.id.tv_music_preview);
		tvDelete = (TextView) pRootView.findViewById(R.id.tv_music_delete);
		llDubTools = (LinearLayout) pRootView.findViewById(R.id.ll_music_tools);
		sbMusic = (SeekBar) pView.findViewById(R.id.sb_music);
		sbBackground = (SeekBar) pView.findViewById(R.id.sb_music_sound);
		cbLoop = (CheckBox) pView.findViewById(R.id.cb_loop);

		initClickEvent();
	}

	private void initClickEvent() {
		mDubButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Playback is paused before leaving for the music picker. Request code 777 tags
				// the picker's result, which is handled outside this class.
				if (mStory.isPlaying())
					getActivity().pause();
				NavHelper.startActivity(getActivity(), GetMusicActivity.class, new Bundle(), 777);
			}
		});
		tvDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mState == DELETE_CURRENT) {
					mCurrentItem = getActivity().getTimeSlider().getCurrentTrackItem();
				} else if (mState == DELETE_ACTIVE) {
					deleteCurrentMusic();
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
		tvPreview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Acts as a toggle. A running preview is ended through the media toggle.
				// Otherwise, for an active item, playback is moved to the item's left edge and
				// then started. onEventMainThread ends it once playback passes the item's right
				// edge.
				if (isPreviewRecord) {
					isPreviewRecord = false;
					getActivity().onMediaToggleClick();
					updateView();
				} else {
					if (mState == DELETE_ACTIVE) {
						// The seek and stop come before the toggle so that playback starts at the
						// item's start, not at the old cursor.
						mStory.seek(mCurrentActiveItem.leftValue);
						isPreviewRecord = true;
						updateView();
						mStory.stop();
						getActivity().onMediaToggleClick();
					} else if (mState == DELETE_CURRENT) {
						getActivity().getTimeSlider().getCurrentTrackItem();
					}
				}
			}
		});
		sbBackground.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Nothing is changed unless an item is active.
				if (mState == DELETE_CURRENT) {

				} else if (mState == DELETE_ACTIVE) {
					MusicVO vo = (MusicVO) mCurrentActiveItem.mValue;
					if (vo != null) {
						// The same background value is written to the music VO and to any voice
						// clip at the cursor time, and each render entry is found by its index in
						// the story data.
						vo.setBackgroundWeight(seekBar.getProgress());
						mStory.getEditRenderObject().updateMusicWeight(mStory.getStoryData().getMusicVoIndex(vo), vo);
						VoiceVO voiceVO = mStory.getStoryData().setCurrentTimeVoiceBackground(getActivity().getTimeSlider().getCurrentTime(), seekBar.getProgress());
						if (voiceVO != null) {
							mStory.getEditRenderObject().updateVoiceWeight(mStory.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);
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
		sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (mState == DELETE_CURRENT) {

				} else if (mState == DELETE_ACTIVE) {
					MusicVO vo = (MusicVO) mCurrentActiveItem.mValue;
					if (vo != null) {
						// The music weight is written straight to the VO and then pushed to the
						// render object by the VO's story index.
						vo.setWeight(seekBar.getProgress());
						mStory.getEditRenderObject().updateMusicWeight(mStory.getStoryData().getMusicVoIndex(vo), vo);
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
		cbLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Turning loop on sets the loop end to the left edge of the next track item after
				// the cursor, or to the slider duration if none follows. For example, with the
				// next item starting at 8000 the loop end becomes 8000. Turning loop off leaves
				// the old loop end in place.
				MusicVO vo = (MusicVO) mCurrentActiveItem.mValue;
				vo.setLoop(isChecked);
				TrackItem next = getActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
				if (isChecked) {
					if (next != null) {
						vo.setLoopEndTime(next.leftValue);
					} else {
						vo.setLoopEndTime(getActivity().getTimeSlider().getDuration());
					}
				}
				mStory.getEditRenderObject().updateMusic(mStory.getStoryData().getMusicVoIndex(vo), vo);
			}
		});
	}

	/**
	 * The edit flag is cleared first so later time changes recompute the state again. A running
	 * preview is stopped after the item is gone.
	 */
	private void deleteCurrentMusic() {
		setEditState(false);
		deleteMusicItem(mCurrentActiveItem);
		getActivity().getTimeSlider().hideTrackSeekBar(false);
		if (isPreviewRecord) {
			isPreviewRecord = false;
			updateView();
			getActivity().onMediaToggleClick();
		}
	}

	/**
	 * The label follows isPreviewRecord, so call this after every change to that flag.
	 */
	public void updateView() {
		if (isPreviewRecord) {
			tvPreview.setText(getActivity().getString(R.string.stop));
		} else {
			tvPreview.setText(getActivity().getString(R.string.preview));
		}
	}

	/**
	 * Copies the weights and loop flag of the item under the cursor, or of the active item, into
	 * the controls. Setting seek bar progress calls the listeners above. In DELETE_ACTIVE they
	 * write the same values back to the VO and renderer. setChecked runs the loop listener only
	 * when the value changes.
	 */
	public void updateMusicWeight() {
		if (mState == DELETE_CURRENT) {
			TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();
			Log.d(TAG, "call on getCurrentTrackItem -- 6");
			if (item != null) {
				MusicVO vo = (MusicVO) item.mValue;
				if (vo != null) {
					int progress = vo.getWeight();
					sbMusic.setProgress(progress);
					sbBackground.setProgress(vo.getBackgroundWeight());
					cbLoop.setChecked(vo.getLoop());
				}
			}
		} else if (mState == DELETE_ACTIVE) {
			if (mCurrentActiveItem != null) {
				MusicVO vo = (MusicVO) mCurrentActiveItem.mValue;
				if (vo != null) {
					int progress = vo.getWeight();
					sbMusic.setProgress(progress);
					sbBackground.setProgress(vo.getBackgroundWeight());
					cbLoop.setChecked(vo.getLoop());
				}
			}
		}
	}

	/**
	 * The index is read before removal so the render object drops the matching slot. The track
	 * item is removed even when it holds no VO. The state is then reset and recomputed from the
	 * cursor.
	 */
	private void deleteMusicItem(TrackItem trackItem) {
		if (trackItem != null) {
			MusicVO vo = (MusicVO) trackItem.mValue;
			if (vo != null) {
				int index = musicVOList.indexOf(vo);
				musicVOList.remove(vo);
				mStory.getEditRenderObject().removeMusic(index);
			}
			getActivity().getTimeSlider().removeTrackItem(trackItem);
			refreshState(EMPTY);
			refreshCurrentState();
		}
	}

	@Override
	protected EditMode getEditMode() {
		return EditMode.MUSIC;
	}

	@Override
	public void onEditMe() {
		// Acts only when the slider is in music mode. The slider items are rebuilt from the music
		// list, skipping zero-length music. Each item spans the cut begin to the cut end and
		// carries its VO in mValue.
		if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
			musicVOList = mStory.getStoryData().getMusicList();
			setEditState(false);
			getActivity().getTimeSlider().clearTrackItems();
			for (int i = 0; i < musicVOList.size(); i++) {
				MusicVO musicVO = musicVOList.get(i);
				if (musicVO.getLength() > 0) {
					TrackItem trackItem = getActivity().getTimeSlider().addTrackItem(musicVO.getmCutBeginTime(), musicVO.getmCutEndTime());
					trackItem.mValue = musicVO;
				}
			}
			// The add button follows whether the story has media clips. The refreshCurrentState
			// call that follows then sets the final state from the cursor.
			if (mStory.getStoryData().getMediaClipCount() == 0) {
				setFunctionate(false);
			} else {
				setFunctionate(true);
			}
			refreshCurrentState();
		}
	}

	private void refreshCurrentState() {
		// An item under the cursor gives DELETE_CURRENT. Otherwise EMPTY is chosen, which may turn
		// into UNABLE near the end.
		mCurrentItem = getActivity().getTimeSlider().getCurrentTrackItem();
		if (mCurrentItem != null) {
			refreshState(DELETE_CURRENT);
		} else {
			refreshState(EMPTY);
		}
	}

	public void refreshState(int state) {
		switch (state) {
		case EMPTY:
			// Music needs at least 1000 ms after the cursor. With a duration of 10000 and a cursor
			// at 9500, 500 remain, so the state becomes UNABLE. With the cursor at 8000, 2000
			// remain, so it stays EMPTY.
			if (getActivity().getTimeSlider().getDuration() - getActivity().getTimeSlider().getCurrentTime() < 1000) {
				refreshState(UNABLE);
			} else {
				mState = EMPTY;
				mDubButton.setEnabled(true);
				llDubTools.setVisibility(View.GONE);
			}
			break;
		case ADDED:
			mDubButton.setEnabled(false);
			mState = ADDED;
			llDubTools.setVisibility(View.GONE);
			break;
		case UNABLE:
			mDubButton.setEnabled(false);
			mState = UNABLE;
			llDubTools.setVisibility(View.GONE);
			break;
		case DELETE_CURRENT:
			mDubButton.setEnabled(false);
			mState = DELETE_CURRENT;
			llDubTools.setVisibility(View.GONE);
			break;
		// Only this state shows the tool row, and it loads the active item's values into the
		// controls.
		case DELETE_ACTIVE:
			mDubButton.setEnabled(false);
			mState = DELETE_ACTIVE;
			llDubTools.setVisibility(View.VISIBLE);
			updateMusicWeight();
			break;
		}
	}

	@Override
	public void onConfirmSaveMe() {
		if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
			setEditState(false);
			getActivity().getTimeSlider().hideTrackSeekBar(false);
		}
	}

	public void setFunctionate(boolean flag) {
		if (flag) {
			mDubButton.setEnabled(true);
		} else {
			mDubButton.setEnabled(false);
		}
	}

	/**
	 * Runs for timeline events only while the slider is in music mode, and the event type is
	 * matched by string.
	 */
	public void onEventMainThread(TimelineEvent event) {
		if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
			if (event.getType().equals("Timeline_Time_Change")) {
				if (getIsPreviewRecord()) {
					if (mCurrentActiveItem != null) {
						// The preview ends when render time reaches the active item's right edge
						// or the end of the render.
						if (mStory.getEditRenderObject().getCurrentTime() >= mCurrentActiveItem.rightValue || mStory.getEditRenderObject().getCurrentTime() >= mStory.getEditRenderObject().getDuration()) {
							isPreviewRecord = false;
							getActivity().onMediaToggleClick();
							updateView();
						}
					}
				}
				if (!mEditFlag)
					refreshCurrentState();
			} else if (event.getType().equals("Timeline_TrackItem_Change")) {
				TrackItem trackItem = event.item;
				MusicVO vo = (MusicVO) trackItem.mValue;
				// The new start is clamped so it is never before the music's own begin time. For
				// example, with a begin time of 3000 and a drag to 2500, the cut begin becomes
				// 3000.
				int left = Math.max(vo.getBeginTime(), trackItem.leftValue);
				int right = trackItem.rightValue;
				vo.setmCutBeginTime(left);
				vo.setmCutEndTime(right);
				vo = (MusicVO) trackItem.mValue;
				mStory.getEditRenderObject().updateMusic(mStory.getStoryData().getMusicVoIndex(vo), vo);
				// Moving this item's left edge also moves the loop end of a looping item just
				// before it.
				updatePreItemIfItLoop(trackItem);
			} else if (event.getType().equals("Timeline_Item_Unactive")) {
				setEditState(false);
				refreshCurrentState();
			} else if (event.getType().equals("Timeline_Item_Active")) {
				// The flag is set before the state change, so the DELETE_ACTIVE tools are not
				// replaced by the next time change.
				setEditState(true);
				mCurrentActiveItem = event.item;
				refreshState(DELETE_ACTIVE);
			}
		}
	}


	private void setEditState(boolean isEdit) {
		mEditFlag = isEdit;
		if (!isEdit) {
			rlAdvancedOptions.setVisibility(View.GONE);
		}
	}

	/**
	 * New music starts at the cursor and is cut short if the next item begins before it would end.
	 * For example, with the cursor at 2000, a length of 10000 and the next item at 7000, the
	 * duration becomes 5000 and the end 7000.
	 */
	public void addMusic(MusicClipVO pItem) {
		if (pItem != null) {
			MusicVO vo = new MusicVO();
			vo.setPath(pItem.getPath());
			vo.setmBeginTime(getActivity().getTimeSlider().getCurrentTime());
			vo.setmCutBeginTime(getActivity().getTimeSlider().getCurrentTime());
			TrackItem next = getActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
			TrackItem trackItem = null;
			if (next != null && next.leftValue < getActivity().getTimeSlider().getCurrentTime() + pItem.getDuration()) {
				vo.setDuration(next.leftValue - getActivity().getTimeSlider().getCurrentTime());
				vo.setmEndTime(next.leftValue);
				vo.setmCutEndTime(next.leftValue);
				// The first argument is 1000 in both branches. A null result means the item could
				// not be placed, and the toast below reports it.
				trackItem = getActivity().getTimeSlider().addTrackItemCurrent(1000, next.leftValue - getActivity().getTimeSlider().getCurrentTime());
			} else {
				vo.setmEndTime(getActivity().getTimeSlider().getCurrentTime() + pItem.getDuration());
				vo.setmCutEndTime(getActivity().getTimeSlider().getCurrentTime() + pItem.getDuration());
				vo.setDuration(pItem.getDuration());
				trackItem = getActivity().getTimeSlider().addTrackItemCurrent(1000, pItem.getDuration());
			}
			// The starting background weight is taken from the voice background at the cursor
			// time.
			vo.setBackgroundWeight(mStory.getStoryData().getCurrentTimeVoiceBackground(getActivity().getTimeSlider().getCurrentTime()));
			if (trackItem == null) {
				ToastHelper.error(getActivity(), getActivity().getString(R.string.music_short_length_tips));
			} else {
				// The VO is attached and added to the story only when a track item was created.
				trackItem.mValue = vo;
				mStory.addMusic(vo);
				updatePreItemIfItLoop(trackItem);
				refreshCurrentState();
			}
		}
	}

	public boolean getIsPreviewRecord() {
		return isPreviewRecord;
	}

	public void setIsPreviewRecord(boolean flag) {
		isPreviewRecord = flag;
		updateView();
	}

	public void updatePreItemIfItLoop(TrackItem trackItem) {
		// Only the item just before the changed item is adjusted, and never the changed item itself.
		MusicVO p = null;
		// Picks the music with the largest cut begin strictly before the item's left edge,
		// ignoring zero-length music. With cut begins of 1000 and 4000 and a left edge of 6000,
		// the music at 4000 is chosen.
		for (MusicVO m : mStory.getStoryData().getMusicList()) {
			if (m != null && m != trackItem.mValue && m.getLength() > 0 && m.getmCutBeginTime() < trackItem.leftValue
					&& (p == null || m.getmCutBeginTime() > p.getmCutBeginTime())) {
				p = m;
			}
		}
		{
			// Only a looping predecessor is changed. Its loop now ends where the given item
			// begins.
			if (p != null && p.getLoop()) {
				p.setLoopEndTime(trackItem.leftValue);
				mStory.getEditRenderObject().updateMusic(mStory.getStoryData().getMusicVoIndex(p), p);
			}
		}
	}
}
