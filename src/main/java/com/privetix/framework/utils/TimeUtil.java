/*
 * Static helpers that turn epoch milliseconds, `Date` objects, byte counts and millisecond
 * durations into display strings. Several methods split values with `MathUtil.integer_div`, using
 * element 0 as the whole units and element 1 as the remainder passed to the next, smaller unit.
 */
package com.privetix.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 * 
 */
public class TimeUtil {

	/** 默认时间输出格式：yyyy/MM/dd/ HH:mm:ss */
	public static String getStrTime(long cc_time) {
		return getStrTime(cc_time, "yyyy/MM/dd/ HH:mm:ss");
	}

	/**
	 * 根据给定的格式获取时间
	 * 
	 * @param cc_time 时间
	 * @param format 格式字符串
	 * @return String 指定格式时间
	 */
	public static String getStrTime(long cc_time, String format) {
		// A new formatter is built per call, so callers share no formatter state.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(cc_time));
	}

	/**
	 * 格式化文件大小
	 * 
	 * @param size
	 * @return String
	 */
	public static final String fromByteSize(long size) {
		String s = "";
		if (size < 1024)
			s = String.valueOf(size) + "B";// 不到1024，就按照byte算
		else if (size < 1024 * 1024) {
			int[] k = MathUtil.integer_div((int) size, 1024);// 不到1m，就按照k算
			// Scales the remainder to hundredths by multiplying by 100 and shifting right by 10,
			// truncating rather than rounding. For example, 1536 bytes gives 1 and 512, and 51200
			// >> 10 = 50, so the result is "1.50K".
			int p = (k[1] * 100) >> 10;// 取模，我们只取小数点后2位
			String pString;
			// `p` lies in 0..99, so values below 10 get a leading zero. For example, 1034 bytes
			// gives p = 0 and prints "1.00K".
			if (p < 10)
				pString = "0" + String.valueOf(p);
			else
				pString = String.valueOf(p);

			s = String.valueOf(k[0]) + "." + pString + "K";
		} else if (size < 1024 * 1024 * 1024) {
			// The value is below 1 GiB, so the int cast holds, and the remainder times 100 stays
			// below 2^27.
			int[] m = MathUtil.integer_div((int) size, 1024 * 1024);// m
			int p = (m[1] * 100) >> 20;// 取模
			String pString;
			if (p < 10)
				pString = "0" + String.valueOf(p);
			else
				pString = String.valueOf(p);

			s = String.valueOf(m[0]) + "." + pString + "M";
		} else {
			// Worked example: 3 GiB plus 512 MiB gives quotient 3 and fraction 50, printing
			// "3.50G".
			long[] g = { size / (1024 * 1024 * 1024), size % (1024 * 1024 * 1024) };
			// 余数乘以100会超出int范围，用long计算
			int p = (int) ((g[1] * 100) >> 30);
			String s1;
			if (p < 10)
				s1 = "0" + String.valueOf(p);
			else
				s1 = String.valueOf(p);

			s = String.valueOf(g[0]) + "." + s1 + "G";
		}

		return s;
	}

	/**
	 * 将日期格式化显示
	 * 
	 * @param date Date对象
	 * @return 表示日期的字符串
	 */
	public static final String fromDate(Date date) {
		// Elapsed milliseconds since `date`. Under one day the result is relative. For example, t
		// = 3,725,000 splits into 1 hour, 2 minutes and 5 seconds, printing "1小时2分5秒前".
		long t = System.currentTimeMillis() - date.getTime();
		String s = "";
		if (t < 1000 * 60) {
			s = String.valueOf(t / 1000) + "秒前";
		} else if (t < 1000 * 60 * 60) {
			int[] m = MathUtil.integer_div((int) t, 1000 * 60);
			s = String.valueOf(m[0]) + "分" + String.valueOf(m[1] / 1000)
					+ "秒前";
		} else if (t < 1000 * 60 * 60 * 24) {
			int[] h = MathUtil.integer_div((int) t, 1000 * 60 * 60);
			int[] m = MathUtil.integer_div(h[1], 1000 * 60);
			s = String.valueOf(h[0]) + "小时" + String.valueOf(m[0]) + "分"
					+ String.valueOf(m[1] / 1000) + "秒前";
		} else {
			// Older than a day falls back to an absolute date. `getYear` counts from 1900 and
			// `getMonth` from 0, and fields are not zero-padded, so the third day of month five
			// prints as "…-5-3".
			s = String.valueOf(date.getYear() + 1900) + "-"
					+ String.valueOf(date.getMonth() + 1) + "-"
					+ String.valueOf(date.getDate());
		}
		return s;

	}

	/**
	 * 将日期格式化显示
	 * 
	 * @param date Date对象
	 * @return 表示日期的字符串
	 */
	public static final String fromDate2(Date date) {
		// Hours are unpadded and minutes are padded through `getMinu`, so 9 hours 5 minutes prints
		// "9:05".
		String s = String.valueOf(date.getYear() + 1900) + "-"
				+ String.valueOf(date.getMonth() + 1) + "-"
				+ String.valueOf(date.getDate()) + " "
				+ String.valueOf(date.getHours()) + ":"
				+ getMinu(date.getMinutes());

		return s;

	}

  /**
   * 将日期格式化显示
   * 
   * @param date Date对象
   * @return 表示日期的字符串
   */
  public static final String fromDate4(Date date) {
    // Same layout as `fromDate2`, except a newline separates the date from the time.
    String s = String.valueOf(date.getYear() + 1900) + "-"
        + String.valueOf(date.getMonth() + 1) + "-"
        + String.valueOf(date.getDate()) + "\n"
        + String.valueOf(date.getHours()) + ":"
        + getMinu(date.getMinutes());

    return s;

  }

	/**
	 * 将日期格式化显示
	 * 
	 * @param date Date对象
	 * @return 表示日期的字符串
	 */
	public static final String fromDate3(Date date) {
		String s = String.valueOf(date.getYear() + 1900) + "-"
				+ String.valueOf(date.getMonth() + 1) + "-"
				+ String.valueOf(date.getDate());

		return s;

	}

	/**
	 * 如果分钟小于10，在前面用0补齐
	 * 
	 * @param m 分钟
	 * @return 其加"0"前缀的字符串或者未改变的字符串
	 */
	private static final String getMinu(int m) {
		// For example, minute 5 becomes "05" and minute 42 stays "42".
		return m < 10 ? "0" + String.valueOf(m) : String.valueOf(m);
	}

	/**
	 * 将星期格式化显示
	 * 
	 * @param date 代表星期的Date
	 * @return 表示星期的文字
	 */
	public static final String dayFromDate(Date date) {
		String dString = "";

		// `getDay` numbers Sunday as 0 through Saturday as 6.
		int d = date.getDay();
		if (d == 0)
			dString = "日";
		else if (d == 1)
			dString = "一";
		else if (d == 2)
			dString = "二";
		else if (d == 3)
			dString = "三";
		else if (d == 4)
			dString = "四";
		else if (d == 5)
			dString = "五";
		else if (d == 6)
			dString = "六";
		return "星期" + dString;
	}

	/**
	 * 将毫秒格式化播放时间，如"10:10"
	 * 
	 * @param duration 播放时长
	 * @return
	 */
	public static final String fromDuration(int duration) {
		String s;
		String sec;
		int[] m;
		if (duration < 1000 * 10) {// 10秒内
			s = "00:0" + String.valueOf((duration / 1000));
		} else if (duration < 1000 * 60) {// 1分钟内
			s = "00:" + String.valueOf((duration / 1000));
		} else if (duration < 1000 * 60 * 10) {// 10分钟内
			// For example, 125,000 ms splits into 2 minutes with remainder 5000. Since the
			// remainder is below 10,000 (under ten seconds), seconds become "05", giving "02:05".
			m = MathUtil.integer_div(duration, 1000 * 60);
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 10000)
				sec = "0" + sec;
			s = "0" + String.valueOf(m[0]) + ":" + sec;
		} else {
			// From ten minutes up, minutes are not capped at 59, so 3,725,000 ms prints "62:05".
			m = MathUtil.integer_div(duration, 1000 * 60);
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 10000)
				sec = "0" + sec;
			s = String.valueOf(m[0]) + ":" + sec;
		}

		return s;
	}

	/**
	 * 将毫秒格式化播放时间，如"10:10:10"
	 * 
	 * @param duration 播放时长
	 * @return
	 */
	public static final String fromDuration2(int duration) {
		String s;
		String sec, min;
		int[] m;
		int[] h;
		if (duration < 1000 * 10) {// 10秒内
			s = "00:00:0" + String.valueOf((duration / 1000));
		} else if (duration < 1000 * 60) {// 1分钟内
			s = "00:00:" + String.valueOf((duration / 1000));
		} else if (duration < 1000 * 60 * 10) {// 10分钟内
			m = MathUtil.integer_div(duration, 1000 * 60);
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 10000)
				sec = "0" + sec;
			s = "00:0" + String.valueOf(m[0]) + ":" + sec;
		} else if (duration < 1000 * 60 * 60) {// 1小时内
			m = MathUtil.integer_div(duration, 1000 * 60);
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 10000)
				sec = "0" + sec;
			s = "00:" + String.valueOf(m[0]) + ":" + sec;
		} else if (duration < 1000 * 60 * 60 * 10) {//10小时内
			h = MathUtil.integer_div(duration, 1000 * 60 * 60);
			m = MathUtil.integer_div(h[1], 1000 * 60);
			min = String.valueOf(m[0]);
			// A remainder below ten minutes of milliseconds means a one-digit minute count, which
			// gets a leading zero. For example, 3,725,000 ms prints "01:02:05".
			if (h[1] < 1000 * 60 * 10) {
				min = "0" + min;
			}
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 1000 * 10) {
				sec = "0" + sec;
			}
			s = "0" + String.valueOf(h[0]) + ":" + min + ":" + sec;
		} else {
			// At ten hours or more, the hour count is printed without padding.
			h = MathUtil.integer_div(duration, 1000 * 60 * 60);
			m = MathUtil.integer_div(h[1], 1000 * 60);
			min = String.valueOf(m[0]);
			if (h[1] < 1000 * 60 * 10) {
				min = "0" + min;
			}
			sec = String.valueOf(m[1] / 1000);
			if (m[1] < 1000 * 10) {
				sec = "0" + sec;
			}
			s = String.valueOf(h[0]) + ":" + min + ":" + sec;
		}

		return s;
	}
}
