/*
 * Once the banner image loads, swaps the dashboard's logo placeholder for the banner pager and
 * starts its auto-scroll. It then pushes the bonus layout below the banner and loads the VIP tips
 * config. The bonus text scroll is scheduled 1.5 seconds later through DashboardLogoDelayTask.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.library.presentation.component.NetImageView;

class DashboardLogoLoadListener implements NetImageView.OnLoadListener {
	final DashboardActivity.BannerAdapter adapter;

	DashboardLogoLoadListener(DashboardActivity.BannerAdapter bannerAdapter) {
		this.adapter = bannerAdapter;
	}

	@Override public void onBitmapLoaded(Bitmap bitmap) {
		adapter.activity.findViewById(R.id.fl_logo).setVisibility(View.GONE);
		adapter.activity.bannerPager.setVisibility(View.VISIBLE);
		adapter.activity.bannerPager.startAutoScroll(3000);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adapter.activity.bonusLayout
				.getLayoutParams();
		// The top margin is the banner height plus 16dp in pixels; for example, a 300 px banner on
		// a 3x density screen gives 300 + 48 = 348 px.
		layoutParams.setMargins(0,
				adapter.activity.bannerHeight + DensityUtils.dipToPx(16.0F,
						adapter.activity.getApplicationContext()), 0, 0);
		adapter.activity.bonusLayout.setLayoutParams(layoutParams);
		adapter.activity.loadVipTipsConfig();
		adapter.activity.bonusScrollText.postDelayed(
				new DashboardLogoDelayTask(this), 1500L);
	}
}
