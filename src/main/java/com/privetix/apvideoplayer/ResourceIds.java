/*
 * Fixed integer resource ids, grouped by kind: view ids, dimensions, layouts, booleans and colors.
 * The players use them with findViewById and LayoutInflater. Each value must match the resources
 * packaged with the app, or lookups return null or the wrong resource.
 */
package com.privetix.apvideoplayer;

public final class ResourceIds {

	public static final class IdRes {

		public static final int controlBarId = 2131231267;

		public static final int headerViewId = 2131231026;

		public static final int titleTextId = 2131231055;

		public static final int bottomViewId = 2131231202;

		/**
		 * BaseVideoPlayer uses the view with this id as rootView, the view resized by full screen
		 * and height updates; the SubtitleView itself is built in code.
		 */
		public static final int subtitleViewId = 2131231314;

		public static final int seekBarId = 2131231358;

		public static final int progressBarId = 2131231393;

		public static final int containerId = 2131231394;

		public static final int durationTextId = 2131231454;
		
		public static final int timeTextId = 2131231455;

		public static final int surfaceViewId = 2131231593;

		public static final int textureViewId = 2131231594;

		public static final int playButtonId = 2131231008;

	}

	public static final class DimenRes {

		public static final int paddingId = 2131166079;

		public static final int marginId = 2131165567;

		public static final int textSizeId = 2131165568;
		
		public static final int iconSizeId = 2131165882;
		
		public static final int seekHeightId = 2131166080;
		
		public static final int titleHeightId = 2131166081;
		
		public static final int controlHeightId = 2131166082;
		
		public static final int containerHeightId = 2131166083;
		
		public static final int spacingId = 2131166084;
		
		public static final int cornerRadiusId = 2131166085;
		
		public static final int strokeWidthId = 2131165565;

	}

	/**
	 * SurfaceVideoPlayer and TextureVideoPlayer inflate the surface and texture layouts. Each must
	 * contain every IdRes view those classes look up.
	 */
	public static final class LayoutRes {
		
		public static final int overlayLayoutId = 2131361987;
		
		public static final int surfaceLayoutId = 2131361860;
		
		public static final int controlLayoutId = 2131361997;
		
		public static final int textureLayoutId = 2131361859;

	}

	public static final class BoolRes {

		public static final int enabledId = 2131099851;

	}

	public static final class ColorRes {

		public static final int primaryColorId = 2131492944;

		public static final int dividerColorId = 2131492922;
		
		public static final int accentColorId = 2131493026;

	}

}
