package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.common.audio.recorder.Recorder;

class TaskCallbackAdapter implements Recorder.FinishListener {

    final SoundEditPresenter presenter;

    TaskCallbackAdapter(SoundEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBeforeFinish() {
    }

    /**
     * The recording is saved when the recorder has written it, from the output path it reports.
     */
    @Override
    public void onFinish(int i, String str) {
        this.presenter.saveRecordedVoice(str);
    }
}
