package com.privetix.apvideoplayer.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privetix.apvideoplayer.subtitle.AngleNormalizer;

/**
 * 旋转布局工具类 - 提供字幕和视图的旋转布局实用方法
 * 
 * 该工具类提供了一系列静态方法，按旋转角度设置视图的旋转、位置和布局参数。
 */
public class RotationLayout {
	/**
	 * 旋转并适应布局
	 * 
	 * @param angle 字幕角度
	 * @param subtitleDisplay 字幕显示视图
	 * @param parent 父容器
	 */
	public static void rotateToFit(int angle, View subtitleDisplay, View parent) {
		// This uses the parent's current size, which is 0 by 0 before the parent has been laid
		// out.
		rotateAndLayout(angle, subtitleDisplay, parent.getWidth(), parent.getHeight());
	}
	
	/**
	 * 核心旋转布局方法 - 根据角度设置元素的旋转和布局
	 * 
	 * 根据标准化的旋转角度，设置视图的旋转属性和布局参数（高度为WRAP_CONTENT），
	 * 并调整视图的位置。
	 * 
	 * @param angle 旋转角度
	 * @param subtitleDisplay 要旋转的视图
	 * @param videoWidth 视频宽度
	 * @param videoHeight 视频高度
	 */
	public static void rotateAndLayout(int angle, View subtitleDisplay, int videoWidth, int videoHeight) {
		// 标准化角度
		int normalizedAngle = AngleNormalizer.normalizeAngle(angle);
		
		// 应用旋转
		if( normalizedAngle != subtitleDisplay.getRotation() )
			subtitleDisplay.setRotation(normalizedAngle);

		// 根据角度调整布局
		FrameLayout.LayoutParams params = null;
		// Angles other than these four leave params null. The rotation is still set, but position
		// and layout params stay unchanged.
		switch(normalizedAngle) {
			case 90:
				// 90度旋转 - 宽度使用视频高度
				params = new FrameLayout.LayoutParams(videoHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Position uses the view's current height, not the new params. The view rotates
				// about its centre. Example: videoHeight 1080 and view height 100 give x = 50 -
				// 540 = -490 and y = 540 - 50 = 490. The centre lands at (50, 540), so the rotated
				// strip spans x 0..100 along the left edge.
				subtitleDisplay.setX(subtitleDisplay.getHeight()/2-videoHeight/2);
				subtitleDisplay.setY(videoHeight/2-subtitleDisplay.getHeight()/2);

				break;
			case -90:
				// -90度旋转 - 宽度使用视频高度
				params = new FrameLayout.LayoutParams(videoHeight, ViewGroup.LayoutParams.WRAP_CONTENT);

				// Example: videoWidth 1920, videoHeight 1080 and view height 100 give x = 1920 -
				// 50 - 540 = 1330. The centre is at x 1870, so the strip spans 1820..1920 along
				// the right edge.
				subtitleDisplay.setX(videoWidth - subtitleDisplay.getHeight()/2-videoHeight/2);
				subtitleDisplay.setY(videoHeight/2 - subtitleDisplay.getHeight()/2);
				break;
			case 0:
				// 0度旋转 - 宽度使用视频宽度，位于底部
				params = new FrameLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				subtitleDisplay.setX(0);
				// This aligns the view to the bottom using its height before the new params take
				// effect. Integer division does not apply here.
				subtitleDisplay.setY(videoHeight-subtitleDisplay.getHeight());
				break;
			case 180:
				// 180度旋转 - 宽度使用视频宽度，位于顶部
				params = new FrameLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				subtitleDisplay.setX(0);
				subtitleDisplay.setY(0);
				
				break;
		}

		// 设置布局参数 - 应用前面计算得到的布局参数
		
		if( params != null )
			subtitleDisplay.setLayoutParams(params);
	}
	
	/**
	 * 重新布局 - 使用指定高度的旋转布局方法
	 * 
	 * 该方法与rotateAndLayout类似，但布局参数的高度使用传入的
	 * 上次计算的字幕高度，并在最后请求重新布局。
	 * 
	 * @param angle 字幕角度
	 * @param subtitleDisplay 要旋转的字幕文本视图
	 * @param lastHeight 上次计算的字幕高度
	 * @param videoWidth 视频宽度
	 * @param videoHeight 视频高度
	 */
	public static void rotateAndRelayout(int angle, View subtitleDisplay, int lastHeight, int videoWidth, int videoHeight) {
		// 标准化角度
		int normalizedAngle = AngleNormalizer.normalizeAngle(angle);
		
		// 应用旋转
		if( normalizedAngle != subtitleDisplay.getRotation() )
			subtitleDisplay.setRotation(normalizedAngle);

		// 根据角度调整布局
		FrameLayout.LayoutParams params = null;
		// lastHeight goes straight into the params. A value of -1, which BarLayoutHandler starts
		// with, equals MATCH_PARENT, and -2 equals WRAP_CONTENT.
		switch(normalizedAngle) {
			case 90:
				// 90度旋转 - 宽度使用视频高度
				params = new FrameLayout.LayoutParams(videoHeight, lastHeight);
				// Position still uses getHeight(), not lastHeight, so it reflects the last
				// completed layout. A later call, such as the delayed RelayoutTask, places the
				// view using the settled height.
				subtitleDisplay.setX(subtitleDisplay.getHeight()/2-videoHeight/2);
				subtitleDisplay.setY(videoHeight/2-subtitleDisplay.getHeight()/2);

				break;
			case -90:
				// -90度旋转 - 宽度使用视频高度
				params = new FrameLayout.LayoutParams(videoHeight, lastHeight);
				subtitleDisplay.setX(videoWidth-subtitleDisplay.getHeight()/2-videoHeight/2);
				subtitleDisplay.setY(videoHeight/2 - subtitleDisplay.getHeight()/2);
				break;
			case 0:
				// 0度旋转 - 宽度使用视频宽度，位于底部
				params = new FrameLayout.LayoutParams(videoWidth, lastHeight);
				subtitleDisplay.setX(0);
				subtitleDisplay.setY(videoHeight-subtitleDisplay.getHeight());
				break;
			case 180:
				// 180度旋转 - 宽度使用视频宽度，位于顶部
				params = new FrameLayout.LayoutParams(videoWidth, lastHeight);
				subtitleDisplay.setX(0);
				subtitleDisplay.setY(0);
				
				break;
		}

		// 设置布局参数 - 应用前面计算得到的布局参数
		
		if( params != null )
			subtitleDisplay.setLayoutParams(params);
		
		// 请求重新布局
		subtitleDisplay.requestLayout();
	}

	/**
	 * 条件旋转 - 根据条件决定使用哪种旋转方式
	 * 
	 * @param angle 旋转角度
	 * @param subtitleDisplay 字幕显示视图
	 * @param videoContent 视频内容视图
	 * @param shouldRotateToFit 是否需要适应布局
	 */
	public static void rotateConditional(
			int angle,
			View subtitleDisplay,
			View videoContent,
			Boolean shouldRotateToFit 
	) {
		// 根据条件决定使用哪种旋转方式
		if( shouldRotateToFit ) {
			// 使用适应旋转 - 会设置布局参数
			rotateToFit(angle, subtitleDisplay, videoContent);
		} else {
			// 仅应用直接旋转和位置调整 - 不改变布局参数
			if( angle != subtitleDisplay.getRotation() )
				subtitleDisplay.setRotation(angle);

			// 获取父容器尺寸
			int parentWidth = videoContent.getWidth();
			// In this branch the angle is not normalized. Only exactly 90, -90, 0 or 180 move the
			// view. For example, 270 rotates the view but leaves its position as it was.
			int parentHeight = videoContent.getHeight();

			// 根据角度设置位置
			switch(angle) {
				// This uses the view's own width rather than the parent height. Width 1080 and
				// height 100 give x = 50 - 540 = -490.
				case 90:
					// 90度旋转
					subtitleDisplay.setX(subtitleDisplay.getHeight()/2-subtitleDisplay.getWidth()/2);
					subtitleDisplay.setY(parentHeight/2-subtitleDisplay.getHeight()/2);
					break;
				case -90:
					// -90度旋转
					subtitleDisplay.setX(parentWidth/2-subtitleDisplay.getHeight()/2);
					subtitleDisplay.setY(parentHeight/2 - subtitleDisplay.getHeight()/2);
					break;
				case 0:
					// 0度旋转 - 水平方向左对齐，垂直方向底部对齐
					subtitleDisplay.setX(0);
					// Layout params are untouched here, so the current height decides the
					// bottom-aligned y.
					subtitleDisplay.setY(parentHeight-subtitleDisplay.getHeight());
					break;
				case 180:
					// 180度旋转 - 水平方向左对齐，垂直方向顶部对齐
					subtitleDisplay.setX(0);
					subtitleDisplay.setY(0);
			}
		}
	}
}
