/*
 * Starts network requests for the game category navigation, the recommended list and paged keyword
 * search, and holds the listeners that the response handlers report to. The constructor runs
 * injection and then seeds a placeholder nav map. Each request gets its own fresh result list,
 * passed to its handler; GameRecommendResponseHandler sends results with no keyword to navListener
 * and search results to recommendListener.
 */
package com.privetix.paidashi.download;

import android.content.Context;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.StatusResult;

import dagger.Module;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 游戏列表请求
 */

public class GameListFetcher {
    /**
     * Status values; GameRecommendResponseHandler reports 0 on success and 1 on any error.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_LOADING = 2;

    @Inject
    SimpleHttpClient netService;
    @Inject
    HttpParamsFactory netImpl;
    @Inject
    KeyValueStore cacheStore;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    HashMap<StatusResult, ArrayList<StatusResult>> navMap;
    ArrayList<StatusResult> recommendList;
    GameListCallback navListener;
    GameRecommendListener recommendListener;
    StatusListener statusListener;

    public boolean loading;

    public GameListFetcher() {
        // Injection has to run first, before anything uses netService or the other injected
        // fields.
        PaidashiApp.getInstance().getSdk().inject(this);
        getNavMap();
    }

    /**
     * Builds the default map on the first call and returns that same map after that.
     */
    public final HashMap<StatusResult, ArrayList<StatusResult>> getNavMap() {
        if (navMap == null) {
            navMap = createDefaultNav();
        }
        return navMap;
    }

    private HashMap<StatusResult, ArrayList<StatusResult>> createDefaultNav() {
        HashMap<StatusResult, ArrayList<StatusResult>> def = new HashMap<StatusResult, ArrayList<StatusResult>>();
        // Placeholder until real data arrives: one category with code -1 holding one game with
        // code -1, both labelled with the load-failed string.
        StatusResult category = new StatusResult(-1, PaiApplication.getAppContext().getString(R.string.loadDataFailed));
        StatusResult gameInfo = new StatusResult(-1, PaiApplication.getAppContext().getString(R.string.loadDataFailed));
        ArrayList<StatusResult> gameList = new ArrayList<>();
        gameList.add(gameInfo);
        def.put(category, gameList);
        return def;
    }

    /**
     * 获得游戏分类网络请求
     */
    public void loadNav() {
        netService.getAsync("http://m.gamehub.example/api/mobile.php?action=gameNav", new CategoryCallback(this));
    }

    /**
     * 请求推荐游戏列表
     */
    public void loadRecommend() {
        // A new list for each call keeps results from separate requests apart; the null keyword
        // routes this result to navListener.
        ArrayList gameInfoList = new ArrayList<StatusResult>();
        netService.getAsync("http://m.gamehub.example/mobile/apps/apps_module-recorder_func-gameRecommend_os-1_page-1.html", new GameRecommendResponseHandler(this, gameInfoList, null));
    }

    /**
     * 搜索游戏
     *
     * @param gamename 游戏名称
     * @param page     页码
     */
    public final void searchGames(String gamename, int page) {
        ArrayList gameInfoList = new ArrayList<StatusResult>();
        // Example: page 2 and name "abc" give ..._page-2_key-abc.html; the name is URL-encoded so
        // spaces and non-ASCII text fit in the path.
        String url = "http://m.gamehub.example/mobile/apps/apps_module-recorder_func-gameRecommend_os-1_page-"
                + String.valueOf(page)
                + "_key-"
                + URLEncoder.encode(gamename)
                + ".html";
        netService.getAsync(url, new GameRecommendResponseHandler(this, gameInfoList, gamename));
    }

    /**
     * 设置通知状态变化监听器
     *
     * @param listener 监听器
     */
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * 设置游戏分类网络请求监听器
     */
    public final void setNavListener(GameListCallback listener) {
        this.navListener = listener;
    }

    /**
     * 设置推荐游戏列表监听器
     *
     * @param recommendListener 监听器
     */
    public final void setRecommendListener(GameRecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    @Module
    static class GameListModule {
    }

    public interface StatusListener {
        void onStatusChanged(int status);
    }

    public interface GameListCallback {
        void onHotListLoaded(int status, ArrayList<StatusResult> gameLists);
    }

    public interface GameRecommendListener {
        void onRecommend(String queryStr, int status, ArrayList<StatusResult> gameInfoList, int page, int pageSize, int total);
    }
}
