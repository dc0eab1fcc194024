/*
 * Declares show(), which CustomAlert implements to display its popup and return the adapter or
 * null.
 */
package com.privetix.framework.tools.customAlert.interf;

import com.privetix.framework.tools.customAlert.CustomAlertAdapter;

public interface ICustomAlert{
	public CustomAlertAdapter show();
}
