/*
 * Prepares the thumbnail step of a video task. It sets the task's output directory and a new
 * converter, then creates thumbnails from either the source path or the media path. On success it
 * advances progress and calls onThumbsCreated.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.text.TextUtils;
import android.util.Log;

import com.privetix.paidashi.media.FfmpegConverter;

import java.io.File;

class CreateThumbsRunnable implements Runnable {
    final MakeVideoTask makeVideoTask;
    final int progressOffset;

    CreateThumbsRunnable(MakeVideoTask makeVideoTask, int offset) {
        this.makeVideoTask = makeVideoTask;
        this.progressOffset = offset;
    }

    @Override
    public void run() {
        Log.i(MakeVideoTask.TAG, "creatThumbs");

        // The trailing separator lets later code append file names straight onto outputDir.
        makeVideoTask.outputDir = makeVideoTask.media.getDir(makeVideoTask.getName()).getAbsolutePath() + File.separator;

        makeVideoTask.converter = new FfmpegConverter();
        boolean result = false;

        // A media with items, or one with an empty path, uses sourcePath alone; otherwise the
        // media path is passed along with sourcePath.
        if (makeVideoTask.media.getCount() > 0 || TextUtils.isEmpty(makeVideoTask.media.getPath())) {
            result = makeVideoTask.createThumbsFromSource(makeVideoTask.sourcePath);
        } else {
            result = makeVideoTask.createThumbsFromMedia(makeVideoTask.media.getPath(), makeVideoTask.sourcePath);
        }

        // On failure nothing further happens here, so neither progress nor onThumbsCreated is
        // touched. With an offset of 10 and getTotal() of 10, progress becomes 10 + 20 = 30.
        if (result) {
            Log.d(MakeVideoTask.TAG, progressOffset + "    获取缩略图 " + (int) (2f / makeVideoTask.getTotal() * 100));
            makeVideoTask.setProgress(progressOffset + (int) (2f / makeVideoTask.getTotal() * 100));
            makeVideoTask.onThumbsCreated();
        }
    }
}
