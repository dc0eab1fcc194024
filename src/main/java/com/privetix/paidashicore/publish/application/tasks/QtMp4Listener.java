/*
 * Ends a conversion that writes tempPath. An "error" result fails the task and reports a
 * qtfast_error statistic. Otherwise the temp output is copied to outputFile when that file is
 * absent, the temp file is deleted, and the task completes with outputPath.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.util.StatisticsReporter;

import java.io.File;

class QtMp4Listener implements FfmpegConverter.Listener {
    final QtMp4Task qtTask;
    final File outputFile;

    QtMp4Listener(QtMp4Task qtMp4Task, File outputFile) {
        this.qtTask = qtMp4Task;
        this.outputFile = outputFile;
    }

    @Override
    public void onProgress(int progress) {
        qtTask.setProgress(progress);
    }

    @Override
    public void onFinished(FfmpegConverter converter, Object result) {
        // 判断是否转码成功
        if (result != null && result.equals("error")) {
            qtTask.doFail(null, qtTask.getErrorCode(), qtTask.getErrorMessage());
            StatisticsReporter.reportStatisticsEvent("qtfast_error");
            return;
        }

        // If outputFile already exists it is left as it is, and the temp file is only deleted.
        if (!outputFile.exists()) {
            FileUtils.copyFile(new File(qtTask.tempPath), outputFile);
        }
        File file = new File(qtTask.tempPath);
        if (file.exists()) {
            file.delete();
        }
        qtTask.complete(qtTask.outputPath);
    }
}
