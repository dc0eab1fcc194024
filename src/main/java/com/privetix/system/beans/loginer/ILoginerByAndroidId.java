/*
 * Contract for signing in with a device Android ID plus password, with the outcome sent to an
 * INetWorkTaskListener.
 */
package com.privetix.system.beans.loginer;

import com.privetix.system.interf.ICancelable;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

public interface ILoginerByAndroidId extends ICancelable{
    public void login(CharSequence androidId, CharSequence password, INetWorkTaskListener loginerListener);


}
