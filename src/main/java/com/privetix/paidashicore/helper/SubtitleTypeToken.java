/*
 * Captures the generic type ArrayList<SubtitleItemData> so Gson can parse the subtitle array into
 * typed entries.
 */
package com.privetix.paidashicore.helper;

import com.privetix.paidashicore.bean.SubtitleItemData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SubtitleTypeToken extends TypeToken<ArrayList<SubtitleItemData>> {
}
