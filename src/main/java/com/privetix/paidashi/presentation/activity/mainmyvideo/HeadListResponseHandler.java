/*
 * Handles the font-list response. A nonzero code shows the server message; otherwise each entry's
 * URL becomes a font item whose label is the URL with its base file name URL-encoded. Among these
 * items, the one with a single fixed file name is picked and passed to a downloader, and no other
 * font is downloaded.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.download.MusicEntityHandler;
import com.privetix.paidashi.common.stats.FontManager;

class HeadListResponseHandler extends ObjectResponseHandler {
   final MyVIdeoHeaderFragment fragment;

   HeadListResponseHandler(MyVIdeoHeaderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   protected void onFailure(Throwable error, String response, String message) {
   }

   @Override
   protected void onSuccess(JSONObject response) {
      // A missing code defaults to -1, so it counts as a failure.
      if(response.optInt("code", -1) != 0) {
         ToastUtil.showToast(this.fragment.getActivity(), response.optString("msg"));
      } else {
         JSONArray data = response.optJSONArray("data");
         ArrayList fonts = new ArrayList();

         for(int i = 0; i < data.length(); ++i) {
            JSONObject entry = data.optJSONObject(i);
            String url = entry.optString("url");
            // For example, a url ending in /a b.ttf gives fileName a b.ttf and baseName a b, and
            // replace() turns every a b in the url into a+b.
            String fileName = url.substring(1 + url.lastIndexOf('/'));
            String baseName = fileName.substring(0, fileName.indexOf('.'));

            String encodedUrl;
            try {
               encodedUrl = url.replace(baseName, URLEncoder.encode(baseName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
               // An entry whose name cannot be encoded is skipped rather than added.
               continue;
            }
            FontManager.FontItem font = new FontManager.FontItem(false, baseName, fileName);
            font.setLabel(encodedUrl);
            fonts.add(font);
         }

         FontManager.FontItem defaultFont = null;
         Iterator iterator = fonts.iterator();

         // The loop keeps scanning after a match, so if several items match, the last one wins.
         while(iterator.hasNext()) {
            FontManager.FontItem candidate = (FontManager.FontItem)iterator.next();
            if("站酷高端黑.ttf".equals(candidate.getFileName())) {
               defaultFont = candidate;
            }
         }

         MusicEntityHandler handler = new MusicEntityHandler(1);
         if(defaultFont != null) {
            handler.download(defaultFont);
         }
      }

   }
}
