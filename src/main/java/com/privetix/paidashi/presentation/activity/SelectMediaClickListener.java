/*
 * A click handler that pauses playback and opens the media picker. When the story's first clip is
 * a video header, the picker is given that header's primary key.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

class SelectMediaClickListener implements View.OnClickListener {
    final EditStoryV3Activity activity;

    SelectMediaClickListener(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        if(activity.playing){
            activity.pausePlayback();
        }
        Intent intent = new Intent(activity, SelectMediaItemActivityV2.class);
        // The chain stops at the first null story, story data or clip 0. Type 3 marks the clip
        // whose VO is cast to VideoHeaderVO below.
        if (activity.story != null && activity.story.getStoryData() != null
                && activity.story.getStoryData().getMediaClip(0) != null
                && activity.story.getStoryData().getMediaClip(0).getClipVO().getType() == 3) {
            VideoHeaderVO videoHeaderVO = (VideoHeaderVO) activity.story.getStoryData().getMediaClip(0).getClipVO();
            intent.putExtra("headPrimaryKey", videoHeaderVO.headPrimaryKey);
        }
        if (activity.story != null && activity.story.getStoryData() != null
                && activity.story.getStoryData().getMediaClip(0) != null
                && activity.story.getStoryData().getMediaClip(0).getClipVO().getType() == 3) {

        }
        // The picker's result returns under request code 100.
        activity.startActivityForResult(intent, 100);
    }

}
