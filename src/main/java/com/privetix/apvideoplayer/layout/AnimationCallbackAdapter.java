package com.privetix.apvideoplayer.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画回调适配器 - 适配AnimatorListenerAdapter
 * 
 * 该类继承AnimatorListenerAdapter，将动画开始和结束事件
 * 转发给自定义的AnimationCallback实现。
 */
final class AnimationCallbackAdapter
extends AnimatorListenerAdapter {
    // 自定义的动画回调接口实现
    final AnimationCallback callback;

    /**
     * 构造函数
     * 
     * @param callback 自定义的动画回调接口实现
     */
    AnimationCallbackAdapter(AnimationCallback callback) {
        // callback must be non-null, because onStart and onEnd call it without a check.
        this.callback = callback;
    }

    /**
     * 动画取消时调用
     * 
     * @param animation 被取消的动画对象
     */
    public void onAnimationCancel(Animator animation) {
        // Cancel is not forwarded. The framework still calls onAnimationEnd after a cancel, so
        // onEnd also fires for cancelled animations.
        super.onAnimationCancel(animation);
    }

    /**
     * 动画结束时调用 - 转发给自定义回调的onEnd方法
     * 
     * @param animation 结束的动画对象
     */
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.callback.onEnd();
    }

    /**
     * 动画开始时调用 - 转发给自定义回调的onStart方法
     * 
     * @param animation 开始的动画对象
     */
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.callback.onStart();
    }

    /**
     * 动画暂停时调用
     * 
     * @param animation 被暂停的动画对象
     */
    public void onAnimationPause(Animator animation) {
        // Pause is not forwarded, and a paused animation triggers neither onStart nor onEnd.
        super.onAnimationPause(animation);
    }
}
