package com.privetix.paidashi.presentation.component.subscaleimageview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes parts of a large image on demand. Call init before decodeRegion, and check isReady
 * first, because recycle releases the decoder for good.
 */
public interface ImageRegionDecoder {

    /**
     * Initialises the decoder.
     *
     * @param context Application context.
     * @param uri Image URI.
     * @return The real dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect the region of the image to be decoded.
     * @param sampleSize the sample size that should be used by the decoder.
     * @return decoded image region.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * @return true while the decoder can accept calls to {@link #decodeRegion}, false once {@link #recycle} has been called.
     */
    boolean isReady();

    /**
     * Releases the resources held by the decoder.
     */
    void recycle();
}
