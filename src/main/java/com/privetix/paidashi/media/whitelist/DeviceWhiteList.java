/*
 * Process-wide holder of device capability flags. init builds the single instance and copies the
 * flags from a DeviceConfig read from a local whitelist file. It then narrows compatibility by API
 * level and CPU ABI and starts a thread that downloads a newer list. When that download finishes,
 * refresh repeats the load and the check. getInstance throws MediaException until init has run.
 */
package com.privetix.paidashi.media.whitelist;

import android.content.Context;
import android.os.Build;

import com.privetix.paidashi.media.MediaException;
import com.privetix.paidashi.media.download.IoUtils;
import com.privetix.paidashi.media.download.PathUtils;

import java.io.File;

public class DeviceWhiteList {
    private static DeviceWhiteList instance;

    private boolean compatible = true;
    private boolean allowed = true;
    private boolean restricted = false;
    private boolean trusted = true;
    private boolean verified = true;

    private int count = 0;
    private int level = 0;

    private final long timestamp;

    Context context;
    private String whitelistFileName = "whitelist.json";

    public static void init(Context context) {
        DeviceWhiteList.instance = new DeviceWhiteList(context);
        DeviceWhiteList.instance.startLoad();
    }

    private DeviceWhiteList(Context context) {
        this.timestamp = 0L;
        this.context = context;
    }

    public static DeviceWhiteList getInstance() {
        if(DeviceWhiteList.instance == null) {
            throw new MediaException("DeviceWhiteList is not inited!");
        }
        return DeviceWhiteList.instance;
    }

    private void startLoad() {
        loadConfig();
        // This must follow loadConfig, which resets compatible. The check can only turn it off, so
        // it stays true only on API 14 to 17 with armeabi-v7a.
        checkCompatibility();

        String filePath = PathUtils.getFilesSubdir(this.context, this.whitelistFileName);
        File file = new File(filePath);
        new Thread(new WhitelistDownloadTask(this, file)).start();
    }

    /**
     * DownloadProgressListener.onFinish calls this after the new file has replaced the old one. It
     * repeats startLoad's order without starting another download.
     */
    final void refresh() {
        loadConfig();
        checkCompatibility();
    }

    public boolean isCompatible() {
        return this.compatible;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    public boolean isRestricted() {
        // The field is also cleared here on API 18 and up, so the result there is false whatever
        // the config held.
        if (Build.VERSION.SDK_INT >= 18) {
            this.restricted = false;
        }
        return this.restricted;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public boolean isTrusted() {
        return this.trusted;
    }

    public int getCount() {
        return this.count;
    }

    public int getLevel() {
        return this.level;
    }

    private void checkCompatibility() {
        if (Build.VERSION.SDK_INT < 14) {
            this.compatible = false;
        }

        if (Build.VERSION.SDK_INT > 17) {
            this.compatible = false;
        }

        if (!Build.CPU_ABI.equals("armeabi-v7a")) {
            this.compatible = false;
        }
    }

    private void loadConfig() {
        String filePath = IoUtils.getFilesDirPath(this.context, this.whitelistFileName);
        DeviceConfig config = new DeviceConfig(this.context, filePath);
        // DeviceConfig.isDefaultEnabled returns true in every case, so compatible is true again
        // before checkCompatibility runs.
        this.compatible = config.isDefaultEnabled();
        this.allowed = config.isFbEnabled();
        this.restricted = config.isHkEnabled();
        this.trusted = config.isSsEnabled();
        this.verified = config.isPrEnabled();
        this.count = config.getCount();
        this.level = config.getLevel();
    }
}
