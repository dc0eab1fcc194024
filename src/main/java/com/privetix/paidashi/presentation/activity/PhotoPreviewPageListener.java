/*
 * Keeps PhotoPreviewActivityV3's currentIndex in step with the selected page and sets the select
 * checkbox to that photo's checked state. Scroll callbacks do nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.ui.viewpager.ViewPager;

class PhotoPreviewPageListener implements ViewPager.OnPageChangeListener {
final PhotoPreviewActivityV3 activity;

PhotoPreviewPageListener(PhotoPreviewActivityV3 photoPreviewActivityV3) {
	this.activity = photoPreviewActivityV3;
}

@Override
public void onPageSelected(int position) {
	activity.currentIndex = position;
	// Page positions are used directly as photoList indices.
	activity.selectCheckBox.setChecked(activity.photoList.get(activity.currentIndex).isChecked());
}
@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
}
@Override
public void onPageScrollStateChanged(int state) {
}
}
