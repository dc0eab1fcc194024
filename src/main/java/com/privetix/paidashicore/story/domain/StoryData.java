/*
 * Holds the editable model of one story: an ordered list of media clips, time-based tracks for
 * subtitles, pictures-in-picture, gifs, background music and voice-overs, a list of transfers
 * between clips, and the VideoWork it belongs to. The constructor creates every list as an
 * ArrayList, and the getters hand those lists out directly, so callers can change them in place.
 * Tracks are put into ascending begin-time order by the shared comparator, which the sort methods
 * and most removal paths reapply. A transfer is recorded both in mTransList and as after/pre links
 * on two neighbouring clips, and the _2 methods update both records together.
 */
package com.privetix.paidashicore.story.domain;

import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoryData {

    // 按开始时间排序
    private Comparator<AbsTimeBaseVO> mTimeBaseVOComparator = new BeginTimeComparator();

    private boolean isLandScreen;
    public boolean isLandScreen() {
        return isLandScreen;
    }

    public void setIsLandScreen(boolean isLandScreen) {
        this.isLandScreen = isLandScreen;
    }


    // Mediaclip list
    private List<MediaClip> mMediaList;
    public List<MediaClip> getMediaList() {
        return mMediaList;
    }

    private List<Addon> mSubtitleAddons;
    public List<Addon> getSubtitleAddonList() {
        return mSubtitleAddons;
    }

    /**
     * 清除所有的字幕
     */
    public void clearSubtitles() {
        // Clearing first also empties any list a caller already got from getSubtitleAddonList; the
        // new list then gives later callers a separate empty list.
        mSubtitleAddons.clear();
        mSubtitleAddons = new ArrayList<Addon>();
    }

    private List<MusicVO> mMusicList;

    private List<VoiceVO> mVoiceList;

    private List<TransferVO> mTransList;

    private List<Addon> mPIPList;
    // gif
    private List<Addon> mGifList;


    private VideoWork mWork;

    public VideoWork getWork() {
        return mWork;
    }

    public void setWork(VideoWork work) {
        this.mWork = work;
    }

    public int getWorkId() {
        // Returns 0 when no work has been set yet.
        return mWork != null ? mWork.getId() : 0;
    }

    public int getMediaClipCount() {
        // Reports 0 rather than failing once release has nulled the clip list.
        return mMediaList == null ? 0 : mMediaList.size();
    }

    public MediaClip getMediaClip(int position) {
        // Out-of-range positions and a released list both give null instead of an exception, so
        // callers such as addTrans_2 can probe neighbours freely.
        if (position < 0 || mMediaList == null || position >= mMediaList.size()) {
            return null;
        }
        return mMediaList.get(position);
    }

    public void addMediaClip(MediaClip mediaClip) {
        mMediaList.add(mediaClip);
        // Every insert or removal shifts later clips, so indexes are rewritten to keep each clip's
        // index equal to its list position.
        updateMediaClipIndex();
    }

    public void addMediaClip(int index, MediaClip mediaClip) {
        mMediaList.add(index, mediaClip);
        updateMediaClipIndex();
    }

    public boolean removeMediaClip(MediaClip media) {
        boolean value = mMediaList.remove(media);
        // Indexes are rewritten even when nothing was removed, which leaves them unchanged.
        updateMediaClipIndex();

        return value;
    }

    // clip update index
    public void updateMediaClipIndex() {
        for (int i = 0; i < mMediaList.size(); i++) {
            getMediaClip(i).setIndex(i);
        }
    }

    /**
     *
     * 专场动画移动需要更新索引
     *
     * 从numA移动到numB
     *
     * @param numA 这个numA为原来所在的下标
     * @param numB 这个数为目标位置的下标
     */
    public void updateTransPosition(int numA, int numB) {
        // A move of zero or one position returns here without rewriting any transfer positions.
        if (numA == numB || Math.abs(numA - numB) <=1) {
            return;
        }
        // Clips in [start, end] are rewritten, the clip at end included. Moving from 2 to 5
        // rewrites clips 2, 3, 4 and 5: the pre transfer becomes (i-1, i) and the after transfer
        // becomes (i, i+1).
        int start = numA < numB ? numA : numB;
        int end = numA < numB ? numB : numA;
        for (int i = start; i <= end; i++) {
            // Skips null entries in the list, but the range itself must lie inside the list, or
            // get throws.
            if (mMediaList.get(i) == null) {
                continue;
            }
            if (mMediaList.get(i).getPreTransferVO() != null) {
                mMediaList.get(i).getPreTransferVO().setSrcPosition(i - 1);
                mMediaList.get(i).getPreTransferVO().setDestPosition(i);
            }
            if (mMediaList.get(i).getAfterTransferVO() != null) {
                mMediaList.get(i).getAfterTransferVO().setSrcPosition(i);
                mMediaList.get(i).getAfterTransferVO().setDestPosition(i + 1);
            }
        }
    }

    /**
     * 重新更新transfer的索引
     */
    public void updateTransSrcPosition() {
        // Only after transfers are rewritten here, across the whole list. Each one becomes (i,
        // i+1), so a clip now at 3 gets an after transfer of (3, 4).
        for (int i = 0; i < mMediaList.size(); i++) {
            if (mMediaList.get(i).getAfterTransferVO() != null) {
                mMediaList.get(i).getAfterTransferVO().setSrcPosition(i);
                mMediaList.get(i).getAfterTransferVO().setDestPosition(i + 1);
            }
        }
    }

    /**
     * 根据不同的类型返回相应的条数
     * 1: 字幕条数
     * 其他类型返回0
     * @param type
     * @return
     */
    public int getAddonCount(int type) {
        switch (type) {
            case Addon.TYPE_SUBTITLE:
                // Only subtitles are counted here; pictures and gifs have their own count methods.
                return mSubtitleAddons.size();
            default:
        }

        return 0;
    }

    /**
     * {@link #getAddonCount(int)}
     * @param index
     * @param type
     * @return addon
     */
    public Addon getAddon(int type, int index) {
        switch (type) {
            case Addon.TYPE_SUBTITLE:
                // Indexes outside the subtitle list fall through to null rather than throwing.
                if (index >= 0 && index < mSubtitleAddons.size()) {
                    return mSubtitleAddons.get(index);
                }
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * 根据时间返回到下个字幕开始之间的距离
     * @param time
     * @param type
     * @return
     */
    public int getLengthToNextAddon(int time, int type) {
        int duration = 0;
        List<Addon> list = null;
        // Types 2, 3 and 5 fall through to one list: pictures and gifs share one track, so the
        // room is measured to the next of either, merged in begin-time order. Type 3 has no list
        // in getAddonListByType.
        switch (type) {
            case Addon.TYPE_SUBTITLE:
                // 字幕
                list = mSubtitleAddons;
                break;
            case Addon.TYPE_PIP:
                // 画中画
            case 3:
                // 拼图
            case Addon.TYPE_GIF:
                // gif
                list = new ArrayList<Addon>(mPIPList);
                list.addAll(mGifList);
                Collections.sort(list, mTimeBaseVOComparator);
                break;
            default:
                break;
        }

        // Returns the gap to the first addon starting at or after time, so the list must be in
        // begin-time order. Addons beginning at 1000 and 4000 with time 2500 give 1500. When no
        // addon starts later, the result is the story duration minus time. Unknown types leave
        // list null and return 0.
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    AbsAddOnVO addon = list.get(i);
                    if (addon.getBeginTime() >= time) {
                        return addon.getBeginTime() - time;
                    }
                }
            }
            duration = ClipTimeUtil.getDuration(this, true) - time;
        }

        return duration;
    }

    /**
     * @see {@link #mMusicList}
     * @param musicVO
     */
    public void addMusicVO(MusicVO musicVO) {
        // Appends without sorting. The list stays in insertion order until sortMusic is called.
        mMusicList.add(musicVO);
    }

    public boolean removeMusicVO(MusicVO musicVO) {
        boolean isSuccess = mMusicList.remove(musicVO);
        if (isSuccess) {
            // Removing keeps the rest ordered, but the list is sorted again anyway, so it ends in
            // begin-time order.
            sortMusic();
        }

        return isSuccess;
    }

    public List<MusicVO> getMusicList() {
        return mMusicList;
    }

    public int getMusicCount() {
        return mMusicList.size();
    }

    public MusicVO getMusic(int position) {
        if (position >= 0 && position < mMusicList.size()) {
            return mMusicList.get(position);
        }
        return null;
    }

    public void updateMusicHeadTime2CardTime() {
        for (MusicVO musicVO : mMusicList) {
            // Each music item recomputes its head time against this story, for example after clip
            // durations change.
            musicVO.updateHeadTime2CardTime(this);
        }
    }

    public void sortMusic() {
        Collections.sort(mMusicList, mTimeBaseVOComparator);
    }

    public void addVoiceVO(VoiceVO voiceVO) {
        mVoiceList.add(voiceVO);
    }

    public boolean removeVoiceVO(VoiceVO voiceVO) {
        boolean isSuccess = mVoiceList.remove(voiceVO);
        if (isSuccess) {
            sortVoice();
        }

        return isSuccess;
    }

    public boolean removePIPAddon(Addon addon) {
        boolean isSuccess = mPIPList.remove(addon);
        if (isSuccess) {
            sortPIP();
        }

        return isSuccess;
    }


    public List<Addon> getmPIPList() {
        return mPIPList;
    }

    public List<Addon> getmGifList() {
        return mGifList;
    }



    /****PIP操作*******/
    /**
     * 添加画中画，有序插入
     * @param addon
     */
    public void addAddon(Addon addon) {
        // Subtitle, picture and gif addons go into their own list and are re-sorted right away.
        // Any other type is silently dropped.
        List<Addon> list = getAddonListByType(addon.getType());
        if (list != null) {
            list.add(addon);
            sortAddon(addon.getType());
        }
    }

    /**
     * 删除画中画，有序删除
     * @param addon
     * @return
     */
    public boolean removeAddon(Addon addon) {
        boolean success = false;
        int type = addon.getType();
        // An addon whose type has no list returns false without touching any list.
        List<Addon> list = getAddonListByType(addon.getType());
        if (list != null) {
            success = list.remove(addon);
            if (success) {
                sortAddon(type);
            }
        }

        return success;
    }

    /**
     * 排序画中画等
     * @param type
     */
    public void sortAddon(int type) {
        List<Addon> list = getAddonListByType(type);
        if (list != null) {
            Collections.sort(list, mTimeBaseVOComparator);
        }
    }

    /**
     * 根据类型获取相应的集合
     * @param type
     * @return
     */
    private List<Addon> getAddonListByType(int type) {
        // Type 3 and unknown types map to null, which callers treat as no list.
        List<Addon> list = null;
        switch (type) {
            case Addon.TYPE_SUBTITLE:
                // 字幕
                list = mSubtitleAddons;
                break;
            case Addon.TYPE_PIP:
                // 画中画
                list = mPIPList;
                break;
            case Addon.TYPE_GIF:
                // gif
                list = mGifList;
                break;
            default:
                break;
        }

        return list;
    }

    public int getPIPAddonCount() {
        return mPIPList.size();
    }

    public int getGifAddonCount() {
        return mGifList.size();
    }

    public void clearPIPAddon() {
        // Clears only the picture list; gifs are kept.
        mPIPList.clear();
    }

    public void sortPIP() {
        Collections.sort(mPIPList, mTimeBaseVOComparator);
    }

    public List<VoiceVO> getVoiceList() {
        return mVoiceList;
    }

    public int getVoiceCount() {
        return mVoiceList.size();
    }

    public VoiceVO getVoice(int position) {
        if (position >= 0 && position < mVoiceList.size()) {
            return mVoiceList.get(position);
        }
        return null;
    }

    public void clearVoices() {
        // Guarded against the null list left by release.
        if (mVoiceList != null) {
            mVoiceList.clear();
        }
    }

    public void sortVoice() {
        Collections.sort(mVoiceList, mTimeBaseVOComparator);
    }

    public List<TransferVO> getmTransList() {
        return mTransList;
    }

    public void setmTransList(List<TransferVO> mTransList) {
        this.mTransList = mTransList;
    }
    // ************入口转场操作************//

    public void addTrans(TransferVO transferVO) {
        // Only records the transfer in the list; the clips are not linked, unlike addTrans_2.
        mTransList.add(transferVO);
    }

    /**
     * new add transferbetween two mediaclip
     * @param transferVO
     * @param srcPosition
     */
    public void addTrans_2(TransferVO transferVO, int srcPosition) {
        MediaClip clipSrc = getMediaClip(srcPosition);
        MediaClip clipDest = getMediaClip(srcPosition + 1);
        // There is no clip after the last one, so adding a transfer there is silently ignored and
        // nothing is recorded.
        if (clipSrc == null || clipDest == null) {
            return;
        }

        clipSrc.setAfterTransferVO(transferVO);
        // Each clip must have a trunk at index 0, whose flags mark which side carries a transfer.
        clipSrc.getTrunk(0).setAfterTrans(true);
        clipDest.setPreTransferVO(transferVO);
        clipDest.getTrunk(0).setPreTrans(true);

        // The transfer's own source and destination positions are not set here, yet removeTrans_2
        // finds its clips through getSrcPosition.
        mTransList.add(transferVO);
    }

    public int getTransPosition(TransferVO transferVO) {
        // Uses equals-based lookup; gives -1 for null or for a transfer not in the list.
        return transferVO == null ? -1 : mTransList.indexOf(transferVO);
    }

    /**
     * used this transfer to clear
     * @param transferVO
     * @return
     */
    public boolean removeTrans(TransferVO transferVO) {
        // Removes only the list entry; the clips keep their pre/after links and trunk flags.
        return transferVO == null ? false : mTransList.remove(transferVO);

    }

    /**
     * two way to delete the transferlist and mediaClip trunks info.
     * @param transferVO
     * @return
     */
    public boolean removeTrans_2(TransferVO transferVO) {
        boolean isSuccess = false;
        if (transferVO != null) {
            MediaClip clipSrc = getMediaClip(transferVO.getSrcPosition());
            MediaClip clipDest = getMediaClip(transferVO.getSrcPosition() + 1);
            // If either clip is missing, the clip links are left alone, but the transfer is still
            // removed from the list.
            if (clipSrc != null && clipDest != null) {
                clipSrc.setAfterTransferVO(null);
                clipDest.setPreTransferVO(null);
                clipSrc.getTrunk(0).setAfterTrans(false);
                clipDest.getTrunk(0).setPreTrans(false);
            }

            isSuccess = mTransList.remove(transferVO);
        }

        return isSuccess;
    }

    public void removeTran(int position) {
        // Removes by index, so an out-of-range position throws IndexOutOfBoundsException.
        mTransList.remove(position);
    }

    /**
     * 清除所有的转场
     */
    public void clearTrans() {
        if (mTransList != null) {
            mTransList.clear();
        }
    }

    public int getTransCount() {
        return mTransList.size();
    }

    public TransferVO getTrans(int position) {
        if (position >= 0 && position < mTransList.size()) {
            return mTransList.get(position);
        }
        return null;
    }

    /****************************************/
    public void clear() {
        // Empties five lists in place; the picture and gif lists are kept.
        mMediaList.clear();
        mSubtitleAddons.clear();
        mMusicList.clear();
        mVoiceList.clear();
        mTransList.clear();
    }

    public void release() {
        // After release, methods that use these lists without a null check throw
        // NullPointerException. The picture and gif lists are kept.
        mMediaList = null;
        mSubtitleAddons = null;
        mMusicList = null;
        mVoiceList = null;
        mTransList = null;
    }

    /**
     * @return 返回所有时长的和
     */
    public int getDuration() {
        int duration = 0;
        if (mMediaList != null) {
            for (MediaClip mediaClip : mMediaList) {
                // The story length is the sum of the trunk 0 duration of each clip, so every clip
                // needs a trunk at index 0. Clips of 3000 and 2000 give 5000.
                duration += mediaClip.getTrunk(0).getDuration();
            }
        }
        return duration;
    }

    /**
     * 获取指定背景音乐的索引
     * @param mTimeBaseVO
     * @return
     */
    public int getMusicVoIndex(AbsSoundVO mTimeBaseVO) {
        // Gives -1 for null, or when the item is not in the music list.
        return mTimeBaseVO == null ? -1 : mMusicList.indexOf(mTimeBaseVO);
    }

    /**
     * 获取指定配音的索引
     * @param mTimeBaseVO
     * @return
     */
    public int getVoiceVoIndex(AbsSoundVO mTimeBaseVO) {
        // Gives -1 for null, or when the item is not in the voice list.
        return mTimeBaseVO == null ? -1 : mVoiceList.indexOf(mTimeBaseVO);
    }

    public StoryData() {
        // Every list starts empty and non-null, so the methods can use them without checks until
        // release is called.
        mMediaList = new ArrayList<MediaClip>();

        // 字幕
        mSubtitleAddons = new ArrayList<Addon>();
        // 背景音乐
        mMusicList = new ArrayList<MusicVO>();
        // 配音
        mVoiceList = new ArrayList<VoiceVO>();
        // PIP
        mPIPList = new ArrayList<Addon>();
        //transfer list
        mTransList = new ArrayList<TransferVO>();

        // gif list
        mGifList = new ArrayList<Addon>();
    }
}
