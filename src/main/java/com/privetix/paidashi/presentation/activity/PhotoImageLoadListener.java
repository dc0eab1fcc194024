/*
 * Image-loading callback for one photo cell. When loading starts, it tags the cell's thumbnail
 * with the URI being loaded. When loading completes, it shows the bitmap only if that tag still
 * matches, rotating the bitmap by the file's EXIF angle. Without the tag check, a reused holder
 * could show a bitmap that finished loading for an earlier item.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.privetix.framework.utils.ExifUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoImageLoadListener extends SimpleImageLoadingListener {
    final PhotoPublishActivity.PhotoAdapter adapter;
    final PhotoPublishActivity.PhotoViewHolder holder;

    PhotoImageLoadListener(PhotoPublishActivity.PhotoAdapter adapter, PhotoPublishActivity
            .PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        holder.thumb.setTag(imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // A null tag is skipped before equals is called. A tag that does not match means the
        // thumbnail now belongs to another URI, so the result is dropped.
        if (holder.thumb.getTag() != null) {
            if (imageUri.equals(holder.thumb.getTag())) {
                holder.progressBar.setVisibility(View.INVISIBLE);

                // ExifUtils gets the URI without its first seven characters, so the URI must be at
                // least that long or substring throws.
                int rotation = ExifUtils.getExifRotation(imageUri.substring(7,
                        imageUri.length()));

                // Only the three quarter-turn angles rotate the image; 0 and any other value show
                // the loaded bitmap unchanged. For example, 90 builds a 90-degree matrix and a new
                // filtered bitmap whose width and height are swapped.
                if (rotation == 90 || rotation == 180 || rotation == 270) {
                    Matrix m = new Matrix();
                    m.reset();
                    m.setRotate(rotation);
                    Bitmap rotated = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage
                            .getWidth(), loadedImage.getHeight(), m, true);
                    holder.thumb.setImageBitmap(rotated);
                } else {
                    holder.thumb.setImageBitmap(loadedImage);
                }
            }
        }
    }
}
