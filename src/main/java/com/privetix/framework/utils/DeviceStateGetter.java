/*
 * Reports free and total bytes on the storage path given by SDcardHelper, returning 0 when no path
 * is found.
 */
package com.privetix.framework.utils;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.framework.helper.SDcardHelper;

/**
 * @category 检测手机存储状态
 */
public class DeviceStateGetter {

	/**
	 * 获取sd卡可用大小,byte单位
	 */
	@SuppressWarnings("deprecation")
	public long getAvailableSize(Context appContext) {
		String sdpathString = SDcardHelper.getSDCardPathOutIn();
		long num = 0;
		if (TextUtils.isEmpty(sdpathString)) {
			num = 0;
		} else {
			StatFs sf = new StatFs(sdpathString);
			long blockSize = sf.getBlockSize();
			long availCount = sf.getAvailableBlocks();
			// Available blocks times block size, both long, so large volumes do not overflow int.
			num = availCount * blockSize;

			Log.d("", "可用的block数目：:" + availCount + ",剩余空间:" + num / 1024 + "KB");
		}

		return num;
	}

	/**
	 * 获取SD卡总大小,byte单位
	 * 
	 * 返回0表示没有SD卡
	 */
	@SuppressWarnings("deprecation")
	public long getTotalSize(Context appContext) {
		String sdpathString = SDcardHelper.getSDCardPathOutIn();
		long num = 0;
		if (TextUtils.isEmpty(sdpathString)) {
			num = 0;
		} else {
			StatFs sf = new StatFs(sdpathString);
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			num = blockSize * blockCount;
			Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + num / 1024 + "KB");

		}
		return num;
	}

}
