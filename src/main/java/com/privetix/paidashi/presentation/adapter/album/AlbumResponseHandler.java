/*
 * Handles the album list response for one page. It parses the "data" array into album entities and
 * appends them to the loader's result list. For page 1 it stores the raw array in the loader's
 * cache store under the request URL. On failure it shows the response text as a toast.
 */
package com.privetix.paidashi.presentation.adapter.album;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.domain.entity.AlbumEntity;
import com.privetix.framework.support.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlbumResponseHandler extends ObjectResponseHandler {
    final AlbumListLoader loader;
    final int page;
    final String cacheKey;
    final List results;

    AlbumResponseHandler(AlbumListLoader loader, int page, String cacheKey, List results) {
        this.loader = loader;
        this.page = page;
        this.cacheKey = cacheKey;
        this.results = results;
    }

    @Override // com.privetix.framework.beans.net.ObjectResponseHandler
    protected void onSuccess(JSONObject jsonResponse) {
        try {
            // A missing or non-array "data" value throws JSONException, which is caught below; the
            // list and the cache are then left untouched.
            JSONArray albums = jsonResponse.getJSONArray("data");
            // Only the first page is cached for offline use
            if (this.page == 1) {
                // The cache is written before parsing, so the whole array is kept even if an entry
                // below fails to parse.
                this.loader.cacheStore.put(this.cacheKey, albums.toString());
            }
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                AlbumEntity albumEntity = new AlbumEntity();
                albumEntity.fillFromJson(album);
                this.results.add(albumEntity);
            }
        } catch (JSONException e) {
            // Entities added before a bad entry remain in the results.
            e.printStackTrace();
        }
    }

    @Override // com.privetix.framework.beans.net.ObjectResponseHandler
    protected void onFailure(Throwable throwable, String errorMessage, String stringResponse) {
        // Shows stringResponse as the toast text; the results list is left unchanged.
        ToastUtil.showSuperToastAlt(this.loader.packageContext, stringResponse);
    }
}
