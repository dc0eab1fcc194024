package com.privetix.system.api;

import com.privetix.system.interf.ICancelable;

/**
 * Both registrations return an ICancelable for the pending request.
 */
public interface IRegister {

	/**
	 * 用户名注册
	 * @param userName
	 * @param password
	 */
	public ICancelable register(CharSequence userName, CharSequence password);
	
	

	/**
	 * Android ID 注册
	 * @param androidId
	 * @param password
	 */
	public ICancelable registerByAndroidId(CharSequence androidId, CharSequence password);
	
}
