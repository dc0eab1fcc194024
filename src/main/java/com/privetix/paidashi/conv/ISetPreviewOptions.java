/*
 * Declares one setter through which a preview receives its maximum frame width and height.
 */
package com.privetix.paidashi.conv;

public interface ISetPreviewOptions {
	public void setMaxFrameSize(int width, int height);
}
