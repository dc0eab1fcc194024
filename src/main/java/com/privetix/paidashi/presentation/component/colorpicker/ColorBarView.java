/*
 * Fills its whole area with a horizontal gradient through black, red, magenta, blue, cyan, green,
 * yellow and white: eight stops, seven bands, the same order ColorPickerView converts x positions
 * into.
 */
package com.privetix.paidashi.presentation.component.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorBarView extends View {
	Paint paint = null;
	Shader gradientShader = null;

	public ColorBarView(Context context) {
		super(context);
	}

	public ColorBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** * 绘制的方法 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 建立一个线性渐变的类
		gradientShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[] { Color.parseColor("#000000"), Color.parseColor("#FF0000"), Color.parseColor("#FF00FF"), Color.parseColor("#0000FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00"), Color.parseColor("#FFFF00"),
				Color.parseColor("#FFFFFF") }, null, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setShader(gradientShader);
		// drawPaint covers the entire clip with the shader, not just a rectangle.
		canvas.drawPaint(paint);
	}

}
