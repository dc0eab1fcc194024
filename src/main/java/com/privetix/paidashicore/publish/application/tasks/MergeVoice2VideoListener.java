/*
 * Ends the step that merges a voice track into a video. Progress passes straight through, and a
 * finish is checked twice: first for an "error" result, then for a missing output file or an
 * unsuccessful task result. Only after both checks pass are the temporary video and audio deleted
 * and the task completed with the output path.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashi.media.FfmpegConverter;

import java.io.File;

class MergeVoice2VideoListener implements FfmpegConverter.Listener {

    final MergeVoice2VideoTask mergeVoiceTask;

    MergeVoice2VideoListener(MergeVoice2VideoTask task) {
        this.mergeVoiceTask = task;
    }

    @Override
    public void onProgress(int progress) {
        mergeVoiceTask.setProgress(progress);
    }

    @Override
    public void onFinished(FfmpegConverter converter, Object result) {
        // 判断是否转码成功
        if (result != null && result.equals("error")) {
            mergeVoiceTask.fail(null, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
            return;
        }
        File outFile = new File(mergeVoiceTask.outputPath);
        // 判断是否转码成功
        if (!outFile.exists() || !mergeVoiceTask.result.success) {
            mergeVoiceTask.fail(null, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
            return;
        }

        File tempVideo = new File(mergeVoiceTask.tempVideo);
        if (tempVideo.exists()) {
            tempVideo.delete();
        }
        File tempAudio = new File(mergeVoiceTask.tempAudio);
        if (tempAudio.exists()) {
            tempAudio.delete();
        }

        mergeVoiceTask.complete(mergeVoiceTask.outputPath);
    }
}
