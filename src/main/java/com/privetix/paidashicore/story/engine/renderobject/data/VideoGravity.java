/*
 * Converts between the four gravity constants and rotation angles in both directions; unknown
 * gravities give 0 degrees, and angles that are not a multiple of 90 give bottom.
 */
package com.privetix.paidashicore.story.engine.renderobject.data;

public class VideoGravity {
	public final static int LEFT = 3;
	public final static int RIGHT = 5;
	public final static int TOP = 48;
	public final static int BOTTOM = 80;

	/**
	 * 根据重力大小获取需要旋转的角度
	 */
	public static int getAngle(int gravity) {
		int rotate = 0;
		switch (gravity) {
			case LEFT:
				rotate = -90;
				break;
			case RIGHT:
				rotate = 90;
				break;
			case TOP:
				rotate = 180;
				break;
			case BOTTOM:
				rotate = 0;
				break;
		}
		return rotate;
	}


	/**
	 * 根据角度转重力
	 */
	public static int getGravity(int rotate) {
		// Normalises into the range above -180 up to 180: 270 becomes -90 and -450 becomes -90,
		// both giving left.
		int _rotate = rotate % 360;
		if (_rotate > 180) {
			_rotate -= 360;
		} else if (_rotate <= -180) {
			_rotate += 360;
		}
		int gravity = BOTTOM;
		switch (_rotate) {
			case -90:
				gravity = LEFT;
				break;
			case 90:
				gravity = RIGHT;
				break;
			case 180:
				gravity = TOP;
				break;
			case 0:
				gravity = BOTTOM;
				break;
		}
		return gravity;
	}
}
