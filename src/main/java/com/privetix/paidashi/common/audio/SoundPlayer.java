/*
 * Preloads three short clips into one SoundPool and plays any of them on request at full volume on
 * both sides, once, at normal speed.
 */
package com.privetix.paidashi.common.audio;

import android.media.AudioManager;
import android.media.SoundPool;

import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;

/**
 * 播放打点 开始 停止 录屏的声音
 */
public class SoundPlayer {
    /**
     * Static, so only one pool exists at a time: each new SoundPlayer releases the previous pool
     * and loads into a new one with room for three simultaneous streams.
     */
    private static SoundPool soundPool;
    private int startSoundId;
    private int stopSoundId;
    private int shootSoundId;

    public SoundPlayer() {
        loadSounds();
    }

    private void loadSounds() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        startSoundId = soundPool.load(PaiApplication.getAppContext(), R.raw.record_start, 0);
        stopSoundId = soundPool.load(PaiApplication.getAppContext(), R.raw.record_stop, 0);
        shootSoundId = soundPool.load(PaiApplication.getAppContext(), R.raw.shoot, 0);
    }

    public void playStart() {
        soundPool.play(startSoundId, 1, 1, 0, 0, 1);
    }

    public void playStop() {
        soundPool.play(stopSoundId, 1, 1, 0, 0, 1);
    }

    public void playShoot() {
        soundPool.play(shootSoundId, 1, 1, 0, 0, 1);
    }
}
