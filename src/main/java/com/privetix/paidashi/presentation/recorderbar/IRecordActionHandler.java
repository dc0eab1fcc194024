/*
 * Receives recorder commands forwarded from the notification bar's controls.
 */
package com.privetix.paidashi.presentation.recorderbar;

public interface IRecordActionHandler {
	void toStart();

	void toCapture();

	void toStop();
	
	void toPause();
	
	void toResume();
	
	void navToWork();

}
