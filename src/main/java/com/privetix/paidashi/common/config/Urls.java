/*
 * Collects the app's fixed HTTP endpoints, grouped by feature: login, VIP, register, uploads,
 * tasks, profile edits, banners, check-in, promotions, space and cards. Several entries are built
 * by appending a query string to appsEndpoint, and a few are incomplete prefixes or templates that
 * callers finish by appending a value or formatting. buildCardUrl is the only method; it fills a
 * card id into a fixed template. All fields are compile-time constant strings, so Java inlines
 * them into the classes that read them, and callers must be recompiled after a change.
 */
package com.privetix.paidashi.common.config;

public class Urls {
    // App/API 默认入口
    public static final String appsEndpoint = "http://m.videoapp.example/mobile/apps/apps.php";
    /**
     * These three alternates repeat appsEndpoint's text instead of referring to it, so editing
     * appsEndpoint leaves them unchanged.
     */
    public static final String appsEndpointAlt = "http://m.videoapp.example/mobile/apps/apps.php";
    public static final String appsEndpointThird = "http://m.videoapp.example/mobile/apps/apps.php";
    public static final String appsEndpointFourth = "http://m.videoapp.example/mobile/apps/apps.php";
    /**
     * The same path on a separate test host.
     */
    public static final String testAppsEndpoint = "http://test1.m.videoapp.example/mobile/apps/apps.php";
    // 模板 JSON
    public static final String packageJsonUrl = "http://www.videoapp.example/app/www/templates/mobile/dest/module/package_v2.json?";
    public static final String czzlmMobileUrl = "http://czzlm.videoapp.example/mobile";
    public static final String czzlmTestTemplatesUrl = "http://czzlm.videoapp.example/mobile?dev&testTemplates=test1";
    /**
     * Same value as czzlmTestTemplatesUrl; the two must be edited separately.
     */
    public static final String testTemplatesUrl = "http://czzlm.videoapp.example/mobile?dev&testTemplates=test1";
    public static final String cdnPolicyUrl = "http://so.videoapp.example/app/www/templates/cdn_policy_telecom.txt";
    public static final String starUrl = "http://star.videoapp.example/m/";
    public static final String headXmlUrl = "http://download.videoapp.example/material/new/1/head.xml";
    public static final String headVersionXmlUrl = "http://download.videoapp.example/material/new/1/headVersion.xml";
    public static final String aboutSrvUrl = "http://www.videoapp.example/about/srv.html";
    // Statistics
    public static final String trackerUrl = "http://trackercdn.kugou.com/i";
    public static final String kugouSearchUrl = "http://mobilecdn.kugou.com/new/app/i/search.php";
    /**
     * The targetUrl value is already percent-encoded inside this string, so it must not be encoded
     * again; aid is fixed.
     */
    public static final String statsClickUrl = "http://m.videoapp.example/stats/acss/acss.php?targetUrl=http%3A%2F%2Fwww.videoapp.example%2Fapi%2FclickStats.php%3Faction%3DmapDown&aid=123404";
    public static final String statisticsUrl = "http://videocenter.videoapp.example/sy/mobile/pdsupload/statistics";
    // 登录
    public static final String loginUrl = appsEndpoint + "?module=login";
    public static final String loginApiUrl = "http://m.videoapp.example/api/mobile.php?action=login";
    public static final String changePhoneUrl = "http://m.videoapp.example/mobile/password.php?action=phone";
    public static final String bindPhoneUrl = "http://m.videoapp.example/mobile/apps/home.php?action=bindPhone";
    public static final String userCheckUrl = "http://m.videoapp.example/bus/urs/usercheck.php";
    public static final String captchaUrl = "http://m.videoapp.example/app/www/common/captcha.php";
    // VIP
    public static final String vipCardUrl = appsEndpoint + "?module=paidashi&func=ShowVipCard";
    public static final String vipUserUrl = "http://api.videoapp.example/mobile/user/vip";
    // 注册
    public static final String registerUrl = appsEndpoint + "?module=register";
    public static final String regGiveUrl = "http://api.videoapp.example/common/api/regGive_action";
    public static final String regThreeVipTipsUrl = "http://api.videoapp.example/api/ios/cut?v=regThreeVipTips";
    public static final String idolDistributionUrl = "http://api.videoapp.example/api/idol/distribution/check?ua=mobile";
    // 我的上传
    public static final String userAssetUrl = appsEndpoint + "?module=paidashi&func=userAsset";
    /**
     * Holds a %1$s placeholder for String.format, e.g. assetId "42" yields "..._assetId-42.html".
     */
    public static final String assetIndexUrl = "http://m.videoapp.example/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html";
    public static final String userAlbumUrl = appsEndpoint + "?module=auxAlbum&func=UserAlbum";
    public static final String createAlbumUrl = appsEndpoint + "?module=auxAlbum&func=create";
    public static final String addAssetToTaskUrl = "http://www.videoapp.example/app/www/dou.php?action=addAssetToTask";
    public static final String uploadAgreementUrl = "http://m.videoapp.example/app/www/templates/mobile/guide/uploadAgreement.html";
    public static final String umsUrl = "http://m.videoapp.example/app/www/apps/ums.php";
    public static final String umsAltUrl = "http://m.videoapp.example/apps/ums.php";
    // 任务
    public static final String taskRecommendUrl = appsEndpoint + "?module=paidashi&func=taskRecommend";
    public static final String gameTopUrl = "http://m.videoapp.example/mobile/top_videoapp.html#t/game?dev";
    public static final String gameNavUrl = "http://m.videoapp.example/api/mobile.php?action=gameNav";
    /**
     * These game list pages differ only in the key segment (12541, all, 11616, other, 900) and
     * share sort-click and day limits.
     */
    public static final String gameListUrlKey12541 = "http://m.videoapp.example/mobile/apps/top_action-appGame_key-12541_sort-click_timeLimit-day_Pds-s.html";
    public static final String gameListAllUrl = "http://m.videoapp.example/mobile/apps/top_action-appGame_key-all_sort-click_timeLimit-day_Pds-s.html";
    public static final String gameKey11616Url = "http://m.videoapp.example/mobile/apps/top_action-appGame_key-11616_sort-click_timeLimit-day_Pds-s.html";
    public static final String gameOtherUrl = "http://m.videoapp.example/mobile/apps/top_action-appGame_key-other_sort-click_timeLimit-day_Pds-s.html";
    public static final String gameListKey900Url = "http://m.videoapp.example/mobile/apps/top_action-appGame_key-900_sort-click_timeLimit-day_Pds-s.html";
    /**
     * Ends right after "page-", so a caller must append the page value and any suffix itself.
     */
    public static final String gameRecommendUrl = "http://m.videoapp.example/mobile/apps/apps_module-paidashi_func-gameRecommend_os-1_page-";
    /**
     * Unlike the game lists above, this uses action-game and a 7day time limit.
     */
    public static final String shouyouListUrl = "http://m.videoapp.example/mobile/apps/top_action-game_key-allshouyou_sort-click_timeLimit-7day_Pds-s.html";
    public static final String uploadPortraitUrl = "http://m.videoapp.example/mobile/apps/home.php?action=UploadPortrait";
    // 修改昵称/性别/密码
    public static final String modifyNicknameUrl = "http://m.videoapp.example/mobile/apps/home.php?action=modityInfo&nickname=";
    public static final String modifyPasswordUrl = "http://m.videoapp.example/mobile/apps/password.php?action=modifyPasswordSelf&newPassword=";
    public static final String modifyGenderUrl = "http://m.videoapp.example/mobile/apps/home.php?action=modityGender&gender=";
    /**
     * Uses an "html=" parameter with a dash-joined path instead of the module and func pairs used
     * elsewhere.
     */
    public static final String bannerListUrl = appsEndpoint + "?html=module-paidashi_func-getBannerlist";
    public static final String bannerPageUrl = "http://www.videoapp.example/dashi/banner.html";
    public static final String oneAdCutUrl = "http://api.videoapp.example/common/api/oneAd_cut";
    public static final String apk360Url = "http://msoftdl.360.cn/mobilesafe/shouji360/360safesis/8013/360ROOT.apk";
    // 签到
    public static final String dakaUrl = appsEndpoint + "?module=paidashi&func=daka";
    // 推广
    public static final String promotionsUrl = "http://api.videoapp.example/common/api/promotions";
    // 个人空间
    public static final String selfSpaceUrl = appsEndpoint + "?module=space&func=indexSelf&os=1";
    public static final String adUrl = "http://api.videoapp.example/common/api/ad";
    // 卡片
    public static final String apiMobileUrl = "http://m.videoapp.example/api/mobile.php";
    /**
     * Prefix only, with no id and no ".html". buildCardUrl repeats this text instead of using the
     * field, so the two can drift apart.
     */
    public static final String cardUrlPrefix = "http://m.videoapp.example/mobile/home_action-card_bid-";

    /**
     * Formats with %s, e.g. "123" gives "...card_bid-123.html"; a null id becomes the text "null"
     * in the URL.
     */
    public static String buildCardUrl(String cardId) {
        return String.format("http://m.videoapp.example/mobile/home_action-card_bid-%s.html", cardId);
    }
}
