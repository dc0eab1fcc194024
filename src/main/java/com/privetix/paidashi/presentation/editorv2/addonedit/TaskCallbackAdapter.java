package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.common.audio.recorder.Recorder;

class TaskCallbackAdapter implements Recorder.FinishListener {

    final SoundEditPresenter presenter;

    TaskCallbackAdapter(SoundEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * The recording is saved only from here, with the failure string passed on. onSuccess does
     * nothing.
     */
    @Override
    public void onFailure(int i, String str) {
        this.presenter.saveRecordedVoice(str);
    }
}
