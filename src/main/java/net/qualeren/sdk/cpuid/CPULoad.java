/*
 * Computes overall CPU usage as a percentage from the aggregate first line of /proc/stat,
 * comparing busy and idle tick totals with the previous sample kept in lastTotal and lastIdle. The
 * constructor takes a baseline sample, so the first getUsage call measures the interval since
 * construction.
 */
package net.qualeren.sdk.cpuid;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CPULoad {

	public long lastTotal = 0, lastIdle = 0, usagePercent = 0;

	public CPULoad() {
		sampleStats();
	}
	
	private void sampleStats() {
		try {
			BufferedReader sr = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String line = sr.readLine();
			sr.close();

			// The aggregate line starts with "cpu" and two spaces, so toks[1] is empty: toks[2..4]
			// are user, nice and system, toks[5] is idle, and toks[6..8] are iowait, irq and
			// softirq.
			String[] toks = line.split(" ");
			
			long total = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]) + Long.parseLong(toks[6])
					+ Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
			long idle = Long.parseLong(toks[5]);

			// Busy ticks over all ticks since the last sample; for example, 30 busy and 70 idle
			// gives 100*30/100 = 30.
			usagePercent = (long)( 100.0f * (total - lastTotal) / (total
					- lastTotal + idle - lastIdle));
			
			lastTotal = total;
			lastIdle = idle;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	

	public long getUsage() {
		sampleStats();
		// Clamped to 0..100 before returning.
		if(usagePercent<0)
			usagePercent=0;
		if(usagePercent>100)
			usagePercent=100;
		return usagePercent;
	}
}
