/*
 * Contract for a third-party sign-in that needs a host Activity to show its UI and reports to an
 * INetWorkTaskListener.
 */
package com.privetix.system.beans.loginer;

import android.app.Activity;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

public interface ILoginerBy3rd extends ICancelable {
	public void login(Activity host, INetWorkTaskListener loginerListener);

}
