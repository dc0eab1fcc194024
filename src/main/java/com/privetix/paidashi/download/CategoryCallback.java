package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of the game nav request: "data" holds one object per category with "id", "name" and its
 * games in "list", each with "id" and "name". On success the fetcher's nav map is replaced and
 * marked loaded and the status listener hears STATE_NORMAL; otherwise the map stays and the
 * status listener hears STATE_ERROR.
 */
class CategoryCallback extends ObjectResponseHandler {
    final GameListFetcher fetcher;

    CategoryCallback(GameListFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    protected void onSuccess(JSONObject response) {
        JSONArray categories = response.optJSONArray("data");
        if (categories == null || categories.length() == 0) {
            onFailure(null, null, null);
            return;
        }
        HashMap<StatusResult, ArrayList<StatusResult>> nav = new HashMap<>();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            if (category == null) {
                continue;
            }
            ArrayList<StatusResult> games = new ArrayList<>();
            JSONArray list = category.optJSONArray("list");
            for (int j = 0; list != null && j < list.length(); j++) {
                JSONObject game = list.optJSONObject(j);
                if (game != null) {
                    games.add(new StatusResult(game.optInt("id", StatusResult.CODE_NONE), game.optString("name")));
                }
            }
            nav.put(new StatusResult(category.optInt("id", StatusResult.CODE_NONE), category.optString("name")), games);
        }
        fetcher.navMap = nav;
        fetcher.loading = true;
        if (fetcher.statusListener != null) {
            fetcher.statusListener.onStatusChanged(GameListFetcher.STATE_NORMAL);
        }
    }

    @Override
    protected void onFailure(Throwable error, String errorResponse, String description) {
        if (fetcher.statusListener != null) {
            fetcher.statusListener.onStatusChanged(GameListFetcher.STATE_ERROR);
        }
    }
}
