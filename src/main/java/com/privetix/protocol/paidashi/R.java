package com.privetix.protocol.paidashi;

/**
 * 本地资源ID
 */
public final class R {

	public static final class string {
		public static final int app_name = 0x7f06003e;
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f0a000b;

		public static final int AppTheme = 0x7f0a0097;
	}
}
