/*
 * Loads the subtitle catalogue from the subtitle.json asset, resolves each entry's drawable and
 * animator names to resource ids by reflection, and answers lookups by list position or by code.
 * The shared instance is built lazily on the first getInstance call. The constructor does the
 * loading, so PaidashiManager must already return a context by then. getConvertedItems reshapes
 * the loaded list into ItemConfig rows.
 */
package com.privetix.paidashicore.helper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.R;
import com.privetix.paidashicore.bean.ItemConfig;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubtitleHelper {

    private static final String TAG = "SubtitleHelper";

    /**
     * Starts empty and is replaced wholesale by the Gson result in loadSubtitles. getSubtitleItems
     * returns this same object, so a caller's edits change it.
     */
    private List<SubtitleItemData> subtitleItems = new ArrayList<>();
    private ArrayList<ItemConfig> convertedItems;

    private static SubtitleHelper instance;

    /**
     * The first call builds the instance and so reads and parses the asset on the calling thread.
     */
    public static SubtitleHelper getInstance() {
        if (instance == null) {
            instance = new SubtitleHelper();
        }
        return instance;
    }

    /**
     * The constructor is public, so extra instances can be made, and each one reloads the asset on
     * its own.
     */
    public SubtitleHelper() {
        loadSubtitles();
    }

    public List<SubtitleItemData> getSubtitleItems() {
        return subtitleItems;
    }

    /**
     * Builds a fresh list on each call. Name goes to title, the drawable id into width and the
     * animator id into offsetX. Ids that failed to resolve arrive as -1, and entries with no
     * resource name keep their parsed value.
     */
    public ArrayList<ItemConfig> getConvertedItems() {
        ArrayList<ItemConfig> resp = new ArrayList<>();
        for (int i = 0; i < subtitleItems.size(); i++) {
            ItemConfig item = new ItemConfig();
            SubtitleItemData dataItem = subtitleItems.get(i);
            item.title = dataItem.name;
            item.width = dataItem.resID;
            item.offsetX = dataItem.animatorID;
            resp.add(item);
            // Setting locked after add still reaches the listed item, since the list holds the
            // same reference.
            item.locked = dataItem.code == 17;
        }
        return resp;
    }

    /**
     * Out-of-range indexes, negative ones included, give null rather than throwing.
     */
    public SubtitleItemData getItem(int index) {
        if (index >= 0 && index < subtitleItems.size()) {
            return subtitleItems.get(index);
        }
        return null;
    }

    /**
     * Returns the first entry with the code, or null. Entries that share that code after the first
     * are never reached.
     */
    public SubtitleItemData getItemByCode(int code) {
        for (SubtitleItemData item : subtitleItems) {
            if (item.code == code) {
                return item;
            }
        }

        return null;
    }

    /**
     * Position of the first entry with the code, or -1, in the same indexing that getItem expects.
     */
    public int indexOfCode(int code) {
        for (int i = 0; i < subtitleItems.size(); i++) {
            if (subtitleItems.get(i).code == code) {
                return i;
            }
        }

        return -1;
    }

    /**
     * readLine strips line breaks, so the lines are joined with none, which leaves valid JSON
     * valid. An IOException gives an empty string, which loadSubtitles treats as nothing to load.
     */
    private String readSubtitleJson() {
        try {
            StringBuilder sb = new StringBuilder();
            InputStream in = PaidashiManager.getInstance().getContext()
                    .getAssets().open("subtitle.json");
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    private void loadSubtitles() {
        String json = readSubtitleJson();
        if (!TextUtils.isEmpty(json)) {
            // the item with code 17 is dropped below API 19 and on EMUI API level 11
            boolean filterOutReset = Build.VERSION.SDK_INT < 19;
            String emuiApiLevel = null;
            try {
                // If the read fails, emuiApiLevel stays null, which does not equal "11", so
                // filtering keeps its API-level setting.
                emuiApiLevel = SystemPropertyReader.getInstance().getProperty("ro.build.hw_emui_api_level", "unknown");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if ("11".equals(emuiApiLevel)) {
                filterOutReset = true;
            }
            Gson gson = new Gson();
            Type searchResultType = new SubtitleTypeToken().getType();
            // Gson can yield null, for example for a JSON null literal, and the check below keeps
            // the list non-null.
            subtitleItems = gson.fromJson(json, searchResultType);
            if (subtitleItems == null) {
                subtitleItems = new ArrayList<>();
            }
            int indexReset = -1;
            // One pass both marks the entry to drop and resolves resource ids. Removal waits until
            // after the loop so the indexes stay valid during the loop. Only the last entry with
            // code 17 is recorded, so at most one entry is removed.
            for (int i = 0; i < subtitleItems.size(); i++) {
                SubtitleItemData item = subtitleItems.get(i);
                if (filterOutReset && item.code == 17) {
                    indexReset = i;
                }
                if (!TextUtils.isEmpty(item.resName)) {
                    item.resID = resolveResId(item.resName, R.drawable.class);
                }
                if (!TextUtils.isEmpty(item.aniName)) {
                    item.animatorID = resolveResId(item.aniName, R.animator.class);
                }
            }
            if (indexReset >= 0) {
                subtitleItems.remove(indexReset);
            }
        }
    }

    /**
     * Looks up the name as a static field of the given generated class, such as R.drawable, and
     * reads its int value. The object passed to getInt is ignored for a static field. Any failure,
     * such as an unknown name, yields -1.
     */
    private int resolveResId(String name, Class<?> c) {
        int resID = -1;
        Log.d(TAG, "getResId: name--" + name + " c" + c.getName() + " / field -- ");
        try {
            Field field = c.getDeclaredField(name);
            Log.d(TAG, "getResId: success!");
            resID = field.getInt(field);
        } catch (Exception e) {
            Log.d(TAG, "getResId: false!");
            e.printStackTrace();
        }
        return resID;
    }
}
