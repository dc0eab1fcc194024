package com.privetix.apvideoplayer.layout;

import android.animation.AnimatorListenerAdapter;

/**
 * Default listener of AlphaAnimator.fadeAlpha, the fade without a callback: it adds nothing to
 * the animation's start and end.
 */
final class FadeAnimatorListener extends AnimatorListenerAdapter {
}
