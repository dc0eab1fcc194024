/*
 * PopView calls onHiden from its dialog's cancel listener, on the back key or on hide.
 */
package com.privetix.framework.tools.popview.interf;

/**
 * PopView 隐藏时的回调
 *
 */
public interface IOnHidenListener {
	void onHiden();
}
