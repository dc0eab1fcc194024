package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable photo view of the photo preview: the subsampling-scale-image-view library's view
 * (com.davemorrissey.labs:subsampling-scale-image-view) under the name the screens use.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
