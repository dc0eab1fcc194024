/*
 * Constant integer resource identifiers grouped into nested classes by kind (animations,
 * attributes, dimensions, drawables, strings, styles, styleables), so code can refer to each
 * resource by field name instead of its raw number.
 */
package com.privetix.addonsdk;

public final class R {
	public static final class anim {
		public static final int anim_loading = 0x7f04000a;
		public static final int loading = 0x7f04000b;
	}
	
	public static final class attr {
		/** 自定义layout资源
		 */
		public static final int addon_layout_custom = 0x7f010148;
	}
	public static final class dimen {
		/** Default screen margins.
         */
		public static final int activity_horizontal_margin = 0x7f080018;
	}
	public static final class drawable {
		/** 应用的图标
		 */
		public static final int ic_launcher = 0x7f020165;
	}
	
	public static final class string {
		/** 应用的名称
		 */
		public static final int app_name = 0x7f06003e;
	}
	public static final class style {
		/** Base theme that applies to the whole app.
         */
		public static final int AppBaseTheme = 0x7f0a000b;
		/** Top-level application theme.
         */
		public static final int AppTheme = 0x7f0a0097;
	}
	public static final class styleable {
		/** 自定义框架 attributes
         */
		public static final int[] User = {
			0x7f010148
		};
		/** 自定义layout资源
		 */
		public static final int User_addon_layout_custom = 0;
	};
}
