package com.privetix.paidashi.presentation.component;

import android.widget.CompoundButton;

class StyleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final StyleChooseView view;

    StyleCheckedListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Forwards the checked state to the waveform. Does nothing when no waveform is attached.
        if (view.waveformView != null) {
            view.waveformView.setEnabledState(isChecked);
        }
    }

}
