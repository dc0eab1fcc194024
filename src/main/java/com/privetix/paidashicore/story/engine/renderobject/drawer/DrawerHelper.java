/*
 * Static caches and a factory for subtitle drawing. Fonts are found by name in a ttf folder under
 * the app root and cached per name, and resource bitmaps are decoded once and cached per resource
 * id. createDrawer picks the drawer class from the subtitle's type and code. Both caches live as
 * long as the class, and clear empties only the bitmap cache.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

import java.io.File;
import java.util.HashMap;

public class DrawerHelper {
	private static HashMap<String, Typeface> ttfHashMap = new HashMap<>();
	private static HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>();
	private final static String TTFDirection = AppDirs.getRootDir() + File.separator + "ttf";

	public static Typeface getTypeface(String ttfName) {
		// A cached font is returned first; a null or empty name that is not cached yields null
		// without touching the disk.
		if (ttfHashMap.containsKey(ttfName)) {
			return ttfHashMap.get(ttfName);
		} else if (!TextUtils.isEmpty(ttfName)) {
			try {
				File[] ttfFileList = new File(TTFDirection).listFiles();
				if (ttfFileList != null) {
					for (File file : ttfFileList) {
						// The first listed file whose name contains the given name is used, so a
						// short name can match a longer font's file; the order is whatever the
						// file listing returns.
						if (file.getName().contains(ttfName)) {
							Typeface typeface = Typeface.createFromFile(file);
							if (typeface != null) {
								ttfHashMap.put(ttfName, typeface);
								return typeface;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static Bitmap getBitmap(SubtitleItemData itemData) {
		int resID = itemData.resID;
		// Only positive resource ids are looked up; 0 or a negative id returns null.
		if (resID>0) {
			if (bitmapHashMap.containsKey(resID)) {
				return bitmapHashMap.get(resID);
			} else {
				Bitmap bitmap = BitmapFactory.decodeResource(PaidashiManager.getInstance().getContext().getResources(), itemData.resID);
				if (bitmap != null) {
					bitmapHashMap.put(resID, bitmap);
					return bitmap;
				}
			}
		}
		return null;
	}

	public static BaseDrawer createDrawer(Addon addon, EditRenderObject editRenderObject) {
		if (addon.getAddOnInfo() == null || !(addon.getAddOnInfo() instanceof SubtitleAddonInfo)) {
			return null;
		}
		SubtitleAddonInfo info = (SubtitleAddonInfo) addon.getAddOnInfo();
		// Static subtitles get StaticDrawer whatever their code; dynamic ones are chosen by code,
		// with StaticDrawer for unknown codes; any other type returns null.
		if (info.getType() == SubtitleAddonInfo.TYPE_STATIC_SUB) {
			return new StaticDrawer(addon, editRenderObject);
		} else if (info.getType() == SubtitleAddonInfo.TYPE_DYNAMIC) {
			switch (info.getCode()) {
				case SubtitleAddonInfo.CODE_LEFT_TO_RIGHT:
					return new XAnimationDrawer(addon, editRenderObject, false);
				case SubtitleAddonInfo.CODE_RIGHT_TO_LEFT:
					return new RightToLeftDrawer(addon, editRenderObject);
				case SubtitleAddonInfo.CODE_BOTTOM_TO_TOP:
					return new YAnimationDrawer(addon, editRenderObject, false);
				case SubtitleAddonInfo.CODE_TOP_TO_BOTTOM:
					return new YAnimationDrawer(addon, editRenderObject, true);
				case SubtitleAddonInfo.CODE_ALPHA_SHOW:
					return new AlphaAnimationDrawer(addon, editRenderObject);
				case SubtitleAddonInfo.CODE_SCALE:
					return new ScaleAnimationDrawer(addon, editRenderObject);
				case SubtitleAddonInfo.CODE_STAR_WAR:
					return new StarWarAnimationDrawer(addon, editRenderObject, false);
				case SubtitleAddonInfo.CODE_SCALE_WIDTH:
					return new ScaleWidthAnimationDrawer(addon, editRenderObject);
				case SubtitleAddonInfo.CODE_ROTATTION:
					return new RotationAnimationDrawer(addon, editRenderObject);
				default:
					return new StaticDrawer(addon, editRenderObject);
			}
		}
		return null;
	}

	public static void clear() {
		bitmapHashMap.clear();
	}
}
