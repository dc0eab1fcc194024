/*
 * Plays a short focus sound through a MediaPlayer. The player is built from a raw resource id,
 * either in the constructor or through setDataSource, and release frees it. While no player
 * exists, beep does nothing.
 */
package com.privetix.paidashi.conv;

import android.content.Context;
import android.media.MediaPlayer;

/**
 *  对焦提示音
 */
public class AutoFocusBeep {
    /**
     * Null until a source is set, and null again after release.
     */
    private MediaPlayer mAudioPlayer = null;
    private Context mContext;

    /**
     * 构造函数
     * @param context 上下文
     */
    public AutoFocusBeep(Context context) {
        mContext = context;
    }
    
    /**
     * 构造函数
     * @param context 上下文
     * @param dataSource 音频资源
     */
    public AutoFocusBeep(Context context, int dataSource) {
        mContext = context;
        mAudioPlayer = MediaPlayer.create(context, dataSource);
    }
    
    public void beep() {
        if (mAudioPlayer != null) {
            mAudioPlayer.setLooping(false);
            // Clears any earlier completion listener so nothing runs when the sound ends; together
            // with non-looping, each beep plays once.
            mAudioPlayer.setOnCompletionListener(null);
            mAudioPlayer.start();
        }
    }
    
    public void setDataSource(int dataSource) {
        if (mAudioPlayer != null) {
            // The old player is freed before it is replaced, so its native resources are not left
            // held.
            mAudioPlayer.release();
        }
        
        // MediaPlayer.create returns null on failure, which makes later beeps silent.
        mAudioPlayer = MediaPlayer.create(mContext, dataSource);

    }
    
    public void release() {
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Frees the player if the object is collected without an explicit release call.
        release();
        super.finalize();
    }
}
