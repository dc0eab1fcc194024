/*
 * Ends a video merge. Progress passes straight through, and on finish the merge counts as done
 * only if the output file exists and the task's result reports success; then each temp file is
 * deleted and the task completes with the output path.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashi.media.FfmpegConverter;

import java.io.File;

class MergeVideoListener implements FfmpegConverter.Listener {
    final MergeVideoTask mergeTask;

    MergeVideoListener(MergeVideoTask mergeVideoTask) {
        this.mergeTask = mergeVideoTask;
    }

    @Override
    public void onProgress(int progress) {
        mergeTask.setProgress(progress);
    }

    @Override
    public void onFinished(FfmpegConverter converter, Object result) {
        File outFile = new File(mergeTask.outputPath);
        // 判断是否转码成功
        if (!outFile.exists() || !mergeTask.result.success) {
            mergeTask.fail(null, mergeTask.getErrorCode(), mergeTask.getErrorMessage());
            return;
        }
        for (int i = 0; i < mergeTask.tempFiles.length; i++) {
            File file = new File(mergeTask.tempFiles[i]);
            if (file.exists()) {
                file.delete();
            }
        }

        mergeTask.complete(mergeTask.outputPath);
    }
}
