/*
 * Contract for signing in with an account and password, reporting the outcome to an
 * INetWorkTaskListener, with cancellation from ICancelable.
 */
package com.privetix.system.beans.loginer;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

public interface ILoginer extends ICancelable {
	public void login(CharSequence account, CharSequence password,
			INetWorkTaskListener loginerListener);

}
