package com.privetix.paidashi.presentation.component;

import android.view.View;

import com.privetix.paidashi.presentation.component.colorpicker.ColorPickerView;

class StyleColorPickListener implements ColorPickerView.OnColorChangedListener {

    final StyleChooseView view;

    StyleColorPickListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    @Override
    public void onColorChanged(View v, int color) {

        // The picked colour becomes the reset state. WaveformView acts only on the value 1, which
        // clears its data on the next draw.
        if (view.waveformView != null) {
            view.waveformView.setResetState(color);
        }
    }

}
