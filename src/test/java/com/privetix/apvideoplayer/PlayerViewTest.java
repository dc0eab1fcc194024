package com.privetix.apvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.player.PlayerListener;
import com.privetix.apvideoplayer.subtitle.TimeFormatter;
import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;
import com.privetix.apvideoplayer.subtitle2.SubtitleView;
import com.privetix.apvideoplayer.videoview.SimpleSurfaceVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {
    private static final String URL = "http://media.test/clip.mp4";

    private Application app;
    private BaseVideoPlayer player;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resetSettings();
    }

    @After
    public void tearDown() {
        if (player != null) player.release();
        resetSettings();
    }

    private static void resetSettings() {
        OrientationSettings s = OrientationSettings.getInstance();
        s.paused = false;
        s.inFullScreen = false;
        s.startTime = 0;
        TimeFormatter.hasHours = false;
    }

    @Test
    public void texturePlayerInflatesItsViewsByTheNumericIds() {
        player = new TextureVideoPlayer(app, null);
        assertTrue(player.findViewById(ResourceIds.IdRes.textureViewId) instanceof TextureView);
        assertTrue(player.findViewById(ResourceIds.IdRes.controlBarId) instanceof LinearLayout);
        assertTrue(player.findViewById(ResourceIds.IdRes.containerId) instanceof FrameLayout);
        assertTrue(player.findViewById(ResourceIds.IdRes.playButtonId) instanceof ImageView);
        assertTrue(player.findViewById(ResourceIds.IdRes.seekBarId) instanceof SeekBar);
        assertTrue(player.findViewById(ResourceIds.IdRes.timeTextId) instanceof TextView);
        assertTrue(player.findViewById(ResourceIds.IdRes.durationTextId) instanceof TextView);
        assertTrue(player.findViewById(ResourceIds.IdRes.titleTextId) instanceof TextView);
        // the subtitle box is inflated into the container
        assertTrue(player.findViewById(ResourceIds.IdRes.progressBarId) instanceof TextView);
        assertEquals("00:00", ((TextView) player.findViewById(ResourceIds.IdRes.timeTextId)).getText().toString());
        // the control bar waits for the first layout
        assertEquals(View.INVISIBLE, player.controlBar.getVisibility());
    }

    @Test
    public void surfacePlayerInflatesASurfaceView() {
        player = new AltSurfaceVideoPlayer(app, null);
        assertTrue(player.findViewById(ResourceIds.IdRes.surfaceViewId) instanceof SurfaceView);
        assertTrue(player.renderer instanceof SimpleSurfaceVideoView);
    }

    @Test
    public void fullScreenButtonTogglesStateAndBroadcasts() {
        player = new TextureVideoPlayer(app, null);
        ImageView button = (ImageView) player.findViewById(ResourceIds.IdRes.playButtonId);

        button.performClick();
        assertTrue(button.isSelected());
        assertTrue(player.getPlayerState().inFullScreen);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.privetix.apvideoplayer", last.getAction());
        assertEquals("fullScreen", last.getStringExtra("type"));

        button.performClick();
        assertFalse(button.isSelected());
        assertFalse(player.getPlayerState().inFullScreen);
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals("normal", sent.get(sent.size() - 1).getStringExtra("type"));
    }

    private SimpleSurfaceVideoView preparePlayingSurfacePlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        player = new AltSurfaceVideoPlayer(app, null);
        SimpleSurfaceVideoView renderer = (SimpleSurfaceVideoView) player.renderer;
        ShadowMediaPlayer shadow = shadowOf(renderer.mediaPlayer);
        ReflectionHelpers.setField(shadow, "videoWidth", 640);
        ReflectionHelpers.setField(shadow, "videoHeight", 360);
        SurfaceView surfaceView = (SurfaceView) player.findViewById(ResourceIds.IdRes.surfaceViewId);
        renderer.surfaceCreated(surfaceView.getHolder());

        player.playUrl(URL);
        shadowOf(Looper.getMainLooper()).idle();
        return renderer;
    }

    @Test
    public void tapOnTheVideoTogglesPlayAndPause() {
        SimpleSurfaceVideoView renderer = preparePlayingSurfacePlayer();
        View toggleIcon = player.findViewById(ResourceIds.IdRes.headerViewId);
        assertTrue(player.isPrepared());
        assertTrue(player.isPlaying());
        assertEquals(View.INVISIBLE, toggleIcon.getVisibility());

        player.rootView.performClick();
        assertFalse(renderer.isPlaying());
        assertTrue(OrientationSettings.getInstance().paused);
        assertEquals(View.VISIBLE, toggleIcon.getVisibility());

        player.rootView.performClick();
        assertTrue(renderer.isPlaying());
        assertFalse(OrientationSettings.getInstance().paused);
        assertEquals(View.INVISIBLE, toggleIcon.getVisibility());
    }

    @Test
    public void seekBarMapsProgressToMilliseconds() throws InterruptedException {
        SimpleSurfaceVideoView renderer = preparePlayingSurfacePlayer();
        SeekBar bar = (SeekBar) player.findViewById(ResourceIds.IdRes.seekBarId);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        assertEquals(60000L, player.getDuration());

        // 250 of 1000 on a 60 s video is 15 s
        listener.onProgressChanged(bar, 250, true);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15000, renderer.getCurrentPosition());
        assertEquals(15, player.getPositionSeconds());

        // the progress timer (every 500 ms) maps the position back onto the bar and the labels
        TextView time = (TextView) player.findViewById(ResourceIds.IdRes.timeTextId);
        for (int i = 0; i < 40 && !"00:15".equals(time.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:15", time.getText().toString());
        assertEquals("01:00", ((TextView) player.findViewById(ResourceIds.IdRes.durationTextId)).getText().toString());
        assertEquals(250, bar.getProgress());
    }

    @Test
    public void playerListenerHearsTheEndOfPlaybackButNotASeek() {
        SimpleSurfaceVideoView renderer = preparePlayingSurfacePlayer();
        final int[] completions = {0};
        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completions[0]++;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int position) {
            }
        });

        renderer.seekToPosition(15000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15000, renderer.getCurrentPosition());
        assertEquals(0, completions[0]);

        renderer.onCompletion(renderer.mediaPlayer);
        assertEquals(1, completions[0]);
    }

    @Test
    public void timeoutRightAfterTheStartShowsTheMessageWithoutCrashing() {
        SimpleSurfaceVideoView renderer = preparePlayingSurfacePlayer();
        renderer.onError(renderer.mediaPlayer, 1, -110);
        // the control bar hide posted 3 s after the start still runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        TextView info = (TextView) player.findViewById(ResourceIds.IdRes.titleTextId);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertFalse(renderer.isPlaying());
    }

    @Test
    public void draggingTheSeekBarAfterATimeoutDoesNotCrash() {
        SimpleSurfaceVideoView renderer = preparePlayingSurfacePlayer();
        renderer.onError(renderer.mediaPlayer, 1, -110);
        SeekBar bar = (SeekBar) player.findViewById(ResourceIds.IdRes.seekBarId);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();

        listener.onProgressChanged(bar, 250, true);
        listener.onStopTrackingTouch(bar);
        assertEquals(0, renderer.getCurrentPosition());
    }

    @Test
    public void zeroSizedVideoShowsTheCannotPlayMessage() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        player = new AltSurfaceVideoPlayer(app, null);
        SurfaceView surfaceView = (SurfaceView) player.findViewById(ResourceIds.IdRes.surfaceViewId);
        ((SimpleSurfaceVideoView) player.renderer).surfaceCreated(surfaceView.getHolder());
        player.playUrl(URL);
        shadowOf(Looper.getMainLooper()).idle();

        TextView info = (TextView) player.findViewById(ResourceIds.IdRes.titleTextId);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(app.getString(ResourceIds.ColorRes.primaryColorId), info.getText().toString());
        assertFalse(player.isPrepared());
    }

    @Test
    public void timeFormatterShowsMinutesAndSecondsThenHours() {
        assertEquals("02:05", TimeFormatter.formatTime(125000));
        assertEquals("01:02:05", TimeFormatter.formatTime(3725000));
        // once an hour was shown, the hour field stays
        assertEquals("00:00:05", TimeFormatter.formatTime(5000));
    }

    @Test
    public void subtitleStyleIsAppliedWhileItsTimeRuns() {
        player = new TextureVideoPlayer(app, null);
        SubtitleView view = player.subtitleView;
        SubtitleStyle style = new SubtitleStyle();
        style.setCardTime(1f);
        style.setStay(2f);
        style.setText(" Hello ");
        style.setFontSize(20f);
        style.setTextColor(Color.RED);
        style.setBgColor(Color.BLUE);
        view.addSubtitle(style);

        view.updateTime(2f);
        TextView text = view.getTextView();
        assertNotNull(text);
        assertTrue(view.isShowing());
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(20f * app.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        view.updateTime(5f);
        assertFalse(view.isShowing());
    }

    @Test
    public void subtitleWithoutColourIsDrawnOpaque() {
        player = new TextureVideoPlayer(app, null);
        SubtitleView view = player.subtitleView;
        SubtitleStyle style = new SubtitleStyle();
        style.setCardTime(1f);
        style.setStay(2f);
        style.setText("Hello");
        view.addSubtitle(style);

        view.updateTime(2f);
        assertEquals(255, Color.alpha(view.getTextView().getCurrentTextColor()));
    }
}
