/*
 * Plain mutable holder for a named timeline span's times, progress and repeat flag.
 */
package com.privetix.paidashicore.bean;

public class TimelineData {
	public String name;
	public int startTime;
	public int endTime;
	public int duration;
	public int progress;
	public boolean repeat;
}
