/*
 * Operations of a pop view: show it, hide it, get its view and dismiss the keyboard; show returns
 * the pop view for chaining.
 */
package com.privetix.framework.tools.popview.interf;

import android.view.View;

public interface IPopView {
	public IPopView show();
	
	public void hide();
	
	public View getView();
	
	public void hideSoftInput();
}
