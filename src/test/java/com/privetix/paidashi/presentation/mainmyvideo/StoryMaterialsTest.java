package com.privetix.paidashi.presentation.mainmyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.domain.entity.ShowEntity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyVIdeoHeaderFragment;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Materials for a story: the media picker the editor opens, the intro heads (offline) and the
 * recommended-videos feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StoryMaterialsTest {

    /** While set, opening a head.xml download waits for it (a download in flight). */
    private static volatile CountDownLatch headListGate;

    /** The offline connections of AppGraph: a head.xml download waits for the gate first. */
    private static void holdHeadListDownloads() {
        AppGraph.beforeRefusing = new Consumer<URL>() {
            @Override
            public void accept(URL url) {
                CountDownLatch gate = headListGate;
                if (gate != null && url.getPath().endsWith("/head.xml")) {
                    try {
                        gate.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
    }

    @Test
    public void pickerHandsTheTappedClipToTheEditorAndItsImportButtonOpensTheImport() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File video = new File(dir, "pick.mp4");
        File thumb = new File(dir, "pick.jpg");
        new FileOutputStream(video).close();
        new FileOutputStream(thumb).close();
        Dao<VideoClipVO, Integer> videos =
                ReflectionHelpers.getField(StoryAssetCenter.getInstance(), "videoDao");
        TableUtils.clearTable(videos.getConnectionSource(), VideoClipVO.class);
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(video.getPath());
        clip.setThumb(thumb.getPath());
        clip.setDuration(5000);
        clip.setDate(System.currentTimeMillis());
        clip.setSourceFrom(1);
        videos.create(clip);

        // as the editor's add button opens it (request 100, no extras for a story without a head)
        Activity activity = Robolectric.buildActivity(SelectMediaItemActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectMediaItemActivityV2.class))
                .setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        }
        // a day header and the clip
        assertEquals(2, list.getAdapter().getItemCount());

        // 导入 opens the gallery import, whose return (request 102) reloads the list
        activity.findViewById(R.id.tv_import).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImportMaterialActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(102, opened.requestCode);

        layout(list);
        View cell = list.getChildAt(1);
        cell.findViewById(R.id.thumb).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the editor reads "mediaItem" for request 100
        MediaItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("mediaItem");
        assertEquals(video.getPath(), picked.getClip().getPath());
    }

    @Test
    public void thePicturePickersImportOffersPicturesOnly() {
        // as the editor's picture button opens it (EditStoryV3Activity.openPicPicker)
        Activity activity = Robolectric.buildActivity(SelectMediaItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectMediaItemActivity.class)
                        .putExtra(SelectMediaItemActivity.ONLYPIC, true))
                .setup().get();
        activity.findViewById(R.id.tv_right_label).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImportMaterialActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(102, opened.requestCode);
        assertTrue(opened.intent.getBooleanExtra(ImportMaterialActivity.ONLY_PIC_KEY, false));
    }

    @Test
    public void headsShowTheirListOfflineAndAVipHeadAsksForVip() throws Exception {
        File heads = AppDirs.getSubDir("videoheaderclip/");
        new File(heads, "headVersion.xml").delete();
        new File(heads, "localHeadVideo.xml").delete();
        OutputStreamWriter xml = new OutputStreamWriter(
                new FileOutputStream(new File(heads, "head.xml")), "UTF-8");
        xml.write("<head_view>"
                + "<video><head_primary_key>free</head_primary_key><head_name>Free</head_name>"
                + "<vip_use>-1</vip_use><duration>3000</duration></video>"
                + "<video><head_primary_key>gold</head_primary_key><head_name>Gold</head_name>"
                + "<vip_use>1</vip_use><duration>3000</duration></video>"
                + "</head_view>");
        xml.close();

        Activity activity = open(MainMyVideoActivity.TAB_HEADER);
        String offlineText = "当前无网络连接，请检测网络设置";
        // the version check on the download thread fails, its callback comes back on the main looper
        for (int i = 0; i < 50 && !AppGraph.shownTexts().contains(offlineText); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AppGraph.shownTexts().contains(offlineText));

        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        View gold = list.getChildAt(1);
        assertEquals(View.VISIBLE, gold.findViewById(R.id.img_vip_use).getVisibility());
        gold.findViewById(R.id.rl_head_view).performClick();
        // the item's menu: its "use" button (a VIP head for a user without VIP)
        gold.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppGraph.shownTexts().contains("使用高级片头素材需要开通移动拍大师VIP权限哦!"));
        assertFalse(new File(heads, "localHeadVideo.xml").exists());
    }

    @Test
    public void reloadTapWhileTheHeadListDownloadsQueuesNoSecondDownload() {
        holdHeadListDownloads();
        File heads = AppDirs.getSubDir("videoheaderclip/");
        new File(heads, "head.xml").delete();
        new File(heads, "headVersion.xml").delete();
        headListGate = new CountDownLatch(1);
        try {
            // no list yet: the version check (download 1), then the list (download 2)
            Activity activity = open(MainMyVideoActivity.TAB_HEADER);
            activity.findViewById(R.id.fl_no_data).performClick();
            DownloadQueue queue = ReflectionHelpers.getField(headerFragment(activity), "downloadManager");
            assertEquals(DownloadQueue.STATUS_NOT_FOUND, queue.query(3));
        } finally {
            headListGate.countDown();
            headListGate = null;
        }
    }

    @Test
    public void aHeadListThatCannotLoadShowsItsReloadTip() throws Exception {
        File heads = AppDirs.getSubDir("videoheaderclip/");
        new File(heads, "head.xml").delete();
        new File(heads, "headVersion.xml").delete();
        Activity activity = open(MainMyVideoActivity.TAB_HEADER);
        TextView tip = (TextView) activity.findViewById(R.id.tv_reflsh_tip);
        // the list's download fails on the download thread, its callback comes back on the main looper
        for (int i = 0; i < 50 && !"网络异常,点击重新加载!".equals(tip.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("网络异常,点击重新加载!", tip.getText().toString());
        assertTrue(tip.isShown());
    }

    @Test
    public void aNewerHeadListThatComesInReplacesTheShownOne() throws Exception {
        holdHeadListDownloads();
        File heads = AppDirs.getSubDir("videoheaderclip/");
        String site = "http://download.video-app.example/material/new/1/";
        write(new File(heads, "head.xml"), headList("Old"));
        write(new File(heads, "headVersion.xml"), "<head_version><version>1</version></head_version>");
        AppGraph.served.put(site + "headVersion.xml", "<head_version><version>2</version></head_version>".getBytes("UTF-8"));
        AppGraph.served.put(site + "head.xml", headList("New").getBytes("UTF-8"));
        headListGate = new CountDownLatch(1);
        try {
            Activity activity = open(MainMyVideoActivity.TAB_HEADER);
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
            layout(list);
            TextView name = (TextView) list.getChildAt(0).findViewById(R.id.tv_head_video_name);
            assertEquals("Old", name.getText().toString());

            // the version check finds version 2, and the new list comes in
            headListGate.countDown();
            for (int i = 0; i < 50 && !"New".equals(name.getText().toString()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                layout(list);
                name = (TextView) list.getChildAt(0).findViewById(R.id.tv_head_video_name);
            }
            assertEquals("New", name.getText().toString());
        } finally {
            headListGate.countDown();
            headListGate = null;
            AppGraph.served.clear();
        }
    }

    private static String headList(String name) {
        return "<head_view><video><head_primary_key>" + name + "</head_primary_key><head_name>" + name
                + "</head_name><vip_use>-1</vip_use><duration>3000</duration></video></head_view>";
    }

    private static void write(File file, String text) throws Exception {
        OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        out.write(text);
        out.close();
    }

    private static Fragment headerFragment(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof MyVIdeoHeaderFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no heads tab");
    }

    @Test
    public void recommendedFeedListsTheAnsweredVideosAndATapOpensItsPage() {
        Activity activity = open(MainMyVideoActivity.TAB_RECOMMEND);
        AppGraph.http.answer("top_action-appGame_key-all_", "{\"data\":[{\"id\":\"7\","
                + "\"nickname\":\"Ace\",\"title\":\"Clutch\",\"click\":\"12\","
                + "\"big\":\"http://img.example/7.jpg\","
                + "\"url\":\"http://m.videohub.example/v/7.html\"}]}");
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View thumb = root.findViewById(R.id.workThumb);
        assertNotNull(thumb);
        thumb.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://m.videohub.example/v/7.html", started.getStringExtra("url"));
        // the page gets the item's share data with it
        ShareEntity share = started.getParcelableExtra("data");
        assertEquals("Clutch", share.title);
        assertEquals("http://img.example/7.jpg", share.thumb);
    }

    @Test
    public void recommendedFeedOfflineShowsTheVideosLoadedOnline() {
        open(MainMyVideoActivity.TAB_RECOMMEND);
        AppGraph.http.answer("top_action-appGame_key-all_", "{\"data\":[{\"id\":\"7\",\"title\":\"Clutch\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        // opened again without a network: the first tab's list comes from the cache
        Activity activity = open(MainMyVideoActivity.TAB_RECOMMEND);
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("top_action-appGame_key-all_"));
        AppGraph.http.lastCallback.onFailure(-1, "offline");
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
        layout((View) grid.getParent());
        assertEquals("Clutch", ((ShowEntity) grid.getAdapter().getItem(2)).getTitle());
        assertEquals(1080, grid.getWidth());
    }

    private static Activity open(int mask) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMyVideoActivity.class)
                .putExtra(MainMyVideoActivity.EXTRA_MASK, mask);
        Activity activity = Robolectric.buildActivity(MainMyVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
