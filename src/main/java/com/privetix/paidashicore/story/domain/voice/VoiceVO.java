/*
 * Sound clip stored as an ORMLite table row. It converts its clip-relative times onto the card
 * timeline through ClipTimeUtil, copies itself field by field and tests whether a time point falls
 * inside its clip range.
 */
package com.privetix.paidashicore.story.domain.voice;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 录音
 */

@DatabaseTable
public class VoiceVO extends AbsSoundVO {
    public int preStartKeyFrameTime;
    public int nextEndKeyFrameTime;

    @Override
    public void updateHeadTime2CardTime(StoryData storyData) {
        // One HeadTimeVO with index 0 is reused for both conversions. Only mTime changes between
        // the calls: clip time gives the begin time and clip end time gives the end time.
        HeadTimeVO headTimeVO = new HeadTimeVO();
        headTimeVO.mIndex = 0;
        headTimeVO.mTime = this.getClipTime();
        this.setmBeginTime(ClipTimeUtil.headTime2CardTime(storyData, headTimeVO));
        headTimeVO.mTime = this.getClipEndTime();
        this.setmEndTime(ClipTimeUtil.headTime2CardTime(storyData, headTimeVO));

        // The cut range is copied from clip start and end unchanged, with no timeline conversion.
        this.setmCutBeginTime(this.getClipStart());
        this.setmCutEndTime(this.getClipEnd());
    }

    @Override
    public int getLength() {
        // For example, cut 1000 to 4000 gives 3000. The result is negative if cut end precedes cut
        // begin.
        return this.getmCutEndTime() - this.getmCutBeginTime();
    }

    public VoiceVO(String path) {
         super(path);
    }
    public VoiceVO() {
    }



    @Override
    public VoiceVO clone(){
        // Copies eleven values through setters onto a fresh instance. The two key-frame fields
        // keep their default zero.
        VoiceVO newSoundVo = new VoiceVO();
        // voice
        newSoundVo.setClipStart(this.getClipStart());
        newSoundVo.setClipEnd(this.getClipEnd());
        newSoundVo.setClipTime(this.getClipTime());
        newSoundVo.setClipEndTime(this.getClipEndTime());
        newSoundVo.setmBeginTime(this.getBeginTime());
        newSoundVo.setmEndTime(this.getEndTime());
        newSoundVo.setmCutBeginTime(this.getmCutBeginTime());
        newSoundVo.setmCutEndTime(this.getmCutEndTime());
        newSoundVo.setPath(this.getPath());
        newSoundVo.setDuration(this.getDuration());
        newSoundVo.setWeight(this.getWeight());
        return newSoundVo;
    }



    @Override
    public boolean hitme(int timePoint){
        // Both bounds are exclusive: for clip 100 to 200, 100 and 200 miss while 150 hits.
        return this.getClipStart() < timePoint && timePoint < this.getClipEnd();
    }

    /**
     * Joins every timing value, the duration and the weight into one labelled debug string
     * separated by "===".
     */
    public String allInfo() {
        return "beginTime:" +this.getBeginTime()+"===endTIme:"+this.getEndTime()+
                "===clipStart"+this.getClipStart() + "===clipEnd" + this.getClipEnd()+
                "===cutBegin" + this.getmCutBeginTime() + "===cutEnd" +this.getmCutEndTime() +"===duration" + this.getDuration() +
                "===clipTime" +this.getClipTime() + "===clipEndTime" + this.getClipEndTime()+
                "===weight" +this.getWeight()+"===";

    }
}
