package com.privetix.paidashi.presentation.component.subscaleimageview;

import com.davemorrissey.labs.subscaleview.ImageSource;

/**
 * Builds the image sources that SubsamplingScaleImageView shows.
 */
public class ImageSourceHelper {

    /**
     * A local file path; the library reads it as a file:/// uri.
     */
    public static ImageSource fromPath(String path) {
        return ImageSource.uri(path);
    }
}
