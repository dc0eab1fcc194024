/*
 * Maps raw network error text to localized messages, and packs an error code and message into a
 * Bundle under the keys code and msg.
 */
package com.privetix.framework.utils;

import android.content.Context;
import android.os.Bundle;

import com.privetix.aplibrary.R;

public class PrivetixDataFormatUtil {
	
	public static String getErrorMessage(Context context,String code,String msg){
		// A null message or a host, connection or auth failure becomes connect_server_fail; code
		// is not consulted.
		if ((msg == null) || (msg.contains("UnknownHostException")||msg.contains("Connection to ")||msg.contains("auth error"))) {
			msg=context.getString(R.string.connect_server_fail);
		}else if(msg.contains("timed out")){
			msg=context.getString(R.string.timeout);
		}
		return msg;
	}
	/**
	 * 格式化初始错误信息,通常用于网络请求失败时，定义Bundle对象信息
	 * @param code
	 * @param msg
	 * @return
	 */
	public static Bundle formatErrorMessage(String code,String msg){
		Bundle b=new Bundle();
		b.putString("code", code);
		b.putString("msg", msg);
		return b;
	}

	public static String getErrorMessage(Context context, Bundle bundle) {
		String code = "-1";
		String msg = "error";
		// Without a bundle the defaults pass through and "error" is returned unchanged; a bundle
		// lacking msg yields null, which maps to connect_server_fail.
		if (bundle != null) {
			code = bundle.getString("code");
			msg = bundle.getString("msg");
		}
		return getErrorMessage(context, code, msg);
	}
}
