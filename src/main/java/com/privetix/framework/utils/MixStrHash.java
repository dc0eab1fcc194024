/*
 * Derives a password hash by hashing the login with a fixed salt, appending the password, swapping
 * fixed character positions and hashing again.
 */
package com.privetix.framework.utils;

import com.privetix.framework.utils.encrypt.MD5;

public class MixStrHash {
	
	/**
	 * 模拟生成加密后的密码，之后如果更改算法，得都更改
	 */
	public static String mixStrHash(String login, String pw){		
		String password = MD5.getMD5(login+"<LOGIN_HASH_SALT>") + pw;
		// Swaps read from the unmodified copy s2; indices reach 30, so password needs at least 31
		// characters.
		StringBuffer s1=new StringBuffer(password);
		StringBuffer s2=new StringBuffer(password);
		s1.setCharAt(1, s2.charAt(5));
		s1.setCharAt(5, s2.charAt(1));
		s1.setCharAt(2, s2.charAt(30));
		s1.setCharAt(30, s2.charAt(2));
		s1.setCharAt(3, s2.charAt(15));
		s1.setCharAt(15, s2.charAt(3));
		return MD5.getMD5(s1.toString());
	}
	
	public static String mixStrHashNew(){		
		String password = MD5.getMD5("<APP_HASH_SECRET>");
		return password;
	}
}
