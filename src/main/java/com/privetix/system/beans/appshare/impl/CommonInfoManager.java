/*
 * Keeps each value as one text file per tag inside a directory named by the subclass and resolved
 * through SDcardHelper with the injected context. Both helpers rebuild that directory on every
 * call. When it cannot be resolved, reads return null and writes do nothing. Blank values count as
 * absent.
 */
package com.privetix.system.beans.appshare.impl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.SDcardHelper;
import com.privetix.framework.utils.FileUtil;
import com.privetix.system.beans.appshare.IAppshare;

import java.io.File;

import javax.inject.Inject;

public abstract class CommonInfoManager implements IAppshare {
	
	/**
	 * Set by member injection after construction; getCommonDir needs it, so reads and writes must
	 * wait for injection.
	 */
	@QualifierApplicationContext.applicatonContext
	@Inject Context applicatonContext;
	
	protected abstract String getCommonDirString();
	
	private File getCommonDir(){
		String path = SDcardHelper.getRealDirPath(applicatonContext, getCommonDirString());	
		// A null path becomes a null File, the signal both helpers check before touching disk.
		File comFile = path == null ? null : new File(path);
		return comFile;
	}
	
	/**
	 * 读取存储在apppshare文件夹里面的数据
	 * 
	 * @return 如果为空，则返回null
	 */
	@Override
	public String getInfo(String TAG) {
		return readInfoFromCommonDir(TAG);
	}
	
	@Override
	public void setInfo(String TAG, String info) {
		writeInfoToCommonDir(TAG, info);
	}
	
	/**
	 * 读取存储在apppshare文件夹里面的数据
	 * 
	 * @return 如果为空，则返回null
	 */
	private String readInfoFromCommonDir(String TAG) {
		String readStr = null;
		File comFile = getCommonDir();
		if (comFile == null) {
			return null;
		} 
		// Example: directory "/x/goplayCommon" and tag "b" give "/x/goplayCommon/b".
		String filePath = comFile.getPath() + "/" + TAG;
		File file = new File(filePath);
		if (file.exists()) {
			readStr = FileUtil.readTextFromFile(filePath);
			// Content that is only whitespace, such as " \n", yields null just like a missing
			// file.
			if (TextUtils.isEmpty(readStr.trim())) {
				readStr = null;
			}
		}
		return readStr;
	}
	
	/**
	 * 将某些信息存储在appshare文件夹里
	 * @return 是否写入成功
	 */
	private boolean writeInfoToCommonDir(String TAG,String info) {
		File comFile = getCommonDir();
		if (comFile == null) {
			return false;
		} 
		String filePath = comFile.getPath() + "/" + TAG;
		// A null or whitespace-only value deletes any existing file for the tag and reports false
		// instead of writing.
		if (info == null || TextUtils.isEmpty(info.trim())) {
			File file = new File(filePath);
			if (file.exists()) {
				FileUtil.deleteDir(file);
			}
			return false;
		}else {
			FileUtil.writeTextToFile(filePath, info);
		}	
		return true;
	}
	

}
