/*
 * Layout listener that shades the bonusScrollText's text paint with a vertical white-to-#d0a74e
 * gradient, sized to the view's height on each global layout pass.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.Log;
import android.view.ViewTreeObserver;

class DashboardTitleGradientListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final DashboardActivity activity;

	DashboardTitleGradientListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onGlobalLayout() {
		Shader mShader = new LinearGradient(0, 0, 0, activity.bonusScrollText.getHeight(), 0xFFFFFFFF,
				Color.parseColor("#d0a74e"), Shader.TileMode.CLAMP);
		activity.bonusScrollText.getTextPaint().setShader(mShader);
		// Logs the paint's text size, not a height, once the shader is in place.
		Log.d("Shader", "" + activity.bonusScrollText.getTextPaint().getTextSize());
	}
}
