package com.privetix.protocols.updater;

/**
 * 下载更新包的进度和结果回调，均在主线程调用。
 */
public interface IOnUpdateDownloadListener {
	// 开始下载，max为包的字节数（未知时为-1）
	void onStartUpdate(int max);

	// 已下载的字节数
	void onProgressUpdate(int progress);

	void onSuccessUpdate();

	void onFailUpdate();

	void onCancelUpdate();
}
