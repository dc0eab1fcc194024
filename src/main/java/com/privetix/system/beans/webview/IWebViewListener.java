package com.privetix.system.beans.webview;

public interface IWebViewListener {
	/**
	 * url接收到回调
	 * @param newUrl
	 * @return
	 */
	public String shouldOverrideUrlLoading(String newUrl);
	
	/**
	 * 返回上一步结束回调<br>
	 * 无历史时接收此回调
	 */
	public void onGobackFinished();
	
	/**
	 * 当前地址加载完成事件<br>
	 */
	public void onFinish(String url);
	
	/**
	 * 当开始加载地址事件<br>
	 */
	public void onStarted(String url);
	
	/**
	 * 当加载失败事件<br>
	 * @param errorCode
	 * @param description
	 * @param failingUrl
	 */
	public void onError(int errorCode, String description, String failingUrl);
	
	/**
	 * 即将重定向登录
	 */
	public void onLoginOveride();
	
	
	/**
	 * 即将重定向注册
	 */
	public void onRegisterOveride();
	
	/**
	 * 获取到网页标题回调
	 * @param title
	 */
	public void onReceivedTitle(String title);
	
	public void onVideoFull();
	
	public void onVideoExitFull();
	
	
}
