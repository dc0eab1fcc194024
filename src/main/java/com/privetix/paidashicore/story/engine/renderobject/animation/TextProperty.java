/*
 * Mutable render state shared between a drawer and its animations: layout, boxes, paint, scale
 * factors and rotation, with needUpdate marking that an animation has changed it.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextProperty {
	public boolean needUpdate = true;
	public StaticLayout layout;
	public Point textPosition ;
	public Rect textBound ;
	public Rect viewPosition;
	public TextPaint paint;
	public float factorX = 1;
	public float factorY = 1;
	public float rotation=0;
	public TextProperty() {
		viewPosition = new Rect();
		textPosition = new Point();
		textBound = new Rect();
		paint = new TextPaint();
	}
}
