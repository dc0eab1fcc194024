package com.privetix.apvideoplayer.layout;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 透明度动画工具类 - 提供视图透明度动画实用方法
 * 
 * 该工具类提供了静态方法，用于为视图创建透明度变化动画，
 * 可选地带有动画开始和结束的回调。
 */
public class AlphaAnimator {
	/**
	 * 创建带回调的透明度动画
	 * 
	 * 为指定视图创建一个透明度变化动画，并使用提供的回调对象
	 * 处理动画开始和结束事件。
	 * 
	 * @param view 要创建动画的视图
	 * @param duration 动画持续时间（毫秒）
	 * @param from 起始透明度值（0.0-1.0）
	 * @param to 目标透明度值（0.0-1.0）
	 * @param callback 动画回调接口实例
	 * @return 创建的ObjectAnimator对象，可用于进一步控制
	 */
	public static ObjectAnimator fadeAlphaWithCallback(
			View view, 
			int duration,
			float from, 
			float to, 
			AnimationCallback callback
	) {
		/*
		 * 清除当前动画
		 */
		view.clearAnimation();
		
		/*
		 * 创建淡入淡出动画 - 从起始点到目标透明度变化
		 * 使用ObjectAnimator.ofFloat创建指定属性的浮点值动画
		 */
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
		
		// 设置动画持续时间
		animator.setDuration(duration);
		
		// 添加动画回调适配器 - 将系统动画事件转发给自定义回调
		animator.addListener(new AnimationCallbackAdapter(callback));
		
		// 启动动画
		animator.start();
		
		// 返回创建的动画对象
		return animator;
	}
	
	/**
	 * 创建简单的透明度动画
	 * 
	 * 为指定视图创建一个透明度变化动画，无需回调。
	 * 
	 * @param view 要创建动画的视图
	 * @param duration 动画持续时间（毫秒）
	 * @param from 起始透明度值（0.0-1.0）
	 * @param to 目标透明度值（0.0-1.0）
	 * @return 创建的ObjectAnimator对象，可用于进一步控制
	 */
	public static ObjectAnimator fadeAlpha(
			View view,
			int duration,
			float from, 
			float to
	) {
		/*
		 * 清除当前动画
		 */
		view.clearAnimation();
		
		/*
		 * 创建淡入淡出动画 - 从起始点到目标透明度变化
		 */
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
		
		// 设置动画持续时间
		animator.setDuration(duration);
		
		// 添加默认动画监听器
		animator.addListener(new FadeAnimatorListener());
		
		// 启动动画
		animator.start();
		
		// 返回创建的动画对象
		return animator;
	}
}
