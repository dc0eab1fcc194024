/*
 * Plays one video full screen in portrait, using the location given in the play_path intent extra.
 * prepare reads the extra and closes the screen with a toast when it is empty. onInjectView
 * creates a player suited to the API level, places it beneath the other views in contentBox and
 * starts playback. Leaving the screen ends it: onPause pauses and finishes, onStop stops and
 * onDestroy releases the player.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.apvideoplayer.AltSurfaceVideoPlayer;
import com.privetix.apvideoplayer.PlayerControl;
import com.privetix.apvideoplayer.SurfaceVideoPlayer;
import com.privetix.apvideoplayer.TextureVideoPlayer;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;

/**
 * 播放视频Activity
 */
public class PreviewHeadVideoActivity extends InjectingActivity{
	private RelativeLayout contentBox;
	private LinearLayout loadingView;

	private ImageView backButton;

	private String playPath;

	private PlayerControl videoPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Hardware acceleration is requested for the window, and the screen is kept on while the
		// video shows.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_headvideo_preview);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onInjectView(View findViewById) {
		super.onInjectView(findViewById);
		contentBox = (RelativeLayout) findViewById(R.id.contentBox);
		loadingView = (LinearLayout) findViewById(R.id.loadingView);
		backButton = (ImageView) findViewById(R.id.img_back);

		loadingView.setVisibility(View.GONE);

		// TextureVideoPlayer is used from API 14, when TextureView became available. API 11 to 13
		// get SurfaceVideoPlayer and older versions get AltSurfaceVideoPlayer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			videoPlayer = new TextureVideoPlayer(this, getWindow());
		}else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB){
			videoPlayer = new SurfaceVideoPlayer(this, getWindow());

		} else {
			videoPlayer = new AltSurfaceVideoPlayer(this, getWindow());
		}

		// The player is added at index 0, so it is drawn first and the other children of
		// contentBox are drawn over it. The PlayerControl implementations are cast to View for
		// this.
		contentBox.addView((View) videoPlayer, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));


		// playPath is set in prepare(). When present, the video is loaded and played.
		if (!TextUtils.isEmpty(playPath)) {
			loadingView.setVisibility(View.GONE);
			videoPlayer.playUrl(playPath);
			videoPlayer.resume();
		}

		//退出按钮
		backButton.setOnClickListener(new PreviewHeadVideoCloseClick(this));
	}

	@Override
	public void prepare() {
		super.prepare();

		playPath = getIntent().getStringExtra("play_path");
		// A missing or empty extra shows a toast and finishes the activity.
		if (TextUtils.isEmpty(playPath)) {
			ToastUtil.showSuperToast(this,"无法获取到视频播放地址");
			finish();
		}
	}

	@Override protected void onStop() {
		Log.i("umengsocial", "onDestroy");
		super.onStop();
		if (videoPlayer != null) {
			videoPlayer.stop();
		}

	}

	@Override protected void onPause() {
		super.onPause();
		// Pauses only a player that is playing, then finishes, so any pause, such as switching
		// apps, closes the preview.
		if (videoPlayer.isPlaying()) {
			videoPlayer.pause();
		}

		finish();
	}

	@Override protected void onResume() {
		Log.i("umengsocial", "onResume");
		super.onResume();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The player is released only after super.onDestroy has run.
		videoPlayer.release();
	}
}
