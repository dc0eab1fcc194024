/*
 * Works out four per-device feature flags from a JSON file at construction. The file is first
 * parsed as one object whose "data" member holds "fb", "hk", "ss" and "pr" strings, each true only
 * when it equals "1" ignoring case. If that fails, the file is parsed as an array of such entries,
 * and the first entry whose "data.model" matches Build.MODEL sets the flags. API level 18 and up
 * then forces hk off. level, defaultEnabled and count are set only by their initializers, so their
 * getters return 1, true and 0.
 */
package com.privetix.paidashi.media.whitelist;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfig {
    private static final String TAG = DeviceConfig.class.getName();

    private JSONObject config;

    private int level = 1;
    private boolean defaultEnabled = true;

    private boolean fbEnabled = true;
    private boolean hkEnabled = false;
    private boolean ssEnabled = true;
    private boolean prEnabled = true;

    private int count = 0;

    private Context context = null;

    public DeviceConfig(Context context, String jsonFilePath) {
        this.context = context;
        loadConfig(jsonFilePath);

        // This runs after loadConfig, so the API check overrides whatever the file said.
        if(android.os.Build.VERSION.SDK_INT >= 18)
            hkEnabled = false;
    }

    private void parseModelList(String jsonFilePath) {
        JSONArray modelList = JsonFileReader.readJsonArray(jsonFilePath);
        if(modelList == null)
            return;
        try {
            for(int i=0;i<modelList.length();i++){
                JSONObject entity = modelList.getJSONObject(i);
                JSONObject data = entity.getJSONObject("data");
                String deviceModel = data.getString("model");
                if(deviceModel.equalsIgnoreCase(android.os.Build.MODEL)) {
                    // Flags are stored one at a time, so a matching entry that lacks "ss" keeps
                    // its new fb and hk values while ss and pr stay at their defaults. An entry
                    // without "data" or "model" ends the loop.
                    fbEnabled = data.getString("fb").equalsIgnoreCase("1");
                    hkEnabled = data.getString("hk").equalsIgnoreCase("1");
                    ssEnabled = data.getString("ss").equalsIgnoreCase("1");
                    prEnabled = data.getString("pr").equalsIgnoreCase("1");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadConfig(String jsonFilePath) {
        this.config = JsonFileReader.readJsonObject(jsonFilePath);
        if(this.config == null) {
            // Null means the file is missing or is not a JSON object, so it is tried as a model
            // list instead.
            parseModelList(jsonFilePath);
            return;
        }

        Log.d(TAG, "Build.MODEL:" + android.os.Build.MODEL);
        Log.d(TAG, "Build.HARDWARE:" + android.os.Build.HARDWARE);
        try {
            JSONObject data = this.config.getJSONObject("data");
            boolean fb = data.getString("fb").equalsIgnoreCase("1");
            boolean hk = data.getString("hk").equalsIgnoreCase("1");
            boolean ss = data.getString("ss").equalsIgnoreCase("1");
            boolean pr = data.getString("pr").equalsIgnoreCase("1");
            // All four values are read before any is stored, so a missing key leaves every flag at
            // its default rather than a mix.
            this.fbEnabled = fb;
            this.hkEnabled = hk;
            this.ssEnabled = ss;
            this.prEnabled = pr;
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse device config", e);
        }
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isDefaultEnabled() {
        return this.defaultEnabled;
    }

    public boolean isFbEnabled() {
        return this.fbEnabled;
    }

    public boolean isHkEnabled() {
        return this.hkEnabled;
    }

    public boolean isSsEnabled() {
        return this.ssEnabled;
    }

    public boolean isPrEnabled() {
        return this.prEnabled;
    }

    public int getCount() {
        return this.count;
    }

}
