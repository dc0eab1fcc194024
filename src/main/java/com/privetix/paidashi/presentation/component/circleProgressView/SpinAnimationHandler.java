/*
 * Runs the animations of a circular progress view on the main thread as a state machine keyed on
 * the view's current ProgressState and the ProgressAction whose ordinal arrives in msg.what.
 * Actions that begin motion set view.state, tell view.stateListener, and post a TICK message. Each
 * TICK recomputes the view's arc, rotation or displayValue from elapsed wall-clock time through a
 * TimeInterpolator, invalidates the view and posts the next TICK about frameDelay later. SET_VALUE
 * messages carry a float array in obj whose index 0 is the value, and SET_VALUE_ANIMATED uses
 * index 1 as the target. The view is held weakly, so messages that arrive after it has been
 * collected do nothing.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.animation.TimeInterpolator;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.lang.ref.WeakReference;

public class SpinAnimationHandler extends Handler {
	/**
	 * Weak so queued messages do not keep the view alive; handleMessage checks it for null first.
	 */
	private final WeakReference<CircleProgressView> viewRef;
	/**
	 * Uptime when the current message began. Each reschedule subtracts the time spent since then
	 * from frameDelay, so with frameDelay 16 and 3 ms of work the next TICK waits 13 ms. A
	 * negative result is treated by Handler as no delay.
	 */
	private long lastUptime = 0;
	/**
	 * Milliseconds over which a spin phase runs: elapsed time divided by this gives a 0..1
	 * fraction, which is clamped to 1.
	 */
	private double spinDuration;
	private long spinStartTime;
	/**
	 * The currentValue captured when a spin phase began; ticks interpolate away from it.
	 */
	private float animStartValue;
	/**
	 * Clock start of the value animation read by updateAnimation.
	 */
	private long animationStartTime;
	private TimeInterpolator spinInterpolator = new DecelerateInterpolator();
	private TimeInterpolator animateInterpolator = new AccelerateDecelerateInterpolator();

	SpinAnimationHandler(CircleProgressView view) {
		// Binds to the main looper, so handleMessage and its calls to invalidate run on the UI
		// thread.
		super(view.getContext().getMainLooper());
		this.viewRef = new WeakReference<>(view);
	}
	
	public void setAnimateInterpolator(TimeInterpolator animateInterpolator) {
		this.animateInterpolator = animateInterpolator;
	}
	
	public void setSpinInterpolator(TimeInterpolator spinInterpolator) {
		this.spinInterpolator = spinInterpolator;
	}

	@Override
	public void handleMessage(Message msg) {
		CircleProgressView view = viewRef.get();

		if (view != null) {
			// msg.what must be a valid ProgressAction ordinal, or this index throws.
			ProgressAction action = ProgressAction.values()[msg.what];

			if (action == ProgressAction.TICK) {
				// Drops any queued TICKs so only one tick chain exists; each branch that keeps
				// animating posts exactly one new TICK.
				removeMessages(ProgressAction.TICK.ordinal());
			}

			lastUptime = SystemClock.uptimeMillis();

			switch (view.state) {
			case IDLE:

				switch (action) {
				case START_SPINNING:
					startSpinning(view);
					break;
				case SET_VALUE:
					setValueImmediately(msg, view);
					break;
				case SET_VALUE_ANIMATED:
					animateToValue(msg, view);
					break;
				case TICK:
					// A TICK in IDLE posts nothing more, which is how every tick loop ends after a
					// branch switches to IDLE.
					removeMessages(ProgressAction.TICK.ordinal());
					break;
				}

				break;
			case SPINNING:

				switch (action) {
				case STOP_SPINNING:
					stopSpinning(view);
					break;
				case SET_VALUE:
					setValueImmediately(msg, view);
					break;
				case SET_VALUE_ANIMATED:
					startEndSpinningAnimation(view, msg);
					break;
				case TICK:
					// Moves the arc from animStartValue toward targetValue along spinInterpolator,
					// snapping once within 1. For example, start 90, target 270 and interpolation
					// 0.5 give 180.
					float diff = view.currentValue - view.targetValue;
					float tickPDE = (float) ((System.currentTimeMillis() - spinStartTime) / spinDuration);
					tickPDE = tickPDE > 1 ? 1 : tickPDE;
					float interpolatedTickPDE = this.spinInterpolator.getInterpolation(tickPDE);

					if (Math.abs(diff) < 1) {
						view.currentValue = view.targetValue;
					} else if (view.currentValue < view.targetValue) {
						view.currentValue = animStartValue + (view.targetValue - animStartValue) * interpolatedTickPDE;
					} else {
						view.currentValue = animStartValue - (animStartValue - view.targetValue) * interpolatedTickPDE;
					}

					view.rotation += view.rotationStep;

					// Wraps the rotation to 0 once it passes 360 degrees.
					if (view.rotation > 360) {
						view.rotation = 0;
					}

					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					view.invalidate();
					break;
				}

				break;
			case END_SPINNING:

				switch (action) {
				case START_SPINNING:
					// Resumes spinning without resetting currentValue, rotation or the spin clock,
					// unlike startSpinning.
					view.state = ProgressState.SPINNING;

					if (view.stateListener != null) {
						view.stateListener.onStateChanged(view.state);
					}

					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					break;
				case SET_VALUE:
					setValueImmediately(msg, view);
					break;
				case SET_VALUE_ANIMATED:
					startEndSpinningAnimation(view, msg);
					break;
				case TICK:
					// Collapses the arc from animStartValue toward 0. For example, 200 with
					// interpolation 0.75 gives 50; below 0.01 the view goes IDLE and the next TICK
					// stops the loop.
					float percTick = (float) ((System.currentTimeMillis() - spinStartTime) / spinDuration);
					percTick = percTick > 1 ? 1 : percTick;
					view.currentValue = animStartValue * (1 - spinInterpolator.getInterpolation(percTick));
					view.rotation += view.rotationStep;

					if (view.currentValue < 0.01F) {
						view.state = ProgressState.IDLE;

						if (view.stateListener != null) {
							view.stateListener.onStateChanged(view.state);
						}
					}

					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					view.invalidate();
					break;
				}

				break;
			case END_SPINNING_START_ANIMATING:
				float progress;
				switch (action) {
				case START_SPINNING:
					view.ending = false;
					startSpinning(view);
					break;
				case SET_VALUE:
					view.ending = false;
					setValueImmediately(msg, view);
					break;
				case SET_VALUE_ANIMATED:
					// Only retargets toValue; the running phase keeps its clocks.
					view.fromValue = 0.0F;
					view.toValue = ((float[]) msg.obj)[1];
					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					break;
				case TICK:
					// First phase: shrink the arc while rotation keeps advancing, until rotation
					// passes 360.
					if (view.currentValue > view.targetValue && !view.ending) {
						progress = (float) ((System.currentTimeMillis() - spinStartTime) / spinDuration);
						progress = progress > 1 ? 1 : progress;
						view.currentValue = animStartValue * (1 - spinInterpolator.getInterpolation(progress));
					}

					view.rotation += view.rotationStep;

					// On the first pass over 360, start the value-animation clock and restart the
					// spin clock from the current arc. The listener gets
					// START_ANIMATING_AFTER_SPINNING while view.state stays unchanged.
					if (view.rotation > 360 && !view.ending) {
						this.animationStartTime = System.currentTimeMillis();
						view.ending = true;
						captureSpinStart(view);

						if (view.stateListener != null) {
							view.stateListener.onStateChanged(ProgressState.START_ANIMATING_AFTER_SPINNING);
						}
					}

					// Second phase: rotation is pinned at 360 while displayValue animates from 0
					// toward toValue and the arc keeps collapsing.
					if (view.ending) {
						view.rotation = 360.0F;
						view.currentValue -= view.rotationStep;
						updateAnimation(view);
						progress = (float) ((System.currentTimeMillis() - spinStartTime) / spinDuration);
						progress = progress > 1 ? 1 : progress;
						view.currentValue = animStartValue * (1 - spinInterpolator.getInterpolation(progress));
					}

					// Once the arc is nearly gone, hand over to ANIMATING. animationStartTime is
					// not reset, so the value animation continues on its timeline.
					if (view.currentValue < 0.1D) {
						view.state = ProgressState.ANIMATING;

						if (view.stateListener != null) {
							view.stateListener.onStateChanged(view.state);
						}

						view.invalidate();
						view.ending = false;
						view.currentValue = view.targetValue;
					} else {
						view.invalidate();
					}

					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					break;
				}

				break;
			case ANIMATING:
				switch (action) {
				case START_SPINNING:
					startSpinning(view);
					break;
				case SET_VALUE:
					setValueImmediately(msg, view);
					break;
				case SET_VALUE_ANIMATED:
					// Retargets mid-animation from the displayed value with a fresh clock. No TICK
					// is posted because the tick chain is already running.
					this.animationStartTime = System.currentTimeMillis();
					view.fromValue = view.displayValue;
					view.toValue = ((float[]) msg.obj)[1];
					break;
				case TICK:
					// When the animation finishes, go IDLE and snap to the exact target. The TICK
					// posted below then hits the IDLE branch and ends the loop.
					if (updateAnimation(view)) {
						view.state = ProgressState.IDLE;

						if (view.stateListener != null) {
							view.stateListener.onStateChanged(view.state);
						}

						view.displayValue = view.toValue;
					}

					sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
							view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
					view.invalidate();
					break;
				}

				break;
			default:
				break;
			}
		}

	}

	/**
	 * obj[0] is the start value and obj[1] the target.
	 */
	private void animateToValue(Message msg, CircleProgressView view) {
		view.fromValue = ((float[]) msg.obj)[0];
		view.toValue = ((float[]) msg.obj)[1];
		this.animationStartTime = System.currentTimeMillis();
		view.state = ProgressState.ANIMATING;

		if (view.stateListener != null) {
			view.stateListener.onStateChanged(view.state);
		}

		sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
				view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
	}

	/**
	 * Only obj[1] is used; the value animation starts from 0 and the current arc is recorded to
	 * collapse from.
	 */
	private void startEndSpinningAnimation(CircleProgressView view, Message msg) {
		view.state = ProgressState.END_SPINNING_START_ANIMATING;

		if (view.stateListener != null) {
			view.stateListener.onStateChanged(view.state);
		}

		view.fromValue = 0.0F;
		view.toValue = ((float[]) msg.obj)[1];
		spinStartTime = System.currentTimeMillis();
		animStartValue = view.currentValue;
		sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
				view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
	}

	private void stopSpinning(CircleProgressView view) {
		view.state = ProgressState.END_SPINNING;
		captureSpinStart(view);

		if (view.stateListener != null) {
			view.stateListener.onStateChanged(view.state);
		}

		sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
				view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
	}

	/**
	 * Sets the collapse duration to twice the frame time needed to eat the arc at rotationStep per
	 * frame. For example, 180 / 10 * 16 * 2 = 576 ms.
	 */
	private void captureSpinStart(CircleProgressView view) {
		spinDuration = (view.currentValue / view.rotationStep * view.frameDelay * 2);
		spinStartTime = System.currentTimeMillis();
		animStartValue = view.currentValue;
	}

	private void startSpinning(CircleProgressView view) {
		view.state = ProgressState.SPINNING;

		if (view.stateListener != null) {
			view.stateListener.onStateChanged(view.state);
		}

		// Converts displayValue to degrees, so maxValue 100 and displayValue 25 give 90 for both
		// arc and rotation.
		view.currentValue = 360.0F / view.maxValue * view.displayValue;
		view.rotation = 360.0F / view.maxValue * view.displayValue;

		spinStartTime = System.currentTimeMillis();

		animStartValue = view.currentValue;
		// Unlike captureSpinStart, the duration here is scaled by targetValue, not currentValue.
		spinDuration = (view.targetValue / view.rotationStep * view.frameDelay * 2);
		sendEmptyMessageDelayed(ProgressAction.TICK.ordinal(),
				view.frameDelay - (SystemClock.uptimeMillis() - lastUptime));
	}

	/**
	 * Returns true once the full animationDuration has elapsed. The fraction is clamped to 1 so
	 * displayValue ends exactly on toValue.
	 */
	private boolean updateAnimation(CircleProgressView view) {
		float perc = (float) ((System.currentTimeMillis() - this.animationStartTime) / view.animationDuration);
		if (perc > 1) {
			perc = 1;
		}
		float interpolated = this.animateInterpolator.getInterpolation(perc);
		view.displayValue = view.fromValue + (view.toValue - view.fromValue) * interpolated;
		return perc >= 1;
	}

	/**
	 * Jumps to obj[0] with no TICK. Any TICK still queued reaches the IDLE branch and stops the
	 * loop.
	 */
	private void setValueImmediately(Message msg, CircleProgressView view) {
		view.fromValue = view.toValue;
		view.displayValue = view.toValue = ((float[]) msg.obj)[0];
		view.state = ProgressState.IDLE;

		if (view.stateListener != null) {
			view.stateListener.onStateChanged(view.state);
		}

		view.invalidate();
	}
}
