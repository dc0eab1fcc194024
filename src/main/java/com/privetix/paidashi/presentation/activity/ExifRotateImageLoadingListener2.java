/*
 * Keeps an upload row's thumbnail upright. When loading starts, it tags the thumbnail view with
 * the URI. When loading completes for the URI that is still tagged, it reads the file's rotation
 * and rotates the bitmap before displaying it.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ExifRotateImageLoadingListener2 extends SimpleImageLoadingListener {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	ExifRotateImageLoadingListener2(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		// This tag lets a later completion tell whether it still belongs to this thumbnail.
		this.holder.thumbView.setTag(imageUri);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// A completion for a URI other than the one last tagged is ignored, so a slower earlier
		// load cannot overwrite a newer thumbnail.
		if (this.holder.thumbView.getTag() != null && imageUri.equals(this.holder.thumbView.getTag())) {
			// skip the 7-character URI scheme prefix to get the file path
			int degree = ImageUtils.getRotationDegree(imageUri.substring(7, imageUri.length()));
			// Other degree values, including 0, show the bitmap unrotated. A 270 turn swaps width
			// and height, so 800×600 becomes 600×800.
			if (degree == 90 || degree == 180 || degree == 270) {
				Matrix matrix = new Matrix();
				matrix.reset();
				matrix.setRotate(degree);
				loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
			}

			this.holder.thumbView.setImageBitmap(loadedImage);
		}

	}
}
