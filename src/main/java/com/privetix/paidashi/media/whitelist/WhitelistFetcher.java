/*
 * Downloads a whitelist JSON file for a given base URL and file name. The constructor initializes
 * AppInfo before download() reads AppInfo.deviceModel for the URL. The DownloadTask writes
 * "<fileName>.tmp.json" under the cache directory. FetchResultHandler then uses the same path
 * helpers to validate that file and move it to "<fileName>.json" under the files directory.
 */
package com.privetix.paidashi.media.whitelist;

import android.content.Context;
import android.provider.Settings;

import com.privetix.paidashi.media.download.AppInfo;
import com.privetix.paidashi.media.download.DownloadTask;
import com.privetix.paidashi.media.download.PathUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WhitelistFetcher {
    private static final String TAG = WhitelistFetcher.class.getName();

    private Context context;
    private String baseUrl;
    private String addonDir;
    String fileName;

    public WhitelistFetcher(Context context, String baseUrl, String addonDir, String fileName) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.addonDir = addonDir;

        AppInfo.init(context, addonDir, "addon");
    }

    /**
     * An encoding failure while building the URL is only printed, and no download starts.
     */
    public void download() {
        DownloadTask downloadTask = new DownloadTask(new FetchResultHandler(this), null);
        try {
            downloadTask.execute(buildWhitelistUrl(), resolveTempPath(fileName + ".tmp.json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an apps query from baseUrl, the package name and device details, with each value
     * URL-encoded as UTF-8; udid is added only when ANDROID_ID is not null.
     */
    private String buildAppsUrl() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();

        builder.append(baseUrl);
        builder.append("api/2/apps/");
        builder.append(AppInfo.packageName);
        builder.append("?format=whitelist");

        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(udid != null) {
            builder.append("&udid=" + URLEncoder.encode(udid, "UTF-8"));
        }

        builder.append("&os=Android");
        builder.append("&os_version=" + URLEncoder.encode(AppInfo.osRelease, "UTF-8"));
        builder.append("&device=" + URLEncoder.encode(AppInfo.deviceModel, "UTF-8"));
        builder.append("&oem=" + URLEncoder.encode(AppInfo.deviceManufacturer, "UTF-8"));
        builder.append("&app_version=" + URLEncoder.encode(AppInfo.versionCode, "UTF-8"));

        return builder.toString();
    }

    private String buildWhitelistUrl() throws UnsupportedEncodingException {
        // baseUrl is joined with no separator, so it must end with a slash for the path to be well
        // formed.
        String url = baseUrl;
        url += "app/api/paidashi/whitelistpai";
        url += "?model=" + URLEncoder.encode(AppInfo.deviceModel, "UTF-8");
        return url;
    }

    /**
     * addonDir and the name are joined directly, so addonDir must supply its own trailing
     * separator if it names a folder.
     */
    final String resolveTempPath(String fileName) {
        return PathUtils.getCacheSubdir(this.context, this.addonDir + fileName);
    }

    final String resolveJsonPath(String fileName) {
        return PathUtils.getFilesSubdir(this.context, this.addonDir + fileName);
    }

    /**
     * Only a JSON object counts as valid; a missing file, an array or malformed text gives false.
     */
    final boolean isValidJson(String filePath) {
        JSONObject config = JsonFileReader.readJsonObject(filePath);
        if(config == null) {
            return false;
        }
        return true;
    }
}
