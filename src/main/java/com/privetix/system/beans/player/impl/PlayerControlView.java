/*
 * Draws a player's control overlay and relays its touches to a PlayerController set through
 * setListener. The controller reports playback through setState, which stores the state, makes the
 * bars visible, picks the state icon or the buffering spinner and may start the auto-hide timer.
 * Clicks on stateIcon can change the state here before the controller is called. The seek bar
 * reports a millisecond target on release, and the view bound to playButton asks for full screen.
 * The fields state, fullScreen, controlsShown and hiderToken are shared between these handlers and
 * the delayed ControlsHider.
 */
package com.privetix.system.beans.player.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.system.ResourceIds;
import com.privetix.system.beans.player.PlayerState;
import com.privetix.system.api.PlayerController;

/**
 * 底部的控制条
 */
public class PlayerControlView extends RelativeLayout {
	/**
	 * True in full-screen mode; decides whether updateControlVisibility shows or removes the top
	 * bar.
	 */
	boolean fullScreen;

	PlayerState state = PlayerState.IDLE;

	ImageView playButton;

	SeekBar seekBar;

	ImageView stateIcon;

	ProgressBar bufferingBar;

	TextView durationText;

	TextView positionText;

	FrameLayout topBar;

	FrameLayout bottomBar;
	
	LinearLayout controlBar;
	

	/**
	 * Receives user actions; every handler here does nothing while it is null.
	 */
	PlayerController listener;

	/**
	 * Set by showControlsTemporarily and cleared by updateControlVisibility or a hider; a hider
	 * acts only while it is true.
	 */
	boolean controlsShown;
	
	boolean trackingTouch;

	/**
	 * Incremented on each showControlsTemporarily; for example, two quick calls leave hiders
	 * holding 1 and 2, and only the one holding 2 can hide.
	 */
	int hiderToken;

	/**
	 * Runs 3000 ms after showControlsTemporarily. Several may be pending at once, but only the most
	 * recent one hides the bars if they are still shown and the state is PLAY. The top bar is hidden only in
	 * full screen because outside it updateControlVisibility already sets it to GONE.
	 */
	private class ControlsHider implements Runnable {
		/**
		 * Captured at construction, right after showControlsTemporarily has incremented
		 * hiderToken.
		 */
		final int token = hiderToken;

		@Override
		public void run() {
			if (token == hiderToken && controlsShown && state == PlayerState.PLAY) {
				controlsShown = false;
				if (fullScreen) {
					topBar.setVisibility(View.GONE);
				}
				bottomBar.setVisibility(View.GONE);
			}
		}

	}
	
	private class FullscreenClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClickFullscreen();
			}
		}

	}

	private class PlayPauseClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// From IDLE or STOP the view switches itself to PLAY before asking the controller
				// to prepare; from PLAY it switches itself to PAUSE.
				if (state == PlayerState.IDLE || state == PlayerState.STOP) {
					setState(PlayerState.PLAY, true);
					listener.onPrepare();
				} else if (state == PlayerState.PLAY) {
					setState(PlayerState.PAUSE, true);
					listener.onPauseOrResume(true);
				} else if (state == PlayerState.PAUSE || state == PlayerState.CONNECTING || state == PlayerState.READY) {
					listener.onPauseOrResume(false);
				}
				// Restarts the 3000 ms timer if the bars were up; otherwise shows them with
				// controlsShown false, so no pending hider will hide them.
				if (controlsShown) {
					showControlsTemporarily();
				} else {
					updateControlVisibility();
				}
			}
		}
	}

	
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			if (listener != null && state != PlayerState.IDLE) {
				listener.onSeekStarted();
			}
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
			if (listener != null && state != PlayerState.IDLE) {
				if (progress > 0) {
					// Only INVISIBLE is undone here; GONE, which the hider sets, is left as is.
					if (bottomBar.getVisibility() == View.INVISIBLE) {
						bottomBar.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// Ignored while IDLE. Example: progress 250 of max 1000 on a 60000 ms video gives
			// onSeek(15000).
			if (listener != null && state != PlayerState.IDLE) {
				// The bar position, mapped onto the video duration in ms, goes to the controller
				// before onSeekStopped.
				listener.onSeek((int) (listener.getVideoDuration() * (bar.getProgress() / (float) bar.getMax())));
				listener.onSeekStopped();
			}
		}

	}

	public PlayerControlView(Context context, String theme) {
		super(context);
		View v;
		// Theme "2" selects the alternate layout; null or any other value uses the default one.
		if(theme != null && theme.equals("2")){
			v = LayoutInflater.from(getContext()).inflate(ResourceIds.Id.LAYOUT_ALT, this, true);
		}else{
			v = LayoutInflater.from(getContext()).inflate(ResourceIds.Id.LAYOUT_DEFAULT, this, true);
		}
		
		playButton = (ImageView) v.findViewById(ResourceIds.Drawable2.PLAY_BUTTON);
		seekBar = (SeekBar) v.findViewById(ResourceIds.Drawable2.SEEK_BAR);
		stateIcon = (ImageView) v.findViewById(ResourceIds.Drawable2.STATE_ICON);
		bufferingBar = (ProgressBar) v.findViewById(ResourceIds.Drawable2.BUFFERING_BAR);
		durationText = (TextView) v.findViewById(ResourceIds.Drawable2.DURATION_TEXT);
		positionText = (TextView) v.findViewById(ResourceIds.Drawable2.POSITION_TEXT);
		topBar = (FrameLayout) v.findViewById(ResourceIds.Drawable2.TOP_BAR);
		bottomBar = (FrameLayout) v.findViewById(ResourceIds.Drawable2.BOTTOM_BAR);
		controlBar = (LinearLayout) v.findViewById(ResourceIds.Drawable2.CONTROL_BAR);
		// Runs only after every view is found, since initListeners dereferences them.
		initListeners();
		setGravity(Gravity.CENTER);

		// Applies the initial IDLE state and starts the hide timer; listener is still null at this
		// point.
		setState(state, true);
	}

	public void setListener(PlayerController controller) {
		this.listener = controller;
	}

	private void initListeners() {
		playButton.setOnClickListener(new FullscreenClickListener());
		stateIcon.setOnClickListener(new PlayPauseClickListener());
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());

	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
		// Re-applies the current state so the top bar follows the new mode and the bars show
		// briefly.
		this.setState(this.state, true);
	}

	/**
	 * Should be called from a 'PlayerController', set the current state.
	 * 
	 * @param state
	 *            the new state
	 * @param showControls
	 *            whether to show the control bar briefly after transition
	 */
	public void setState(PlayerState state, boolean showControls) {
		this.state = state;
		updateControlVisibility();

		// Defaults for every state but BUFFERING, which swaps the icon for the spinner; CONNECTING
		// has no case, so the icon keeps its previous image.
		bufferingBar.setVisibility(View.GONE);
		stateIcon.setVisibility(View.VISIBLE);
		switch (state) {
			case IDLE:
			case PAUSE:
			case READY:
				stateIcon.setImageResource(ResourceIds.Dimen.PLAY_ICON);
				break;
			case PLAY:
				stateIcon.setImageResource(ResourceIds.Dimen.PAUSE_ICON);
				break;
			case BUFFERING:
				bufferingBar.setVisibility(View.VISIBLE);
				stateIcon.setVisibility(View.GONE);
				break;
			case STOP:
				// Resource 0 clears the image, leaving the icon visible but empty.
				stateIcon.setImageResource(0);
				break;
		}
		if (showControls) {
			showControlsTemporarily();
		}
	}

	private void showControlsTemporarily() {
		controlsShown = true;
		// Incremented before the hider is built so the new hider captures the latest token.
		hiderToken++;
		ThreadUtils.postOnUiDelayed(new ControlsHider(), 3000);
	}

	private void updateControlVisibility() {
		// Clearing the flag makes every pending hider skip; only a later showControlsTemporarily
		// starts a new timer.
		controlsShown = false;
		if (fullScreen) {
			topBar.setVisibility(View.VISIBLE);
		} else {
			topBar.setVisibility(View.GONE);
		}
		// controlBar is only ever set VISIBLE in this view.
		controlBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
	}

}
