package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.utils.ClickThrottle;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.mainmyvideo.ImportMaterialActivityTest;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.protocol.paidashi.event.RequestShareEvent;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The help page, the share screen and the background-music picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class HelpShareMusicScreensTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void tearDown() {
        AppConstants.outShare = false;
    }

    // --- 51. Help / FAQ

    @Test
    public void helpWithoutAPackageShowsTheBundledPageAndAsksForANewOne() throws Exception {
        HelperActivity help = open(HelperActivity.class, intent(HelperActivity.class));
        assertEquals("file:///android_asset/pds_help/index.html", shadowOf(webView(help)).getLastLoadedUrl());
        help.getAssets().open("pds_help/index.html").close();
        assertEquals("问题反馈", help.titleBar.getRightLabelText());
        assertTrue(AppGraph.http.lastUrl.contains("/module/package_v2.json?"));
    }

    @Test
    public void helpDownloadsTheNewPackageOfItsVersionAndShowsIt() throws Exception {
        HelperActivity help = open(HelperActivity.class, intent(HelperActivity.class));
        String name = "pds_help_v" + help.helpRepository.getAppVersionCode();
        AppGraph.http.answer("package_v2.json", "[{\"name\":\"pds_help_v999\",\"md5\":\"x\",\"url\":\"http://cdn.example/old.zip\"},"
                + "{\"name\":\"" + name + "\",\"md5\":\"m1\",\"url\":\"http://cdn.example/help.zip\"}]");
        idle(0);
        assertEquals("http://cdn.example/help.zip", AppGraph.http.lastUrl);
        assertEquals("m1", help.helpRepository.getHelperMd5());

        AppGraph.http.lastCallback.onStart();
        AppGraph.http.lastCallback.onBytesSuccess(zip(name + "/index.html", "<p>faq</p>"));
        AppGraph.http.lastCallback.onFinish();
        idle(0);
        File index = new File(help.getFilesDir(), name + "/index.html");
        assertTrue(index.exists());
        assertEquals("file:///" + index.getAbsolutePath(), shadowOf(webView(help)).getLastLoadedUrl());
    }

    private static byte[] zip(String entry, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        out.putNextEntry(new ZipEntry(entry));
        out.write(text.getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        return bytes.toByteArray();
    }

    private static WebView webView(HelperActivity help) {
        return help.webView.getWebView();
    }

    // --- 52. Share

    /** The extras SettingActivity.shareApp passes. */
    private static Intent shareAppIntent() {
        Intent intent = intent(ShareActivity.class);
        intent.putExtra("type", "photo");
        intent.putExtra("photoPath", new File(RuntimeEnvironment.getApplication().getFilesDir(), "paidashi_thumb.png").getAbsolutePath());
        intent.putExtra("targetUrl", "http://m.portal.example/mobile/paidashi/");
        intent.putExtra("shareContent", "我在用拍大师录制游戏视频，快来一起玩吧！");
        intent.putExtra("title", "拍大师");
        intent.putExtra("isFromSetting", true);
        return intent;
    }

    public static class HostSide {
        final List<RequestShareEvent> requests = new ArrayList<>();

        public void onEvent(RequestShareEvent event) {
            requests.add(event);
        }
    }

    @Test
    public void shareInAHostThatSharesAsksTheHostAndCloses() {
        AppGraph.startInHost();
        AppConstants.outShare = true;
        HostSide host = new HostSide();
        PrivetixBus.register(host);
        try {
            ShareActivity share = open(ShareActivity.class, shareAppIntent());
            assertTrue(share.isFinishing());
            assertEquals(1, host.requests.size());
            assertEquals("shareView", host.requests.get(0).getType());
            assertEquals("拍大师", host.requests.get(0).getShareData().title);
            assertEquals("http://m.portal.example/mobile/paidashi/", host.requests.get(0).getShareData().targetUrl);
            assertTrue(host.requests.get(0).getShareData().fromSettingFlag);
        } finally {
            PrivetixBus.unRegister(host);
        }
    }

    @Test
    public void shareOnItsOwnShowsThePlatformsAndAFailedShareSaysSo() {
        ShareActivity share = open(ShareActivity.class, shareAppIntent());
        assertFalse(share.isFinishing());
        GridView grid = (GridView) share.findViewById(R.id.shareGridView);
        assertNotNull(grid);
        assertEquals(6, grid.getAdapter().getCount());
        // Taps within 500 ms of the clock's start count as repeats; the test clock starts near 0.
        idle(600);
        // Sina Weibo (no app check): the share stand-in answers failed.
        grid.performItemClick(null, 4, 4);
        assertTrue(AppGraph.shownTexts().contains("分享失败"));
    }

    @Test
    public void aShareWithNoPictureStillSharesItsLink() {
        Intent intent = shareAppIntent();
        intent.removeExtra("photoPath");
        UMWeb web = sharedLink(intent);
        assertNotNull(web);
        assertEquals("http://m.portal.example/mobile/paidashi/", web.url);
        assertEquals("拍大师", web.title);
    }

    @Test
    public void aGifPhotoSharesWithItsPictureAsThumbnail() {
        // the extras PhotoPreviewActivityV3.shareCurrentPhoto puts for an imported gif
        Intent intent = intent(ShareActivity.class);
        intent.putExtra("type", "photo");
        intent.putExtra("photoPath", "/sdcard/DCIM/party.gif");
        intent.putExtra("targetUrl", "");
        intent.putExtra("shareContent", "");
        intent.putExtra("title", "#拍大师#");
        UMWeb web = sharedLink(intent);
        assertNotNull(web.thumb);
        assertEquals(0, web.thumb.resId);
    }

    /** Opens the share screen with these extras, taps Sina Weibo and gives the link it shared. */
    private UMWeb sharedLink(Intent intent) {
        ShareActivity share = open(ShareActivity.class, intent);
        // a tap of an earlier test in this JVM is not taken for a repeat of this one
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClick", 0L);
        idle(600);
        ((GridView) share.findViewById(R.id.shareGridView)).performItemClick(null, 4, 4);
        Object service = ReflectionHelpers.getField(share.shareView, "shareManager");
        UMWeb web = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "shareAction"), "media");
        // the stand-in's failed share toast goes before the next test
        idle(5000);
        return web;
    }

    // --- 30. Background music

    /** Types a keyword into the music screen's search box and waits out its 1 s text watcher. */
    private static GetMusicActivity search(String keyword) throws Exception {
        GetMusicActivity music = openMusic();
        music.searchView.requestFocus();
        music.searchView.setText(keyword);
        idle(1100);
        return music;
    }

    private static GetMusicActivity openMusic() throws Exception {
        GetMusicActivity music = open(GetMusicActivity.class, intent(GetMusicActivity.class));
        for (int i = 0; i < 40 && !music.loaded; i++) {
            Thread.sleep(50);
        }
        idle(600);
        return music;
    }

    @Test
    public void musicListsTheSavedMusicAndReturnsTheChosenClip() throws Exception {
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        new FileOutputStream(song).close();
        StoryAssetCenter.getInstance().createMusicClip(song.getAbsolutePath(), "song.mp3", 65000);

        GetMusicActivity music = openMusic();
        assertEquals(View.VISIBLE, music.findViewById(R.id.tv_no_music_tips).getVisibility());
        ((ViewGroup) music.findViewById(R.id.sl_music)).getChildAt(1).performClick();
        assertEquals(GetMusicActivity.MODE_DOWNLOADED, music.mode);
        ListView list = (ListView) music.findViewById(R.id.smlv);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_function).performClick();

        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        MusicClipVO chosen = shadowOf(music).getResultIntent().getParcelableExtra(GetMusicActivity.RESULT_KEY);
        assertEquals(song.getAbsolutePath(), chosen.getPath());
    }

    /** The device's songs in the media store; the scan waits before the third one until it is let go. */
    public static class Songs extends ImportMaterialActivityTest.Gallery {
        static final List<Object[]> rows = new ArrayList<>();
        static final CountDownLatch reached = new CountDownLatch(1);
        static final CountDownLatch go = new CountDownLatch(1);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor songs = new MatrixCursor(new String[]{"_data", "duration", "_display_name"}) {
                @Override
                public boolean onMove(int oldPosition, int newPosition) {
                    if (newPosition == 2) {
                        reached.countDown();
                        try {
                            go.await();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return true;
                }
            };
            for (Object[] row : rows) {
                songs.addRow(row);
            }
            return songs;
        }
    }

    @Test
    public void musicListsEachLocalSongOnceWhenTheScanOutlastsAnUpdate() throws Exception {
        // a 2 s ringtone (too short to list), then two songs
        for (String name : new String[]{"ring.mp3", "a.mp3", "b.mp3"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            new FileOutputStream(file).close();
            Songs.rows.add(new Object[]{file.getPath(), name.startsWith("ring") ? 2000 : 65000, name});
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        GetMusicActivity music = open(GetMusicActivity.class, intent(GetMusicActivity.class));
        // the list shows what the scan has found so far, then the rest once it ends
        assertTrue(Songs.reached.await(5, TimeUnit.SECONDS));
        idle(600);
        Songs.go.countDown();
        for (int i = 0; i < 40 && !music.loaded; i++) {
            Thread.sleep(50);
        }
        idle(600);
        assertEquals(2, ((ListView) music.findViewById(R.id.smlv)).getAdapter().getCount());
    }

    @Test
    public void musicSearchLoadsTheNextPageAfterAFullPageWithAShortClip() throws Exception {
        GetMusicActivity music = search("铃声");
        // a full page of 30 songs, one of them a 2 s ring that the list leaves out
        StringBuilder page = new StringBuilder("{\"status\":1,\"data\":[");
        for (int i = 0; i < 30; i++) {
            page.append(i == 0 ? "" : ",").append("{\"hash\":\"h").append(i).append("\",\"filename\":\"铃声 ")
                    .append(i).append("\",\"timeLength\":").append(i == 5 ? 2 : 60).append(",\"extName\":\"mp3\"}");
        }
        AppGraph.http.answer("search.php", page.append("]}").toString());
        ListView list = (ListView) music.findViewById(R.id.smlv);
        assertEquals(29, list.getAdapter().getCount());

        // the user scrolls to the last song: the next page is asked for
        list.getAdapter().getView(28, null, list);
        assertTrue(AppGraph.http.lastParams.toQueryString().contains("page=2"));
    }

    @Test
    public void musicSearchThatFailsSaysTheNetworkIsDown() throws Exception {
        GetMusicActivity music = search("夜曲");
        assertEquals(GetMusicActivity.MODE_SEARCH, music.mode);
        assertTrue(AppGraph.http.lastUrl.endsWith("/new/app/i/search.php"));
        assertTrue(AppGraph.http.lastParams.toQueryString().contains("keyword="));

        // The search server answers with a failure status.
        AppGraph.http.answer("search.php", "{\"status\":0,\"error\":\"busy\"}");
        assertTrue(AppGraph.shownTexts().contains("网络不可用"));

        // No network, within two seconds: the client reports a failure without an HTTP answer.
        music.search("夜曲", 2);
        AppGraph.http.lastCallback.onFailure(0, "Unable to resolve host");
        assertTrue(AppGraph.shownTexts().contains("网络不可用"));
        // the app runs on past both toasts' time
        idle(5000);
        assertFalse(AppGraph.shownTexts().contains("网络不可用"));
    }

    @Test
    public void musicPreviewThatFailedOfflineIsAskedForAgainOnTheNextTap() throws Exception {
        GetMusicActivity music = search("夜曲");
        AppGraph.http.answer("search.php", "{\"status\":1,\"data\":[{\"hash\":\"h1\",\"filename\":\"夜曲\",\"timeLength\":60,\"extName\":\"mp3\"}]}");
        ListView list = (ListView) music.findViewById(R.id.smlv);
        View row = list.getAdapter().getView(0, null, list);
        // offline: the song's address can't be asked for
        row.findViewById(R.id.iv_play).performClick();
        assertTrue(AppGraph.http.lastUrl.startsWith("http://trackercdn.kugou.com/i"));
        AppGraph.http.lastCallback.onFailure(0, "Unable to resolve host");
        assertTrue(AppGraph.shownTexts().contains("网络不可用"));
        assertFalse(row.findViewById(R.id.iv_play).isActivated());

        // back online, one tap on the song asks for its address again
        int asked = AppGraph.http.requestCount;
        row.findViewById(R.id.iv_play).performClick();
        assertEquals(asked + 1, AppGraph.http.requestCount);
        assertTrue(row.findViewById(R.id.iv_play).isActivated());
        idle(5000);
    }
}
