package com.privetix.protocols;

/**
 * 公共资源库,用于存放一些公共的字符串等资源
 *
 */
public final class R {
	
	public static final class string{
		public static final int app_name = 0x7f06003e;
	}
	
	public static final class style{
		public static final int AppTheme = 0x7f0a0097;
		public static final int AppBaseTheme = 0x7f0a000b;
	}

}
