package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.privetix.standin.engine.ShadowDirector;
import com.privetix.meditor.Director;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.utils.VideoTool;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.StoryPanelsTest;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.standin.engine.MediaFiles;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's full-screen preview of a saved story and its export, on the
 * native engine's stand-in (stubs). The user is not a VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class PreviewExportTest {
    private File clipFile;
    private ActivityController<EditStoryV3Activity> editor;
    private ActivityController<PreviewStoryActivity> preview;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        clipFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        MediaFiles.writeVideo(clipFile.getPath(), 1280, 720, 10, 25, null);
    }

    /** Lets the preview surface come up, which starts the engine (its message 514). */
    private static void engineStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the editor the way material edit does, on one picked 10 s landscape clip. */
    private EditStoryV3Activity openEditor() {
        return openEditor(10000);
    }

    /** Opens the editor on one picked clip (of the 10 s file) per given length, in that order. */
    private EditStoryV3Activity openEditor(int... lengths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStoryV3Activity.class);
        intent.putParcelableArrayListExtra("mediaItems", StoryPanelsTest.pickedClips(clipFile, lengths));
        editor = Robolectric.buildActivity(EditStoryV3Activity.class, intent).setup();
        engineStarted();
        return editor.get();
    }

    /** The editor's full-screen button saves the story and opens the preview on it; the editor goes behind it. */
    private PreviewStoryActivity openPreview() {
        editor.get().findViewById(R.id.fullscreenImg).performClick();
        Intent intent = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        assertEquals(PreviewStoryActivity.class.getName(), intent.getComponent().getClassName());
        editor.pause().stop();
        preview = Robolectric.buildActivity(PreviewStoryActivity.class, intent).setup();
        engineStarted();
        return preview.get();
    }

    /** Runs the main looper for ms while the engine's own threads (render, timers) run too. */
    private static void runFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void previewPlaysTheSavedStoryToItsEndAndAgainOrClosesWhenItsSourceIsLost() throws Exception {
        openEditor();
        PreviewStoryActivity shown = openPreview();
        assertTrue(editor.get().getStory().getStoryData().getWorkId() > 0);
        assertEquals(1, shown.story.getStoryData().getMediaClipCount());
        assertEquals(clipFile.getAbsolutePath(), shown.story.getStoryData().getMediaClip(0).getClipVO().getPath());
        // play: the time and the seek bar follow the engine to the story's end
        shown.findViewById(R.id.playerControlView).performClick();
        runFor(5000);
        assertEquals("00:10", shown.durationView.getText().toString());
        assertTrue(shown.headTimeSeekBar.getProgress() > 0);
        assertTrue(shown.headTimeSeekBar.getProgress() < 10000);
        runFor(7000);
        assertEquals("00:10", shown.headTimeView.getText().toString());
        assertEquals(shown.headTimeSeekBar.getMax(), shown.headTimeSeekBar.getProgress());
        assertEquals(EditRenderObject.Status.COMPLETED, shown.story.getEditRenderObject().getStatus());
        // one tap after the end plays the story again from its start
        shown.findViewById(R.id.playerControlView).performClick();
        runFor(3000);
        assertEquals(EditRenderObject.Status.PLAYING, shown.story.getEditRenderObject().getStatus());
        assertTrue(shown.headTimeSeekBar.getProgress() > 0);
        assertTrue(shown.headTimeSeekBar.getProgress() < 5000);
        // a pause and a play in the middle go on from there
        shown.findViewById(R.id.playerControlView).performClick();
        runFor(1000);
        int paused = shown.headTimeSeekBar.getProgress();
        shown.findViewById(R.id.playerControlView).performClick();
        runFor(2000);
        assertTrue(shown.headTimeSeekBar.getProgress() > paused + 1000);

        // back in the editor, the story's source file is lost before the next preview
        shown.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        preview.pause().stop().destroy();
        editor.restart().start().resume();
        engineStarted();
        clipFile.delete();
        PreviewStoryActivity lost = openPreview();
        assertTrue(AppGraph.shownTexts().contains("作品素材已丢失，不能正常加载"));
        assertTrue(lost.isFinishing());
    }

    @Test
    public void previewOfAStoryWithATransitionShowsItsRenderLengthAndPlaysAgainAfterItsEnd() throws Exception {
        EditStoryV3Activity shown = openEditor(5000, 5000);
        // on the transition tab, the junction after the first clip, then the gallery's first transition
        shown.findViewById(R.id.layout_bottom_transition).performClick();
        runFor(600);
        shown.getTimeSlider().findViewById(R.id.fl_transfer).performClick();
        ViewGroup panel = (ViewGroup) shown.findViewById(R.id.rl_transition_content);
        RecyclerView gallery = (RecyclerView) ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(0);
        gallery.getChildAt(1).findViewById(R.id.img_item).performClick();
        // the editor plays the transition once
        runFor(3000);
        PreviewStoryActivity preview = openPreview();
        // the second clip overlaps the first by the transition's second
        assertEquals("00:09", preview.durationView.getText().toString());
        assertEquals(9000, preview.headTimeSeekBar.getMax());
        preview.findViewById(R.id.playerControlView).performClick();
        runFor(9000);
        assertEquals(9000, preview.headTimeSeekBar.getProgress());
        assertEquals(EditRenderObject.Status.COMPLETED, preview.story.getEditRenderObject().getStatus());
        // one tap after the end plays the story again from its start
        preview.findViewById(R.id.playerControlView).performClick();
        runFor(2000);
        assertEquals(EditRenderObject.Status.PLAYING, preview.story.getEditRenderObject().getStatus());
        assertTrue(preview.headTimeSeekBar.getProgress() > 0);
        assertTrue(preview.headTimeSeekBar.getProgress() < 5000);
    }

    @Test
    public void aPreviewOpenedPausedShowsTheLoadedStoryWithoutATap() {
        openEditor();
        PreviewStoryActivity shown = openPreview();
        assertFalse(AppGraph.shownTexts().contains(shown.getString(R.string.please_waiting)));
        assertEquals("00:10", shown.durationView.getText().toString());
    }

    @Test
    public void aPauseAndResumeOfTheEditorLeavesItsPreviewAsLongAndWithAsManyClips() {
        EditRenderObject render = openEditor().getStory().getEditRenderObject();
        // the editor pauses behind a picker and resumes when it closes
        editor.pause().resume();
        engineStarted();
        assertEquals(10000, render.getDuration());
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(render, "mClipNodeList")).size());
    }

    @Test
    public void aSpeedChangeReachesThePreviewClipsAndLengthAtOnce() throws Exception {
        EditStoryV3Activity shown = openEditor(4000, 6000, 5000);
        // the clip tab's 速度 opens its speed steps at 1x; one step right is 2x, then 确定 (on the first clip)
        shown.findViewById(R.id.btn_speed).performClick();
        shown.findViewById(R.id.sv_speed).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shown.findViewById(R.id.tv_ensure_speed).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StoryData story = shown.getStory().getStoryData();
        assertEquals(2d, story.getMediaClip(0).getTrunk(0).getSpeedByClipSpeed(), 0);
        assertEquals(13000, story.getDuration());
        EditRenderObject render = shown.getStory().getEditRenderObject();
        assertEquals(13000, render.getDuration());
        assertEquals(13000000L, Director.shareDirector().durationUs());
        List<Node> nodes = ReflectionHelpers.getField(render, "mClipNodeList");
        int offset = 0;
        for (int i = 0; i < 3; i++) {
            TrunkVO trunk = story.getMediaClip(i).getTrunk(0);
            // what the engine holds for the clip's node
            JSONObject node = new JSONObject(ReflectionHelpers.<String>callStaticMethod(Node.class, "nativeGetAttribute",
                    ReflectionHelpers.ClassParameter.from(int.class, nodes.get(i).getId())));
            assertEquals("clip " + i, offset * 1000d, node.optDouble("time_offset"), 0);
            assertEquals("clip " + i, trunk.getDuration() * 1000d, node.optDouble("duration"), 0);
            assertEquals("clip " + i, trunk.getSpeed(), node.optDouble("speed"), 0);
            offset += trunk.getDuration();
        }
    }

    /** The editor's export button opens the export type panel; taps one of its options. */
    private static void export(EditStoryV3Activity editor, int option) {
        editor.findViewById(R.id.iv_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) editor.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        windows.get(windows.size() - 1).findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gifExportAsksANonVipForVipAndStartsNothing() {
        EditStoryV3Activity editor = openEditor();
        export(editor, R.id.ll_second_option);
        List<String> texts = AppGraph.shownTexts();
        assertTrue(texts.contains(editor.getString(R.string.export_gif)));
        assertTrue(texts.contains("开通VIP"));
        assertFalse(texts.contains("导出中"));
        assertNull(editor.getStory().getVideoMaker());
    }

    @Test
    public void mp4ExportWritesAVideoOfTheStorysLength() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        EditStoryV3Activity editor = openEditor();
        export(editor, R.id.ll_first_option);
        assertTrue(AppGraph.shownTexts().contains("导出中"));
        // the export renders on the engine's own threads
        runFor(15000);
        assertTrue(AppGraph.shownTexts().contains("成功导出作品到本地Movies目录"));
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, movies.length);
        VideoTool.VideoMetadata video = VideoTool.getDurationWithPath(editor.getFilesDir().getPath(), movies[0].getPath());
        assertEquals(10000, video.duration, 100);
    }

    @Test
    public void mp4ExportByANonVipMarksTheClipsTopRightCornerForItsTimeAndByAVipNot() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // one imported clip (source 2), as the gallery import hands it on
        ArrayList<MediaItem> items = StoryPanelsTest.pickedClips(clipFile, 10000);
        items.get(0).getClip().setSourceFrom(2);
        editor = Robolectric.buildActivity(EditStoryV3Activity.class, new Intent(RuntimeEnvironment.getApplication(), EditStoryV3Activity.class).putParcelableArrayListExtra("mediaItems", items)).setup();
        engineStarted();
        export(editor.get(), R.id.ll_first_option);
        runFor(15000);
        assertTrue(AppGraph.shownTexts().contains("成功导出作品到本地Movies目录"));
        // the nodes made, as Node.makeNode logs them: the export's clip node, then its watermark
        JSONObject clip = null, mark = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EditRenderObject")) {
            String[] made = item.msg.split("----------\\+\\+---------", 2);
            if (made.length == 2 && made[1].contains("img_waterMark.png")) {
                assertNull("one watermark", mark);
                assertEquals("7", made[0]);
                mark = new JSONObject(made[1]);
            } else if (made.length == 2 && mark == null) {
                clip = new JSONObject(made[1]);
            }
        }
        assertNotNull("a watermark node", mark);
        assertTrue(new File(mark.getString("path")).isFile());
        JSONArray at = clip.getJSONArray("position"), position = mark.getJSONArray("position");
        int width = (int) (Math.max(at.getInt(2), at.getInt(3)) / 4 * 0.8), height = (int) (width * 92 / 255 * 0.8);
        assertEquals(new JSONArray(new int[] {at.getInt(0) + at.getInt(2) - width - height / 7, at.getInt(1) + height / 7, width, height}).toString(), position.toString());
        assertEquals(clip.getDouble("time_offset"), mark.getDouble("time_offset"), 0);
        assertEquals(clip.getDouble("duration"), mark.getDouble("duration"), 0);
        // a VIP's export of it makes no watermark
        ShadowLog.clear();
        editor.get().userInfo.setMobilePdsVip(1);
        export(editor.get(), R.id.ll_first_option);
        runFor(15000);
        assertEquals(2, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles().length);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EditRenderObject")) {
            assertFalse(item.msg, item.msg.contains("img_waterMark.png"));
        }
    }

    @Test
    public void mp4ExportOfAStoryWithAPictureInPictureEnds() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        EditStoryV3Activity shown = openEditor();
        // the picture tab's add button opens the picture picker, which answers a picture
        shown.findViewById(R.id.layout_bottom_pip).performClick();
        shown.findViewById(R.id.iv_add_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(shown).getNextStartedActivityForResult();
        PhotoClipVO photo = new PhotoClipVO();
        photo.setPath(new File(shown.getFilesDir(), "pic.jpg").getPath());
        MediaFiles.writePicture(photo.getPath(), 200, 200);
        MediaItem item = new MediaItem();
        item.setClip(photo);
        editor.pause();
        shadowOf(shown).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("mediaItem", item));
        editor.resume();
        engineStarted();
        export(shown, R.id.ll_first_option);
        runFor(15000);
        assertTrue(AppGraph.shownTexts().contains("成功导出作品到本地Movies目录"));
    }

    @Test
    public void aResumedEditorPlaysOnFromWhereItWasPaused() throws Exception {
        EditStoryV3Activity shown = openEditor();
        EditRenderObject render = shown.getStory().getEditRenderObject();
        shown.findViewById(R.id.playIcon).performClick();
        runFor(2000);
        shown.findViewById(R.id.playIcon).performClick();
        int paused = render.getCurrentTime();
        editor.pause().resume();
        engineStarted();
        shown.findViewById(R.id.playIcon).performClick();
        runFor(500);
        assertTrue(render.getCurrentTime() + " after " + paused, render.getCurrentTime() > paused);
    }

    @Test
    public void gifExportOfAStoryOver10sByAVipMakesAGif() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        MediaFiles.writeVideo(clipFile.getPath(), 1280, 720, 12, 25, null);
        EditStoryV3Activity editor = openEditor(12000);
        editor.userInfo.setMobilePdsVip(1);
        export(editor, R.id.ll_second_option);
        // the app stops the render at 10 s and converts what the engine wrote so far
        runFor(15000);
        assertTrue(AppGraph.shownTexts().contains("成功导出作品到本地DCIM目录"));
        File[] gifs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, gifs.length);
        assertTrue(gifs[0].length() > 0);
    }

    @Test
    public void aSpeedPanelConfirmedAsShownKeepsTheClipsSpeed() {
        EditStoryV3Activity shown = openEditor(4000, 6000, 5000);
        // the first clip to 2x
        shown.findViewById(R.id.btn_speed).performClick();
        shown.findViewById(R.id.sv_speed).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shown.findViewById(R.id.tv_ensure_speed).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // on the last clip, 速度 shows its 1x, and 确定 as shown
        shown.getTimeSlider().setCurrentTime(9000);
        shown.getStory().seek(9000);
        shown.findViewById(R.id.btn_speed).performClick();
        assertEquals(2, ((android.widget.SeekBar) shown.findViewById(R.id.sv_speed)).getProgress());
        shown.findViewById(R.id.tv_ensure_speed).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(5000, shown.getStory().getStoryData().getMediaClip(2).getTrunk(0).getDuration());
    }
}
