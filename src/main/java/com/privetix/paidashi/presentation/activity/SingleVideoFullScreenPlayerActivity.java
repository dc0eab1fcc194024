/*
 * Plays a single video, given by the path extra, full screen inside playerBox through an injected
 * PlayerController. inject builds a component that adds PlayerModule on top of the shared activity
 * component, and player is set only once that has run. Playback pauses in onPause and the
 * controller is released in onDestroy.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashi.injection.ActivityComponent;
import com.privetix.paidashi.di.player.PlayerModule;
import com.privetix.paidashi.di.scope.ActivityScope;
import com.privetix.system.api.PlayerController;

import dagger.Component;

import javax.inject.Inject;

public class SingleVideoFullScreenPlayerActivity extends InjectingActivity {

    @Inject
    PlayerController player;
    /**
     * 视频播放盒子
     */
    ViewGroup playerBox;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlevideoplayer);
    }

    @Override
    public void prepare() {
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void onInjectView(View rootView) {
        playerBox = (ViewGroup) rootView.findViewById(R.id.playerBox);
        super.onInjectView(rootView);
    }

    @Override
    public void afterInjectView(View rootView) {
        // The listener and container are set before full screen is turned on. The path is passed only
        // as the URL; no title is set.
        player.setListener(new SingleVideoPlayerStatusListener(this));
        player.setContainer(playerBox);
        player.setUrl(path);
        player.setFullscreen(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing in onPause rather than onStop stops playback as soon as the screen loses the
        // foreground, even if it is only partly covered.
        player.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release comes after super.onDestroy and is not followed by any further use of player.
        player.release();
    }

    @Override
    public void inject(Object bean) {

        // The generated builder takes the shared activity component as a dependency, and the
        // resulting component fills the player field.
        DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerComponent.builder()
                .activityComponent(component).build().inject(this);
        super.inject(bean);
    }

    @ActivityScope
    @Component(dependencies = ActivityComponent.class,
            modules = {PlayerModule.class})
    public interface SingleVideoFullScreenPlayerComponent extends ActivityComponent {
        void inject(SingleVideoFullScreenPlayerActivity host);
    }

}
