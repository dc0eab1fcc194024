/*
 * Keeps a list of font entries backed by .ttf files in a ttf folder under the app's save root. The
 * constructor creates that folder if it is missing, leaving the list empty, or else loads every
 * font file already there. TTFItemData describes one font, its download state and its file path,
 * and can record its display name in shared preferences.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.domain.entity.IDownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TTFHelper {

    /**
     * Computed once when the class loads, from AppDirectory's save root.
     */
    public static final String TTFDirection = AppDirectory.getSaveRootPath() + File.separator + "ttf";

    /**
     * The same list is returned by getTtfItemDatas, so callers that change it change this helper's
     * state.
     */
    public List<TTFItemData> ttfItemDatas = new ArrayList<>();

    public TTFHelper() {
        File ttfDiretion = new File(TTFDirection);
        if (!ttfDiretion.exists()) {
            ttfDiretion.mkdirs();
        } else {
            checkLocal();
        }

    }

    public List<TTFItemData> getTtfItemDatas() {
        return ttfItemDatas;
    }

    private void checkLocal() {
        File ttfDiretion = new File(TTFDirection);
        File[] files = ttfDiretion.listFiles();
        for (File file : files) {
            String fileName = file.getName();
            // Only an all-lower or all-upper extension matches. The name is cut at the first dot,
            // so "my.font.ttf" becomes "my".
            if (fileName.endsWith(".ttf") || fileName.endsWith(".TTF")) {
                String name = fileName.substring(0, fileName.indexOf('.'));
                TTFItemData ttfItemData = new TTFItemData(true, name, fileName);
                ttfItemData.setTypeface(Typeface.createFromFile(file));
                ttfItemDatas.add(ttfItemData);
            }
        }

    }


    public static class TTFItemData implements IDownloadEntity {
        public static final int STATE_REMOTE = 0;
        public static final int STATE_LOCAL = 1;
        public static final int STATE_DOWNLOADING = 2;
        String name;
        String fileName;
        /**
         * Stays DEFAULT until setTypeface is called, as checkLocal does for each file on disk.
         */
        Typeface typeface = Typeface.DEFAULT;
        boolean local;
        String url;
        int state;

        public int getState() {
            return state;
        }


        public TTFItemData(boolean local, String name, String fileName) {
            this.name = name;
            this.fileName = fileName;
            if (local) {
                state = STATE_LOCAL;
            } else {
                state = STATE_REMOTE;
            }
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setState(int state) {
            this.state = state;
        }

        public void setLocal(boolean local) {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Derived from state rather than a stored flag, so setState(STATE_DOWNLOADING) makes this
         * false.
         */
        public boolean isLocal() {
            return state == STATE_LOCAL;
        }

        public String getName() {
            return name;
        }

        public String getFileName() {
            return fileName;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getPath() {
            return TTFDirection + File.separator + fileName;
        }

        /**
         * Stores the display name keyed by file name in the "TTF" preferences; commit writes it
         * synchronously.
         */
        public void saveInfo() {
            Context context = PaidashiApp.getInstance().getAppContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("TTF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(fileName, name);
            editor.commit();
        }
    }
}
