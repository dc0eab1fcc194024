/*
 * Passes seek bar progress to the StyleChooseView's listener as a font size, whether the change
 * came from the user or from code. Changes are dropped while no listener is set; touch start and
 * stop are ignored.
 */
package com.privetix.paidashi.presentation.component;

import android.widget.SeekBar;

class StyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final StyleChooseView view;

    StyleSeekBarListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    /**
     * The progress value is used directly as the font size.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (view.listener != null) {
            view.listener.onFontSizeChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
