package com.privetix.meditor.font;

import android.content.Context;

/**
 * Holds the context the native engine draws its text bitmaps with (fonts and assets of the
 * editor module). EditorManager.init sets it before the engine starts.
 */
public class MEBitmap {

	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context;
	}
}
