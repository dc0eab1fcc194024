package com.privetix.framework.beans.download;

import com.privetix.framework.tools.download.DownloadStatusListener;

public interface IDownload {
	/**
	 * 下载任务
	 * 
	 * @param downloadUrl 下载地址 
	 * @param savePath 保存位置
	 * @param isShowDownloadNotify 是否显示下载信息
	 * @param fileName 下载名字
	 * @param listener 下载状态回调
	 */
	int download(String downloadUrl, String savePath, boolean isShowDownloadNotify, String fileName, DownloadStatusListener listener);

	/**
	 * 下载完成后安装
	 * 强制依赖SystemUtil.installPackage()
	 * @param downloadUrl 下载地址 
	 * @param savePath 保存位置
	 * @param isShowDownloadNotify 是否显示下载信息
	 * @param fileName 下载名字
	 * @param listener 下载状态回调
	 */
	int downloadAndInstallApk(String downloadUrl, String savePath, boolean isShowDownloadNotify, String fileName, DownloadStatusListener listener);
	
	/**
	 * 取消
	 */
	void cancel(int token);
}
