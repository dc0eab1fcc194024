/*
 * Handles the font list response for StyleChooseView. A non-zero code shows the server's msg as a
 * toast, while code 0 turns each entry of the data array into a FontItem and passes the whole list
 * to setFonts. Each item's name is the file name up to its first dot, and its label is the URL
 * with that name percent-encoded.
 */
package com.privetix.paidashi.presentation.component;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.common.stats.FontManager;

class FontListCallback extends ObjectResponseHandler {
    final StyleChooseView styleChooseView;

    FontListCallback(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // A missing code defaults to -1, which is handled as an error.
        int code = json.optInt("code", -1);
        if (code != 0) {
            ToastUtil.showToast(styleChooseView.getContext(), json.optString("msg"));
        } else {
            JSONArray arr = json.optJSONArray("data");
            List<FontManager.FontItem> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                String url = obj.optString("url");
                // Example: ".../fonts/My Font.ttf" gives lastName "My Font.ttf" and name "My
                // Font". Encoding then turns the URL segment into "My%20Font".
                String lastName = url.substring(url.lastIndexOf('/') + 1);
                // indexOf finds the first dot, so "a.b.ttf" gives the name "a".
                String name = lastName.substring(0, lastName.indexOf('.'));
                // replace changes every occurrence of the name in the URL, not only the final
                // segment; "+" becomes "%20" so spaces are encoded as in a path.
                try {
                    // 对文件名部分做URL编码
                    url = url.replace(name, URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // An entry whose encoding fails is left out of the list, and the remaining
                    // entries are still processed.
                    continue;
                }
                FontManager.FontItem item = new FontManager.FontItem(false, name, lastName);
                item.setLabel(url);
                list.add(item);
            }
            styleChooseView.setFonts(list);
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String i, String msg) {
        // Any request failure shows one fixed toast and leaves the current font list as it was.
        ToastUtil.showToast(styleChooseView.getContext(), "无法更新字体库列表");
    }
}
