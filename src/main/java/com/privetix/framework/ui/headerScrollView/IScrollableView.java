/*
 * Lets HeaderScrollView ask whether a scrolling view is at its top.
 */
package com.privetix.framework.ui.headerScrollView;

public interface IScrollableView {
	public boolean isOnTop();
}
