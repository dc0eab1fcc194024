/*
 * Supplies the app keys, secrets and redirect URLs that sharing and QQ login need for each
 * third-party platform. The PLATFORM constants number the share targets from 1 to 6.
 */
package com.privetix.system.api;

/**
 * 分享配置接口
 *
 */
public interface IShareConfig {
	
	/**
	 * These codes differ from ILogin's platform constants: both use 1 for QQ, but 2 here is QZONE
	 * while ILogin uses 2 for Facebook.
	 */
	public static final int PLATFORM_QQ = 1;
	public static final int PLATFORM_QZONE = 2;
	public static final int PLATFORM_WEIXIN = 3;
	public static final int PLATFORM_WEIXIN_CIRCLE = 4;
	
	public static final int PLATFORM_SINA = 5;
	public static final int PLATFORM_TENCENT = 6;

	
	/**
	 * 微信APP_ID
	 */
	public String getWECHAT_APP_ID();

	/**
	 * 微信APP_SECRET
	 */
	public String getWECHAT_APP_SECRET();
	
	/**
	 * QQAPPKEY,用于分享
	 */
	public String getQQ_KEY();
	
	/**
	 * QQAPPOPENID,用于登录
	 */
	public String getQQ_OPEN_APP_ID();
	

	/**
	 * QQ  APPID,用于登录
	 */
	public String getQQLoginAppId();
	

	/**
	 * QQ  APPKEY,用于登录
	 */
	public String getQQLoginAppKey();
	
	/**
	 * 新浪KEY
	 */
	public String getXINLANG_KEY();
	
	/**
	 * 新浪RECTURL
	 */
	public String getXINLANG_RECTURL();
	
	/**
	 * XINGLANG_SECRET
	 */
	public String getXINGLANG_SECRET();
	
	/**
	 * 腾讯KEY
	 */
	public String getTENGXUN_KEY();
	
	/**
	 * 腾讯secret
	 */
	public String getTENGXUN_SECRET();
	
	/**
	 * 腾讯rectUrl
	 */
	public String getTENGXUN_RECTURL();
}
