/*
 * Scans the ttf folder under the app root directory for font files, keeps those that load as a
 * Typeface, and exposes them as FontItem options. The constructor creates the folder when it is
 * missing and otherwise loads it, so a newly created folder gives an empty list. Each FontItem
 * carries a display label, a font name and a file name; getValue builds the full path from
 * fontDir, and saveName stores the name in the TTF preferences keyed by file name.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.domain.entity.Option;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 字体管理器
 * <br/>
 * <pre>
 *  管理已安装的字体 提供字体信息
 * <pre/>
 */
public class FontManager {

	/**
	 * 本地字体缓存地址
	 */
	public static final String fontDir = AppDirs.getRootDir() + File.separator
			+ "ttf";
	/**
	 * 字体列表
	 */
	public List<FontItem> fonts = new ArrayList<>();

	/**
	 * Returns the live list itself, so changes made by callers are seen by this manager.
	 */
	public List<FontItem> getFonts() {
		return fonts;
	}

	public FontManager() {
		File dir = new File(fontDir);
		// Loading runs only when the folder already exists; a folder created here is empty.
		if (!dir.exists()) {
			// create fonts dir
			dir.mkdirs();
		} else {
			// load fonts
			loadFonts();
		}
	}

	/**
	 * 加载本地字体
	 */
	private void loadFonts() {
		File dir = new File(fontDir);
		File[] files = dir.listFiles();
		for (File file : files) {
			String fileName = file.getName();
			if (fileName.endsWith(".ttf") || fileName.endsWith(".TTF")) {
				// The name is cut at the first dot, so my.font.ttf gives the name my while the
				// file name keeps the full string.
				String name = fileName.substring(0, fileName.indexOf('.'));
				FontItem fontItem = new FontItem(true, name, fileName);
				// test font is legal
				Typeface typeface = null;
				// A file that Typeface rejects with an exception is deleted from disk, so it is
				// not scanned again on the next load.
				try {
					typeface = Typeface.createFromFile(file);
				} catch (Exception e) {
					e.printStackTrace();
					file.delete();
				}
				if (typeface != null) {
					// font is legal, add to fonts list
					fontItem.setTypeface(typeface);
					fonts.add(fontItem);
				}
			}
		}
	}

    /**
     * 字体模型
     */
	public static class FontItem implements Option {

        /**
         * Values of state; setFlag can store any int, and any value other than STATE_ENABLED makes
         * isEnabled false.
         */
        public static final int STATE_ENABLED = 1;
        public static final int STATE_DISABLED = 0;
        public static final int STATE_PENDING = 2;

        /**
         * 显示名称
         */
        String label;
        /**
         * 字体名称
         */
        String name;
        /**
         * 文件名称
         */
        String fileName;
        /**
         * 字体
         */
        Typeface typeface = Typeface.DEFAULT;
        /**
         * 系统自带?
         */
        boolean builtIn;

        int state;

        /**
         * label stays null until setLabel is called, so getName returns null for freshly scanned
         * fonts.
         */
        public FontItem(boolean enabled, String name, String fileName) {
            this.name = name;
            this.fileName = fileName;
            if (enabled)
                state = STATE_ENABLED;
            else
                state = STATE_DISABLED;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        public void setBuiltIn(boolean builtIn) {
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isEnabled() {
            return state == STATE_ENABLED;
        }
        
        public String getFontName() {
			return name;
		}
        
        public String getFileName() {
			return fileName;
		}

        @Override
        public String getName() {
            return label;
        }

        @Override
        public String getValue() {
            return fontDir + File.separator + fileName;
        }
        
        
		public int getState() {
			return state;
		}
		
		@Override
		public void setFlag(int state) {
			this.state = state;
		}

		/**
		 * 保存字体昵称到SharedPreference中
		 */
		public void saveName(){
			// commit writes synchronously; the font name is stored under the file name as key, so
			// a later save for the same file overwrites it.
			Context context = PaidashiApp.getInstance().getAppContext();
			SharedPreferences preferences = context.getSharedPreferences("TTF",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(fileName,name);
			editor.commit();
		}
    }
}
