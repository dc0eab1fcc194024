/*
 * Wraps one Android MediaPlayer to play one audio path at a time, resuming a paused or finished
 * track in place and re-preparing the player for anything else. On construction it injects its
 * dependencies and registers a NetworkStateListener that keeps networkState current, and play
 * refuses paths containing "http" while that state is 3. Preparation and completion events reach
 * callers through MediaPreparedRelay and CompletionRelay, which read preparedListener and
 * completionListener and set completed. No method here calls start once an async prepare finishes;
 * that event only goes to preparedListener.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.PaidashiApp;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

public class AudioPlayer {
    private MediaPlayer mediaPlayer;
    private String currentPath = "";
    private boolean paused = false;
    /**
     * Set by CompletionRelay when playback reaches the end; together with paused it lets play
     * resume the same path with start instead of stopping.
     */
    boolean completed = false;
    /**
     * Last flag passed to NetworkStateListener.onNetworkChange; starts at 0 and is read by play.
     */
    int networkState = 0;

    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    @Inject Lazy<RequestStateListener> lazyService;
    private RequestStateListener service;
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnPreparedListener preparedListener;
    private ProgressListener networkListener = new NetworkStateListener(this);

    private boolean active;

    /**
     * Injection must run first, because registerNetworkListener reads lazyService.
     */
    public AudioPlayer(){
        PaidashiApp.getInstance().getSdk().inject(this);
        registerNetworkListener();
    }

    public boolean play(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Only paths containing "http" are refused in this state; local paths still play.
            if(networkState == 3 && path.contains("http")) {
                ToastUtil.showSuperToastAlt(context, "网络不可用");
                return false;
            }
            // Set before playback is attempted, and stays true even if resetAndPlay returns false.
            this.active = true;
            // Stops the current track unless the same path is paused or completed, which is
            // resumed below. For example, pause() followed by play of the same path skips stop,
            // while play of a new path stops first.
            if (mediaPlayer != null && !(isCurrent(path) && (paused || completed))) {
                stop();
            }
            // Same path after stop: a stopped MediaPlayer needs prepareAsync before it can play
            // again, and if the player rejects that call it is reset and given the source anew.
            if (isCurrent(path) && mediaPlayer != null) {
                if (!paused && !completed) {
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        resetAndPlay(path);
                    }
                } else {
                    // Resumes a paused or completed track without preparing it again.
                    mediaPlayer.start();
                    paused = false;
                    completed = false;
                }
                return true;
            } else {
                // The player is created lazily on the first play, and again after release has set
                // it to null.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(new CompletionRelay(this));
                    mediaPlayer.setOnPreparedListener(new MediaPreparedRelay(this));
                }
                return resetAndPlay(path);
            }
        }
        return false;
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        paused = false;
        completed = false;
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        paused = true;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentPath = "";
        }
        // Runs even when no player exists; nulling service makes a second call do nothing.
        unregisterNetworkListener();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public boolean isCurrent(String path) {
        return currentPath.equals(path);
    }

    /**
     * Resets the player, sets the new source and starts async preparation. It returns false if the
     * source can't be set, leaving currentPath unchanged. If prepareAsync throws
     * IllegalStateException, it calls itself again, which resets first.
     */
    private boolean resetAndPlay(String path) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            currentPath = path;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            return resetAndPlay(path);
        }
        Log.e("resetAndPlay","true");
        return true;
    }

    public boolean isPlaying() {
        if(mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Resolves the lazily injected service on its first use and hands it this player's
     * networkListener.
     */
    private void registerNetworkListener(){
        service = lazyService.get();
        service.setNetworkListener(networkListener);
    }

    private void unregisterNetworkListener(){
        if(service != null){
            service.unregister();
            service = null;
        }
    }


    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
