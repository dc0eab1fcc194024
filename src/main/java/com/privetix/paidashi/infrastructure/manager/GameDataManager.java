package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.domain.SortItem;
import com.privetix.paidashi.infrastructure.http.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Game categories and their games from the game nav request, kept once loaded.
 */
public class GameDataManager {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = 1;

    @Inject
    IHttpRequestClient client;
    @Inject
    RequestParamsFactory paramsFactory;
    @Inject
    ICache cache;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    /** True once the game data has been loaded. */
    public boolean hasGotGameDataFlag = false;
    private final HashMap<SortItem, ArrayList<SortItem>> data = new HashMap<>();
    private OnGotGameDataListener listener;

    public GameDataManager() {
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }

    public HashMap<SortItem, ArrayList<SortItem>> getData() {
        return data;
    }

    public void setOnGotGameDataListener(OnGotGameDataListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the categories; the reply's "data" holds one object per category with "id", "name"
     * and its games in "list", each with "id" and "name". The listener hears RESULT_OK or
     * RESULT_FAIL.
     */
    public void requestGameData() {
        client.get(HttpUrl.GAME_DATA_URL, new HttpPrivetixJsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject result) {
                JSONArray categories = result.optJSONArray("data");
                if (categories == null) {
                    notifyListener(RESULT_FAIL);
                    return;
                }
                data.clear();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    if (category == null) {
                        continue;
                    }
                    ArrayList<SortItem> games = new ArrayList<>();
                    JSONArray list = category.optJSONArray("list");
                    for (int j = 0; list != null && j < list.length(); j++) {
                        JSONObject game = list.optJSONObject(j);
                        if (game != null) {
                            games.add(new SortItem(game.optInt("id", SortItem.ID_UNDEFINED), game.optString("name")));
                        }
                    }
                    data.put(new SortItem(category.optInt("id", SortItem.ID_UNDEFINED), category.optString("name")), games);
                }
                hasGotGameDataFlag = true;
                notifyListener(RESULT_OK);
            }

            @Override
            protected void onFail(Throwable error, String code, String message) {
                notifyListener(RESULT_FAIL);
            }
        });
    }

    private void notifyListener(int resultCode) {
        if (listener != null) {
            listener.handler(resultCode);
        }
    }

    public interface OnGotGameDataListener {
        void handler(int resultcode);
    }
}
