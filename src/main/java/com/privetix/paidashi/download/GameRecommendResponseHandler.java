package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one recommend or search response. Each data item's id and name become a StatusResult
 * appended to this request's list, and the keyword is echoed back to the listener.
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
                if (fetcher.recommendListener != null)
                    fetcher.recommendListener.onRecommend(keyword, 0, gameInfoList, pageNo, pageSize, total);
            } else if (fetcher.recommendListener != null) {
                fetcher.recommendListener.onRecommend(keyword, 1, gameInfoList, -1, -1, -1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A transport failure reports status 1 with the list, which is still empty because onSuccess
     * never ran.
     */
    @Override
    public void onFailure(Throwable error, String response, String message) {
        if (fetcher.recommendListener != null)
            fetcher.recommendListener.onRecommend(keyword, 1, gameInfoList, -1, -1, -1);
    }
}
