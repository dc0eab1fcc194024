package com.privetix.system.beans.register;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

/**
 * Registers an account for the device's Android ID; the listener gets the server's whole answer.
 */
public interface IRegisterByAndroidId extends ICancelable {
	public void register(CharSequence androidId, INetWorkTaskListener registerListener);

}
