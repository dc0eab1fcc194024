package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privetix.paidashi.common.config.Urls;
import com.privetix.paidashi.common.stats.StatsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start's config requests, as init sends them; the player's statistics use that config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StartConfigTest {
    private static final String CDN_POLICY = "{\"totalPercent\":100,\"cdnNum\":2,\"cdnList\":["
            + "{\"c\":\"v1.videohub.example\",\"w\":\"60\"},{\"c\":\"v2.videohub.example\",\"w\":\"40\"}]}";

    @Test
    public void startReadsTheAdConfigAndTheCdnPolicy() {
        PaidashiApp app = PaidashiApp.getInstance();
        app.httpClient.getAsync(Urls.adUrl, new AdConfigCallback(app));
        app.httpClient.getAsync(Urls.cdnPolicyUrl, new DomainDataCallback(app));
        AppGraph.http.answer("/common/api/ad", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"bannerAdType\":1,\"vipPromotion\":0}}");
        AppGraph.http.answer("cdn_policy_telecom.txt", CDN_POLICY);
        assertEquals(1, app.bannerAdType);
        assertEquals("v2.videohub.example", app.p2pConfig.getCdnList().get(1).getCdnName());

        // an answer without data turns the banner ad type back off
        app.httpClient.getAsync(Urls.adUrl, new AdConfigCallback(app));
        AppGraph.http.answer("{\"code\":1,\"msg\":\"busy\"}");
        assertEquals(0, app.bannerAdType);
    }

    @Test
    public void playStatisticsNameTheCdnOfThePlayedUrl() {
        PaidashiApp.getInstance().p2pConfig = new com.privetix.paidashi.domain.P2pConfig(CDN_POLICY);
        StatsReporter.reportPlay(RuntimeEnvironment.getApplication(), "http://v2.videohub.example/w/7.mp4", "1", "0", 420, "mp4");
        assertEquals("http://qs.statsserver.example:8982/notify.shtml", AppGraph.http.lastUrl);
        assertTrue(AppGraph.http.lastParams.toQueryString().contains("saddr=v2.videohub.example"));
    }
}
