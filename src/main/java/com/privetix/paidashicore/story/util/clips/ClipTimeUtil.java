/*
 * Converts between a head position (a clip index plus a raw time within that clip) and a card time
 * that counts only the time covered by trunks, summed over clips in order. The valid-length
 * helpers measure each clip and assume trunks are sorted by begin time.
 */
package com.privetix.paidashicore.story.util.clips;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

import java.util.ArrayList;
import java.util.List;

public class ClipTimeUtil {

	/**
	 * Adds the valid length of each clip before mIndex, then the valid length of clip mIndex up to
	 * mTime; clip i is expected to carry index i. For example, with clip 0 valid for 3000 and the
	 * head at 500 in a trunk of clip 1 beginning at 0, the result is 3500.
	 */
	public static int headTime2CardTime(StoryData storyData, HeadTimeVO headTime) {
		int result = 0;
		for (int i = 0; i <= headTime.mIndex; i++) {
			MediaClip clip = storyData.getMediaClip(i);
			if (clip.getIndex() < headTime.mIndex) {
				result += getMediaClipValidLength(clip, clip.getDuration());
			} else if (clip.getIndex() == headTime.mIndex) {
				result += getMediaClipValidLength(clip, headTime.mTime);
				return result;
			} else if (clip.getIndex() > headTime.mIndex) {
				return result;
			}
		}
		return result;
	}

	/**
	 * Every inner list is measured against the same headTimeMills, and a break ends only that
	 * list, so later lists still add to the result.
	 */
	public static int headTime2CardTime(List<List<TrunkVO>> trunksList, int headTimeMills) {
		int result = 0;
		for (int i = 0; i < trunksList.size(); i++) {
			List<TrunkVO> trunks = trunksList.get(i);
			for (int j = 0; j < trunks.size(); j++) {
				TrunkVO trunk = trunks.get(j);
				if (trunk.getEndTime() < headTimeMills) {
					result += trunk.getDuration();
				} else if (trunk.getEndTime() >= headTimeMills && trunk.getBeginTime() <= headTimeMills) {
					result += headTimeMills - trunk.getBeginTime();
					break;
				} else if (trunk.getBeginTime() > headTimeMills) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Trunk ends count as inclusive. For example, with trunks 0-1000 and 2000-3000, each of
	 * duration 1000, headTime 2500 gives 1000 + 500 = 1500, while 1500 falls in the gap and gives
	 * 1000.
	 */
	public static int getMediaClipValidLength(MediaClip clip, int headTime) {
		int result = 0;
		for (int i = 0, len = clip.getTrunkCount(); i < len; i++) {
			TrunkVO trunk = clip.getTrunk(i);
			if (trunk.getEndTime() < headTime) {
				result += trunk.getDuration();
			} else if (trunk.getEndTime() >= headTime && trunk.getBeginTime() <= headTime) {
				result += headTime - trunk.getBeginTime();
				return result;
			} else if (trunk.getBeginTime() > headTime) {
				return result;
			}
		}
		return result;
	}

	public static int getMediaClipValidLength(List<TrunkVO> trunkList, int headTime) {
		int result = 0;
		for (int i = 0, len = trunkList.size(); i < len; i++) {
			TrunkVO trunk = trunkList.get(i);
			if (trunk.getEndTime() < headTime) {
				result += trunk.getDuration();
			} else if (trunk.getEndTime() >= headTime && trunk.getBeginTime() <= headTime) {
				result += headTime - trunk.getBeginTime();
				return result;
			} else if (trunk.getBeginTime() > headTime) {
				return result;
			}
		}
		return result;
	}

	public static HeadTimeVO cardTime2HeadTime(List<List<TrunkVO>> trunkListArray, List<Integer> durations, int cardTime) {
		int index = -1;
		int headTime = 0;

		// find the clip that contains cardTime, then the trunk inside it
		for (int i = 0; i < trunkListArray.size(); i++) {
			index++;
			List<TrunkVO> trunks = trunkListArray.get(i);

			// durations must be at least as long as trunkListArray, because each clip is measured
			// up to its own duration.
			int validLength = getMediaClipValidLength(trunks, durations.get(i));
			// An exact match stays in this clip. A cardTime past the total leaves the last index
			// with headTime 0, and no clips at all gives index -1.
			if (cardTime > validLength) {
				cardTime -= validLength;
				continue;
			} else if (cardTime <= validLength) {

				for (int j = 0, size = trunks.size(); j < size; j++) {
					TrunkVO trunk = trunks.get(j);
					int duration = trunk.getDuration();
					if (cardTime > duration) {
						cardTime -= duration;
						continue;
					} else if (cardTime <= duration) {
						// For example, with clip 0 valid for 1500 and clip 1 of duration 600
						// holding one trunk 100-600 of duration 500, cardTime 1700 leaves 200
						// here, so the head is clip 1 at 300.
						headTime = trunk.getBeginTime() + cardTime;
						break;
					}
				}
				break;
			}
		}
		HeadTimeVO head = new HeadTimeVO();
		head.set(index, headTime);
		return head;
	}

	public static HeadTimeVO cardTime2HeadTime(StoryData storyData, int cardTime) {
		List<List<TrunkVO>> trunkListArray = new ArrayList<List<TrunkVO>>();
		List<Integer> durations = new ArrayList<Integer>();

		for (int i = 0; i < storyData.getMediaClipCount(); i++) {
			MediaClip mediaClip = storyData.getMediaClip(i);
			trunkListArray.add(mediaClip.getTrunks());
			durations.add(mediaClip.getDuration());
		}

		return cardTime2HeadTime(trunkListArray, durations, cardTime);
	}

	public static int getDuration(StoryData storyData, boolean isValidDuration) {
		int duration = 0;
		for (int i = 0, len = storyData.getMediaClipCount(); i < len; i++) {
			if (isValidDuration) {
				duration += storyData.getMediaClip(i).getValidDuration(storyData);
			} else {
				duration += storyData.getMediaClip(i).getDuration();
			}
		}
		return duration;
	}

}
