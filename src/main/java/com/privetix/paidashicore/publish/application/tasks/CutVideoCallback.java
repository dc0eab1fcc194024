/*
 * Relays ffmpeg conversion events to a CutVideoTask. Progress percentages pass straight through,
 * while a finished conversion becomes a success or a failure on the task.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.util.StatisticsReporter;

import java.io.File;

class CutVideoCallback implements FfmpegConverter.Listener {
    final CutVideoTask cutTask;

    CutVideoCallback(CutVideoTask cutVideoTask) {
        this.cutTask = cutVideoTask;
    }

    @Override
    public void onFinished(FfmpegConverter converter, Object o) {
        // The cut counts as successful only when the output file exists and the cut options are
        // valid. Otherwise the task fails with its own error code and message, and one error
        // statistic is sent.
        if (new File(cutTask.outputPath).exists() && cutTask.cutOptions.valid) {
            cutTask.onCutSuccess(cutTask.outputPath);
        } else {
            cutTask.onCutFailure(null, cutTask.getErrorCode(), cutTask.getErrorMessage());
            StatisticsReporter.reportStatisticsEvent("cut_video_error_count");
        }
    }

    @Override
    public void onProgress(int percent) {
        cutTask.onCutProgress(percent);
    }
}
