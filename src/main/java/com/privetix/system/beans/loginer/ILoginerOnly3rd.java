/*
 * Contract for a third-party-only sign-in that takes a host Activity and a bid string and reports
 * through an INetWorkTaskListener.
 */
package com.privetix.system.beans.loginer;

import android.app.Activity;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

public interface ILoginerOnly3rd extends ICancelable {
	public void login(Activity host, String bid,
			INetWorkTaskListener loginerListener);

}
