package com.privetix.paidashi.presentation.component.subscaleimageview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Decodes the whole image in one call, unlike ImageRegionDecoder, which decodes parts on demand.
 */
public interface ImageDecoder {

    /**
     * Decodes the image.
     *
     * @param context Application context.
     * @param uri Image URI.
     * @return The decoded bitmap, or throw an exception if it could not be decoded.
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
