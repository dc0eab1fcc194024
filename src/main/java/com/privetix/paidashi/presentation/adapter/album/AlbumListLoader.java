/*
 * Loads one page of the user's album list for a paging base class and then sorts it newest first.
 * When the network is up, the request carries the channel, the page number and the page size. A
 * response handler appends parsed albums to the same list this method returns, and for page 1 it
 * also caches the raw array under the full request URL. When the network is off, page 1 is rebuilt
 * from that cached array and a network-off toast is shown. Collaborators are field-injected from
 * the app's component inside the constructor.
 */
package com.privetix.paidashi.presentation.adapter.album;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.paging.BaseListLoader;
import com.privetix.paidashi.domain.entity.AlbumEntity;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumListLoader extends BaseListLoader<AlbumEntity> {
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context appContext;
    @Inject
    KeyValueStore cacheStore;
    @Inject
    SimpleHttpClient httpClient;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    @Inject
    HttpParamsFactory paramsFactory;
    @Inject
    ShareConfig shareConfig;

    @Module
    static class AlbumListLoaderModule {
        AlbumListLoaderModule() {
        }
    }

    public AlbumListLoader(int pageSize) {
        super(pageSize);
        // Injection runs here, so all six fields are set before any page load uses them.
        PaidashiApp.getInstance().getSdk().inject(this);
    }

    @Override // com.privetix.paidashi.paging.BaseListLoader
    public List<AlbumEntity> loadPage(int page, int pageSize) {
        // The response handler receives this list and fills it. On the failure paths it is
        // returned empty or partly filled.
        List<AlbumEntity> listObjects = new ArrayList();
        RequestParams params = this.paramsFactory.create();
        params.put("bid", (Object) this.shareConfig.getChannel());
        params.put("page", Integer.valueOf(page));
        params.put("pageSize", Integer.valueOf(pageSize));
        // The full request URL serves as the offline cache key
        String urlWithoutParams = "http://m.album-service.example/mobile/apps/apps.php?module=auxAlbum&func=UserAlbum&" + params.toString();
        if (NetworkUtil.isNetworkAvailable(this.appContext)) {
            this.httpClient.getWithParams("http://m.album-service.example/mobile/apps/apps.php?module=auxAlbum&func=UserAlbum", params, new AlbumResponseHandler(this, page, urlWithoutParams, listObjects));
        } else {
            // Only page 1 has a cache entry, because the handler writes the cache only for page 1.
            // Offline requests for later pages return an empty list.
            if (page == 1) {
                String json = this.cacheStore.get(urlWithoutParams);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONArray jSONArray = new JSONArray(json);
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            AlbumEntity albumEntity = new AlbumEntity();
                            albumEntity.fillFromJson(jSONObject);
                            listObjects.add(albumEntity);
                        }
                    } catch (JSONException e) {
                        // Albums parsed before a malformed entry stay in the list.
                        e.printStackTrace();
                    }
                }
            }
            // Shown on every offline load, even when cached albums are returned.
            ToastUtil.showSuperToastAlt(this.packageContext, R.string.network_off);
        }
        return listObjects;
    }

    @Override // com.privetix.paidashi.paging.BaseListLoader
    protected void onLoaded(List<AlbumEntity> list) {
        // Sorts the loaded list in place by save time, newest first.
        Collections.sort(list, new AlbumComparator(this));
    }
}
