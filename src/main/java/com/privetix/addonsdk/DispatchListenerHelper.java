/*
 * Wraps any callback object and forwards results to its onResult method by reflection, so callers
 * need no compile-time listener type; a null listener makes both calls do nothing.
 */
package com.privetix.addonsdk;

import android.os.Bundle;

import com.privetix.framework.utils.Reflection;
import com.privetix.protocols.event.BusEvent;

/**通过反射调用回调对象的onResult方法的帮助类。
 */
public class DispatchListenerHelper {
	
	private Object mListener;

	public DispatchListenerHelper(Object listener) {
		mListener = listener;
	}
	
	/** 封装通过反射方式回调的实现*/
	public void onResult(Bundle bundle) {
		if (mListener != null) {
			Reflection.invoke(mListener, "onResult", new Class[]{Bundle.class}, bundle);
		}
	}
	
	public void onResult(BusEvent event) {
		if (mListener != null) {
			// The event overload looks up onResult(Object), not onResult(BusEvent), so the
			// listener must declare an Object parameter for it to be found.
			Reflection.invoke(mListener, "onResult", new Class[]{Object.class}, event);
		}
	}

}
