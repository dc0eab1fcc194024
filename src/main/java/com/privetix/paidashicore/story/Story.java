/*
 * Runs one video-editing session: it keeps the edit model (StoryData) and the renderer
 * (EditRenderObject) that draws onto the stage, and most editing calls change the model and then
 * the renderer. loadStory reads a saved work through the StoryWorkCenter singleton and rebuilds
 * both: clips with trunks and filters first, then addons, music, voices and transitions. saveStory
 * deletes every stored row of the work and writes the model back in full. restoreRenderData
 * replays the model into the renderer. saveVideoToLocal exports through a VideoMaker that stays in
 * a field until it completes, fails or is stopped.
 */
package com.privetix.paidashicore.story;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.helper.GifHelper;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.util.VideoMaker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 叙事
 */
public class Story {
    private static final String TAG = Story.class.getSimpleName();
    /**
     * Passed as the third argument when a clip is inserted at an index, telling the renderer which
     * add path to take.
     */
    public static final int ADDCLIPTYPE = 1;

    /**
     * Built once in createScene and bound to the same StoryData instance, so model and renderer
     * must be changed together to stay in step.
     */
    private EditRenderObject mMediaRenderObject;
    private boolean mediaRectInitFlag;
    /**
     * The edit model; it is assigned only in createScene and mutated in place from then on.
     */
    private StoryData mStoryData;
    /**
     * Preview size, read only when the renderer is built, so it must be set before createScene
     * runs.
     */
    private int mPreviewWidth, mPreviewHeight;
    /**
     * Shared singleton used for every database read and write of the work.
     */
    private StoryWorkCenter mStoryWorkCenter;
    /**
     * Handed to VideoMaker at export time; setHasWaterMark changes it, and the change only affects
     * exports started afterwards.
     */
    private boolean hasWaterMark = false;

    Context mContext;
    /**
     * Container view the renderer draws into; it is given to the renderer in createScene.
     */
    public FrameLayout stage;

    public VideoMaker getVideoMaker() {
        return videoMaker;
    }

    /**
     * The exporter that saveVideoToLocal created. It is reset to null on completion, on failure
     * and by the stop methods, so a null value means no export is tracked.
     */
    VideoMaker videoMaker;

    /**
     * @param context
     * @param stage   舞台
     */
    public Story(Context context, FrameLayout stage, int previewWidth, int previewHeight) {
        this.mContext = context;
        this.stage = stage;
        this.mPreviewWidth = previewWidth;
        this.mPreviewHeight = previewHeight;
        // Fetched before createScene so the persistence layer is ready before any load or save
        // call.
        mStoryWorkCenter = StoryWorkCenter.getInstance();

        // Must run last: the renderer constructor reads stage and the preview size, which the
        // lines above set.
        createScene();
    }

    public StoryData getStoryData() {
        return mStoryData;
    }

    private void createScene() {
        mStoryData = new StoryData();
        // Called only from the constructor, where the field is still null, so a renderer bound to
        // the fresh model is always built there; the guard keeps an existing renderer.
        if (mMediaRenderObject == null) {
            mMediaRenderObject = new EditRenderObject(stage, mStoryData, mPreviewWidth, mPreviewHeight);
        }
    }

    /**
     * 添加媒体片段
     *
     * @param clip  (Picture & video)
     * @param trunk
     * @return
     */
    public MediaClip addMediaClip(AbsClipVO clip, TrunkVO trunk) {

        // createMediaClip takes a list, so the single trunk is wrapped in one.
        List<TrunkVO> trunkVOList = new ArrayList<>();
        trunkVOList.add(trunk);
        MediaClip mc = createMediaClip(clip, trunkVOList);
        // The clip goes into the model before the renderer. The trunk then gets the clip's id and
        // type, so the trunk points back to the clip that owns it.
        mStoryData.addMediaClip(mc);
        trunk.setClipId(mc.getClipVO().getId());
        trunk.setClipType(mc.getClipVO().getType());
        Log.d("####","添加clip   "+trunk.toString());
        mMediaRenderObject.addMediaClip(mc);
        return mc;
    }

    /**
     * 添加更多的Clip
     *
     * @param index
     * @param clip
     * @param trunkVO
     * @return
     */
    public MediaClip addMediaClip(int index, AbsClipVO clip, TrunkVO trunkVO) {
        List<TrunkVO> trunkVOList = new ArrayList<>();

        trunkVOList.add(trunkVO);
        // When the index falls inside the list, the clip now at that index will follow the new
        // clip, so its incoming transition no longer joins neighbours and is removed from model
        // and renderer. Example: 3 clips, index 1 drops the transition into the old clip 1; index
        // 3 appends and removes nothing.
        if (mStoryData.getMediaList().size() > index) {
            removeTrans(mStoryData.getMediaList().get(index).getPreTransferVO());
        }

        MediaClip mcTemp = createMediaClip(clip, trunkVOList);
        trunkVO.setClipId(mcTemp.getClipVO().getId());
        trunkVO.setClipType(mcTemp.getClipVO().getType());
        mStoryData.addMediaClip(index, mcTemp);
        // Inserting shifts every later clip up by one, so stored transition source positions are
        // recomputed after the insert.
        mStoryData.updateTransSrcPosition();
        mMediaRenderObject.addMediaClip(index, mcTemp, ADDCLIPTYPE);
        return mcTemp;
    }

    /**
     * 生成Clip
     * @param clip
     * @param trunkVOList
     * @return
     */
    private MediaClip createMediaClip(AbsClipVO clip, List<TrunkVO> trunkVOList) {
        MediaClip mc = null;
        // Types 1, 2 and 3 are built the same way. Only type 1 wraps any failure in a
        // RuntimeException. Any other type returns null, and callers pass that null on.
        if (1 == clip.getType()) {
            try {
                mc = new MediaClip(mMediaRenderObject,  clip);
                mc.addTrunks(  trunkVOList);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else if (2 == clip.getType()) {
            mc = new MediaClip(mMediaRenderObject, clip);
            mc.addTrunks(  trunkVOList);
        } else if (3 == clip.getType()) {
            mc = new MediaClip(mMediaRenderObject,  clip);
            mc.addTrunks(  trunkVOList);
        }
        return mc;
    }

    /**
     * 删除MediaClip
     *
     * @param index
     * @return
     */
    public boolean removeMediaClip(int index) {
        // Changes only the model: the renderer and the clip's transitions are left as they are. It
        // returns false when no clip exists at the index.
        boolean succ = false;
        MediaClip mc = mStoryData.getMediaClip(index);
        if (mc != null) {
            succ = mStoryData.removeMediaClip(mc);
        }
        return succ;
    }

    /**
     * 删除片段
     *
     * @param mediaClip
     * @return
     */
    public boolean removeMediaClip(MediaClip mediaClip) {
        // The null check covers only the log line; the lines after it dereference mediaClip, so
        // the caller must pass a clip.
        if(mediaClip != null){
            Log.d("####","删除clip  "+mediaClip.toString());
        }
        // Order matters: the clip leaves the renderer, then a type-3 clip (a VideoHeaderVO) has
        // each addon in its addonList removed from the model, then its transitions go, then the
        // clip itself. Transition positions are recomputed last because later clips have shifted
        // down.
        mMediaRenderObject.removeMediaClip(mediaClip);

        if(mediaClip.getClipVO().getType() == 3){
            VideoHeaderVO videoHeaderVO = (VideoHeaderVO) mediaClip.getClipVO();
            for(int i = 0; i< videoHeaderVO.addonList.size();i++){
                Addon addon = videoHeaderVO.addonList.get(i);
                removeAddon(addon);
            }
        }
        removeClipTrans(mediaClip);
        boolean removeClipSucc = mStoryData.removeMediaClip(mediaClip);
        mStoryData.updateTransSrcPosition();
        return removeClipSucc;
    }

    /**
     * Removes the subtitle from the renderer and then from the model.
     */
    public void removeSubtitle(Addon addon) {
        mMediaRenderObject.removeSubtitle(addon);
        removeAddon(addon);
    }

    /**
     * 删除Addon
     *
     * @param addon
     */
    public boolean removeAddon(Addon addon) {
        return mStoryData.removeAddon(addon);
    }

    /**
     * new一个story
     */
    public void newStory() {
        // Clears only the model; the renderer is not told, so nothing is removed from the stage.
        mStoryData.clear();
    }

    public void addMusic(MusicVO musicBean) {
        mStoryData.addMusicVO(musicBean);
        mMediaRenderObject.addMusic(musicBean);
    }

    public void addVoice(VoiceVO voice) {
        mStoryData.addVoiceVO(voice);
        mMediaRenderObject.addVoice(voice);
    }

    /**
     * The model stores the transition at the given position before the renderer draws it.
     */
    public void addTrans(TransferVO trans, int istoryPosition) {
        mStoryData.addTrans_2(trans, istoryPosition);
        mMediaRenderObject.addTrans(trans);
    }

    /**
     * 读取已有的数据
     *
     * @param workId
     * @return
     * @throws java.sql.SQLException
     */
    public boolean loadStory(int workId) throws SQLException {

        boolean loadSucc = false;
        // Reads the work with type argument 1 and casts it to VideoWork; it becomes the model's
        // work, which saveStory later reuses.
        VideoWork videoWork = (VideoWork) mStoryWorkCenter.getWorkByWorkId( workId , 1);
        mStoryData.setWork(videoWork);

        MediaClip lastMediaClip = null;
        // A null clip list ends the load with false before anything else is read.
        List<AbsClipVO> clipVOs = mStoryWorkCenter.getMediaClipVOs(workId);
        if (clipVOs != null) {
            List<FilterVO> filterVOs = mStoryWorkCenter.getFilters(videoWork.getWorkId());
            for (int i = 0; i < clipVOs.size(); i++) {
                AbsClipVO clip = clipVOs.get(i);
                // A clip whose file is gone ends the load with false. Clips added on earlier loop
                // passes stay in the model and the renderer.
                if(!FileUtils.isFileExist(clip.getPath())){
                    return loadSucc;
                }
                // Trunks are looked up by work, clip id, clip type and clip order i.
                List<TrunkVO> trunkVO = mStoryWorkCenter.getMediaClipTrunks(workId, clip.getId(), clip.getType(), i);
                //容错处理
                if(trunkVO.size() == 0){
                    trunkVO = new ArrayList<>();
                    trunkVO.add(new TrunkVO(0, clip.getDuration()));
                }
                MediaClip mediaClip = createMediaClip(clip, trunkVO);
                mStoryData.addMediaClip(mediaClip);
                mMediaRenderObject.addMediaClip(mediaClip);
                // A muted work silences each loaded clip by setting both volume channels to 0.
                if(videoWork != null && videoWork.isMuted()){
                    mediaClip.getMediaEntity().setVolume(0, 0);
                }
                // Only the first clip sets the cover: lastMediaClip is assigned here and never
                // again, so this branch runs once.
                if(lastMediaClip == null){
                    videoWork.setCover(clip.getThumb());
                    lastMediaClip = mediaClip;
                }

                // Each filter whose stored clip index equals this clip's index is attached and
                // applied. If several match, they are applied in turn and the clip keeps the last
                // one.
                for (FilterVO filterVO : filterVOs) {
                    if (mediaClip.getIndex() == filterVO.getClipIndex()) {
                        mediaClip.setFilterVO(filterVO);
                        mMediaRenderObject.setFilter(mediaClip);
                    }
                }
            }
        }else{
            return loadSucc;
        }

        // Addons are rebuilt only after all clips exist; each type has its own parse and render
        // path below.
        List<AddOnVOTable> subtitleAddons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_SUBTITLE);
        for (AddOnVOTable addOnVO : subtitleAddons) {
            addSubtitleAddon(addOnVO);
        }

        List<AddOnVOTable> pipAddons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_PIP);
        for (AddOnVOTable addOnVO : pipAddons) {
            addPIPAddonfromTable(addOnVO);
        }

        List<AddOnVOTable> gifAddons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_GIF);
        for (AddOnVOTable addOnVO : gifAddons) {
            addGifAddonfromTable(addOnVO);
        }

        List<MusicVO> musicList = mStoryWorkCenter.getMusics(workId);
        for (MusicVO music : musicList) {
            addMusic(music);
        }

        List<VoiceVO> voices = mStoryWorkCenter.getVoices(workId);
        for (VoiceVO voice : voices) {
            addVoice(voice);
        }

        // Transitions come last, so their stored source positions refer to clips that are already
        // loaded.
        List<TransferVO> transfers = mStoryWorkCenter.getTrans(workId);
        for (TransferVO trans : transfers) {
            addTrans(trans, trans.getSrcPosition());

        }

        // Rewinds the preview to the start once everything is in place.
        mMediaRenderObject.seek(0);
        return true;
    }

    /**
     * Parses the stored info string, adds the addon to the model with its stored time range, and
     * keeps its stored id. It takes the type from the row, while the PIP and GIF variants use
     * fixed types.
     */
    private void addSubtitleAddon(AddOnVOTable addOnVO) {
        SubtitleAddonInfo info = new SubtitleAddonInfo();
        info.parse(addOnVO.getAddInfo());
        Addon addon = addAddon(addOnVO.getType(), info, addOnVO.getBeginTime(), addOnVO.getEndTime());
        addon.setId(addOnVO.getId());
        mMediaRenderObject.addSubtitle(addon);
    }

    private void addPIPAddonfromTable(AddOnVOTable addOnVO) {
        PIPAddonInfo info = new PIPAddonInfo();
        info.parse(addOnVO.getAddInfo());
        Addon addon = addAddon(Addon.TYPE_PIP, info, addOnVO.getBeginTime(), addOnVO.getEndTime());
        addon.setId(addOnVO.getId());
        mMediaRenderObject.addPIPNode(addon);
    }

    private void addGifAddonfromTable(AddOnVOTable addOnVO) {
        GifAddonInfo info = new GifAddonInfo();
        info.parse(addOnVO.getAddInfo());
        Addon addon = addAddon(Addon.TYPE_GIF, info, addOnVO.getBeginTime(), addOnVO.getEndTime());
        addon.setId(addOnVO.getId());
        mMediaRenderObject.addGifNode(addon);
    }

    /**
     * 添加Addon
     */
    public Addon addAddon(int addOnType, AddonInfo addonInfo, int beginTime, int endTime) {
        // Adds to the model only. Callers that need the addon on screen pass it to the matching
        // renderer method themselves, as the load helpers above do.
        Addon addon = new Addon(addOnType, addonInfo);
        addon.setmBeginTime(beginTime);
        addon.setmEndTime(endTime);
        mStoryData.addAddon(addon);
        return addon;
    }

    /**
     * 移除画中画
     *
     * @param addon
     */
    public void removePipAddon(Addon addon) {
        // Removes the node from the renderer first and then the addon from the model.
        mMediaRenderObject.removePIPNOde(addon);
        mStoryData.removeAddon(addon);
    }

    /**
     * 移除表情效果
     *
     * @param addon
     */
    public void removeGifAddon(Addon addon) {
        // Same order as removePipAddon: the renderer node first, then the model entry.
        mMediaRenderObject.removeGifNOde(addon);
        mStoryData.removeAddon(addon);
    }

    /**
     * 移除片段的效果（包含前后转场）
     *
     * @param mediaClip
     */
    public void removeClipTrans(MediaClip mediaClip) {
        // Removes both transitions from the model only. The clip's links and trunk flags are not
        // cleared and the renderer is not told; removeMediaClipTrans covers those.
        if (mediaClip != null) {
             TransferVO pre = mediaClip.getPreTransferVO();
             TransferVO after = mediaClip.getAfterTransferVO();
            mStoryData.removeTrans_2(pre);
            mStoryData.removeTrans_2(after);
        }
    }

    /**
     * Goes through removeTrans for each side, which also clears the clip links and trunk flags and
     * updates the renderer. Null transitions are skipped there.
     */
    public void removeMediaClipTrans(MediaClip mediaClip) {
        if (mediaClip != null) {
            TransferVO pre = mediaClip.getPreTransferVO();
            removeTrans(pre);
            TransferVO after = mediaClip.getAfterTransferVO();
            removeTrans(after);
        }
    }

    /**
     * 删除Trans
     *
     * @param trans
     */
    public void removeTrans(TransferVO trans) {

        if (trans != null && mStoryData != null) {

            // Looks up the transition's index in the model's list and removes it through the
            // two-argument form. A negative index, meaning not found, does nothing.
            if (mStoryData.getTransPosition(trans) >= 0 && mStoryData.getTransPosition(trans) <= mStoryData.getmTransList().size()) {
                removeTrans(trans, mStoryData.getTransPosition(trans));
            }
        }
    }

    /**
     * 删除Trans
     *
     * @param trans
     * @param istoryPosition
     */
    public void removeTrans(TransferVO trans, int istoryPosition) {

        // The source position must name a clip that has a successor. With 4 clips, 0 to 2 are
        // accepted and 3 is not, since clip 3 has nothing after it. Out of range, or either clip
        // missing, leaves everything unchanged.
        int srcPosition = trans.getSrcPosition();
        MediaClip fromClip, toClip;
        if (srcPosition >= 0 && srcPosition < mStoryData.getMediaClipCount() - 1) {

            fromClip = mStoryData.getMediaClip(srcPosition);
            toClip = mStoryData.getMediaClip(srcPosition + 1);
            if (fromClip != null && toClip != null) {
                fromClip.setAfterTransferVO(null);
                toClip.setPreTransferVO(null);
                // Only trunk 0 of each clip carries the transition flags, so those are cleared
                // together with the clip links before the model and renderer entries go.
                fromClip.getTrunk(0).setAfterTrans(false);
                toClip.getTrunk(0).setPreTrans(false);
                mStoryData.removeTrans(trans);
                mMediaRenderObject.removeTrans(istoryPosition);
            }

        }
    }

    /**
     * 保存story
     *
     * @throws java.sql.SQLException
     */
    public void saveStory() throws SQLException {

        int workId;
        VideoWork work = mStoryData.getWork();
        // A story that was never loaded or saved gets a new work. Its status is set to 1 and it is
        // written before workId is read from it.
        if (work == null) {
            work = new VideoWork();
        }
        work.setStatus(1);
        mStoryWorkCenter.createOrUpdateWork(work);
        mStoryData.setWork(work);
        workId = work.getWorkId();

        // Every child table of the work is cleared first, so the loop below writes a full copy of
        // the model and no rows from older saves stay behind.
        mStoryWorkCenter.deleteWorkTableByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteTrunkByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteVocieByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteSubtitleByWorkId(work.getWorkId());
        mStoryWorkCenter.deletePIPByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteGifByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteFilterByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteMusicByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteTransByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteVideoHeaderByWorkId(work.getWorkId());

        int clipCount = mStoryData.getMediaClipCount();

        // Duration is taken from the model now, but only reaches storage in the final
        // createOrUpdateWork.
        work.setDuration(mStoryData.getDuration());
        for (int i = 0; i < clipCount; i++) {
            MediaClip mediaClip = mStoryData.getMediaClip(i);
            AbsClipVO clipVO = null;
            if (mediaClip != null) {
                clipVO = mediaClip.getClipVO();
            }
            // Each clip is saved with its order i and its trunks; loadStory uses that order to
            // rebuild the clip list.
            mStoryWorkCenter.saveMediaClip(clipVO, workId, i, mediaClip.getTrunks());

            // The cover is overwritten on each pass, so the last clip sets it: a type-2 clip gives
            // its path and any other type its thumbnail. Example: clips of types 1 then 2 leave
            // the second clip's path as cover.
            if(clipVO.getType() == 2){
                work.setCover(clipVO.getPath());
            }else{
                work.setCover(clipVO.getThumb());
            }

            FilterVO filterVO = mediaClip.getFilterVO();
            if (filterVO != null) {
                filterVO.setWorkId(workId);
                mStoryWorkCenter.createOrUpdateFilterVO(filterVO);
            }

            // Only the outgoing transition is saved, so each transition is written once, through
            // its source clip.
            TransferVO trans = mediaClip.getAfterTransferVO();
            if (trans != null) {
                trans.setWorkId(workId);
                mStoryWorkCenter.createOrUpdateTrans(trans);
            }
        }

        int subtitleCount = mStoryData.getAddonCount(Addon.TYPE_SUBTITLE);
        for (int i = 0; i < subtitleCount; i++) {
            Addon addon = mStoryData.getAddon(Addon.TYPE_SUBTITLE, i);
            // Refreshes the subtitle's stored info from its current state before it is written.
            addon.updateAddonInfo((SubtitleAddonInfo) addon.getAddOnInfo());// 更新最新的UI信息
            addon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(addon);
        }

        int pipAddonCount = mStoryData.getPIPAddonCount();
        for (int i = 0; i < pipAddonCount; i++) {
            Addon addon = mStoryData.getmPIPList().get(i);
            addon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(addon);
        }

        int gifAddonCount = mStoryData.getGifAddonCount();
        for (int i = 0; i < gifAddonCount; i++) {
            Addon addon = mStoryData.getmGifList().get(i);
            addon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(addon);
        }
        int musicCount = mStoryData.getMusicCount();
        for (int i = 0; i < musicCount; i++) {
            MusicVO music = mStoryData.getMusic(i);
            music.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateMusicVO(music);
        }

        int voiceCount = mStoryData.getVoiceCount();
        for (int i = 0; i < voiceCount; i++) {
            VoiceVO voice = mStoryData.getVoice(i);
            voice.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateVoiceVO(voice);
        }

         // The work is written a second time so the duration and cover set above reach storage.
         mStoryWorkCenter.createOrUpdateWork(work);
    }

    /**
     * 删除配音
     *
     * @param voiceVO
     */
    public void removeVoiceVO(VoiceVO voiceVO) {
        // The voice leaves the model and its file is deleted. The database row is deleted only
        // when a work exists, and a SQLException is only printed.
        mStoryData.removeVoiceVO(voiceVO);
        File voiceFile = new File(voiceVO.getPath());
        if (voiceFile.exists()) {
            voiceFile.delete();
        }
        try {
            if(mStoryData.getWork() != null){
                StoryWorkCenter.getInstance().deleteVoiceVO(voiceVO);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 清空配音
     */
    public void clearAllVoice() {
        // Each voice's file and database row are deleted, with errors printed and the loop going
        // on; the model list is cleared after the loop, not during it.
        List<VoiceVO> voiceList = mStoryData.getVoiceList();
        for (VoiceVO voiceVO : voiceList) {
            File voiceFile = new File(voiceVO.getPath());
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
            try {
                StoryWorkCenter.getInstance().deleteVoiceVO(voiceVO);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        mStoryData.clearVoices();
    }

    /**
     * 清空滤镜效果
     */
    public void clearAllFilters() {
        // Each clip's filter is cleared in memory, then all stored filters of the work are
        // deleted; a database error is printed and not thrown.
        List<MediaClip> mediaList = mStoryData.getMediaList();
        for (MediaClip mc : mediaList) {
            mc.clearFilter();
        }
        try {
            mStoryWorkCenter.deleteFilterByWorkId(mStoryData.getWorkId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停绘制渲染线程
     */
    public void onPause() {
        mMediaRenderObject.onPause();
    }


    /**
     * 恢复绘制渲染线程
     */
    public void onResume() {
        mMediaRenderObject.onResume();
    }

    /**
     * 还原渲染数据
     */
    public void restoreRenderData() {

        // Replays the model into the renderer. Each clip's effect filter is cleared before its
        // stored FilterVO, if any, is applied again.
        MediaClip mediaClip;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            mediaClip = mStoryData.getMediaClip(i);
            mMediaRenderObject.addMediaClip(mStoryData.getMediaClip(i));
            mStoryData.getMediaClip(i).setEffectFilter(null);

            if(mediaClip.getFilterVO() != null){
                mMediaRenderObject.setFilter(mediaClip);
            }

        }

        List<Addon> subtitleAddons = mStoryData.getSubtitleAddonList();

        if (subtitleAddons != null) {
            for (Addon addon : subtitleAddons) {
                mMediaRenderObject.addSubtitle(addon);
            }
        }

        List<VoiceVO> voiceList = mStoryData.getVoiceList();
        if (voiceList != null) {
            for (VoiceVO voice : voiceList) {
                mMediaRenderObject.addVoice(voice);
            }
        }

        List<MusicVO> musicList = mStoryData.getMusicList();
        if (musicList != null) {
            for (MusicVO music : musicList) {
                mMediaRenderObject.addMusic(music);
            }
        }

        List<Addon> pipAddons = mStoryData.getmPIPList();
        if (pipAddons != null) {
            for (Addon addon : pipAddons) {
                mMediaRenderObject.addPIPNode(addon);
            }
        }

        List<Addon> gifAddons = mStoryData.getmGifList();
        if (gifAddons != null) {
            for (Addon addon : gifAddons) {
                mMediaRenderObject.addGifNode(addon);
            }
        }

        // Each transition is linked back to its source and destination clips, setting trunk 0
        // flags on both. The first transition whose clips are missing ends the method, so any
        // transitions after it are not restored.
        List<TransferVO> transList = mStoryData.getmTransList();
        if (transList != null) {
            for (TransferVO trans : transList) {
                MediaClip fromMC = mStoryData.getMediaClip(trans.getSrcPosition());
                MediaClip toMC = mStoryData.getMediaClip(trans.getDestPosition());
                if(fromMC != null && toMC != null){
                    fromMC.setAfterTransferVO(trans);
                    fromMC.getTrunk(0).setAfterTrans(true);
                    toMC.setPreTransferVO(trans);
                    toMC.getTrunk(0).setPreTrans(true);
                    mMediaRenderObject.addTrans(trans);
                }else{
                    return;
                }
            }
        }
    }

    /**
     * 快进快退到什么位置
     *
     * @param position
     */
    public void seek(int position) {
        mMediaRenderObject.seek(position);
    }

    /**
     * 快进快退到什么位置
     *
     * @param position
     */
    public void seek(int position, final boolean cleanOldFrame) {
        mMediaRenderObject.seek(position, cleanOldFrame);
    }

    /**
     * 开始播放
     */
    public void mediaPlay() {
        mMediaRenderObject.play();
    }

    /**
     * 暂停
     */
    public void mediaPause() {
        mMediaRenderObject.pause();
    }

    /**
     * 获取渲染对象
     *
     * @return
     */
    public EditRenderObject getEditRenderObject() {
        return mMediaRenderObject;
    }

    /**
     * 是否在播放中
     *
     * @return
     */
    public boolean isPlaying() {
        boolean result = false;
        result = mMediaRenderObject.isPlaying();
        return result;
    }

    /**
     * 释放资源
     */
    public void closeStory() {
        // Releases the renderer, then each subtitle addon, then the voices and the model. It
        // depends on mStoryData being non-null, which the constructor ensures.
        if (mStoryData != null) {
        	mMediaRenderObject.release();
            if (mStoryData != null) {
                List<Addon> addons = null;
                if (mStoryData.getSubtitleAddonList() != null) {
                    addons = mStoryData.getSubtitleAddonList();
                    for (Addon addon : addons) {
                        addon.release();
                    }
                }
                mStoryData.clearVoices();
                mStoryData.release();
            }
        }
    }

    public void stop() {
    	mMediaRenderObject.stop();
    }

    public void saveVideoToLocal(final VideoMaker.VideoMakerListener listener){
        // The export goes to the public Movies directory, created if absent. If it cannot be
        // created, a toast is shown, onFailed gets an empty message and no exporter is made.
        File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        String destPath = "";
        if (!destDir.exists()) {
            boolean ret = destDir.mkdirs();
            if(!ret){
                ToastUtil.showToast(mContext,"创建文件夹失败,请检查");
                listener.onFailed("");
                return;
            }
        }
        // The file name is the current time in milliseconds, for example 1234567.mp4 inside the
        // Movies directory.
        destPath = destDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        final String videoPath = destPath;
        videoMaker = new VideoMaker(getStoryData(), destPath, mContext, new VideoMaker.VideoMakerListener() {
            @Override
            public void onComplete() {
                // Deletes the .jpg that shares the video's name, for example 1234567.jpg beside
                // 1234567.mp4.
                String cardPath = videoPath.replace(".mp4", ".jpg");
                new File(cardPath).delete();

                // On API 19 and above only the new file is passed to the media scanner; older
                // versions get a media-mounted broadcast for the whole Movies directory.
                if (Build.VERSION.SDK_INT >= 19) {
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanIntent.setData(Uri.fromFile(new File(videoPath)));
                    mContext.sendBroadcast(scanIntent);
                } else {
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES))));
                }

                listener.onComplete();
                // Clearing the field here and on failure makes a later stopVideoExport or
                // stopGifExport do nothing for this export.
                videoMaker = null;
            }

            @Override
            public void onProgress() {
                listener.onProgress();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(mContext, msg);
                listener.onFailed(msg);
                videoMaker.clear();
                videoMaker = null;
            }

        }, hasWaterMark);
        // Starts rendering; results come back through the listener above.
        videoMaker.renderWork();
    }

    public void stopVideoExport() {
        // Clears the exporter, then deletes the file at its card path and the .jpg with the same
        // name.
        if (videoMaker != null) {
            videoMaker.clear();
            new File(videoMaker.getCardPath()).delete();
            String cardPath = videoMaker.getCardPath().replace(".mp4", ".jpg");
            new File(cardPath).delete();
            videoMaker = null;
        }
    }

    public void stopGifExport() {
        if (videoMaker != null) {
            videoMaker.clear();
            File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String destPath = "";
            // The GIF is written to DCIM under a millisecond time-stamped name. If DCIM cannot be
            // created, the exporter is already cleared but stays in the field.
            if (destDir.exists() || destDir.mkdirs()) {
                destPath = destDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".gif";
                final String outputGifPath = destPath;
                GifHelper.exportGif(videoMaker.getCardPath(), 10000, videoMaker.getExportVideoWidth(), videoMaker.getExportVideoHeight(), outputGifPath);
                String cardPath = videoMaker.getCardPath().replace(".mp4", ".jpg");
                new File(cardPath).delete();
                videoMaker = null;
            }
        }
    }

    public VideoWork getWork() {
        // Returns null when there is no model instead of throwing.
        return mStoryData != null ? mStoryData.getWork() : null;
    }

    public void setHasWaterMark(boolean hasWaterMark) {
        this.hasWaterMark = hasWaterMark;
    }

}
