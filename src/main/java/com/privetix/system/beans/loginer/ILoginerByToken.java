/*
 * Contract for signing in with a token and its provider name, reporting through an
 * INetWorkTaskListener, and cancellable.
 */
package com.privetix.system.beans.loginer;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

public interface ILoginerByToken extends ICancelable {
	public void login(CharSequence token, CharSequence provider,
			INetWorkTaskListener loginerListener);

}
