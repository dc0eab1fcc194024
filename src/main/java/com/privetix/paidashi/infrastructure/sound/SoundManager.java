package com.privetix.paidashi.infrastructure.sound;

import com.privetix.paidashi.common.audio.SoundPlayer;

/**
 * The recorder sounds under the names the add-on recorder bar uses; SoundPlayer plays them.
 */
public class SoundManager extends SoundPlayer {

    public void playStartRecordSound() {
        playStart();
    }

    public void playStopRecordSound() {
        playStop();
    }

    public void playShotPhotoSound() {
        playShoot();
    }
}
