package com.privetix.paidashi.presentation.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.common.stats.FontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subtitle style view's font list and a font's download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StyleChooseViewTest {

    @Test
    public void fontListNamesTheFontsAndAFontDownloadsOrSaysItFailed() throws Exception {
        StyleChooseView style = new StyleChooseView(Robolectric.buildActivity(Activity.class).setup().get());
        style.loadFontList();
        AppGraph.http.answer("/mobile/font/list", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"name\":\"站酷高端黑\",\"url\":\"http://download.example/material/font/站酷高端黑.ttf\"}]}");
        FontManager.FontItem font = style.findFontByName("站酷高端黑");
        assertEquals("http://download.example/material/font/%E7%AB%99%E9%85%B7%E9%AB%98%E7%AB%AF%E9%BB%91.ttf", font.getName());
        assertTrue(font.getValue().endsWith("/ttf/站酷高端黑.ttf"));

        // offline, the download fails and the font can be asked for again
        style.requestFontDownload("站酷高端黑");
        assertEquals(2, font.getState());
        for (int i = 0; i < 50 && font.getState() != 0; i++) {
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(0, font.getState());
        assertEquals("下载字体文件失败,请检测网络", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFontWhoseNameHasASpaceDownloadsFromAPercentEncodedUrl() {
        StyleChooseView style = new StyleChooseView(Robolectric.buildActivity(Activity.class).setup().get());
        style.loadFontList();
        AppGraph.http.answer("/mobile/font/list", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"name\":\"My Font\",\"url\":\"http://download.example/material/font/My Font.ttf\"}]}");
        assertEquals("http://download.example/material/font/My%20Font.ttf", style.findFontByName("My Font").getName());
    }
}
