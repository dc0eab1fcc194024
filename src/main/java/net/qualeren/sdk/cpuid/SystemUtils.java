package net.qualeren.sdk.cpuid;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the /proc and /sys files that CPUID and SOCInfos report on.
 */
public class SystemUtils {

	/**
	 * The first line of the file as an int, e.g. "1843200" in cpuinfo_max_freq. Throws when the
	 * file cannot be read or holds no number.
	 */
	public int readSystemFileAsInt(String path) throws Exception {
		BufferedReader reader = new BufferedReader(new FileReader(path));
		try {
			return Integer.parseInt(reader.readLine().trim());
		} finally {
			reader.close();
		}
	}

	/**
	 * The whole text of /proc/cpuinfo, or "" when it cannot be read.
	 */
	public String get_cpu_info() {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line).append('\n');
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
