/*
 * Connects the controls' seek bar to the player: touch start and stop set trackingTouch, and moves
 * made by the user become a millisecond position that is shown and then sent to the listener.
 */
package com.privetix.system.beans.player.impl;

import android.widget.SeekBar;

import com.privetix.framework.utils.TimeFormatter;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final PlayerControlView controls;

    SeekBarChangeListener(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // controls.trackingTouch is true only while the user drags the bar.
        controls.trackingTouch = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controls.trackingTouch = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress on the bar, such as those from the progress updaters, arrive with
        // fromUser false and do not seek.
        if (fromUser) {
            // map the bar position onto the video duration
            int seek = (int) (controls.listener.getVideoDuration() * (progress / (float) seekBar.getMax()));
            // E.g. progress 250 of max 1000 on a 120000 ms video gives a seek of 30000 ms.
            controls.durationText.setText(TimeFormatter.format(seek));
            controls.listener.setProgress(seek);
        }
    }
}
