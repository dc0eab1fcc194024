/*
 * Wraps one reusable MediaPlayer so callers can play, pause, resume and stop media by path while
 * tracking network state. play uses the last path and the pause and complete flags to choose
 * between resuming the existing player and resetting it to a new data source, then requests
 * asynchronous preparation; prepared and completion callbacks are forwarded to listeners the
 * caller sets. Network state comes from a listener registered in the constructor, and play reads
 * it to refuse http paths under one state code. release frees the player and unregisters that
 * listener, and play never registers it again.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.privetix.framework.beans.net.INetStateChange;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

public class MediaPlayerController {
  private MediaPlayer mediaPlayer;
  /**
   * Set only after setDataSource succeeds and cleared by release, so isSame tells whether the
   * current player already holds this source.
   */
  private String lastPath = "";
  /**
   * isPause and isComplete decide whether a repeat play of the same path resumes with start()
   * instead of preparing again; stop clears both.
   */
  private boolean isPause = false;
  private boolean isComplete = false;
  @Inject
  Lazy<INetStateListener>         mNetStateListenerLazy;
  private INetStateListener       mNetStateListener;

  @QualifierPackageContext.packageContext
  @Inject
  Context packageContext;
  private MediaPlayer.OnCompletionListener completionListener;
  private MediaPlayer.OnPreparedListener   mPreparedListener;
  /**
   * Raised by every play call that passes the network check, even one that then fails; within this
   * class only setPreparing lowers it.
   */
  private boolean                          isPreparing;

  public MediaPlayerController() {
    // Injection must come first because addNetlistener reads the injected lazy listener;
    // netStateChange is already set here, since instance field initialisers run before the
    // constructor body.
    AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    addNetlistener();

  }
  private           int             currentNetState = 0;
  private INetStateChange netStateChange = new INetStateChange() {
    @Override
    public void onChange(final int netWorkStatus) {
      System.out.print("net change~~~~~~~~~~~");
      currentNetState = netWorkStatus;
    }
  };

  public boolean play (String path) {
    //如果是网络视频资源，断网的情况下提示错误并返回
    if(currentNetState == 3 && path.contains("http")){
      ToastHelper.error(packageContext,packageContext.getString(R.string.net_error));
      return false;
    }
    isPreparing = true;
    // Stops unless this call resumes the same paused or finished source. Example: after play("a")
    // and pause(), play("a") skips stop and resumes, while play("b") stops first.
    if (mediaPlayer != null && !(isSame(path) && (isPause || isComplete))) {
      stop();
    }
    if (isSame(path) && mediaPlayer != null) {
      if (isPause || isComplete) {
        mediaPlayer.start();
        isPause = false;
        isComplete = false;
      }
      else {
        // Same source but neither paused nor finished: the player was just stopped, so it is
        // prepared again, and if its state forbids that, a full reset is done instead.
        try {
          mediaPlayer.prepareAsync();
        }
        catch (IllegalStateException e) {
          return resetAndPlay(path);
        }
      }
    }
    else {
      if (mediaPlayer == null) {
        mediaPlayer = new MediaPlayer();
        // The player and these wrapper listeners are created once; the wrappers read
        // completionListener and mPreparedListener at callback time, so setting those later still
        // takes effect.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            // Marks completion so the next play of the same path restarts with start() without
            // preparing again.
            isComplete = true;
            if (completionListener != null) {
              completionListener.onCompletion(mp);
            }
          }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mp) {
            if (mPreparedListener != null) {
              mPreparedListener.onPrepared(mp);
            }
          }
        });
      }
      return resetAndPlay(path);

    }
    // Reached after a resume or a prepare request; the prepared callback fires later.
    return true;
  }

  public void stop () {
    if (mediaPlayer != null) mediaPlayer.stop();
    // Clearing the flags makes the next play of the same path prepare again rather than resume.
    isPause = false;
    isComplete = false;
  }

  public void pause () {
    if (mediaPlayer != null) mediaPlayer.pause();
    isPause = true;
  }

  public void release () {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
      // With lastPath cleared, isSame reports false for the old path.
      lastPath = "";
    }
    // Runs even when no player existed; since nothing registers the listener again,
    // currentNetState keeps its last value afterwards.
    cleanNetListener();
  }
  public void setOnCompleteListener (MediaPlayer.OnCompletionListener completionListener) {
    this.completionListener = completionListener;
  }

  public boolean isSame (String path) {
    return lastPath.equals(path);
  }

  private boolean resetAndPlay (String path) {
    // reset returns the player to its idle state from any state, which setDataSource requires.
    mediaPlayer.reset();

    try {
      mediaPlayer.setDataSource(path);
      // Recorded only once the source is accepted, so a path that failed never counts as the
      // current one.
      lastPath = path;
    }
    catch (IOException e) {
      e.printStackTrace();
      // 数据源无法设置时，prepareAsync 只会一直失败
      return false;
    }
    try {
      mediaPlayer.prepareAsync();
    }
    catch (IllegalStateException e) {
      // On IllegalStateException the whole reset and source setup is repeated from the start.
      return resetAndPlay(path);
    }
    Log.e("resetAndPlay", "true");
    return true;
  }

  public boolean isPlaying () {
    // Reports false when no player exists, including after release.
    return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
  }


  /**
   * 添加网络监听
   */
  private void addNetlistener(){
    mNetStateListener = mNetStateListenerLazy.get();
    mNetStateListener.listen(netStateChange);
  }

  private void cleanNetListener(){
    if(mNetStateListener != null){
      mNetStateListener.unlistener();
      mNetStateListener = null;
    }
  }

  public void setPreparedListener (MediaPlayer.OnPreparedListener preparedListener) {
    this.mPreparedListener = preparedListener;
  }

  public boolean isPreparing () {
    return isPreparing;
  }

  public void setPreparing (boolean preparing) {
    isPreparing = preparing;
  }
}
