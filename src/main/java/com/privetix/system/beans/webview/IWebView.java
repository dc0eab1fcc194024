/*
 * Contract for a wrapper around an Android WebView: callers load pages, move back through history,
 * set the user agent and background, run JavaScript, and register one IWebViewListener that
 * receives load, error, title, redirect and fullscreen-video callbacks.
 */
package com.privetix.system.beans.webview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 
 * WebView接口
 *
 */
public interface IWebView {
	/**
	 * 加载指定url地址 开始访问请求<br>
	 * 本方法内置url字符串修改处理<br>
	 * 修改字符串处理方式需要重写内部方法overrideUrlLoading
	 * 设置<code>IWebViewListener</code>后<br>
	 * 会所获回调<code>IWebViewListener.shouldOverrideUrlLoading</code><br>
	 * 可再次修改url<br>
	 * goURL字符串后不管是否加载成功都会记录访问历史
	 * @param url
	 */
	public void goURL(String url);
	
	/**
	 * 获取当前内核url地址
	 * @return
	 */
	public String getURL();
	
	/**
	 * 获取webview标题
	 * 
	 * @return 获取webview能够获取的标题
	 */
	public String getTitle();
	
	/**
	 * 结束销毁
	 */
	public void destroy();
	
	/**
	 * webView设置背景<br>
	 */
	public void setBackgroundColor(int color);
	
	/** 
	 * 返回背景
	 * @return
	 */
	public Drawable getBackground();
	
	/**
	 * 重新加载
	 */
	public void refresh();
	
	/**
	 * 返回上一页（有history）<br>
	 * 无历史记录则调用onGobackFinished方法<br>
	 */
	public void goBack();
	
	public String getUserAgent();
	
	/**
	 * 追加userAgent
	 */
	public void appendUserAgent(String userAgent);
	
	public void setLoginURL(String loginUrl);
	public String getLoginURL();
	
	public void setRegisterURL(String registerUrl);
	public String getRegisterURL();

	public void setListener(IWebViewListener listener);
	
	/**
	 * 清理后退列表
	 */
	public void clearHistory();
	
	/**
	 * 设置加载失败时显示的视图
	 */
	public void setFaileView(View faileView);

	public void setVideoViewGroup(ViewGroup videoViewGroup);
	
	public void exitFullScreen();
	
	/**
	 * Returns the underlying android.webkit.WebView for any access this interface does not cover.
	 */
	public WebView getWebView();

	/**
	 * Takes JavaScript source to run in the loaded page, while addJavascriptInterface below goes
	 * the other way, exposing a Java object to page scripts under the given name.
	 */
	public void loadJS(String javascript);
	
	public void addJavascriptInterface(Object interfaceBean,String interfaceName);
}
