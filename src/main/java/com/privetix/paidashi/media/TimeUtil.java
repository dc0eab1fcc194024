package com.privetix.paidashi.media;

public class TimeUtil {
	private static TimeUtil instance = new TimeUtil();
	
	public static final int TIME_UNIT_MILLISECOND = 1;
	public static final int TIME_UNIT_MICROSECOND = 2;
	/**
	 * nanoTime-based microseconds are monotonic but not wall-clock time, so the values are
	 * meaningful only as differences.
	 */
	private int mTimeUnitType = TIME_UNIT_MICROSECOND;
	
	private TimeUtil() {
		
	}
	
	public static TimeUtil instance() {
		if (instance == null) {
			instance = new TimeUtil();
		}
		return instance;
	}
	
	public long getCurrentTime() {
		long ret = 0;
		switch (mTimeUnitType) {
			case TIME_UNIT_MILLISECOND:
				ret = System.currentTimeMillis();
				break;
			case TIME_UNIT_MICROSECOND:
				ret = System.nanoTime() / 1000;
				break;
			default:
				ret = System.currentTimeMillis();
		}
		return ret;
	}
	
	/** get offset time based on current system time. unit is second*/
	public long getOffsetTime(long offset) {
		long ret = 0;
		switch(mTimeUnitType) {
			case TIME_UNIT_MILLISECOND:
				ret = System.currentTimeMillis() + offset * 1000;
				break;
			case TIME_UNIT_MICROSECOND:
				ret = System.nanoTime() / 1000 + offset * 1000 * 1000;
				break;
			default:
				ret = System.currentTimeMillis() + offset * 1000;
				break;
		}
		return ret;
	}
	
	public long getTimeUnit() {
		long ret = 0;
		switch (mTimeUnitType) {
			case TIME_UNIT_MILLISECOND:
				ret = 1000;
				break;
			case TIME_UNIT_MICROSECOND:
				ret = 1000 * 1000;
				break;
			default:
				ret = 1000;
		}
		return ret;
	}
	
	/**
	 * Integer division truncates, e.g. 1999 µs gives 1 ms, so sleeps may be up to 1 ms short.
	 */
	public long toMilliSeconds(long c) {
		long ret = 0;
		switch (mTimeUnitType) {
			case TIME_UNIT_MILLISECOND:
				ret = c;
				break;
			case TIME_UNIT_MICROSECOND:
				ret = c / 1000;
				break;
			default:
				ret = c;
		}
		return ret;
	}
}
