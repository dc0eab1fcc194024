package com.privetix.paidashi.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.PaidashiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

/**
 * The root tool download: without the tool's apk, launch fetches it through the app's
 * HTTP client behind a progress dialog, saves it and asks the package installer to install it;
 * with the apk on disk it asks the installer straight away, with no download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class RootDownloaderTest {

    private static void assertInstallPrompt(Intent intent, String apkPath) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Uri.fromFile(new File(apkPath)), intent.getData());
    }

    @Test
    public void downloadsTheToolOnceThenInstallsTheSavedApk() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PaidashiApp.getInstance().setCurrentActivity(screen);
        RootDownloader downloader = AppGraph.sdk.getRootDownloader();
        assertTrue(downloader.apkPath.endsWith("/download/super360.apk"));
        new File(downloader.apkPath).delete();

        downloader.launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(
                "http://msoftdl.360.cn/mobilesafe/shouji360/360safesis/8013/360ROOT.apk"), AppGraph.http.urls());
        assertTrue(AppGraph.shownTexts().toString(), AppGraph.shownTexts().contains("360超级ROOT"));
        assertTrue(AppGraph.shownTexts().contains("开始下载"));
        // a second tap while it downloads starts nothing more
        downloader.launch();
        assertEquals(1, AppGraph.http.urls().size());

        AppGraph.http.answer("360ROOT.apk", "apk bytes");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, new File(downloader.apkPath).length());
        assertTrue(AppGraph.shownTexts().isEmpty());
        assertInstallPrompt(shadowOf(app).getNextStartedActivity(), downloader.apkPath);

        // the apk is there now: straight to the installer
        downloader.launch();
        assertEquals(1, AppGraph.http.urls().size());
        assertInstallPrompt(shadowOf(app).getNextStartedActivity(), downloader.apkPath);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
