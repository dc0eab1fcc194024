/*
 * Receives the Bundles a CustomAlertAdapter passes to its callback() method.
 */
package com.privetix.framework.tools.customAlert.interf;

import android.os.Bundle;

public interface ICustomAlertListener{
	public void onCallback(Bundle bundle);
}
