/*
 * Builds an editable render graph for one story by feeding media clips, filters, overlays, voices,
 * music and transitions both into a StoryData model and into an EditRenderObject, so the two stay
 * parallel. One loadStory overload reads everything for a work id through StoryWorkCenter; the
 * other copies an already built StoryData. Each item goes to mStoryData and to mMediaRenderObject,
 * so both receive the same sequence. The render object exists from construction,
 * getEditRenderObject exposes it before or after loading, and release frees it when done.
 */
package com.privetix.paidashicore.story;

import android.content.Context;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StoryRender {
    /**
     * Shared singleton data center that every database read in loadStory(int) goes through.
     */
    private StoryWorkCenter mStoryWorkCenter = StoryWorkCenter.getInstance();
    /**
     * Model owned by this renderer; it starts empty, and only the load methods and the private add
     * helpers fill it, in the same order as the render object.
     */
    private StoryData mStoryData = new StoryData();
    private EditRenderObject mMediaRenderObject;
    /**
     * Read only by loadStory(StoryData), which copies it onto the render object before each clip
     * is added.
     */
    private boolean hasWaterMark;

    /**
     * The output path, size and bitrates go straight to the render object, which is built around
     * the same StoryData instance kept in mStoryData.
     */
    public StoryRender(Context context, String editSavePath, int width, int height, int vBitrate, int aBitrate, boolean hasWaterMark) {
        this.hasWaterMark = hasWaterMark;
        mMediaRenderObject = new EditRenderObject(context, mStoryData, editSavePath, width, height, vBitrate, aBitrate);
    }

    /**
     * Returns true only after every clip and every addon, voice, music and transition row has been
     * added. Returns false early when a clip file is missing or a clip can't be built, leaving the
     * clips already added in place. A null clip list is reported as an SQLException.
     */
    public boolean loadStory(int workId) throws SQLException {
        boolean loadResult = false;

        // The work row is set on the model before any clip is read; filters are later fetched by
        // this row's getId(), while clips, trunks and addons use the workId argument.
        VideoWork workEntity = (VideoWork) mStoryWorkCenter.getWorkByWorkId(workId, 1);
        mStoryData.setWork(workEntity);
        List<AbsClipVO> mediaClipVOs= mStoryWorkCenter.getMediaClipVOs(workId);
        if(mediaClipVOs == null)
            throw new SQLException("render error");

        List<FilterVO> filterVOs;
        MediaClip mediaClip;
        //第一个添加的clip，用于设置封面
        MediaClip firstClip = null;
        //所有的filter数据
        filterVOs = mStoryWorkCenter.getFilters(workEntity.getId());
        for (int idx = 0; idx < mediaClipVOs.size(); idx++) {
            //获取所有mediaclip
            AbsClipVO vo = mediaClipVOs.get(idx);

            // A missing source file ends the whole load with false; clips added on earlier passes
            // stay in the model and the render object.
            if(!FileUtils.exists(vo.getPath())){
                return loadResult;
            }
            // The loop index is passed as the clip position, so the trunk lookup depends on the
            // order in which getMediaClipVOs returns clips.
            List<TrunkVO> trunkVOs= mStoryWorkCenter.getMediaClipTrunks(workId, vo.getId(), vo.getType(), idx);
            //trunks 为空时补一个完整时长的 trunk
            if(trunkVOs.size() == 0){
                // The empty list is replaced by a single trunk covering the full clip, for example
                // TrunkVO(0, 5000) for a clip whose duration is 5000.
                trunkVOs = new ArrayList<>();
                trunkVOs.add(new TrunkVO(0,vo.getDuration()));

                // The missing-trunk case is also posted as a statistics logger event that names
                // the work id.
                LabelPair pair = new LabelPair();
                pair.valueText = "1200";
                pair.keyText = "trunk保存信息不正确 workid=" + workEntity.getWorkId();
                MvcEventBus.post(new StatisticsEvent("onLoggerEvent", pair));
            }
            //添加clip
            mediaClip = createMediaClip(vo, trunkVOs);
            // createMediaClip returns null for an unknown type or a failed build, which ends the
            // load with false.
            if (mediaClip == null) {
                return loadResult;
            }
            // Added to the model first and then to the render object, so both hold clips in loop
            // order.
            mStoryData.addMediaClip(mediaClip);
            mMediaRenderObject.addMediaClip(mediaClip);

            //添加Filter
            for (FilterVO filterVO : filterVOs) {
                // Each filter whose clip index matches is applied in turn, so if several match,
                // the last one is left set on the clip.
                if (mediaClip.getIndex() == filterVO.getClipIndex()) {
                    mediaClip.setFilterVO(filterVO);
                    mMediaRenderObject.setFilter(mediaClip);
                }
            }
            //如果静音
            if (workEntity!=null && workEntity.isMuted())
                mediaClip.getMediaEntity().setVolume(0,0);
            // Only the first clip that reaches this point sets the work's cover from its
            // thumbnail.
            if (firstClip == null) {
                workEntity.setCover(vo.getThumb());
                firstClip = mediaClip;
            }
        }

        //字幕加载
        List<AddOnVOTable> addons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_SUBTITLE);
        // Overlays load in a fixed order, subtitles, then picture-in-picture, then GIF, each from
        // its own addon type query.
        for(AddOnVOTable obj: addons){
            addSubtitleAddon(obj);
        }

        //画中画加载
        addons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_PIP);
        for(AddOnVOTable obj: addons){
            addPIPAddonfromTable(obj);
        }

        //gif
        addons = mStoryWorkCenter.getAddonsByType(workId, Addon.TYPE_GIF);
        for(AddOnVOTable obj: addons){
            addGifAddonfromTable(obj);
        }

        //解说
        List<VoiceVO> voiceVOs = mStoryWorkCenter.getVoices(workId);
        for (VoiceVO voiceVO : voiceVOs) {
            addVoice(voiceVO);
        }
        //背景音乐
        List<MusicVO> musicVOs = mStoryWorkCenter.getMusics(workId);
        for (MusicVO musicVO : musicVOs) {
            addMusic(musicVO);
        }

        //转场
        List<TransferVO> transfers = mStoryWorkCenter.getTrans(workId);
        // Transitions are added after all clips and are placed by the source position stored on
        // each row.
        for (TransferVO trans : transfers) {
            addTrans(trans, trans.getSrcPosition());
        }

        loadResult = true;
        return loadResult;
    }

    private void addMusic(MusicVO musicVO) {
        mStoryData.addMusicVO(musicVO);
        mMediaRenderObject.addMusic(musicVO);
    }

    /**
     * The position goes to the model only; the render object receives just the transition.
     */
    private void addTrans(TransferVO transVO, int srcPosition) {
        mStoryData.addTrans_2(transVO, srcPosition);
        getEditRenderObject().addTrans(transVO);
    }

    /**
     * Types 1, 2 and 3 each build a MediaClip with the given trunks; any other type returns null.
     * Only type 1 is wrapped so that an exception while building it yields null instead of
     * propagating.
     */
    private MediaClip createMediaClip(AbsClipVO clipVO, List<TrunkVO> trunks) {
        MediaClip mediaClip = null;
        if (1 == clipVO.getType()) {
            try {
                mediaClip = new MediaClip(mMediaRenderObject, clipVO);
                mediaClip.addTrunks(trunks);
            } catch (Exception e) {
                e.printStackTrace();
                mediaClip = null;
            }
        } else if (2 == clipVO.getType()) {
            mediaClip = new MediaClip(mMediaRenderObject, clipVO);
            mediaClip.addTrunks(trunks);
        } else if (3 == clipVO.getType()) {
            mediaClip = new MediaClip(mMediaRenderObject, clipVO);
            mediaClip.addTrunks(trunks);
        }
        return mediaClip;
    }

    public void addVoice(VoiceVO vo) {
        mStoryData.addVoiceVO(vo);
        mMediaRenderObject.addVoice(vo);
    }

    /**
     * Parses the stored info string into a SubtitleAddonInfo and sets the row's type, begin and
     * end times and id on the Addon before it reaches the render object.
     */
    private void addSubtitleAddon(AddOnVOTable entity) {
        SubtitleAddonInfo subtitleAddonInfo = new SubtitleAddonInfo();
        subtitleAddonInfo.parse(entity.getAddInfo());
        Addon addon = new Addon(entity.getType(), subtitleAddonInfo);
        addon.setmBeginTime(entity.getBeginTime());
        addon.setmEndTime(entity.getEndTime());
        mStoryData.addAddon(addon);
        addon.setId(entity.getId());
        mMediaRenderObject.addSubtitle(addon);
    }

    /**
     * Same path as subtitles, but the type is fixed to TYPE_PIP whatever the row holds, and the
     * addon becomes a picture-in-picture node.
     */
    private void addPIPAddonfromTable(AddOnVOTable entity) {
        PIPAddonInfo addonInfo = new PIPAddonInfo();
        addonInfo.parse(entity.getAddInfo());
        Addon addon = new Addon(Addon.TYPE_PIP, addonInfo);
        addon.setmBeginTime(entity.getBeginTime());
        addon.setmEndTime(entity.getEndTime());
        addon.setId(entity.getId());
        mStoryData.addAddon(addon);
        mMediaRenderObject.addPIPNode(addon);
    }

    /**
     * GIF counterpart of addPIPAddonfromTable, using TYPE_GIF and a GIF node.
     */
    private void addGifAddonfromTable(AddOnVOTable entity) {
        GifAddonInfo addonInfo = new GifAddonInfo();
        addonInfo.parse(entity.getAddInfo());
        Addon addon = new Addon(Addon.TYPE_GIF, addonInfo);
        addon.setmBeginTime(entity.getBeginTime());
        addon.setmEndTime(entity.getEndTime());
        addon.setId(entity.getId());
        mStoryData.addAddon(addon);
        mMediaRenderObject.addGifNode(addon);
    }

    public EditRenderObject getEditRenderObject() {
        return mMediaRenderObject;
    }

    /**
     * Releases only the render object; the model is left as it is.
     */
    public void release() {
        mMediaRenderObject.release();
    }

    /**
     * Copies items from the given StoryData into this renderer's own model and render object, in
     * the same order as loadStory(int). It does not check files, trunks or the database, and it
     * always returns true.
     */
    public boolean loadStory(StoryData storyData){
        boolean loadResult = true;
        //加载到 对应的render object
        List<MediaClip> clips = storyData.getMediaList();
        for(int i=0;i<clips.size();i++){
            MediaClip mediaClip = clips.get(i);
            // Set before each clip is added, so the render object sees the constructor's watermark
            // flag for every clip.
            mMediaRenderObject.hasWaterMark = hasWaterMark;
            mMediaRenderObject.addMediaClip(mediaClip);
            mStoryData.addMediaClip(mediaClip);

            // Filters are applied only to clips that already carry one.
            if(mediaClip.getFilterVO() != null){
                mMediaRenderObject.setFilter(mediaClip);
            }
        }

        // These addons already exist on the source model, so each goes straight to the render
        // object and then into this model.
        for (Addon addon : storyData.getSubtitleAddonList()) {
            mMediaRenderObject.addSubtitle(addon);
            mStoryData.addAddon(addon);
        }

        //画中画
        for (Addon addon : storyData.getmPIPList()) {
            mMediaRenderObject.addPIPNode(addon);
            mStoryData.addAddon(addon);
        }

        for (Addon addon : storyData.getmGifList()) {
            mMediaRenderObject.addGifNode(addon);
            mStoryData.addAddon(addon);
        }

        //解说
        for (VoiceVO vo : storyData.getVoiceList()) {
            mMediaRenderObject.addVoice(vo);
            mStoryData.addVoiceVO(vo);
        }

        //背景音乐
        for (MusicVO vo : storyData.getMusicList()) {
            mMediaRenderObject.addMusic(vo);
            mStoryData.addMusicVO(vo);
        }

        //转场
        List<TransferVO> transferVOs = storyData.getmTransList();
        // A null transition list is skipped.
        if(transferVOs != null) {
            for (TransferVO trans : transferVOs) {
                addTrans(trans, trans.getSrcPosition());
            }
        }
        return loadResult;
    }
}
