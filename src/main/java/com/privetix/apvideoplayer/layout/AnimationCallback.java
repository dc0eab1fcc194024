package com.privetix.apvideoplayer.layout;

/**
 * 动画回调接口 - 用于动画生命周期事件的处理
 * 
 * 该接口定义了动画开始和结束时的回调方法。
 */
public interface AnimationCallback {
    /**
     * 动画开始时调用
     */
    public void onStart();
    
    /**
     * 动画结束时调用
     */
    public void onEnd();
}
