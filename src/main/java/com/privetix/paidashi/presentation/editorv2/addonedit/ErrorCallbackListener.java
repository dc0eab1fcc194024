/*
 * Reports recorder errors as a toast of the recorder's message, and error code 102 also stops the
 * sound presenter's editing.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.common.audio.recorder.Recorder;

class ErrorCallbackListener implements Recorder.ErrorListener {

    final SoundEditPresenter presenter;

    ErrorCallbackListener(SoundEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int i, String str) {
        ToastUtil.showSuperToastAlt(presenter.getEditorActivity(), str);
        if (i == 102) {
            presenter.stopEditing();
        }
    }
}
