/*
 * Holds the endpoint addresses the app calls as string constants, plus one helper that builds a
 * per-user page address. Some constants are formed by appending a query string to one of the two
 * bases, DOMAIN or DOMAIN2, so changing a base moves every constant derived from it. The rest are
 * written out in full and keep their hosts. Nothing here sends requests; callers read these values
 * and add their own parameters.
 */
package com.privetix.paidashi.infrastructure.http;

/**
 * 项目的url请求
 */

public class HttpUrl {

    //api
    public final static String DOMAIN = "http://m.videohub.example/api/mobile.php";
    /**
     * Base for REGISTER, LOGIN_QQ, LOGIN_WX and LOGIN2, which append module selectors to it;
     * DOMAIN plays the same role for GAME_DATA_URL and LOGIN.
     */
    public final static String DOMAIN2 = "http://m.videohub.example/mobile/apps/apps.php";
    public static final String DOMAIN_TEST = "http://test1.m.videohub.example/mobile/apps/apps.php";

    public static final String REGISTER_GET_VERIFY_CODE = "http://m.videohub.example/bus/urs/usercheck.php";
    public static final String REGISTER_SEND_VERIFY_CODE = "http://m.videohub.example/app/www/apps/ums.php";
    public static final String REGISTER_CAPTCHA_URL = "http://m.videohub.example/app/www/common/captcha.php";
    public static final String PROTOCOL = "http://m.videohub.example/app/www/templates/mobile/guide/uploadAgreement.html";
    /*云控*/
    public static final String CDN_CLOUND_SWITCH_URL="http://so.videohub.example/app/www/templates/cdn_policy_telecom.txt";
    //注册
    public static final String REGISTER = DOMAIN2 + "?module=register";

    //推荐游戏
    public final static String GAME_DATA_URL = DOMAIN + "?action=gameNav";
    public static final String LOGIN = DOMAIN + "?action=login"; //登陆
    /**
     * The ranking pages below share one path pattern and differ only in their action, key and
     * timeLimit segments; YEARS_POPULAR uses a 7day limit where the others use day.
     */
    public final static String GAME_RH = "http://m.videohub.example/mobile/apps/top_action-appGame_key-11616_sort-click_timeLimit-day_Pds-s.html";  //热血
    public final static String GAME_CF = "http://m.videohub.example/mobile/apps/top_action-appGame_key-12541_sort-click_timeLimit-day_Pds-s.html"; //cf
    public final static String GAME_MC = "http://m.videohub.example/mobile/apps/top_action-appGame_key-900_sort-click_timeLimit-day_Pds-s.html"; //我的世界
    public final static String GAME_OTHER = "http://m.videohub.example/mobile/apps/top_action-appGame_key-other_sort-click_timeLimit-day_Pds-s.html"; //其他
    public final static String DAYS_POPULAR = "http://m.videohub.example/mobile/apps/top_action-appGame_key-all_sort-click_timeLimit-day_Pds-s.html"; //近期流行
    public final static String YEARS_POPULAR = "http://m.videohub.example/mobile/apps/top_action-game_key-allshouyou_sort-click_timeLimit-7day_Pds-s.html"; //近期流行
    /**
     * Ends at the page segment with no value, so it is only a prefix: a page number, and any
     * suffix, must be appended before it forms a complete address.
     */
    public final static String HOT_GAME_DATA_URL = "http://m.videohub.example/mobile/apps/apps_module-paidashi_func-gameRecommend_os-1_page-";  //热门游戏


    /**
     * These endpoints already carry module and func in their own query string, so any further
     * query parameters have to be joined with '&' rather than '?'.
     */
    public final static String VIP_SHOW = "http://m.videohub.example/mobile/apps/apps.php?module=paidashi&func=ShowVipCard"; //vip信息
    public final static String GET_SHILIAN_INFO = "http://m.videohub.example/mobile/apps/apps.php?module=paidashi&func=taskRecommend"; //获取试炼赛
    public final static String QUERY_VIDEOS = "http://m.videohub.example/mobile/apps/apps.php?module=paidashi&func=userAsset"; //查询视频
    public final static String CLASSIC_WORK = "http://m.videohub.example/mobile/apps/apps.php?module=paidashi&func=daka"; //个人中心底部具体展示地址
    public final static String JOIN_SHILIAN = "http://www.videohub.example/app/www/dou.php?action=addAssetToTask"; //参赛试炼赛
    public final static String FIND_PASSWORD = "http://m.videohub.example/getpass.php"; //找回密码，跳到页面找回
    public final static String BINDING_PHONE = "http://m.videohub.example/mobile/apps/home.php?action=bindPhone"; //绑定手机
    public final static String BINDING_VERIFY_CODE = "http://m.videohub.example/apps/ums.php"; //绑定手机获取验证码
    public final static String LOGIN_QQ = DOMAIN2 + "";
    public final static String LOGIN_WX = DOMAIN2 + "";
    public final static String LOGIN2 = DOMAIN2 + "?module=login";
    /**
     * Ends with '?', so a query string can be appended directly.
     */
    public final static String HELPER_ZIP_URL = "http://www.videohub.example/app/www/templates/mobile/dest/module/package_v2.json?";
    /**
     * The targetUrl query value is itself a percent-encoded address, and aid follows it as a
     * separate parameter.
     */
    public final static String PRIVETIX_APK_DOWNLOAD_URL = "http://m.videohub.example/stats/acss/acss.php?targetUrl=http%3A%2F%2Fwww.videohub.example%2Fapi%2FclickStats.php%3Faction%3DmapDown&aid=123404";
    public final static String CHECK_UPDATE = "http://www.clipstudio.example/common/api/android_version";
    public final static String CREATE_ALBUM = "http://m.videohub.example/mobile/apps/apps.php?module=auxAlbum&func=create"; //创建专辑
    public final static String QUERY_ALBUM = "http://m.videohub.example/mobile/apps/apps.php?module=auxAlbum&func=UserAlbum"; //查询用户的专辑
    public final static String SUPER_360_URL = "http://msoftdl.360.cn/mobilesafe/shouji360/360safesis/8013/360ROOT.apk";

    public final static String SEARCH_MUSIC = "http://mobilecdn.kugou.com/new/app/i/search.php";
    public final static String GET_MUSIC_URL = "http://trackercdn.kugou.com/i";

    public final static String LOGIN_COOLPIXEL = "http://www.clipstudio.example/oauth/api/checkStatus";

    /**
     * Substitutes bid into the page name with String.format: a bid of 42 gives a path ending in
     * card_bid-42.html, and a null bid is rendered as the text null.
     */
    public static String getHomeUrl(String bid) {
        return String.format("http://m.videohub.example/mobile/home_action-card_bid-%s.html", bid);
    }

}
