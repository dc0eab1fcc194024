/*
 * Receives render callbacks from a video maker and maps them onto the task. Progress is scaled
 * into the task's share, completion records the duration and calls onVideoMade, and failure posts
 * an event and fails the task with VIDEO_GENERATE_FAILED.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.meditor.Director;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.story.util.VideoMaker;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.util.HashMap;
import java.util.Map;

class MakeVideoListener implements VideoMaker.VideoMakerListener {
    final MakeVideoTask makeVideoTask;

    MakeVideoListener(MakeVideoTask makeVideoTask) {
        this.makeVideoTask = makeVideoTask;
    }

    @Override
    public void onProgress() {
        // Director progress is scaled by 7/getTotal(), so a reading of 50 with getTotal() of 10
        // gives 35. An unchanged value returns early, so repeated callbacks do not repeat
        // setProgress.
        int progress = (int) (Director.shareDirector().getProgress() * (7f / makeVideoTask.getTotal()));
        if (makeVideoTask.progress == progress) {
            return;
        }
        Log.d(MakeVideoTask.TAG, progress + "------渲染百分比 ：  " + makeVideoTask.progress);
        makeVideoTask.setProgress(progress);
    }

    @Override
    public void onComplete() {
        // Completion sets the share outright: 7/10 * 100 gives 70 when getTotal() is 10.
        int progress = (int) (7f / makeVideoTask.getTotal() * 100);
        Log.d(MakeVideoTask.TAG, progress + "------渲染完成 ：  " + makeVideoTask.progress);
        makeVideoTask.setProgress((int) (7f / makeVideoTask.getTotal() * 100));
        makeVideoTask.duration = makeVideoTask.videoMaker.getmDuration();
        makeVideoTask.onVideoMade();
    }

    @Override
    public void onFailed(String reason) {
        // The event carries the reason, an empty bid and token 0.
        Map<String, Object> data = new HashMap<>();
        data.put("detail", reason);
        data.put("bid", "");
        data.put("token", 0);
        PrivetixBus.post(new BingoEvent("make_video_fail", data));

        makeVideoTask.doFail(null, ErrorCodes.VIDEO_GENERATE_FAILED, reason);
    }
}
