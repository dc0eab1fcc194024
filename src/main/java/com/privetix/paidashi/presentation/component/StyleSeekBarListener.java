package com.privetix.paidashi.presentation.component;

import android.widget.SeekBar;

class StyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final StyleChooseView view;

    StyleSeekBarListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    /**
     * The progress value is used directly as the zoom level, so the seek bar's maximum must not
     * exceed the waveform's highest level.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (view.waveformView != null) {
            view.waveformView.setZoomLevel(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
