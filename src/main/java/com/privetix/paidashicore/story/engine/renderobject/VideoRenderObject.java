/*
 * Wraps an injected video player as a media render object inside a given clip scene. The
 * constructor injects the player through a Dagger component whose module is built from the scene's
 * context. initPlayer then attaches and configures the player and installs a listener. That
 * listener turns player state, progress and completion callbacks into numbered events sent to this
 * object's listeners. Playback control methods forward to the player, and seeking with a flag can
 * suppress the next progress event.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privetix.system.beans.player.PlayerEventAdapter;
import com.privetix.system.beans.player.PlayerState;
import com.privetix.system.beans.player.impl.RotationVideoPlayer;
import com.privetix.system.beans.player.impl.VideoPlayer;
import com.privetix.system.video.IVideoPlayer;

import dagger.Component;
import dagger.Provides;

import javax.inject.Inject;

public class VideoRenderObject extends MediaRenderObject {
    private String mSource;
    private FrameLayout mClipScene;
    /**
     * Set by the generated injector, so it must stay non-private. It is null until the
     * constructor's inject call returns.
     */
    @Inject IVideoPlayer player;
    /**
     * When true, the next progress callback is swallowed and the flag is cleared.
     */
    boolean dispatchFlag;

    /**
     * One progress event with id 1 is reused for every progress callback.
     */
    MediaRenderObject.Event mProgressEvent = new MediaRenderObject.Event("1");

    public VideoRenderObject(FrameLayout clipScene, String source){
        // The context must be an Activity or this cast throws. Injection must come before
        // initPlayer, which uses the player.
        DaggerVideoRenderObject_VideoRenderComponent.builder().myModule(new MyModule((Activity) clipScene.getContext())).build().inject(this);
        mClipScene = clipScene;
        mSource = source;
        initPlayer();
    }

    public int getRealVideoWidth() {
        return player.getDisplayWidth();
    }

    public int getRealVideoHeight() {
        return player.getDisplayHeight();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    private void initPlayer(){

        player.setFullscreenParent(mClipScene);
        player.setControlsHidden(true);
        player.setUrl(mSource);
        // READY, PLAY and PAUSE map to events "2", "3" and "4". PLAY and PAUSE also carry the
        // playback position. Other states are dropped.
        player.setListener(new PlayerEventAdapter() {
            @Override
            public void onStatus(PlayerState status) {
                switch (status) {
                    case READY:
                        dispatchEvent(new Event("2"));
                        break;
                    case PLAY:
                        dispatchEvent(new Event("3", player.getPlaybackPosition()));
                        break;
                    case PAUSE:
                        dispatchEvent(new Event("4", player.getPlaybackPosition()));
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onProgress(float progress) {
                // Drops exactly one progress callback each time the flag has been set.
                if (dispatchFlag) {
                    dispatchFlag = false;
                } else {
                    // Example: progress 0.25 with getVideoDuration() 60000 gives 15000. The same event
                    // object is reused, so its time is overwritten on every callback.
                    int time = (int) (player.getVideoDuration() * progress);
                    mProgressEvent.setTime(time);
                    Log.e("@@@@", "VideoRenderObject   onProgress-------------" + time);
                    dispatchEvent(mProgressEvent);
                }

            }
            @Override
            public void onCompletion() {
                // Completion reports event 5 with the full duration, cast to int.
                int time = (int) player.getVideoDuration();
                dispatchEvent(new Event("5", time));
            }
        });
    }

    @Override
    public void play() {
        player.start();
    }
    @Override
    public void seek(int timeInMill) {
        Log.d("@@@@", timeInMill+ "      ViedeoRenderObject seek " + this.mSource);
        player.seekTo(timeInMill);
    }

    @Override
    public void seek(int timeInMill, boolean dispatchFlag) {
        // The flag is set before seeking. seek(int) leaves whatever value is already there.
        this.dispatchFlag = dispatchFlag;
        player.seekTo(timeInMill);
    }
    @Override
    public void stop() {
        player.stop();
    }
    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing the player hides every other child of the clip scene, while hiding it touches
        // only the player. Both branches cast the player to View.
        if (visible) {
            for (int i = 0 ;i<mClipScene.getChildCount(); i++) {
                if (mClipScene.getChildAt(i).equals(player)) {
                    ((View) player).setVisibility(View.VISIBLE);
                } else {
                    mClipScene.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ((View) player).setVisibility(View.INVISIBLE);
        }

        Log.d("####", mSource + "  设置可见性：   " + visible );
    }

    public void setScaleCenterOfParent(float x, float y, float deltaRawX, float deltaRawY){
        RelativeLayout slf = (RelativeLayout) player;

        if (((RelativeLayout) player).getRotation() == 90) {
        }
        else if (((RelativeLayout) player).getRotation() == 270)
        {
        }
    }

    @Override
    public void release() {
        player.release();
    }

    /**
     * Rotation is allowed only while the player is playing.
     */
    public boolean canRotation() {
        return player.isPlaying();

    }
    @Override
    public void changeRotation(int rotation) {
        player.setRotation(rotation);
    }
    @Override
    public int getRotation() {
        return player.getDuration();
    }

    public void setFullScreen(boolean fullScreen) {
        player.setFullscreen(fullScreen);
    }

    @Override
    public void setVolume(float x, float y) {
        player.setVolume(x,y);
    }

    /**
     * Holds the Activity the player is built with.
     */
    @dagger.Module
    public class MyModule {
        private Activity mActivity;
        public MyModule(Activity activity) {
            mActivity = activity;
        }
        @Provides
        public IVideoPlayer provideVideoPlayer(){
            IVideoPlayer player;
            // API 14 and above gets RotationVideoPlayer. Both player types get the touch lock.
            if (Build.VERSION.SDK_INT >= 14) {
                player = new RotationVideoPlayer(mActivity);
            } else {
                player = new VideoPlayer(mActivity);
            }
            player.setTouchLocked(true);
            return player;
        }
    }

    /**
     * Fills the player field of a VideoRenderObject from MyModule.
     */
    @Component(modules = MyModule.class)
    public interface VideoRenderComponent{
        void inject(VideoRenderObject videoRenderObject);
    }
}
