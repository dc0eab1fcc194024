/*
 * Finishes a voice merge in two stages. The converter first writes voicePath, and this listener
 * then mixes that file with every voice clip stored for the task's work into outputPath. The
 * intermediate voicePath is deleted once the mixed file exists, and the task completes with the
 * work rather than with a path. Any failed check calls fail with the task's own error code and
 * message.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashi.media.wav.DefaultWavSplicer;
import com.privetix.paidashi.media.wav.TrackInfo;
import com.privetix.paidashi.media.wav.WavSplicer;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

class MergeVoiceListener implements FfmpegConverter.Listener {


    final MergeVoiceTask mergeVoiceTask;
    /**
     * File the converter writes and that configure takes as the splicer's input.
     */
    final String voicePath;

    MergeVoiceListener(MergeVoiceTask mergeVoiceTask, String voicePath) {
        this.mergeVoiceTask = mergeVoiceTask;
        this.voicePath = voicePath;
    }

    @Override
    public void onProgress(int progress) {
        mergeVoiceTask.setProgress(progress);
    }

    @Override
    public void onFinished(FfmpegConverter converter, Object result) {
        if (result != null && result.equals("error")) {
            mergeVoiceTask.fail(null, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
            return;
        }
        File outFile = new File(voicePath);
        // 判断是否转码成功
        if (!outFile.exists() || !mergeVoiceTask.result.success) {
            mergeVoiceTask.fail(null, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
            return;
        }
        try {
            WavSplicer mWavSplicer = new DefaultWavSplicer();
            mWavSplicer.configure(voicePath, mergeVoiceTask.outputPath);
            // 添加音频 轨道信息
            List<VoiceVO> list = StoryWorkCenter.getInstance().getVoices(mergeVoiceTask.work.getWorkId());
            int size = list.size();
            VoiceVO voice;
            for (int i = 0; i < size; i++) {
                voice = list.get(i);
                mWavSplicer.addSinkFile(new TrackInfo(
                        voice.getPath(),
                        (voice.getClipStart() - voice.getClipTime()) * 1000,
                        voice.getClipTime() * 1000,
                        (voice.getClipEnd() - voice.getClipStart()) * 1000
                        , 2));
            }
            // 混音写文件
            mWavSplicer.mix();
            // 判断是否合成成功
            File file = new File(mergeVoiceTask.outputPath);
            // The existence of outputPath is the only success check made after mixing.
            if (!file.exists()) {
                mergeVoiceTask.fail(null, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
                return;
            }

            // 删除临时文件
            if (outFile.exists()) {
                outFile.delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            mergeVoiceTask.fail(e, mergeVoiceTask.getErrorCode(), mergeVoiceTask.getErrorMessage());
            return;
        }

        mergeVoiceTask.complete(mergeVoiceTask.work);
    }
}
