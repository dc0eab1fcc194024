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
	public ICancelable regster(CharSequence userName, CharSequence password);
	
	

	/**
	 * Android ID 注册
	 * @param androidId
	 * @param password
	 */
	public ICancelable regsterByAndroidId(CharSequence androidId, CharSequence password);
	
}
