package com.privetix.system.api;

import android.app.Activity;

import com.privetix.system.interf.ICancelable;

public interface ILogin {
	
	/**
	 * Each value is a distinct single bit (1, 2, 4, 8). loginBy3rd and loginByToken take one of
	 * these.
	 */
	public static final int PLATFORM_QQ = 1;
	public static final int PLATFORM_FACEBOOK = 2;
	public static final int PLATFORM_TWITTER = 4;
	public static final int PLATFORM_GOOGLE = 8;
	
	/**
	 * 用户名登录
	 * @param userName
	 * @param password
	 */
	public ICancelable login(CharSequence userName, CharSequence password);
	
	/**
	 * Android ID 登录
	 * @param password
	 */
	public ICancelable loginByAndroidId(CharSequence password);
	
	/**
	 * 上次登录方式
	 */
	public ICancelable loginByLastTime();

	
	/**
	 * 退出帐号
	 */
	public void logout();
	
	/**
	 * 第三方登陆
	 * @param platform PLATFORM_QQ, PLATFORM_FACEBOOK, PLATFORM_TWITTER, PLATFORM_GOOGLE
	 * @param activity 对于某些特定需要Activity实现的登录方式，需要借助于传递activity
	 */
	public ICancelable loginBy3rd(int platform, Activity activity);
	
	
	/**
	 * 第三方登陆
	 * @param platform PLATFORM_QQ, PLATFORM_FACEBOOK, PLATFORM_TWITTER, PLATFORM_GOOGLE
	 * @param token
	 * @param provider
	 */
	public ICancelable loginByToken(int platform, CharSequence token, CharSequence provider);

}
