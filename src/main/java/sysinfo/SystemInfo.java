/*
 * Lazily created singleton that collects device facts: CPU details through cpuInfo.detect at
 * construction, memory and storage figures on demand, and a text report. The report combines
 * cpuInfo fields, android.os.Build values and cpuInfoReader.describe(). The GPU strings in the
 * report are written into cpuInfo by FinishingRenderer, so buildReport shows them only if it runs
 * after that renderer's surface has been created.
 */
package sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Environment;
import android.os.StatFs;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class SystemInfo {

	public static int pendingScans = 0;
	public static boolean enabled = true;
	public static boolean verbose = true;
	public static boolean loggingEnabled = true;
	/**
	 * A single reader shared by every instance; its describe() output ends the report.
	 */
	public static CpuInfoReader cpuInfoReader = new CpuInfoReader();

	private static SystemInfo instance = null;
	
	public CpuInfo cpuInfo = new CpuInfo();
	public StateHolder state = new StateHolder();
	public List<Sensor> sensors = null;

	public String report = "";
	
	private SystemInfo() {
		init();
	}

	/**
	 * The first call builds the instance, which runs init and therefore cpuInfo.detect.
	 */
	public static SystemInfo getInstance() {
		if(instance == null)
			instance = new SystemInfo();
		return instance;
	}
	
	/**
	 * Drops the shared instance
	 */
	public void reset() {
		// Clears only the static reference, so callers still holding the old object keep it, and
		// the next getInstance builds a fresh one and detects again.
		instance = null;
	}
	
	public float getFreeStorageGb() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		// Free blocks times block size gives bytes, and the product is a long before the float
		// division; for example, 2,621,440 blocks of 4096 bytes comes to 10 GB.
		return statFs.getFreeBlocks() * blockSize / 1024.f / 1024.f / 1024.f;
	}
	
	public int getAvailableMemoryMb(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);		 
		// availMem is in bytes; integer division truncates to whole megabytes.
		return (int) (mi.availMem / 1024 / 1024);
	}

	public float getTotalStorageGb() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		return statFs.getBlockCount() * blockSize / 1024.f / 1024.f / 1024.f;
	}

	/**
	 * Get system's total memory in Mb
	 * 
	 * @return total memory in Mb
	 */
	public int getTotalMemoryMb() {

		int mem = 0;		

		RandomAccessFile reader = null;
		try {
			// First line of /proc/meminfo: "MemTotal:   <value> kB"
			reader = new RandomAccessFile("/proc/meminfo", "r");
			// Cutting at " kB" and splitting on spaces leaves the number as the last token;
			// "MemTotal:   3882420 kB" gives 3882420, and dividing by 1024 gives 3791.
			String[] toks = reader.readLine().split(" kB")[0].split(" ");
			mem = Integer.parseInt(toks[toks.length - 1]);
			mem = Math.round(mem / 1024);			
			
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}

		// Stays 0 if the file could not be read.
		return mem;
	}
	
	/**
	 * Init and cache general SystemInfo informations
	 */
	public void init() {				
		cpuInfo.detect();
	}
	
	public void buildReport() {
		
		// Cleared first, so repeated calls rebuild the report instead of appending to it.
		report = "";
		report += "CPU : " + this.cpuInfo.cpu + "\n";
		report += "Name : " + this.cpuInfo.name + "\n";
		if(cpuInfo.model != "")
			report += "Model : " + this.cpuInfo.model + "\n";
		report += "Arch : " + this.cpuInfo.arch + "\n";
		report += "Rev : " + this.cpuInfo.rev + "\n";
		report += "Cores : " + this.cpuInfo.cores + "\n";
		if(this.cpuInfo.compCores > 0)
			report += "Comp. Cores : " + this.cpuInfo.compCores + "\n";
		if(this.cpuInfo.processNm > 0)
			report += "Process : " + this.cpuInfo.processNm + " nm\n";	
		// Converts kHz to MHz; for example, 2016000 becomes 2016.
		report += "Max Clock : " + this.cpuInfo.maxClockKhz / 1000 + " MHz\n";
		report += "GPU Vendor : " + this.cpuInfo.gpuVendor + "\n";
		report += "GPU Renderer : " + this.cpuInfo.gpuRenderer + "\n";
		// The ID lines appear only when implId is non-negative.
		if(this.cpuInfo.implId >= 0) {
			report += "Impl.id : 0x" + Integer.toHexString(this.cpuInfo.implId) + "\n";
			report += "Arch.id : 0x" + Integer.toHexString(this.cpuInfo.archId) + "\n";
			report += "Var.id : " + this.cpuInfo.varId + "\n";
			report += "Part.id : 0x" + Integer.toHexString(this.cpuInfo.partId) + "\n";
			report += "Rev.id : " + this.cpuInfo.revId + "\n";
			report += "\n";
		}			
		report += "Model : " + android.os.Build.MODEL +" ("+ android.os.Build.PRODUCT + ")" + "\n";
		report += "Manufacturer : " + android.os.Build.MANUFACTURER +  "\n";
		report += "Board : " + android.os.Build.BOARD + "\n";
		report += "Hardware : " + android.os.Build.HARDWARE + "\n";
		report += "Android Ver. : " + android.os.Build.VERSION.RELEASE + "\n";
		report += "\nCPUInfos : \n" + cpuInfoReader.describe() + "\n";
	}
	
	public void refreshCpuInfo() {
		try {
			// Any exception is printed and swallowed, so a refresh never propagates a failure to
			// the caller.
			cpuInfo.refreshFrequency();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
