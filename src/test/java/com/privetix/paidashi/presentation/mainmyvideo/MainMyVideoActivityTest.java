package com.privetix.paidashi.presentation.mainmyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.R;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.PublishScreensTest;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.standin.engine.MediaFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The my-videos hub: the tab its mask extra names, the bottom tabs, and the materials tab over
 * the clips and photos of the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class MainMyVideoActivityTest {

    /** MyMaterialFragment.MaterialItem.TYPE_PHOTO */
    private static final int PHOTO_CELL = 3;
    /** MyWorkFragment.WorkItem.TYPE_VIDEO */
    private static final int VIDEO_CELL = 2;

    private static MainMyVideoActivity open(int mask) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMyVideoActivity.class)
                .putExtra(MainMyVideoActivity.EXTRA_MASK, mask);
        MainMyVideoActivity activity =
                Robolectric.buildActivity(MainMyVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(Activity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals("one tab shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void opensOnTheMaskTabAndSwitchesTabs() {
        MainMyVideoActivity activity = open(MainMyVideoActivity.TAB_WORKS);
        CommonTabLayout tabs = (CommonTabLayout) activity.findViewById(R.id.tl_bottom);
        assertTrue(shown(activity) instanceof MyWorkFragment);
        assertEquals(1, tabs.getCurrentTab());

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof UserSpaceFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleBar).getVisibility());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MyWorkFragment);
    }

    @Test
    public void theSettingsTabOpensWithoutTheSystemWriteSettingsScreen() {
        // the user has not let the app write the system settings
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        MainMyVideoActivity activity = open(MainMyVideoActivity.TAB_SETTINGS);
        assertTrue(shown(activity) instanceof UserSpaceFragment);
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(next.getAction()));
        }
    }

    @Test
    public void materialsListTheStoredClipsAndPhotosAndDeleteOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File video = new File(dir, "clip.mp4");
        File photo = new File(dir, "shot.jpg");
        new FileOutputStream(video).close();
        new FileOutputStream(photo).close();
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        Dao<VideoClipVO, Integer> videos = emptyLibrary();
        // A recorded clip as createVideoClip stores it (its probe needs the native engine).
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(video.getPath());
        clip.setThumb(new File(dir, "clip.jpg").getPath());
        clip.setDuration(5000);
        clip.setDate(System.currentTimeMillis());
        clip.setSourceFrom(1);
        videos.create(clip);
        assertTrue(assets.createPhotoClip(photo.getPath(), 2, 0));

        MainMyVideoActivity activity = open(MainMyVideoActivity.MODE_DEFAULT);
        assertTrue(shown(activity) instanceof MyMaterialFragment);
        // one day header, then the clip and the photo
        View photoCell = cell(activity, 3, PHOTO_CELL);
        RecyclerView list = findList(activity.getWindow().getDecorView());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
        photoCell.performClick();
        ((ViewGroup) photoCell).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(0, assets.getPhotoByPath(photo.getPath()).size());
        assertEquals(1, assets.getVideoByPath(video.getPath()).size());
    }

    /** The database outlives a test in the sandbox: each starts from an empty library. */
    private static Dao<VideoClipVO, Integer> emptyLibrary() throws Exception {
        Dao<VideoClipVO, Integer> videos = ReflectionHelpers.getField(StoryAssetCenter.getInstance(), "videoDao");
        TableUtils.clearTable(videos.getConnectionSource(), VideoClipVO.class);
        TableUtils.clearTable(videos.getConnectionSource(), PhotoClipVO.class);
        return videos;
    }

    @Test
    public void deletingTheOnlyPhotoLeavesNoDateAndTheEmptyTip() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "only.jpg");
        new FileOutputStream(photo).close();
        emptyLibrary();
        assertTrue(StoryAssetCenter.getInstance().createPhotoClip(photo.getPath(), 2, 0));
        MainMyVideoActivity activity = open(MainMyVideoActivity.MODE_DEFAULT);
        View photoCell = cell(activity, 2, PHOTO_CELL);
        RecyclerView list = findList(activity.getWindow().getDecorView());
        photoCell.performClick();
        photoCell.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void aScreenshotTakenWhileTheMaterialsShowJoinsThem() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File video = new File(dir, "rec.mp4");
        File photo = new File(dir, "capture.jpg");
        new FileOutputStream(video).close();
        new FileOutputStream(photo).close();
        Dao<VideoClipVO, Integer> videos = emptyLibrary();
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(video.getPath());
        clip.setThumb(new File(dir, "rec.jpg").getPath());
        clip.setDate(System.currentTimeMillis());
        videos.create(clip);
        MainMyVideoActivity activity = open(MainMyVideoActivity.MODE_DEFAULT);
        cell(activity, 2, 2);

        // the bar's or the notification's screenshot, saved as the capture saves it
        assertTrue(StoryAssetCenter.getInstance().createPhotoClip(photo.getPath(), 1, 0));
        cell(activity, 3, PHOTO_CELL);
    }

    @Test
    public void aCaptureAfterADeleteJoinsTheMaterials() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File video = new File(dir, "kept.mp4");
        new FileOutputStream(video).close();
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(video.getPath());
        clip.setThumb(new File(dir, "kept.jpg").getPath());
        clip.setDate(System.currentTimeMillis());
        emptyLibrary().create(clip);
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        String[] photos = {"old.jpg", "shot1.jpg", "shot2.jpg"};
        for (int i = 0; i < photos.length; i++) {
            photos[i] = new File(dir, photos[i]).getPath();
            new FileOutputStream(photos[i]).close();
        }
        assertTrue(assets.createPhotoClip(photos[0], 2, 0));
        MainMyVideoActivity activity = open(MainMyVideoActivity.MODE_DEFAULT);

        // a photo deleted, then a screenshot: the day's header, the clip and the screenshot
        delete(cell(activity, 3, PHOTO_CELL));
        assertTrue(assets.createPhotoClip(photos[1], 1, 0));
        // the clip deleted, then a screenshot: the header and both screenshots
        delete(cell(activity, 3, 2));
        assertTrue(assets.createPhotoClip(photos[2], 1, 0));
        cell(activity, 3, PHOTO_CELL);
    }

    /** Opens the cell's menu, taps its delete and confirms. */
    private static void delete(View cell) {
        cell.performClick();
        cell.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theImportOfAHubOpenedOverAnotherOpensOnce() {
        // the hub open in the app, and another over it (the bar's works button, a published work)
        ActivityController<MainMyVideoActivity> below = Robolectric.buildActivity(MainMyVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMyVideoActivity.class)
                        .putExtra(MainMyVideoActivity.EXTRA_MASK, MainMyVideoActivity.MODE_DEFAULT)).setup();
        MainMyVideoActivity top = open(MainMyVideoActivity.MODE_DEFAULT);
        below.pause().stop();
        // 更多 → 导入素材
        shown(top).getView().findViewById(R.id.iv_option).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_import).performClick();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(ImportMaterialActivity.class.getName()), started);
    }

    @Test
    public void worksTabFollowsAnUploadAndDeletesAWorkOnConfirm() throws Exception {
        VideoWork work = new VideoWork();
        work.setStatus(1); // as the editor's save stores it
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        MainMyVideoActivity activity = open(MainMyVideoActivity.TAB_WORKS);
        View cell = cell(activity, 2, VIDEO_CELL);

        // the upload's progress reaches the shown work through the bus
        work.setState(4);
        work.setProgress(45);
        MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_progress", work));
        assertEquals("45%", ((TextView) cell.findViewById(R.id.progressLabel)).getText().toString());

        cell.performClick();
        cell.findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该作品？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(confirm.findViewById(R.id.btn_no).isShown());
        assertTrue(confirm.findViewById(R.id.btn_yes).isShown());
        confirm.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity).getView().findViewById(R.id.tv_no_data).isShown());
        assertEquals(0, StoryWorkCenter.getInstance().getAllWorks(1).size());
    }

    @Test
    public void aStoryPublishedWithoutAPickedCoverShowsItsFirstClipsPictureInMyWorks() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "first.jpg");
        MediaFiles.writePicture(picture.getPath(), 64, 64);
        VideoWork work = new VideoWork();
        work.setStatus(1);
        work.setState(7);
        // as the story's save stores it: the first clip's picture, no cover picked on the form
        work.setCover(picture.getPath());
        work.setThumbPath("");
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        ImageView thumb = (ImageView) cell(open(MainMyVideoActivity.TAB_WORKS), 2, VIDEO_CELL).findViewById(R.id.thumb);
        for (int i = 0; i < 50 && thumb.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void aWorkPublishedWhileTheListShowsOpensItsPage() throws Exception {
        VideoWork work = new VideoWork();
        work.setStatus(1);
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        MainMyVideoActivity activity = open(MainMyVideoActivity.TAB_WORKS);
        View cell = cell(activity, 2, VIDEO_CELL);

        // the publish queue ends on its own copy of the work
        VideoWork published = (VideoWork) StoryWorkCenter.getInstance().getWorkByWorkId(work.getWorkId(), 1);
        published.setState(7);
        published.setUrl("http://video.example/42");
        MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", published));
        assertTrue(cell.findViewById(R.id.publishedBox).isShown());

        cell.performClick();
        cell.findViewById(R.id.iv_edit).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("http://video.example/42?time="));
    }

    @Test
    public void aWorkDeletedWhileItIsPublishedStaysDeleted() throws Exception {
        VideoWork work = new VideoWork();
        work.setStatus(1);
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        PublishScreensTest.oneClipStory(work);
        // its publish runs: the video is being made when the work is deleted from My works
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        View cell = cell(open(MainMyVideoActivity.TAB_WORKS), 2, VIDEO_CELL);
        cell.performClick();
        cell.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // the publish went with it and did not store the work again
        assertFalse(PaidashiManager.getInstance().getPublisher().containsWork(work));
        assertEquals(0, StoryWorkCenter.getInstance().getAllWorks(1).size());
        // a failure's toast goes before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Waits for the shown list to hold count items, lays it out and answers a cell of the type. */
    public static View cell(Activity activity, int count, int type) throws InterruptedException {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(100);
            // the clock moves too, for screens that pause the choreographer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(list.getChildAt(i))) == type) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no cell of type " + type);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null && found.isShown()) {
                    return found;
                }
            }
        }
        return null;
    }
}
