/*
 * Layout listener that paints the dashboard's bonusTitle text with a vertical gradient, opaque
 * white at the top and #d0a74e at the bottom.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.Log;
import android.view.ViewTreeObserver;

class DashboardLabelGradientListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final DashboardActivity activity;

	DashboardLabelGradientListener(DashboardActivity dashboardActivity) {
		this.activity = dashboardActivity;
	}

	@Override public void onGlobalLayout() {
		// Rebuilt on each global layout because the end point is the view's current height; CLAMP
		// extends the end colours past that span.
		Shader mShader = new LinearGradient(0, 0, 0, activity.bonusTitle.getHeight(), 0xFFFFFFFF,
				Color.parseColor("#d0a74e"), Shader.TileMode.CLAMP);
		activity.bonusTitle.getPaint().setShader(mShader);
		Log.d("Shader", "" + activity.bonusTitle.getMeasuredHeight());
	}
}
