/*
 * Gathers device hardware facts into a single shared CPUID object and formats them as a text
 * report. The object is created lazily by getInstance(), and its constructor runs socinfos.init()
 * once. The renderer class writes the GPU vendor and renderer strings into the same socinfos, so
 * they appear in a report built afterwards. Storage and RAM figures are read on demand from
 * StatFs, ActivityManager and /proc/meminfo, and are not cached.
 */
package net.qualeren.sdk.cpuid;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Environment;
import android.os.StatFs;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class CPUID {
	
	public static int m_iTemperatureUnit = 0;
	public static boolean m_bDoGPU = true;
	public static boolean m_bDoCPULoad = true;
	public static boolean m_bDoSensors = true;
	
	
	/**
	 * Shared by every instance; printReport() appends its get_cpu_info() text at the end of the
	 * report.
	 */
	public static SystemUtils sysUtils = new SystemUtils();
	
	private static CPUID INSTANCE = null;
	
	public SOCInfos socinfos = new SOCInfos();
	public BatteryInfos batteryinfos = new BatteryInfos();
	public List<Sensor> sensorList = null;
	public 	String m_szReport = "";
	
	
	private CPUID() {
		init();
	}
	
	/**
	 * Builds the instance on the first call and returns that same object on later calls, until
	 * clear() drops it.
	 */
	public static CPUID getInstance() {
		if ( INSTANCE == null ) {
			INSTANCE = new CPUID();
		}
		return INSTANCE;
	}
	
	/**
	 * Resets the static reference, so the next getInstance() builds a fresh object and runs init()
	 * again.
	 */
	public void clear() {
		INSTANCE = null;
	}
	
	public float getAvailableMemory() {
	    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
	    // Both factors are cast to long before multiplying, so the product cannot overflow int.
	    // For example, 4096-byte blocks × 1,000,000 free blocks gives 4,096,000,000 bytes, which
	    // is about 3.81 GiB.
	    long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getFreeBlocks();
	    float megAvailable = bytesAvailable / 1024f/ 1024f;
	    float gigAvailable = megAvailable / 1024f;
	    return gigAvailable;
	}
	
	public int getAvailableRAM(Context ctxInst) {
		ActivityManager actManager = (ActivityManager)ctxInst.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);
		// Converts bytes to MiB, and the int cast then drops any fraction.
		long availableMem = memInfo.availMem / 1024L / 1024L;
		return (int)availableMem;
	}
	
	public float getTotalMemory() {
	    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
	    long bytesTotal = (long) stat.getBlockSize() * (long) stat.getBlockCount();
	    float megTotal = bytesTotal / 1024f/ 1024f;
	    float gigTotal = megTotal / 1024f;
	    
	    return gigTotal;
	}
	
	public int getTotalRAM() {
		RandomAccessFile reader = null;
		String load = null;
		int totalRam = 0;
		try {

		    // Only the first line is parsed. For example, "MemTotal:   3878220 kB" becomes
		    // "MemTotal:   3878220", the last space-separated token gives 3878220, and integer
		    // division by 1024 yields 3787 MB. On an IOException the method returns 0.
		    reader = new RandomAccessFile("/proc/meminfo", "r");
		    load = reader.readLine();
		    // Get the Number value from the string
		    load = load.split(" kB")[0];
		    String[] outvalues = load.split(" ");
		    totalRam = Integer.parseInt(outvalues[outvalues.length -1] );
		    totalRam = Math.round((totalRam / 1024));
		} catch (IOException ex) {
		    ex.printStackTrace();
		} finally {
		    if ( reader != null ) {
		        try {
		            reader.close();
		        } catch (IOException ex) {
		            ex.printStackTrace();
		        }
		    }
		}
	
		
		return totalRam;
	}
	
	public void init() {
		socinfos.init();
	}
	
	public void printReport() {
		
		// The report is rebuilt from scratch on each call rather than appended to.
		m_szReport = ""; 
		
		m_szReport += "CPU : " + socinfos.m_szProcInfoName + "\n";
		m_szReport += "Name : " + socinfos.m_szName + "\n";
		if ( !"".equals(socinfos.m_szSubModel) ) {
			m_szReport += "Model : " + socinfos.m_szSubModel + "\n";
		}
		m_szReport += "Arch : " + socinfos.m_szArchitecture + "\n";
		m_szReport += "Rev : " + socinfos.m_szRevision + "\n";
		m_szReport += "Cores : " + socinfos.m_iNbCores + "\n";
		if ( socinfos.m_iNbCores_2 > 0 ) { 
			m_szReport += "Comp. Cores : " + socinfos.m_iNbCores_2 + "\n";
		}
		if ( socinfos.m_iProcess > 0 ) {
			m_szReport += "Process : " + socinfos.m_iProcess + " nm\n";
		}
		// Integer division, so 2208000 / 1000 prints as 2208.
		m_szReport += "Max Clock : " + socinfos.m_iMaxClockFrequency/1000 + " MHz\n";
		m_szReport += "GPU Vendor : " + socinfos.m_szGPUVendor + "\n";
		m_szReport += "GPU Renderer : " + socinfos.m_szGPURenderer + "\n";
		// The five id lines appear only when the implementer id is zero or more. Hex ids print
		// without padding, so 65 prints as 0x41.
		if ( socinfos.m_iImplementerId >= 0 ) {
			m_szReport += "Impl.id : 0x" + Integer.toHexString(socinfos.m_iImplementerId) + "\n";
			m_szReport += "Arch.id : 0x" + Integer.toHexString(socinfos.m_iArchitecture) + "\n";
			m_szReport += "Var.id : " + socinfos.m_iVariant + "\n";
			m_szReport += "Part.id : 0x" + Integer.toHexString(socinfos.m_iPart) + "\n";
			m_szReport += "Rev.id : " + socinfos.m_iRevision + "\n";
			
			m_szReport += "\n";
		}
		
		m_szReport += "Model : " + android.os.Build.MODEL + " (" + android.os.Build.PRODUCT + 
				")\n";
		m_szReport += "Manufacturer : " + android.os.Build.MANUFACTURER + "\n";
		m_szReport += "Board : " + android.os.Build.BOARD  + "\n";
		m_szReport += "Hardware : " + android.os.Build.HARDWARE  + "\n";
		m_szReport += "Android Ver. : " + android.os.Build.VERSION.RELEASE  + "\n";
			 
		m_szReport += "\nCPUInfos : \n" + sysUtils.get_cpu_info() + "\n";
		
	}
	
	public void refresh() {
		try {
			// Exceptions are printed and swallowed, so the caller keeps running with whatever
			// values were already stored.
			socinfos.refresh();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
