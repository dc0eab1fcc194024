/*
 * Handles GIF export events for the story editor. The export is first written as a video; on
 * completion the GIF is made from that video's card path, capped at 10000 of story duration, into
 * a timestamped file in the public DCIM folder. Progress is rescaled so that, for long stories,
 * the bar fills once that cap is reached, and the export is then stopped early.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Environment;
import android.util.Log;

import com.privetix.framework.support.ToastUtil;
import com.privetix.meditor.Director;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.helper.GifHelper;
import com.privetix.paidashicore.story.util.VideoMaker;

import java.io.File;

class GifExportListener implements VideoMaker.VideoMakerListener {
    final EditStoryV3Activity activity;

    GifExportListener(final EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.cancelExport();
        File gifFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When the DCIM folder neither exists nor can be created, only the failure toast is shown
        // and no GIF is written.
        if (!gifFile.exists() && !gifFile.mkdirs()) {
            ToastUtil.showToast(activity, activity.getString(R.string.creat_movie_fail_tip));
        } else {
            // The current time in milliseconds is used as the file name, so exports made at
            // different moments get different names.
            String gifPath = gifFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".gif";

            // the GIF covers at most the first 10 seconds
            int duration = 10000;
            // The result is min(storyDuration, 10000): a 25000 story gives 10000, and a 6000 story
            // gives 6000.
            if (activity.storyDuration > duration) {
                duration = 10000;
            } else {
                duration = activity.storyDuration;
            }
            GifHelper.exportGif(activity.story.getVideoMaker().getCardPath(),
                    duration,
                    activity.story.getVideoMaker().getExportVideoWidth(),
                    activity.story.getVideoMaker().getExportVideoHeight(),
                    gifPath);
            DialogUtils.showPopup(activity, "成功导出作品到本地" + Environment.DIRECTORY_DCIM + "目录", false, true, null);
        }
    }

    @Override
    public void onProgress() {
        double progress = Director.shareDirector().getProgressF();
        // Scales progress to the capped span. For a storyDuration of 20000, progress 50 gives
        // 20000*50/10000 = 100, and progress 51 gives 102.
        int progressFor10sec = (int) (activity.storyDuration * progress / 10000);
        // Past 100 the first 10000 is already written, so the export is stopped and the success
        // popup is shown from here.
        if (progressFor10sec > 100) {
            activity.story.stopGifExport();
            activity.cancelExport();
            DialogUtils.showPopup(activity, "成功导出作品到本地" + Environment.DIRECTORY_DCIM + "目录", false, true, null);
        } else {
            if (activity.storyDuration > 10000) {
                activity.exportProgressPanel.setProgress(progressFor10sec);
            } else {
                // For stories of 10000 or less the raw progress is shown, since the whole story is
                // exported.
                activity.exportProgressPanel.setProgress((int) progress);
            }
        }
        Log.d(EditStoryV3Activity.TAG, "导出Gif 前先导出MP4的进度 progress::::::::" + progress + "---------------progressFor10sec ::::" + progressFor10sec + "---------------------mDuration:::::" + activity.storyDuration);
    }

    @Override
    public void onFailed(String error) {
        activity.cancelExport();
    }
}
