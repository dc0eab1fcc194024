/*
 * Plays a story's video clips one at a time through each clip's MediaRenderObject, turns clip
 * positions into card time and reports them to listeners. setCurerntMediaClip makes a clip
 * current, hides the previous one and moves the listeners across. The entity's events then drive
 * onEvent, which updates mHeadTime and mCurrentTime, sets mStatus and detects completion at the
 * last clip. With mPlayValidTrunk set, each time update checks the clip's trunks and jumps to the
 * next clip when none covers the position.
 */
package com.privetix.paidashicore.story.player;

import android.util.Log;

import com.privetix.framework.flash.events.EventDispatcher;
import com.privetix.framework.flash.events.IEvent;
import com.privetix.framework.flash.events.IEventListener;
import com.privetix.framework.mvc.Bus;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

public class ClipPlayer extends EventDispatcher implements IEventListener,
		IPlayer {
	private StoryData mStoryData;

	private MediaClip mCurrentMediaClip;

	private MediaRenderObject mCurrentMediaEntity;

	private int mCurrentTime;

	/**
	 * A single instance that updateTime overwrites; getHeadTime and the dispatched events hand out
	 * this same object.
	 */
	private HeadTimeVO mHeadTime;

	private Status mStatus = Status.IDLE;

	/**
	 * The clip time to seek to once preparation ends; -1 means nothing is pending.
	 */
	private int peddingSeekTime = -1;

	/**
	 * 是否限制播放有效区域的内容，如果是，那么无效区域的内容会略过跳到下一段有效区域。<br>
	 * 为false时，播放器无论如何都会播完整个视频
	 */
	private boolean mPlayValidTrunk = true;

	/**
	 * The three event objects are reused: their fields are overwritten before each dispatch, so
	 * listeners must copy any values they keep.
	 */
	private Event mHeadTimeChangeEvent = new Event(Event.HEAD_TIME_CHANGE);

	private Event mCompleteEvent = new Event(Event.COMPLETE);

	private Event mStatusEvent = new Event(Event.STATUS_CHANGE);

	private TrunkVO mCurrentTrunk;

	/**
	 * While this is true, setToBegin skips its seek and seek(int, int) stores the target in
	 * peddingSeekTime. The first time update past 0.05 pauses playback and clears the flag.
	 */
	private boolean mPreparingShow;

	private IEventListener mPreparedListener;

	public ClipPlayer(StoryData pStoryData) {
		super();
		mStoryData = pStoryData;
		mHeadTime = new HeadTimeVO();
	}

	public Status getStatus() {
		return mStatus;
	}

	public void setStatus(Status pStatus) {
		// Dispatches only on a real change, so repeated calls with the same status fire nothing.
		if (!mStatus.equals(pStatus)) {
			mStatus = pStatus;
			mStatusEvent.mStatus = pStatus;
			dispatchEvent(mStatusEvent);
		}
	}

	public void setCurerntMediaClip(MediaClip pMediaClip) {
		setCurerntMediaClip(pMediaClip, -1);
	}

	public void setCurerntMediaClip(MediaClip pMediaClip, int pSeekTime) {
		// The old entity is hidden and detached first, so its events no longer reach this player.
		hideCurrentMediaClip();
		mCurrentMediaClip = pMediaClip;
		mCurrentMediaEntity = mCurrentMediaClip.getMediaEntity();
		mCurrentMediaEntity.setVisible(true);
		mCurrentMediaEntity.addEventListener("1",
				this);
		mCurrentMediaEntity.addEventListener("4",
				this);
		mCurrentMediaEntity.addEventListener("3",
				this);

		// A one-shot listener: it removes itself, moves to the first trunk and posts MEDIA_READY.
		// The field keeps it so hideCurrentMediaClip can detach it if it never fires.
		mCurrentMediaEntity.addEventListener(
				"2", mPreparedListener = new IEventListener() {

					@Override
					public void onEvent(IEvent event) {
						mCurrentMediaEntity.removeEventListener(
								"2", this);
						setToBegin();
						Bus.post(new StoryEvent(StoryEvent.MEDIA_READY,null));
					}
				});

		// 播放完成时需要检测是否是文件的最后一个片段，如果是的话，所有文件播放完成。
		mCurrentMediaEntity.addEventListener(
				"5", this);
	}

	public MediaClip getCurrentMediaClip() {
		return mCurrentMediaClip;
	}

	public int setToBegin() {
		// Returns the first trunk's begin time, or 0 when there is no clip, entity or trunk; it
		// seeks only when not preparing.
		int result = 0;
		if (mCurrentMediaClip != null && mCurrentMediaEntity != null) {
			mCurrentTrunk = mCurrentMediaClip.getTrunk(0);
			if (mCurrentTrunk != null) {
				if (!mPreparingShow) {
					mCurrentMediaEntity.seek(mCurrentTrunk.getBeginTime());
				}
				result = mCurrentTrunk.getBeginTime();
			}
		}
		return result;
	}

	public void play(boolean pPlayValidTrunk) {
		if (mCurrentMediaEntity != null) {
			mPlayValidTrunk = pPlayValidTrunk;
			mCurrentMediaEntity.play();
			setStatus(Status.PLAYING);
		}
	}

	public void stop() {
		if (mCurrentMediaEntity != null) {
			mCurrentMediaEntity.stop();
			setStatus(Status.STOPED);
		}
	}

	public void pause() {
		if (mCurrentMediaEntity != null) {
			mCurrentMediaEntity.pause();
			setStatus(Status.PAUSED);
		}
	}

	public void seek(int pCardTime) {
		HeadTimeVO headtime = ClipTimeUtil.cardTime2HeadTime(mStoryData,
				pCardTime);
		seek(headtime);
	}

	public void seek(int clipIndex, int pClipTime) {
		Log.d("@@@@", clipIndex + "     ------ClipPlayer   seek:   " + pClipTime);
		// The same clip index reuses the loaded entity. Any other index loads that clip from the
		// story data, and an unknown index leaves everything unchanged.
		if (mCurrentMediaEntity != null
				&& mCurrentMediaClip.getIndex() == clipIndex) {
			if (mPreparingShow) {
				peddingSeekTime = pClipTime;
			} else {
				peddingSeekTime = -1;
				mCurrentMediaEntity.seek(pClipTime);
			}
		} else {
			MediaClip mediaClip = mStoryData.getMediaClip(clipIndex);
			if (mediaClip != null) {
				setCurerntMediaClip(mediaClip, pClipTime);
				// After switching clips, a non-negative target is sought only if the new entity is
				// not already at that position.
				if (pClipTime >= 0) {
					if (mCurrentMediaEntity.getCurrentPosition() != pClipTime) {
						mCurrentMediaEntity.seek(pClipTime);
					}
				}
			}
		}
	}

	public void seek(HeadTimeVO pHeadTime) {
		seek(pHeadTime.mIndex, pHeadTime.mTime);
	}

	@Override
	public void clear() {
		hideCurrentMediaClip();
	}

	@Override
	public void realese() {
		clear();
	}

	private void hideCurrentMediaClip() {
		if (mCurrentMediaEntity != null) {
			mCurrentMediaEntity.setVisible(false);
			mCurrentMediaEntity.removeEventListener(
					"1", this);
			mCurrentMediaEntity.removeEventListener(
					"4", this);
			mCurrentMediaEntity.removeEventListener(
					"3", this);
			mCurrentMediaEntity.removeEventListener(
					"5", this);
			if (mPreparedListener != null) {
				mCurrentMediaEntity.removeEventListener(
						"2", mPreparedListener);
				mPreparedListener = null;
			}
		}
		mCurrentTrunk = null;
	}

	public int getCurrentTime() {
		return mCurrentTime;
	}

	public HeadTimeVO getHeadTime() {
		return mHeadTime;
	}

	private void updateTime(int clipIndex, int clipTime) {
		mHeadTime.set(clipIndex, clipTime);
		mCurrentTime = ClipTimeUtil.headTime2CardTime(mStoryData, mHeadTime);
	}

	@Override
	public void onEvent(IEvent event) {
		if (event instanceof MediaRenderObject.Event) {
			MediaRenderObject.Event e = (MediaRenderObject.Event) event;
			// Handler for type "1": records the position and dispatches the head-time event, then
			// either finishes preparation or checks the trunks.
			if (e.getType().equals("1")) {
				updateTime(mCurrentMediaClip.getIndex(), e.getTime());
				mHeadTimeChangeEvent.mHeadTime = mHeadTime;
				mHeadTimeChangeEvent.mTime = mCurrentTime;
				Log.d("@@@@", "视频的时间：" + e.getTime() + " 作品的时间:"
						+ mCurrentTime);
				dispatchEvent(mHeadTimeChangeEvent);
				if (mPreparingShow) {
					// The pause and the pending seek are split: the seek and the clearing of
					// mPreparingShow run later on the UI thread.
					if (e.getTime() > 0.05) {
						pause();
						callLaterOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (peddingSeekTime != -1) {
									mCurrentMediaEntity.seek(peddingSeekTime);
								}
								mPreparingShow = false;
							}
						});
					}
				} else if (mPlayValidTrunk && isPlaying()) {
					// 检测是否在有效区间
					updateCurrentTrunk();
				}
			} else if (e.getType().equals("5")) {
				Log.d("@@@@",
						"视频播放停止了  onCompletion  " + e.getTime());
				updateTime(mCurrentMediaClip.getIndex(), e.getTime());
				// 检测是否是最后一个视频文件的播放完毕事件
				int index = mStoryData.getMediaList()
						.indexOf(mCurrentMediaClip);
				if (index == mStoryData.getMediaList().size() - 1) {
					// 播放真正完成了
					Log.d("@@@@", "播放全部结束了  ");
					mCompleteEvent.mHeadTime = mHeadTime;
					mCompleteEvent.mTime = mCurrentTime;
					setStatus(Status.COMPLETED);
					dispatchEvent(mCompleteEvent);
				} else {
					// 检测是否在有效区间
					if (mPlayValidTrunk && isPlaying()) {
						updateCurrentTrunk();
					}
				}
			} else if (e.getType().equals("3")) {
				setStatus(Status.PLAYING);
			} else if (e.getType().equals("4")) {
				setStatus(Status.PAUSED);
			}
		}

	}

	/**
	 * 1、更新当前时间段所在 Trunk<br>
	 * 2、检测 Trunk 是否为 null (即当前媒体无有效内容可以播放)<br>
	 * 3、如果已经 Trunk 为 null ，检测是否存在下一个媒体段，如果存在播放下一个媒体段且跳转到该媒体段的首个有效片段。<br>
	 * 如果不存在，就不用重置媒体段，因为该媒体段不会跳到没有有效内容对应的时间点，也不会有任何的视频画面呈现
	 */
	private void updateCurrentTrunk() {
		// Trunks are scanned in order. The scan ends at the first trunk whose hitTrunk accepts the
		// head time, or with no hit at the first trunk whose isNextTrunk does. With no hit and a
		// later clip in the list, the player pauses, switches to that clip, seeks to its first
		// trunk and plays. On the last clip nothing changes.
		if (mCurrentMediaClip != null) {
			TrunkVO hitTrunk = null;
			for (int i = 0; i < mCurrentMediaClip.getTrunks().size(); i++) {
				TrunkVO trunk = mCurrentMediaClip.getTrunk(i);
				if (trunk.hitTrunk(mHeadTime.mTime)) {
					hitTrunk = trunk;
					break;
				} else if (trunk.isNextTrunk(mHeadTime.mTime)) {
					break;
				}
			}
			mCurrentTrunk = hitTrunk;
			if (hitTrunk == null) {
				// 如果有下一个的 视频媒体片！ 那就先跳转到下一个媒体段的有效时间段，然后继续播放
				int index = mStoryData.getMediaList()
						.indexOf(mCurrentMediaClip);
				if (index < mStoryData.getMediaList().size() - 1) {
					Log.d("@@@@", "updateCurrentTrunk播下一段哟   " + index);
					pause();
					setCurerntMediaClip(mStoryData.getMediaClip(index + 1));
					setToBegin();
					play(true);
					return;
				}
			}
		}

	}

	public void setVolume(float leftVolume, float rightVolume) {
		if (mCurrentMediaEntity != null) {
			mCurrentMediaEntity.setVolume(leftVolume, rightVolume);
		}
	}

	public boolean isPlaying() {
		return mStatus.equals(Status.PLAYING);
	}

	/**
	 * mHeadTime and mTime are filled for head-time and complete events, and mStatus for status
	 * events.
	 */
	public class Event extends com.privetix.framework.flash.events.Event {
		public static final String HEAD_TIME_CHANGE = "clipPlayer_headTimeChange";
		public static final String COMPLETE = "clipPlayer_complete";
		public static final String STATUS_CHANGE = "clipPlayer_status_changed";

		public Event(String type) {
			super(type);
		}

		public HeadTimeVO mHeadTime;
		public int mTime;
		public Status mStatus;
	}

	public enum Status {
		IDLE, PAUSED, PLAYING, COMPLETED, STOPED;
	}
}
