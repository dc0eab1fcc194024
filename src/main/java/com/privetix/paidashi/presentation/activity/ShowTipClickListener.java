/*
 * Click handler that hides the cover clip view and shows the player and its controls. It also
 * changes the screenshot button's label and plays the tip_show animation on the tip label.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privetix.paidashi.R;

class ShowTipClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	ShowTipClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.coverClipView.setVisibility(View.INVISIBLE);
		activity.playerBox.setVisibility(View.VISIBLE);
		activity.playerControlBox.setVisibility(View.VISIBLE);
		activity.btnPrtsc.setText(R.string.btn_prtsc_label_re);
		activity.tvTip.setVisibility(View.VISIBLE);
		// The animation is loaded again from the package context on each click, so no Animation
		// object is kept between clicks.
		Animation animation = AnimationUtils.loadAnimation(
				activity.getPackageContext(), R.anim.tip_show);
		activity.tvTip.startAnimation(animation);
		// Back to the default publish state (2) that a custom cover had changed.
		activity.publishState = 2;
	}
}
