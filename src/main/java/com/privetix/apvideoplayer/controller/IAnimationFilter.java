/*
 * Callbacks fired when an animator starts and when it ends.
 */
package com.privetix.apvideoplayer.controller;

public interface IAnimationFilter {
    public void onAnimatorStart();
    public void onAnimatorEnd();
}
