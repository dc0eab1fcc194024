package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.privetix.meditor.EditorManager;
import com.privetix.meditor.ShadowDirector;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.StoryRender;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's full-screen preview of a saved story (job 32) and its export (job 31), on the
 * engine stand-in (ShadowDirector). The user is not a VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class, instrumentedPackages = "com.privetix.meditor", shadows = ShadowDirector.class)
public class PreviewExportTest {
    private File clipFile;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        clipFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        clipFile.createNewFile();
    }

    /** The engine reports that it has started (NativeMessageHandler's step for message 514). */
    private static void engineStarted() {
        ReflectionHelpers.callInstanceMethod(EditorManager.getInstance(), "notifyInit", ClassParameter.from(int.class, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Opens the editor the way material edit does, on one picked 10 s landscape clip. */
    private EditStoryV3Activity openEditor() {
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(clipFile.getAbsolutePath());
        clip.setDuration(10000);
        clip.setWidth(1280);
        clip.setHeight(720);
        clip.setOrientationData("");
        MediaItem item = new MediaItem();
        item.setClip(clip);
        item.setClipType(clip.getType());
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStoryV3Activity.class);
        intent.putParcelableArrayListExtra("mediaItems", items);
        EditStoryV3Activity editor = Robolectric.buildActivity(EditStoryV3Activity.class, intent).setup().get();
        engineStarted();
        return editor;
    }

    /** The editor's full-screen button saves the story and opens the preview on it. */
    private PreviewStoryActivity openPreview(EditStoryV3Activity editor) {
        editor.findViewById(R.id.fullscreenImg).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PreviewStoryActivity.class.getName(), intent.getComponent().getClassName());
        PreviewStoryActivity preview = Robolectric.buildActivity(PreviewStoryActivity.class, intent).setup().get();
        engineStarted();
        return preview;
    }

    @Test
    public void previewLoadsTheSavedStoryOrClosesWhenItsSourceIsLost() {
        EditStoryV3Activity editor = openEditor();
        PreviewStoryActivity preview = openPreview(editor);
        assertTrue(editor.getStory().getStoryData().getWorkId() > 0);
        assertEquals(1, preview.story.getStoryData().getMediaClipCount());
        assertEquals(clipFile.getAbsolutePath(), preview.story.getStoryData().getMediaClip(0).getClipVO().getPath());
        assertFalse(preview.isFinishing());

        clipFile.delete();
        PreviewStoryActivity lost = openPreview(editor);
        assertTrue(AppGraph.shownTexts().contains("作品素材已丢失，不能正常加载"));
        assertTrue(lost.isFinishing());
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
    public void mp4ExportOfAShortStoryRendersItWithTheWatermark() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        EditStoryV3Activity editor = openEditor();
        export(editor, R.id.ll_first_option);
        assertTrue(AppGraph.shownTexts().contains("导出中"));
        // the export render starts once the engine reports its start
        engineStarted();
        StoryRender render = ReflectionHelpers.getField(editor.getStory().getVideoMaker(), "storyRender");
        assertEquals(1, ((StoryData) ReflectionHelpers.getField(render, "mStoryData")).getMediaClipCount());
        assertTrue(render.getEditRenderObject().hasWaterMark);
    }
}
