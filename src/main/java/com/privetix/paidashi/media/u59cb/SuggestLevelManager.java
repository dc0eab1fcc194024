package com.privetix.paidashi.media.u59cb;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Suggests the recording quality level for this device, from 1 (smooth) to 4 (1080p), by its
 * processor: the number of cores and their highest clock rate. The level stays 0 until
 * detectLevel has run; callers treat 0 as "no suggestion".
 */
public class SuggestLevelManager {
    private static SuggestLevelManager instance;

    private int level = 0;

    public static synchronized SuggestLevelManager getInstance() {
        if (instance == null) {
            instance = new SuggestLevelManager();
        }
        return instance;
    }

    public void detectLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        long maxFreq = 0;
        for (int i = 0; i < cores; i++) {
            maxFreq = Math.max(maxFreq, readMaxFreq(i));
        }
        level = levelFor(cores, maxFreq);
    }

    public int getLevel() {
        return level;
    }

    /**
     * maxFreqKHz is the fastest core's top clock in kHz, 0 when unknown. An unknown clock gives
     * level 1.
     */
    static int levelFor(int cores, long maxFreqKHz) {
        if (cores >= 8 && maxFreqKHz >= 2000000) {
            return 4;
        }
        if (cores >= 4 && maxFreqKHz >= 1500000) {
            return 3;
        }
        if (cores >= 2 && maxFreqKHz >= 1000000) {
            return 2;
        }
        return 1;
    }

    /**
     * The core's top clock in kHz from sysfs, or 0 when it cannot be read.
     */
    private static long readMaxFreq(int core) {
        String path = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
