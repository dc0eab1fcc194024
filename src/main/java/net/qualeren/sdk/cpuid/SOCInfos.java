/*
 * Reads the CPU and SoC details of the running Android device and stores them in public fields for
 * callers to read. init() counts the cores from the cpu entries in /sys/devices/system/cpu, sizes
 * the per-core frequency array and optionally creates a CPULoad. It then picks a parser from
 * Build.CPU_ABI. Each parser reads /proc/cpuinfo and the cpu0 frequency limits. The ARM parser
 * also turns the implementer and part numbers into a name, then overrides it through a chain of
 * board, model, hardware and GPU string checks. The frequency and governor readers can also be
 * called on their own at any time.
 */
package net.qualeren.sdk.cpuid;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Holds one snapshot of the processor description; every field keeps its default until init() has
 * run, and refresh() overwrites the whole set.
 */
public class SOCInfos
{
	//==============================================================================================
	// Fields
	//==============================================================================================
	// CPU Info
	public String m_szProcInfoName = "";

	// Specific CPU
	public int m_iCPUID_H = 0;
	/**
	 * ARM packs the five cpuinfo numbers here in main ID register layout: implementer in bits
	 * 24-31, variant 20-23, architecture 16-19, part 4-15, revision 0-3.
	 */
	public int m_iCPUID_L = 0;

	public String m_szName = "";
	public String m_szSubModel = "";
	public String m_szArchitecture = "";
	public String m_szRevision = "";

	public String m_szGPUVendor = "";
	public String m_szGPURenderer = "";

	/**
	 * -1 means the matching cpuinfo key was not found; the packing step skips negative values and
	 * the revision string needs both variant and revision.
	 */
	public int m_iImplementerId = -1;
	public int m_iArchitecture = -1;
	public int m_iVariant = -1;
	public int m_iPart = -1;
	public int m_iRevision = -1;

	/**
	 * Replaced by getNumCores() in init() before parsing, so the Exynos 4x12 checks in the ARM
	 * parser see the real count.
	 */
	public int m_iNbCores = 1;
	public int m_iNbCores_2 = 0;
	public int m_iMinClockFrequency = -1;
	public int m_iMaxClockFrequency = -1;
	public int m_iProcess = -1;
 
	public int m_iLogo_ID = 0;
	/**
	 * One slot per core counted by init(); nothing in this class writes the slots, so callers fill
	 * them, for example from getCPUCurrentFrequency.
	 */
	public int[] m_iCoreFrequency = null;


	/**
	 * Stays null unless CPUID.m_bDoCPULoad is set when init() runs.
	 */
	public CPULoad m_CPULoad;


	//==============================================================================================
	//==============================================================================================
	private boolean GetCPUIInfos() throws IOException
	{
		// Dispatches on substrings of the primary ABI, so "armeabi-v7a" and "arm64-v8a" both reach
		// the ARM parser; an unrecognised ABI returns true with no fields filled.
		String pStrBuildAbiArch = Build.CPU_ABI;

		if (pStrBuildAbiArch.contains("armeabi") || pStrBuildAbiArch.contains("arm64"))
			return this.GetCPUIInfos_ARM();

		if (pStrBuildAbiArch.contains("x86"))
			return this.GetCPUIInfos_x86();

		if (pStrBuildAbiArch.contains("mips"))
			return this.GetCPUIInfos_MIPS();
		
		return true;
	}

	private boolean GetCPUIInfos_ARM() throws IOException
	{
		String szLine = "";
		String szOtherInfo = "";
		// The Scanner is closed in the finally block below, even when a parse step throws.
		Scanner inStream = new Scanner(new FileInputStream("/proc/cpuinfo"));
		String szSep = System.getProperty("line.separator");

		// Lower Android build infos
		String pBoardLow = Build.BOARD.toLowerCase(Locale.ENGLISH);
		String pModelLow = Build.MODEL.toLowerCase(Locale.ENGLISH);
		String pHardwareLow = Build.HARDWARE.toLowerCase(Locale.ENGLISH);

		m_iLogo_ID = 1;

		// Limits come from cpu0's cpufreq files and stay -1 if those cannot be read; the Qualcomm
		// branch compares the maximum against a threshold.
		this.m_iMinClockFrequency	= getCPUMinFrequency();
		this.m_iMaxClockFrequency	= getCPUMaxFrequency();

		// Read CPU Infos
		try
		{
			// findInLine only matches at the scanner's current position within the line, so each
			// key is tried in turn and the trailing nextLine moves on.
			while (inStream.hasNextLine())
			{
				if (inStream.findInLine("Processor\t:") != null)
				{
					szLine = inStream.nextLine();
					this.m_szProcInfoName = szLine;
				}
				if (inStream.findInLine("model name\t:") != null)
				{
					szLine = inStream.nextLine();
					this.m_szProcInfoName = szLine;
				}
				if (inStream.findInLine("CPU implementer\t:") != null)
				{
					szLine = inStream.next();
					// Integer.decode accepts both "0x41" and plain decimal, matching how cpuinfo
					// prints these fields.
					Integer CPUImplementer = Integer.decode(szLine);

					this.m_iImplementerId = CPUImplementer.intValue();
				}
				if (inStream.findInLine("CPU variant\t:") != null)
				{
					szLine = inStream.next();
					Integer CPUVarient = Integer.decode(szLine);
					this.m_iVariant = CPUVarient.intValue();
				}
				// Two spellings of the architecture key are tried, with and without a tab before
				// the colon; either one sets the same field.
				if (inStream.findInLine("CPU architecture:") != null)
				{
					szLine = inStream.next();
					Integer CPUArchitecture = Integer.decode(szLine);
					this.m_iArchitecture = CPUArchitecture.intValue();
				}
				if (inStream.findInLine("CPU architecture\t:") != null)
				{
					szLine = inStream.next();
					Integer CPUArchitecture = Integer.decode(szLine);
					this.m_iArchitecture = CPUArchitecture.intValue();
				}
				if (inStream.findInLine("CPU part\t:") != null)
				{
					szLine = inStream.next();
					Integer CPUPart = Integer.decode(szLine);
					this.m_iPart = CPUPart.intValue();
				}
				if (inStream.findInLine("CPU revision\t:") != null)
				{
					szLine = inStream.next();
					Integer CPURevision = Integer.decode(szLine);
					this.m_iRevision = CPURevision.intValue();
				}

				// Keeps the rest of the Hardware line for the vendor checks further down, which
				// lowercase it or take it as a sub-model.
				if (inStream.findInLine("Hardware\t:") != null)
				{
					szOtherInfo = inStream.nextLine();
				}
				szLine = inStream.nextLine();

			}
		}
		catch (Exception e)
		{
			// Any parse failure only stops the loop; values read before the failure are kept and
			// naming still runs.
			e.printStackTrace();
		}
		finally
		{
			inStream.close();
		}
 
		// Pack the fields in the layout of the ARM main ID register
		this.m_iCPUID_L = 0;
		// Example: implementer 65 (0x41), variant 2, architecture 7, part 0xC09, revision 0 give
		// 0x41000000 | 0x00200000 | 0x00070000 | 0x0000C090 = 0x4127C090.
		if (m_iImplementerId >= 0)
			this.m_iCPUID_L |= (m_iImplementerId & 0xFF) << (8 * 3); 
		if (m_iVariant >= 0)
			this.m_iCPUID_L |= (m_iVariant & 0x0F) << (8 * 2 + 4);
		if (m_iArchitecture >= 0)
			this.m_iCPUID_L |= (m_iArchitecture & 0x0F) << (8 * 2);  
		if (m_iPart >= 0)
			this.m_iCPUID_L |= (m_iPart & 0xFFF) << 4;
		if (m_iRevision >= 0)
			this.m_iCPUID_L |= (m_iRevision & 0x0F); 

		// Default name for implementers not matched below, such as any code outside the switch
		// cases.
		this.m_szName = this.m_szProcInfoName;
		// ARM Part
		switch (m_iImplementerId)
		{
		// Builds "ARM" plus the core name from the part number; the string before vendor overrides
		// is also saved as the architecture.
		case 65: // ARM
			m_szName = "ARM";
			switch (this.m_iPart)
			{
			case 0x920:
				m_szName += " ARM920T";
				break;
			case 0x926:
				m_szName += " ARM926EJ";
				break;
			case 0xB36:
				m_szName += " ARM1136";
				break;
			case 0xB56:
				m_szName += " ARM1156";
				break;
			case 0xB76:
				m_szName += " ARM1176";
				break;
			case 0xC05:
				m_szName += " Cortex-A5";
				break;
			case 0xC07:
				m_szName += " Cortex-A7";
				break;
			case 0xC08:
				m_szName += " Cortex-A8";
				break;
			case 0xC09:
				m_szName += " Cortex-A9";
				break;
			case 0xC0C:
				m_szName += " Cortex-A12";
				break;
			case 0xC0F:
				m_szName += " Cortex-A15";
				break;
			case 0xC14:
				m_szName += " Cortex-R4";
				break;
			case 0xC15:
				m_szName += " Cortex-R5";
				break;
			case 0xC20:
				m_szName += " Cortex-M0";
				break;
			case 0xC21:
				m_szName += " Cortex-M1";
				break;
			case 0xC23:
				m_szName += " Cortex-M3";
				break;
			case 0xC24:
				m_szName += " Cortex-M4";
				break;
			default:
				// Unknown parts keep a hex suffix; with part still -1 this prints "0xffffffff".
				m_szName += " 0x" + Integer.toHexString(this.m_iPart);
				break;
			}

			// Set the logo :p
			switch (this.m_iPart)
			{
			// Only Cortex parts change the logo id; the older ARM9 and ARM11 parts keep the
			// default 1 set at the top.
			case 0xC05:
			case 0xC07:
			case 0xC08:
			case 0xC09:
			case 0xC0C:
			case 0xC0F:
			case 0xC14:
			case 0xC15:
			case 0xC20:
			case 0xC21:
			case 0xC23:
			case 0xC24:
				m_iLogo_ID = 4;
				break;
			default:
				break;
			}

			// We store the arch before modifying the name
			this.m_szArchitecture = this.m_szName;

			/*********************/
			/* Some cheap checks */
			/*********************/

			// Some Samsumg cheap check

			if (pHardwareLow.contains("smdkc210") || pHardwareLow.contains("smdk4210"))
			{
				// Hardware, board and model checks run in that order as separate chains, so a
				// later matching check overwrites the name, logo id and process value set by an
				// earlier one.
				this.m_szName = "Samsung Exynos 4210";
				this.m_iProcess = 45;
				m_iLogo_ID = 6;
			}
			else if (pHardwareLow.contains("smdk4x12"))
			{
				// With a core count other than 4 or 2 the name stays the ARM core name, but the
				// logo id and process value are still set.
				if (this.m_iNbCores == 4)
				{
					this.m_szName = "Samsung Exynos 4412";
				}
				else if (this.m_iNbCores == 2)
				{
					this.m_szName = "Samsung Exynos 4212";
				}

				m_iLogo_ID = 6;
				m_iProcess = 32;
			}
			else if (pHardwareLow.contains("universal5410"))
			{
				this.m_szName = "Samsung Exynos Octa 5410";
				// Only this case and the matching Hardware-line case replace the architecture
				// string saved from the part number.
				this.m_szArchitecture = "ARM Cortex-A15 + ARM Cortex-A7";
				this.m_iNbCores_2 = 4;

				m_iLogo_ID = 6;
				m_iProcess = 28;
			}
			else if (pHardwareLow.contains("sun4i"))
			{
				m_szName = "Allwinner A10";
				m_iProcess = 55; 
			}
			else if (pHardwareLow.contains("sun5i"))
			{
				m_szName = "Allwinner A13";
				m_iProcess = 45; 
			}
			else if (pHardwareLow.contains("sun7i"))
			{
				m_szName = "Allwinner A20";

			}
			else if (pHardwareLow.contains("sun6i"))
			{
				m_szName = "Allwinner A31";
				m_iProcess = 40; 
			}

			// Cheap check
			if (pBoardLow.contains("herring") || pBoardLow.contains("aries"))
			{
				// Board names override whatever the Build.HARDWARE checks chose above.
				this.m_szName = "Samsung Exynos 3110";
				m_iLogo_ID = 6;
				m_iProcess = 45;
			} 
			else if (pBoardLow.contains("tuna"))
			{
				this.m_szName = "TI OMAP 4460";
				m_iLogo_ID = 7;
				m_iProcess = 45;
			}
			else if (pBoardLow.contains("manta"))
			{
				this.m_szName = "Samsung Exynos 5250";
				m_iLogo_ID = 6;
				m_iProcess = 32;
			}
			else if (pBoardLow.contains("piranha") || pModelLow.contains("gt-i9100g") || pModelLow.contains("xt910"))
			{
				this.m_szName = "TI OMAP 4430";
				m_iLogo_ID = 7;
				m_iProcess = 45;
			}
			else if (pBoardLow.contains("capri"))
			{
				this.m_szName = "Broadcom BCM28155";
				m_iProcess = 40;
			}
			else if (pBoardLow.contains("rhea"))
			{
				this.m_szName = "Broadcom BCM21654/G";
				m_iProcess = 40;
			}
			else if (pBoardLow.contains("smdk4x12"))
			{
				if (this.m_iNbCores == 4)
				{
					this.m_szName = "Samsung Exynos 4412";
				}
				else if (this.m_iNbCores == 2)
				{
					this.m_szName = "Samsung Exynos 4212";
				}

				m_iLogo_ID = 6;
				m_iProcess = 32;
			}
			else if (pBoardLow.contains("montblanc"))
			{
				this.m_szName = "STE NovaThor U8500";
				m_iLogo_ID = 8;
				m_iProcess = 45;
			}


			// STE cheap check
			if (pModelLow.contains("gt-i9100g") || pModelLow.contains("xt910"))
			{
				// The model checks run last of the three Build-based checks, so they win over
				// board matches; "gt-i8190l" is tested before "gt-i8190" because the shorter
				// string would also match it.
				this.m_szName = "TI OMAP 4430";
				m_iLogo_ID = 7;
				m_iProcess = 45;
			}
			else if (pModelLow.contains("gt-i8190l"))
			{
				this.m_szName = "STE NovaThor U8420";
				m_iLogo_ID = 8;
				m_iProcess = 45;
			}
			else if (pModelLow.contains("gt-i8190") || pModelLow.contains("gt-i9070p") || pModelLow.contains("st25i"))
			{
				this.m_szName = "STE NovaThor U8500";
				m_iLogo_ID = 8;
				m_iProcess = 45;
			}

			// Lowercased here only inside the ARM implementer case; the Qualcomm case lowercases
			// its own copy.
			szOtherInfo = szOtherInfo.toLowerCase(Locale.ENGLISH);
			if (szOtherInfo.contains("universal5410"))
			{
				this.m_szName = "Samsung Exynos Octa 5410";
				this.m_szArchitecture = "ARM Cortex-A15 + ARM Cortex-A7";
				this.m_iNbCores_2 = 4;

				m_iLogo_ID = 6;
				m_iProcess = 28;
			}
			
			// Some GPU vendor cheap check
			if (this.m_szGPUVendor.contains("NVIDIA Corporation"))
			{
				// The GPU renderer string becomes the name whenever the vendor mentions NVIDIA,
				// before the Tegra-specific refinements.
				this.m_szName = this.m_szGPURenderer;
				this.m_iLogo_ID = 9;

				// String.matches needs the whole renderer string to equal the pattern, so longer
				// strings such as "NVIDIA Tegra 3" are not renamed here.
				if (this.m_szGPURenderer.matches("NVIDIA Tegra") || this.m_szGPURenderer.matches("NVIDIA Tegra 2"))
					this.m_szName = "NVIDIA Tegra 2";

				if (this.m_szGPURenderer.contains("Tegra 3"))
				{
					this.m_iNbCores_2 = 1;
					this.m_iProcess = 40;
					this.m_iLogo_ID = 10;
				}
				else if (this.m_szGPURenderer.contains("Tegra 4"))
				{
					// 3087 is 0xC0F, the part number named Cortex-A15 above.
					if (this.m_iPart == 3087)
						this.m_iNbCores_2 = 1;
					this.m_iProcess = 28;
				}

			}
			else if (this.m_szGPUVendor.contains("Hisilicon"))
			{
				// 3081 is 0xC09 and 3087 is 0xC0F, the Cortex-A9 and Cortex-A15 parts named above.
				if (this.m_iPart == 3081)
				{
					this.m_szName = "HiSilicon K3V2";
				}
				else if (this.m_iPart == 3087)
				{
					this.m_szName = "HiSilicon K3V3";
				}
			}

			break;
		case 68: // ARM Part (DIGITAL)
			this.m_szName = "Digital";
			this.m_szName += " 0x" + Integer.toHexString(m_iPart);
			break;
		case 77: // ARM Part (MOTOROLA)
			this.m_szName = "Motorola";
			this.m_szName += " 0x" + Integer.toHexString(m_iPart);
			break;
		case 81: // ARM Part (QUALCOMM)
			// Qualcomm parts outside these four cases keep the raw processor text as name and the
			// earlier architecture value.
			switch (this.m_iPart)
			{
			case 0x0F:
				m_szArchitecture = "Scorpion";
				m_iLogo_ID = 5;
				this.m_szName = "Qualcomm Snapdragon S1";
				break;
			case 0x2D:
				m_szArchitecture = "Scorpion";
				m_iLogo_ID = 5;

				// If the renderer contains neither "205" nor "220", the name stays the raw
				// processor text set before the switch.
				if (this.m_szGPURenderer.contains("205"))
				{
					this.m_szName = "Qualcomm Snapdragon S2";
					this.m_iProcess = 45;
				}
				else if (this.m_szGPURenderer.contains("220"))
				{
					this.m_szName = "Qualcomm Snapdragon S3";
					this.m_iProcess = 45;
				}
				break;
			case 0x4D:
				m_szName = "Qualcomm Snapdragon S4";
				this.m_szArchitecture = "Krait";
				m_iLogo_ID = 5;
				if (this.m_szGPURenderer.contains("203"))
				{
					this.m_iProcess = 45;
				}
				else if (this.m_szGPURenderer.contains("225") || this.m_szGPURenderer.contains("305") || this.m_szGPURenderer.contains("320"))
				{
					this.m_iProcess = 28;
				}
				break;
			case 0x6F:
				// Part 0x6F starts as a generic Snapdragon and is then refined by the GPU renderer
				// number; no match keeps the generic name.
				m_szName = "Qualcomm Snapdragon";
				this.m_szArchitecture = "Krait";
				this.m_iProcess = 28;
				m_iLogo_ID = 5;

				if (this.m_szGPURenderer.contains("330"))
				{
					m_szName = "Qualcomm Snapdragon 800";
					m_szArchitecture = "Krait 400";
				}
				else if (this.m_szGPURenderer.contains("320"))
				{
					// cpuinfo_max_freq is in kHz, so the cut at 1650000 is 1.65 GHz; for example
					// 1512000 gives S4 Pro and 1728000 gives Snapdragon 600.
					if (m_iMaxClockFrequency <= 1650000)
						m_szName = "Qualcomm Snapdragon S4 Pro";
					else
					{
						m_szName = "Qualcomm Snapdragon 600";
						m_szArchitecture = "Krait 300";
					}
				}
				else if (this.m_szGPURenderer.contains("305"))
				{
					m_szName = "Qualcomm Snapdragon 400";
					if (m_iMaxClockFrequency <= 1650000)
						m_szArchitecture = "Krait 200";
					else
						m_szArchitecture = "Krait 300";
				}
				else if (this.m_szGPURenderer.contains("203"))
				{
					m_szName = "Qualcomm Snapdragon 200";
					this.m_iProcess = 45;
				}

				break;
			}

			// Board checks run after the part switch and override its name and architecture.
			if (pBoardLow.contains("mako"))
			{
				this.m_szName = "Qualcomm Snapdragon S4 Pro";
				this.m_szArchitecture = "Krait";
			}
			else if (pBoardLow.contains("mahimahi"))
			{
				this.m_szSubModel = "QSD 8250";

			}

			// szLine is reused to hold a lowercased copy for matching, while the sub-model keeps
			// the original casing.
			szLine = szOtherInfo.toLowerCase(Locale.ENGLISH);
			if (szLine.contains("qualcomm") || szLine.contains("qct") || szLine.contains("msm"))
			{
				// Any Qualcomm-looking Hardware line becomes the sub-model; "apq8064" then
				// replaces it with a fixed name and sub-model.
				this.m_szSubModel = szOtherInfo;

				if (szLine.contains("apq8064"))
				{
					this.m_szName = "Qualcomm Snapdragon S4 Pro";
					this.m_szArchitecture = "Krait";
					this.m_szSubModel = "APQ8064";
				}
			}
			break;
		case 86 : // ARM Part (MARVELL)
			this.m_szName = "Marvell";
			this.m_szName += " 0x" + Integer.toHexString(m_iPart);
			break;
		case 105: // ARM Part (INTEL)
			this.m_szName = "Intel";
			this.m_szName += " 0x" + Integer.toHexString(m_iPart);
			break;
		default:
			break;
		}

		// Build
		if (this.m_iVariant != -1 && this.m_iRevision != -1)
		{
			// Example: variant 2 and revision 1 give "r2p1"; if either key was missing the string
			// stays empty.
			this.m_szRevision = "r" + this.m_iVariant + "p" + this.m_iRevision;
		}
		
		return true;
	}
	/**
	 * Reads /proc/cpuinfo line by line and keeps the text after ": " on "cpu model" and
	 * "processor" lines; a later matching line overwrites an earlier one.
	 */
	private boolean GetCPUIInfos_MIPS() throws IOException
	{
		Scanner inStream = new Scanner(new FileInputStream("/proc/cpuinfo"));
		String szSep = System.getProperty("line.separator");

		m_iLogo_ID = 2;

		this.m_iMaxClockFrequency = getCPUMaxFrequency();

		try
		{
			while (inStream.hasNextLine())
			{
				String line = inStream.nextLine();

				if (line.contains("cpu model"))
				{
					this.m_szName = line;
					// A matching line without ": " throws, which the catch below absorbs, ending
					// the loop with what was read so far.
					this.m_szName = this.m_szName.split(": ")[1];
				}
				if (line.contains("processor"))
				{
					this.m_szProcInfoName = line;
					this.m_szProcInfoName = this.m_szProcInfoName.split(": ")[1];
				}
			}
		}
		catch (Exception e)
		{
			// Keep whatever was read so far
		}
		finally
		{
			inStream.close();
		}

		this.m_szArchitecture = "MIPS";

		// A "processor" value of "0" is treated as a bare index and not copied to the sub-model.
		if (!"0".equals(this.m_szProcInfoName))
		{
			this.m_szSubModel = this.m_szProcInfoName;
		}
		return true;
	}
	/**
	 * Takes the model name from /proc/cpuinfo and strips any clock suffix; unlike the ARM and MIPS
	 * parsers, it has no catch, so a parse exception propagates to the caller.
	 */
	private boolean GetCPUIInfos_x86() throws IOException
	{
		String szLine = "";
		Scanner inStream = new Scanner(new FileInputStream("/proc/cpuinfo"));
		String szSep = System.getProperty("line.separator");

		m_iLogo_ID = 3;

		this.m_iMaxClockFrequency = getCPUMaxFrequency();

		try
		{
			while (inStream.hasNextLine())
			{
				if (inStream.findInLine("model name\t:") != null)
				{
					szLine = inStream.nextLine();
					this.m_szProcInfoName = szLine;
				}

				szLine = inStream.nextLine();
			}
		}
		finally
		{
			inStream.close();
		}

		// m_szName - Marketing name
		this.m_szName = this.m_szProcInfoName;
		// Keeps the text before " @ ", so "Example CPU @ 1.60GHz" becomes "Example CPU"; without "
		// @ " the whole string is kept.
		this.m_szName = this.m_szName.split(" @ ")[0];


		// Architecture
		this.m_szArchitecture = "x86";

		return true;
	}


	//==============================================================================================
	// Methods
	//==============================================================================================
	private int getNumCores()
	{
		//Private Class to display only CPU devices in the directory listing
		class CpuFilter implements FileFilter
		{
			/**
			 * The pattern allows exactly one digit, so directory entries cpu0 to cpu9 are counted
			 * and cpu10 or cpufreq are not.
			 */
			@Override
			public boolean accept(File pathname)
			{
				//Check if filename is "cpu", followed by a single digit number
				if (Pattern.matches("cpu[0-9]", pathname.getName()))
				{
					return true;
				}
				return false;
			}
		}

		try
		{
			File dir = new File("/sys/devices/system/cpu/");
			// listFiles returns null when the directory cannot be listed; the resulting exception
			// falls to the catch and reports one core.
			File[] files = dir.listFiles(new CpuFilter());
			//Return the number of cores (virtual CPU devices)
			return files.length;
		}
		catch (Exception e)
		{
			//Default to return 1 core
			return 1;
		}
	}
	/**
	 * Returns the first line of cpu0's governor file, null for an empty file, or "" when the file
	 * cannot be opened or read.
	 */
	public String GetScalingGovernor()
	{
		String szReturn = "";
		try
		{
			RandomAccessFile pFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", "r");
			try
			{
				szReturn = pFile.readLine();
			}
			finally
			{
				pFile.close();
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			szReturn = "";
		}

		return szReturn;
	}
	public int getCPUCurrentFrequency(int coreId)
	{
		int freq = -1;
		try
		{
			// Only cores 0 to 7 have a path; any other id, including negatives, leaves the result
			// at -1.
			switch (coreId)
			{
			case 0:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
				break;
			case 1:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq");
				break;
			case 2:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu2/cpufreq/scaling_cur_freq");
				break;
			case 3:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu3/cpufreq/scaling_cur_freq");
				break;
			case 4:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu4/cpufreq/scaling_cur_freq");
				break;
			case 5:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu5/cpufreq/scaling_cur_freq");
				break;
			case 6:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu6/cpufreq/scaling_cur_freq");
				break;
			case 7:
				freq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu7/cpufreq/scaling_cur_freq");
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return freq;
	}
	/**
	 * Returns cpu0's maximum frequency as the kernel reports it, or -1 if the read throws; the
	 * other cores are not consulted.
	 */
	public int getCPUMaxFrequency()
	{
		int maxFreq = -1;
		try
		{
			maxFreq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return maxFreq;
	}
	public int getCPUMinFrequency()
	{
		int minFreq = -1;
		try
		{
			minFreq = CPUID.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return minFreq;
	}

	/**
	 * Must run before the fields are read; the core count is taken first because the array size
	 * and the ARM Exynos checks depend on it.
	 */
	public void init()
	{
		this.m_iNbCores = getNumCores();

		// A fresh array is created on each call, so references to the old one held by callers stop
		// being updated.
		this.m_iCoreFrequency = new int[this.m_iNbCores];

		if (CPUID.m_bDoCPULoad)
			this.m_CPULoad = new CPULoad();

		try
		{
			// Only IOException is caught here; the boolean result is ignored since every parser
			// returns true.
			this.GetCPUIInfos();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Repeats the full detection, replacing the frequency array and, if enabled, the CPULoad
	 * instance.
	 */
	public void refresh()
	{
		this.init();
	}
}
