package com.privetix.paidashi.library;

import com.privetix.paidashi.R;

/**
 * The resources of the library's views, by the names they read them under.
 */
public final class ResourceIds {

    public static final class Styleable {
        public static final int[] CircleBackgroundTextView = R.styleable.CircleBackgroundTextView;
        public static final int CircleBackgroundTextView_backgroundColor = R.styleable.CircleBackgroundTextView_backgroundColor;
        public static final int[] RoundCornerImageView = R.styleable.RoundCornerImageView;
        public static final int RoundCornerImageView_cornerRadius = R.styleable.RoundCornerImageView_cornerRadius;
        public static final int RoundCornerImageView_backgroundColor = R.styleable.RoundCornerImageView_backgroundColor;
    }

    public static final class DimenRes {
        public static final int defaultCornerRadius = R.dimen.default_corner_radius;
    }

    public static final class ColorRes {
        public static final int defaultBackgroundColor = R.color.default_background_color;
    }
}
