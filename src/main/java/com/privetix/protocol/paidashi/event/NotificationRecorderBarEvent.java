/*
 * Bus event for the recorder notification bar, typed by the show and hide constants below.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class NotificationRecorderBarEvent extends BusEvent {
	/**
	 * Type values that the one- and two-argument constructors expect as pType.
	 */
	public static final String SHOW_BAR_IDLE = "show_bar_idle";
	public static final String SHOW_BAR_RECORDING = "show_bar_recording";
	public static final String SHOW_BAR_PAUSED = "show_bar_paused";
	public static final String SHOW_BAR_STOPED = "show_bar_stoped";
	public static final String SHOW_BAR = "show_bar";
	public static final String HIDE_BAR = "hide_bar";
	public static final String SHOW_PIP_OPEN = "show_bar_pip";
	public static final String SHOW_PIP_CLOSE = "hide_bar_pip";
	public static final String SHOW_BAR_CANCEL = "show_bar_cancel";

    public NotificationRecorderBarEvent(){
		super();
	}

	public NotificationRecorderBarEvent(String pType) {
		super(pType);
	}

	/**
	 * Passes a null token and the int file size as the data, boxed to an Integer by Java.
	 */
	public NotificationRecorderBarEvent(String pType, int fileSize) {
		super(pType,null,fileSize);
	}
}
