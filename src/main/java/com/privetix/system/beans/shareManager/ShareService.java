package com.privetix.system.beans.shareManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Share backend. Platform numbers follow the implementation's table, 1 to 6.
 */
public interface ShareService {
	
	/**
	 * 初始化分享SDK
	 */
	public void init(Context context, boolean debug);

	/**
	 * 将 onActivityResult 的结果转交给分享SDK
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * 分享到指定平台
	 * 
	 * @param mActivity
	 * @param platform 平台编号
	 * @param share 分享内容
	 * @param callback 分享结果回调
	 */
	public void share2(Activity mActivity, int platform, ShareWork share, ShareCallback callback);
	
	/**
	 * 分享完成后回调函数
	 */
	interface ShareCallback{
		/**
		 * The shown implementation passes true on success and false on error or cancel. Some
		 * platforms never report.
		 */
		public void onShareResult(boolean success);
	}
	
}
