/*
 * Replaces the activity's GL overlay with a new GlShow added full size to the content root. Then,
 * if the image file at the given path exists, it decodes the file, crops it to a square thumbnail
 * and asks the overlay to show it starting from the centre of cloudButton. The overlay is rebuilt
 * before the file is checked, so a missing file or a failed decode still leaves a new, empty
 * overlay in place. The task creates and adds views, which Android allows only on the UI thread.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.privetix.framework.utils.BitmapUtils;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.paidashi.presentation.recorderbar.GlShow;

class CameraThumbnailTask implements Runnable {

	final CameraActvity activity;

	final String path;

	CameraThumbnailTask(final CameraActvity context, final String imagePath) {
		this.activity = context;
		this.path = imagePath;
	}

	@Override
	public void run() {
		activity.removeGlView();

		activity.glView = new GlShow(activity.getPackageContext());
		activity.glView.setCallback(new PreviewStoryControllerListener(this));
		// A view that was just constructed has no parent, so this branch is taken on every run.
		if (activity.glView.getParent() == null) {
			final ViewGroup content = (ViewGroup) activity.getContentRoot();
			content.removeView(activity.glView);
			// MATCH_PARENT for both sides, so the overlay covers the whole content root.
			content.addView(activity.glView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// The thumbnail side in pixels is 70 dp converted for this screen and then passed through
		// getThumbSize. The same value is used for width and height.
		final int size = ImageUtils.getThumbSize(DensityUtils.dpToPx(70, activity.packageContext), true);

		if (FileUtils.exists(path)) {
			Bitmap bitmap = BitmapUtils.decodeFile(path);
			// OPTIONS_RECYCLE_INPUT frees the full decoded bitmap once the thumbnail exists.
			// extractThumbnail returns null for a null source, and the check below catches that
			// case.
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

			if (bitmap == null) {
				Log.d("@@@@", "camera pic null");
				return;
			}

			// show animation
			final int[] bounds = new int[2];

			// start as target view
			activity.cloudButton.getLocationInWindow(bounds);
			// getLocationInWindow gives the top-left corner, so adding half the size gives the
			// centre. For example, a button at (600, 40) sized 80 by 80 yields (640, 80).
			final int srcX = bounds[0] + activity.cloudButton.getWidth() / 2;
			final int srcY = bounds[1] + activity.cloudButton.getHeight() / 2;

			activity.glView.showBitmap(bitmap, size, size, srcX, srcY,
					500, false);
		} else {
			Log.e(CameraActvity.TAG, String.format("file: %s not exist", path));
		}
	}
}
