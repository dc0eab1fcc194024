package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one recommend or search response. Each data item's id and name become a StatusResult
 * appended to this request's list. A search echoes its keyword back to the recommend listener; the
 * recommend request (no keyword) answers the hot-list listener.
 */
class GameRecommendResponseHandler extends ObjectResponseHandler {

    final GameListFetcher fetcher;
    final ArrayList gameInfoList;
    final String keyword;

    GameRecommendResponseHandler(GameListFetcher fetcher, ArrayList gameInfoList, String keyword) {
        this.fetcher = fetcher;
        this.gameInfoList = gameInfoList;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            int nResultCode = json.getInt("code");
            // Code 0 means success and carries total, page and pagesize. Any other code reports
            // status 1 with -1 for the paging numbers.
            if (nResultCode == 0) {
                int total = json.getInt("total");
                int pageNo = json.getInt("page");
                int pageSize = json.getInt("pagesize");
                JSONArray jarr = json.getJSONArray("data");
                int len = jarr.length();
                for (int i = 0; i < len; i++) {
                    JSONObject info = jarr.getJSONObject(i);
                    int gameId = info.getInt("id");
                    String gameName = info.getString("name");
                    StatusResult gameInfo = new StatusResult(gameId, gameName);
                    gameInfoList.add(gameInfo);
                }
                report(0, pageNo, pageSize, total);
            } else {
                report(1, -1, -1, -1);
            }
        } catch (Exception e) {
            report(1, -1, -1, -1);

        }
    }

    /**
     * A transport failure reports status 1 with the list, which is still empty because onSuccess
     * never ran.
     */
    @Override
    public void onFailure(Throwable error, String response, String message) {
        report(1, -1, -1, -1);
    }

    /**
     * The recommend request (no keyword) feeds the hot list set with setNavListener; a search
     * answers the recommend listener.
     */
    private void report(int status, int page, int pageSize, int total) {
        if (keyword == null) {
            if (fetcher.navListener != null)
                fetcher.navListener.onHotListLoaded(status, gameInfoList);
        } else if (fetcher.recommendListener != null) {
            fetcher.recommendListener.onRecommend(keyword, status, gameInfoList, page, pageSize, total);
        }
    }
}
