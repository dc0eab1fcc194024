package com.privetix.paidashi.presentation.editorv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.widget.TextView;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.ThrottleUtils;
import com.privetix.paidashi.presentation.activity.EditVideoActivity;
import com.privetix.paidashicore.story.event.StoryEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.privetix.standin.engine.MediaFiles;
import com.privetix.standin.engine.ShadowDirector;
import com.privetix.standin.engine.ShadowEffect;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.activity.PreviewStoryActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.mainmyvideo.MainMyVideoActivityTest;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.helper.SubtitleHelper;
import com.privetix.paidashicore.bean.ItemConfig;
import com.privetix.paidashi.presentation.adapter.SubtitleAdapter;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.domain.table.VideoWork;

import org.json.JSONObject;
import org.junit.After;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The story editor on the native engine's stand-in (stubs): it opens on picked material or on a
 * saved work once the engine reports its start, its music panel adds the picked music to the story,
 * and its subtitle panel adds a subtitle with the picked style and the typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StoryPanelsTest {
    private File clipFile;
    private ActivityController<EditStoryV3Activity> editorController;

    @Before
    public void setUp() throws Exception {
        // The subtitle style previews animate for ever; frames run only when the clock moves.
        ShadowChoreographer.setPaused(true);
        clipFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        clipFile.createNewFile();
    }

    /** The editor is closed as a user leaves it, so that its panels hear no event of the next test. */
    @After
    public void tearDown() {
        if (editorController != null && !editorController.get().isDestroyed()) {
            editorController.get().finish();
            editorController.pause().stop().destroy();
        }
    }

    /** Lets the preview surface come up, which starts the engine (its message 514). */
    private static void engineStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the editor the way material edit does: two picked clips (of one file) under "mediaItems". */
    private EditStoryV3Activity openOnClip() {
        return openOnClips(10000, 10000);
    }

    /** The same with picked clips of these lengths. */
    private EditStoryV3Activity openOnClips(int... durations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStoryV3Activity.class);
        intent.putParcelableArrayListExtra("mediaItems", pickedClips(clipFile, durations));
        editorController = Robolectric.buildActivity(EditStoryV3Activity.class, intent).setup();
        engineStarted();
        return editorController.get();
    }

    /** One picked landscape clip of the file per given length, as the material screens hand them on. */
    public static ArrayList<MediaItem> pickedClips(File file, int... durations) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int duration : durations) {
            VideoClipVO clip = new VideoClipVO();
            clip.setPath(file.getAbsolutePath());
            clip.setDuration(duration);
            clip.setWidth(1280);
            clip.setHeight(720);
            clip.setOrientationData("");
            MediaItem item = new MediaItem();
            item.setClip(clip);
            item.setClipType(clip.getType());
            items.add(item);
        }
        return items;
    }

    /** On the transition tab, taps the junction after the first clip, then the gallery's first transition. */
    private static void addTransition(EditStoryV3Activity editor) {
        addTransition(editor, 0);
    }

    /** The same at the junction after the given clip. */
    private static void addTransition(EditStoryV3Activity editor, int clip) {
        editor.findViewById(R.id.layout_bottom_transition).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        clipView(editor, clip).findViewById(R.id.fl_transfer).performClick();
        tapGalleryItem(editor, R.id.rl_transition_content, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the given item of the style gallery, the last list in the panel. */
    private static void tapGalleryItem(EditStoryV3Activity editor, int panelId, int item) {
        ViewGroup panel = (ViewGroup) editor.findViewById(panelId);
        RecyclerView gallery = (RecyclerView) ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(0);
        gallery.getChildAt(item).findViewById(R.id.img_item).performClick();
    }

    /** The given clip's cell on the timeline, scrolled into view. */
    private static View clipView(EditStoryV3Activity editor, int clip) {
        RecyclerView timeline = editor.getTimeSlider().getRecyclerView();
        timeline.scrollToPosition(clip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return timeline.findViewHolderForAdapterPosition(clip).itemView;
    }

    /** The add button's picker answers an intro head of 3 s, which goes first. */
    private void addIntroHead(EditStoryV3Activity editor) {
        VideoHeaderVO head = new VideoHeaderVO();
        head.setPath(clipFile.getAbsolutePath());
        head.setDuration(3000);
        head.setWidth(1280);
        head.setHeight(720);
        pick(editor, head);
    }

    /** The add button's picker answers this clip. */
    private void pick(EditStoryV3Activity editor, AbsClipVO clip) {
        editor.findViewById(R.id.btn_add_media_item).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        MediaItem item = new MediaItem();
        item.setClip(clip);
        item.setClipType(clip.getType());
        editorController.pause();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("mediaItem", item));
        editorController.resume();
        engineStarted();
    }

    /** On the picture tab, 添加's picker answers a picture, which goes in at the playhead (0). */
    private void addPicture(EditStoryV3Activity editor) {
        editor.findViewById(R.id.layout_bottom_pip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.iv_add_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        PhotoClipVO photo = new PhotoClipVO();
        photo.setPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png").getPath());
        MediaFiles.writePicture(photo.getPath(), 200, 200);
        MediaItem item = new MediaItem();
        item.setClip(photo);
        item.setClipType(photo.getType());
        editorController.pause();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("mediaItem", item));
        editorController.resume();
        engineStarted();
    }

    /**
     * The preview's clip nodes lie end to end as the story's clips (a clip after a transition
     * starts the transition's second early), with the story's transitions and length.
     */
    private static void assertPreviewFollowsStory(EditStoryV3Activity editor) {
        EditRenderObject render = editor.getStory().getEditRenderObject();
        StoryData story = editor.getStory().getStoryData();
        List<Node> nodes = ReflectionHelpers.getField(render, "mClipNodeList");
        assertEquals(story.getMediaClipCount(), nodes.size());
        int start = 0;
        for (int i = 0; i < nodes.size(); i++) {
            TrunkVO trunk = story.getMediaClip(i).getTrunk(0);
            start -= trunk.isPreTrans() ? 1000 : 0;
            JsonStore node = nodes.get(i).getAttribute();
            assertEquals("clip " + i, start * 1000d, (Double) node.getValue("time_offset"), 0);
            assertEquals("clip " + i, trunk.getDuration() * 1000d, (Double) node.getValue("duration"), 0);
            start += trunk.getDuration();
        }
        assertEquals(story.getmTransList().size(), ((List<?>) ReflectionHelpers.getField(render, "mTransList")).size());
        assertEquals(start, render.getDuration());
    }

    @Test
    public void aTransitionAtAJunctionReachesThePreview() {
        EditStoryV3Activity editor = openOnClip();
        addTransition(editor);
        // the second clip overlaps the first by the transition's second
        assertEquals(19000, editor.getStory().getEditRenderObject().getDuration());
        // its node carries the picked type
        Node trans = ((List<Node>) ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mTransList")).get(0);
        assertEquals(editor.getStory().getStoryData().getMediaClip(0).getAfterTransferVO().getType(), trans.getAttribute().getValue("type"));
    }

    @Test
    public void anIntroHeadAddedBeforeATransitionLeavesItBetweenItsClips() {
        EditStoryV3Activity editor = openOnClip();
        addTransition(editor);
        addIntroHead(editor);
        // the preview is rebuilt on the next return to the editor
        editorController.pause().resume();
        engineStarted();
        StoryData story = editor.getStory().getStoryData();
        assertNull(story.getMediaClip(0).getAfterTransferVO());
        assertNotNull(story.getMediaClip(1).getAfterTransferVO());
    }

    @Test
    public void deletingAMiddleClipMovesTheLaterClipsBackInThePreview() {
        EditStoryV3Activity editor = openOnClips(4000, 6000, 5000);
        addTransition(editor, 1);
        // the clip tab's 删除 on the selected middle clip
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        clipView(editor, 1).findViewById(R.id.fl_clip).performClick();
        View delete = editor.findViewById(R.id.btn_delete_media);
        assertTrue(delete.isShown());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, editor.getStory().getStoryData().getMediaClipCount());
        assertPreviewFollowsStory(editor);
    }

    @Test
    public void anIntroHeadMovesTheLaterClipsOnInThePreview() {
        EditStoryV3Activity editor = openOnClips(4000, 6000);
        addIntroHead(editor);
        assertEquals(3, editor.getStory().getStoryData().getMediaClipCount());
        assertPreviewFollowsStory(editor);
    }

    @Test
    public void aClipAddedAfterATransitionStartsWhereItsClipEndsInThePreview() {
        EditStoryV3Activity editor = openOnClips(4000, 6000, 5000);
        addTransition(editor);
        // with the middle clip selected, the picked clip goes after it
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        clipView(editor, 1).findViewById(R.id.fl_clip).performClick();
        pick(editor, pickedClips(clipFile, 3000).get(0).getClip());
        assertEquals(4, editor.getStory().getStoryData().getMediaClipCount());
        assertPreviewFollowsStory(editor);
    }

    @Test
    public void savesPickedMaterialThroughItsButtonAndOpensTheSavedWork() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        assertEquals(3, ShadowDirector.lastConfig().getInt("mode"));
        StoryData story = editor.getStory().getStoryData();
        assertEquals(2, story.getMediaClipCount());
        assertEquals(2, editor.getTimeSlider().getMediaItems().size());
        assertTrue(editor.findViewById(R.id.iv_export).isEnabled());
        // 保存 writes the work and its clips; the engine can't write its own copy (no /sdcard here)
        editor.findViewById(R.id.tv_save_story).performClick();
        assertTrue(AppGraph.shownTexts().contains("保存成功"));
        VideoWork work = editor.getStory().getWork();
        editor.finish();
        editorController.pause().stop().destroy();

        // the saved story's edit icon in "my works" opens it again
        Intent myWorks = new Intent(RuntimeEnvironment.getApplication(), MainMyVideoActivity.class)
                .putExtra(MainMyVideoActivity.EXTRA_MASK, MainMyVideoActivity.TAB_WORKS);
        MainMyVideoActivity works = Robolectric.buildActivity(MainMyVideoActivity.class, myWorks).setup().get();
        View cell = MainMyVideoActivityTest.cell(works, 2, 2);
        cell.performClick();
        cell.findViewById(R.id.iv_edit).performClick();
        Intent intent = shadowOf(works).getNextStartedActivity();
        assertEquals(work, intent.getParcelableExtra("work"));
        ActivityController<EditStoryV3Activity> again = Robolectric.buildActivity(EditStoryV3Activity.class, intent).setup();
        engineStarted();
        assertEquals(2, again.get().getStory().getStoryData().getMediaClipCount());
        assertEquals(clipFile.getAbsolutePath(), again.get().getStory().getStoryData().getMediaClip(0).getClipVO().getPath());
        again.get().finish();
        again.pause().stop().destroy();

        // the work's source file is gone
        clipFile.delete();
        EditStoryV3Activity lost = Robolectric.buildActivity(EditStoryV3Activity.class, intent).setup().get();
        engineStarted();
        assertEquals(0, lost.getStory().getStoryData().getMediaClipCount());
        assertTrue(lost.isFinishing());
    }

    @Test
    public void musicPanelAddsThePickedMusicToTheStory() {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.btn_dub_music).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GetMusicActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(777, picker.requestCode);

        MusicClipVO music = new MusicClipVO();
        music.setPath("/sdcard/music/song.mp3");
        music.setDuration(4000);
        // the editor pauses behind the picker and resumes on its answer
        editorController.pause();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result_key", music));
        editorController.resume();
        engineStarted();

        StoryData story = editor.getStory().getStoryData();
        assertEquals(1, story.getMusicCount());
        assertEquals("/sdcard/music/song.mp3", story.getMusic(0).getPath());
        assertEquals(4000, story.getMusic(0).getmCutEndTime());
    }

    @Test
    public void voiceDubRecordsAsLongAsTheUserSpeaks() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 配音 starts the recording, a second tap stops it after 1.5 s of the story
        long start = System.nanoTime();
        editor.findViewById(R.id.btn_dub_voice).performClick();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        editor.findViewById(R.id.btn_dub_voice).performClick();
        long spokenMs = (System.nanoTime() - start) / 1000000;
        StoryData story = editor.getStory().getStoryData();
        for (int i = 0; i < 100 && story.getVoiceCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, story.getVoiceCount());
        // 22050 Hz mono 16-bit: 44.1 bytes a millisecond, as long as the microphone was heard
        long bytes = new File(story.getVoice(0).getPath()).length();
        assertTrue(bytes + " bytes in " + spokenMs + " ms", bytes > 44 && bytes <= 44 + (spokenMs + 500) * 441 / 10);
    }

    @Test
    public void voiceDubUnderASecondIsDroppedAndTheEditorStaysOpen() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        editor.findViewById(R.id.playIcon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // while the story plays, 配音 is tapped on and off 0.4 s apart: too short to keep
        editor.findViewById(R.id.btn_dub_voice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        editor.findViewById(R.id.btn_dub_voice).performClick();
        List<TrackItem> voices = editor.getTimeSlider().getTrackItemsOf(TrackType.VOICE);
        for (int i = 0; i < 100 && !voices.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(AppGraph.shownTexts().contains("声音保存失败"));
        assertTrue(voices.isEmpty());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aVoiceStillRecordingIsKeptUpToWhereTheUserSwitchedTab() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 配音 starts the recording; while it runs the user taps the clip tab instead of 配音 again
        editor.findViewById(R.id.btn_dub_voice).performClick();
        int start = editor.getStory().getEditRenderObject().getCurrentTime();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        int left = editor.getStory().getEditRenderObject().getCurrentTime();
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        StoryData story = editor.getStory().getStoryData();
        for (int i = 0; i < 100 && story.getVoiceCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, story.getVoiceCount());
        assertEquals(start, story.getVoice(0).getmCutBeginTime());
        assertEquals(left, story.getVoice(0).getmCutEndTime());
    }

    @Test
    public void aVoiceTrimmedAtItsStartPlaysItsCutPartInThePreview() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        // a voice spoken from 1 s to 5 s of the story, its first second then trimmed off on its track
        VoiceVO voice = new VoiceVO("/sdcard/voice.aac");
        voice.setmBeginTime(1000);
        voice.setmEndTime(5000);
        voice.setmCutBeginTime(2000);
        voice.setmCutEndTime(5000);
        editor.getStory().addVoice(voice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the part of the recording from 1 s to 4 s is heard
        JSONObject dub = new JSONObject(voice.getDub().getAttribute());
        assertEquals(1000000, dub.getDouble("dub_start"), 0);
        assertEquals(4000000, dub.getDouble("dub_end"), 0);
    }

    @Test
    public void subtitlePanelAddsATypedSubtitleToTheStory() {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the style gallery is the list in the subtitle panel; tap its second style
        tapGalleryItem(editor, R.id.relativelayout_subtitle_content, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the style opens the text box over the video; type, then leave the panel
        EditText text = (EditText) editor.destopContainer.findViewById(R.id.et_edit_text);
        assertTrue(text.isShown());
        text.setText("开黑了");
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        List<Addon> subtitles = editor.getStory().getStoryData().getSubtitleAddonList();
        assertEquals(1, subtitles.size());
        SubtitleAddonInfo info = (SubtitleAddonInfo) subtitles.get(0).getAddOnInfo();
        assertEquals("开黑了", info.getText());
        assertEquals(SubtitleHelper.getInstance().getItem(1).code, info.getCode());
        assertEquals(5000, subtitles.get(0).getEndTime() - subtitles.get(0).getBeginTime());
        assertTrue(subtitles.get(0).isVisible());
    }

    @Test
    public void theStyleGalleryShowsTheNewStylesWhenItsListIsReplaced() {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewGroup panel = (ViewGroup) editor.findViewById(R.id.relativelayout_subtitle_content);
        RecyclerView gallery = (RecyclerView) ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(0);
        // a new list of one text style, then the refresh its caller makes
        ItemConfig style = new ItemConfig();
        style.title = "新样式";
        ((SubtitleAdapter) gallery.getAdapter()).setItems(Collections.singletonList(style));
        gallery.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewGroup texts = (ViewGroup) gallery.getChildAt(0).findViewById(R.id.rl_textview_container);
        assertEquals("新样式", ((TextView) texts.getChildAt(0)).getText().toString());
    }

    @Test
    public void aGifPlacedOverAPictureIsRefusedAndAddsNothing() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        StoryData story = editor.getStory().getStoryData();
        assertEquals(1, story.getmPIPList().size());
        // the picture placed (the clip tab and back), the playhead still on it
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.layout_bottom_pip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the gallery's first GIF sticker, at the same place of the track the two share
        ViewGroup gifs = (ViewGroup) editor.findViewById(R.id.rl_gif_list);
        RecyclerView gallery = (RecyclerView) ((ViewGroup) gifs.getChildAt(0)).getChildAt(0);
        gallery.getChildAt(0).findViewById(R.id.img_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(AppGraph.shownTexts().contains(editor.getString(R.string.cannot_add_gif)));
        assertEquals(0, story.getmGifList().size());
        assertEquals(1, editor.getTimeSlider().getTrackItemsOf(TrackType.PICINPIC).size());
    }

    @Test
    public void aClipTappedOnTheTimelineIsShownInThePreview() {
        // the throttle's last time is left by earlier tests, whose clocks each start anew
        ReflectionHelpers.setStaticField(ThrottleUtils.class, "last", 0L);
        EditStoryV3Activity editor = openOnClips(4000, 6000);
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // a tap on the second clip moves the playhead to its start, and the preview with it
        clipView(editor, 1).findViewById(R.id.fl_clip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(4001, editor.getTimeSlider().getCurrentTime());
        assertEquals(4001, editor.getStory().getEditRenderObject().getCurrentTime());
    }

    @Test
    public void aCutClipsSecondHalfPlaysOnFromTheCutInThePreview() {
        EditStoryV3Activity editor = openOnClips(4000, 6000);
        // the clip tab's 分割 with the playhead 3 s into the second clip
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.getTimeSlider().setCurrentTime(7000);
        editor.getStory().seek(7000);
        editor.findViewById(R.id.btn_cut_media).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, editor.getStory().getStoryData().getMediaClipCount());
        assertPreviewFollowsStory(editor);
        // the second half's node starts 3 s into the clip's file, where the first half ends
        List<Node> nodes = ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mClipNodeList");
        assertEquals(0d, (Double) nodes.get(1).getAttribute().getValue("start"), 0);
        assertEquals(3000000d, (Double) nodes.get(2).getAttribute().getValue("start"), 0);
    }

    @Test
    public void aFilterPickedOnTheFilterTabReachesTheClipInThePreview() {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_filter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the gallery's second filter (1977) for the clip under the playhead
        tapGalleryItem(editor, R.id.relativelayout_filter_content, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the engine's filter effect of the clip carries the picked filter
        Effect effect = editor.getStory().getStoryData().getMediaClip(0).getFilterEffect();
        Map<Integer, JSONObject> effects = ReflectionHelpers.getStaticField(ShadowEffect.class, "effects");
        assertEquals(76, effects.get(effect.getId()).optInt("type"));
    }

    /** A tap on an item of the editor's track, as a finger puts it there. */
    private static void tapTrackItem(EditStoryV3Activity editor, TrackItem item) {
        View track = ReflectionHelpers.getField(editor.getTimeSlider(), "sliderTrack");
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, item.left + 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aPictureEditedAgainKeepsOneNodeInThePreview() {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        // leaving the tab places the picture; back on it, a tap on its item opens it again, and leaving places it again
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.layout_bottom_pip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapTrackItem(editor, editor.getTimeSlider().getTrackItemsOf(TrackType.PICINPIC).get(0));
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mPIPList")).size());
    }

    @Test
    public void aPictureAddedOpensOverTheVideoAndKeepsItsSizeWhenPlaced() {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        // the picture opens over the video with its delete button, to be moved and sized
        assertTrue(editor.destopContainer.findViewById(R.id.iv_image).isShown());
        assertTrue(editor.destopContainer.findViewById(R.id.iv_delete_button).isShown());
        // leaving the tab places it at the size shown
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PIPAddonInfo info = (PIPAddonInfo) editor.getStory().getStoryData().getmPIPList().get(0).getAddOnInfo();
        assertTrue(info.getPicWidth() > 0);
    }

    /**
     * Each picture and GIF node of the render stands where it was placed, at its placed size: fractions of the frame
     * at its begin time, from the frame's origin.
     */
    private static void assertOverlaysSizedAsPlaced(EditRenderObject render, StoryData story) {
        List<Node> pictures = ReflectionHelpers.getField(render, "mPIPList");
        List<Node> gifs = ReflectionHelpers.getField(render, "mGifList");
        PIPAddonInfo picture = (PIPAddonInfo) story.getmPIPList().get(0).getAddOnInfo();
        GifAddonInfo gif = (GifAddonInfo) story.getmGifList().get(0).getAddOnInfo();
        Rect2 frame = render.getPostionByTime(story.getmPIPList().get(0).getBeginTime());
        Rect2 placed = pictures.get(0).getAttribute().getRect("position");
        assertTrue(placed.size.width > 0);
        assertEquals((int) (picture.getPicWidth() * frame.size.width), placed.size.width, 0);
        assertEquals((int) (picture.getPicHeight() * frame.size.height), placed.size.height, 0);
        assertTrue(picture.getPositionX() > 0);
        assertEquals((int) (picture.getPositionX() * frame.size.width + frame.origin.x), placed.origin.x, 0);
        assertEquals((int) (picture.getPositionY() * frame.size.height + frame.origin.y), placed.origin.y, 0);
        frame = render.getPostionByTime(story.getmGifList().get(0).getBeginTime());
        placed = gifs.get(0).getAttribute().getRect("position");
        assertTrue(placed.size.height > 0);
        assertEquals((int) (gif.getGifWidth() * frame.size.width), placed.size.width, 0);
        assertEquals((int) (gif.getGifHeight() * frame.size.height), placed.size.height, 0);
        assertEquals((int) (gif.getPositionX() * frame.size.width + frame.origin.x), placed.origin.x, 0);
        assertEquals((int) (gif.getPositionY() * frame.size.height + frame.origin.y), placed.origin.y, 0);
    }

    @Test
    public void aPictureAndAGifPlacedReachThePreviewAtTheirSizeAlsoWhenTheStoryIsReopened() {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        // the picture is moved away from the frame's corner, then placed by leaving the tab
        View picture = editor.destopContainer.findViewById(R.id.rl_image_area);
        picture.setX(picture.getX() + 120);
        picture.setY(picture.getY() + 60);
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the gallery's first GIF sticker at 15 s, placed by leaving the tab
        editor.findViewById(R.id.layout_bottom_pip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.getTimeSlider().setCurrentTime(15000);
        editor.getStory().seek(15000);
        ViewGroup gifList = (ViewGroup) editor.findViewById(R.id.rl_gif_list);
        ((RecyclerView) ((ViewGroup) gifList.getChildAt(0)).getChildAt(0)).getChildAt(0).findViewById(R.id.img_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertOverlaysSizedAsPlaced(editor.getStory().getEditRenderObject(), editor.getStory().getStoryData());
        // the full-screen button saves the story; its preview loads it again from the saved work
        editor.findViewById(R.id.fullscreenImg).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        editorController.pause().stop();
        ActivityController<PreviewStoryActivity> preview = Robolectric.buildActivity(PreviewStoryActivity.class, intent).setup();
        engineStarted();
        Story reopened = ReflectionHelpers.getField(preview.get(), "story");
        assertOverlaysSizedAsPlaced(reopened.getEditRenderObject(), reopened.getStoryData());
        preview.get().finish();
        preview.pause().stop().destroy();
    }

    @Test
    public void aSecondPictureDeletedLeavesTheFirstInThePreview() {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // a second picture at 8 s opens over the video; its delete button takes it out again
        editor.getTimeSlider().setCurrentTime(8000);
        editor.getStory().seek(8000);
        addPicture(editor);
        editor.destopContainer.findViewById(R.id.iv_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the first picture still shows in the preview, at its own time
        assertEquals(1, editor.getStory().getStoryData().getmPIPList().size());
        List<Node> pictures = ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mPIPList");
        assertEquals(1, pictures.size());
        assertEquals(0d, (Double) pictures.get(0).getAttribute().getValue("time_offset"), 0);
        assertEquals(false, pictures.get(0).getAttribute().getValue("hide"));
    }

    @Test
    public void anOpenedPictureShowsItsLoopBoxWhichRunsItOn() {
        EditStoryV3Activity editor = openOnClip();
        addPicture(editor);
        // the picture opened over the video offers 循环, which runs it on to the story's end
        View loop = editor.findViewById(R.id.cb_loop_pip);
        assertTrue(loop.isShown());
        loop.performClick();
        assertEquals(19999, editor.getStory().getStoryData().getmPIPList().get(0).getEndTime());
    }

    /** On the sound tab, 配乐's picker answers a song of 4 s at this path, which goes in at the playhead. */
    private void pickMusic(EditStoryV3Activity editor, String path) {
        editor.findViewById(R.id.btn_dub_music).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        MusicClipVO music = new MusicClipVO();
        music.setPath(path);
        music.setDuration(4000);
        editorController.pause();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result_key", music));
        editorController.resume();
        engineStarted();
    }

    /** A tap on the music track selects the given music's item. */
    private static void tapMusic(EditStoryV3Activity editor, int music) {
        TrackItem item = editor.getTimeSlider().getTrackItemsOf(TrackType.MUSIC).get(music);
        View track = ReflectionHelpers.getField(editor.getTimeSlider(), "musicSliderTrack");
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, item.left + 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** On the sound tab, a tap on the given clip (its original sound). */
    private static void tapClipOnSoundTab(EditStoryV3Activity editor, int clip) {
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        clipView(editor, clip).findViewById(R.id.fl_clip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** What the engine holds for the preview's given clip node. */
    private static JSONObject engineClipNode(EditStoryV3Activity editor, int clip) throws Exception {
        List<Node> nodes = ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mClipNodeList");
        return new JSONObject(ReflectionHelpers.<String>callStaticMethod(Node.class, "nativeGetAttribute",
                ReflectionHelpers.ClassParameter.from(int.class, nodes.get(clip).getId())));
    }

    @Test
    public void aMusicsVolumeReachesItsSoundInThePreviewAtOnce() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pickMusic(editor, "/sdcard/music/song.mp3");
        // the music's item selected, its volume (50) down to 20
        tapMusic(editor, 0);
        ((SeekBar) editor.findViewById(R.id.sb_sound)).setProgress(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MusicVO music = editor.getStory().getStoryData().getMusic(0);
        assertEquals(0.2, new JSONObject(music.getDub().getAttribute()).getDouble("dub_weight"), 0.001);
    }

    @Test
    public void aMusicTrimmedQuicklyOnItsTrackEndsWhereItsHandleIsLetGo() {
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pickMusic(editor, "/sdcard/music/song.mp3");
        tapMusic(editor, 0);
        // its end handle dragged left in a fifth of a second, and let go
        TrackItem item = editor.getTimeSlider().getTrackItemsOf(TrackType.MUSIC).get(0);
        TrackRangeSeekBar<Number> bar = editor.getTimeSlider().getRangeSeekBar(item);
        float x = bar.fractionToPixel(bar.getSelectedMaxValue().doubleValue() / 100);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 0; i < 8; i++) {
            x -= 10;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(item.rightValue < 3000);
        assertEquals(item.rightValue, editor.getStory().getStoryData().getMusic(0).getmCutEndTime());
    }

    @Test
    public void aClipTappedOnTheSoundTabShowsItsOriginalSoundVolume() {
        EditStoryV3Activity editor = openOnClip();
        tapClipOnSoundTab(editor, 0);
        SeekBar volume = (SeekBar) editor.findViewById(R.id.sb_sound);
        assertTrue(volume.isShown());
        assertEquals(100, volume.getProgress());
    }

    @Test
    public void aClipsOriginalSoundVolumeReachesItsNodeAtOnceAndAfterAReturn() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        tapClipOnSoundTab(editor, 0);
        ((SeekBar) editor.findViewById(R.id.sb_sound)).setProgress(30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.3, engineClipNode(editor, 0).getDouble("audio_weight"), 0.001);
        // the editor pauses behind a picker and builds its preview again on return (as the export builds its own)
        editorController.pause().resume();
        engineStarted();
        assertEquals(0.3, engineClipNode(editor, 0).getDouble("audio_weight"), 0.001);
    }

    @Test
    public void aLoopedMusicDeletedTakesItsOwnSoundOutOfThePreview() throws Exception {
        EditStoryV3Activity editor = openOnClip();
        // a VIP may add a second music
        editor.userInfo.setMobilePdsVip(1);
        editor.userInfo.setVipType(11);
        editor.findViewById(R.id.layout_bottom_sound).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pickMusic(editor, "/sdcard/music/first.mp3");
        editor.getTimeSlider().setCurrentTime(6000);
        editor.getStory().seek(6000);
        pickMusic(editor, "/sdcard/music/second.mp3");
        // the first music's item: 循环 on, then 删除
        tapMusic(editor, 0);
        editor.findViewById(R.id.cb_loop).performClick();
        editor.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("/sdcard/music/second.mp3", editor.getStory().getStoryData().getMusic(0).getPath());
        List<Dub> sounds = ReflectionHelpers.getField(editor.getStory().getEditRenderObject(), "mMusicList");
        assertEquals(1, sounds.size());
        assertEquals("/sdcard/music/second.mp3", new JSONObject(sounds.get(0).getAttribute()).getString("dub_name"));
    }

    @Test
    public void aClipDraggedOnTheTimelineMovesThereInTheStoryAndThePreview() throws Exception {
        EditStoryV3Activity editor = openOnClips(4000, 6000, 5000, 3000);
        addTransition(editor, 2);
        // the editor plays the new transition once
        for (int i = 0; i < 50 && editor.isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // a long press picks the first clip up; it is dragged right until it passes the second, and let go
        RecyclerView timeline = editor.getTimeSlider().getRecyclerView();
        View cell = clipView(editor, 0);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        List<MediaItem> items = editor.getTimeSlider().getMediaItems();
        for (int i = 0; i < 60 && items.get(0).getTrunkDuration() == 4000; i++) {
            x += 10;
            timeline.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StoryData story = editor.getStory().getStoryData();
        assertEquals(6000, story.getMediaClip(0).getTrunk(0).getDuration());
        assertEquals(4000, story.getMediaClip(1).getTrunk(0).getDuration());
        // the transition between the last two clips stays, and the preview follows the new order
        assertEquals(1, story.getmTransList().size());
        assertPreviewFollowsStory(editor);
    }

    /** On the subtitle tab, at the playhead, the gallery's second style and this text, then the clip tab. */
    private static void addSubtitle(EditStoryV3Activity editor, String words) {
        editor.findViewById(R.id.layout_bottom_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapGalleryItem(editor, R.id.relativelayout_subtitle_content, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) editor.destopContainer.findViewById(R.id.et_edit_text)).setText(words);
        editor.findViewById(R.id.layout_bottom_clipmedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void theSubtitleDeleteButtonRemovesTheSubtitleTappedOnTheTrack() {
        EditStoryV3Activity editor = openOnClip();
        addSubtitle(editor, "第一");
        editor.getTimeSlider().setCurrentTime(8000);
        editor.getStory().seek(8000);
        addSubtitle(editor, "第二");
        // back on the subtitle tab, a tap on the first subtitle's item opens it, and its delete button
        editor.findViewById(R.id.layout_bottom_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapTrackItem(editor, editor.getTimeSlider().getTrackItemsOf(TrackType.SUBTITLE).get(0));
        assertEquals("第一", ((EditText) editor.destopContainer.findViewById(R.id.et_edit_text)).getText().toString());
        editor.destopContainer.findViewById(R.id.iv_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<Addon> subtitles = editor.getStory().getStoryData().getSubtitleAddonList();
        assertEquals(1, subtitles.size());
        assertEquals("第二", ((SubtitleAddonInfo) subtitles.get(0).getAddOnInfo()).getText());
    }

    @Test
    public void whatThePublishFormKeepsIsStillThereWhenItIsOpenedAgainFromTheEditor() {
        AppGraph.sdk.getBean().setLoggedIn(true);
        EditStoryV3Activity editor = openOnClip();
        editor.findViewById(R.id.iv_uplaod).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        editorController.pause().stop();
        ActivityController<EditVideoActivity> form = Robolectric.buildActivity(EditVideoActivity.class, opened.intent).setup();
        MvcEventBus.post(new StoryEvent(StoryEvent.MEDIA_READY, null));
        shadowOf(Looper.getMainLooper()).idle();
        form.get().findViewById(R.id.sayMoreLabel).performClick();
        ((EditText) form.get().findViewById(R.id.videoSummaryLabel)).setText("my summary");
        ReflectionHelpers.callInstanceMethod(Activity.class, form.get(), "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 101), ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("first", -100).putExtra("second", 7).putExtra("secondLable", "Hot7")));
        // back from the form to the editor, then its publish button again
        form.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(editor).receiveResult(opened.intent, shadowOf(form.get()).getResultCode(), shadowOf(form.get()).getResultIntent());
        form.pause().stop().destroy();
        editorController.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.iv_uplaod).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editorController.pause().stop();
        form = Robolectric.buildActivity(EditVideoActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent).setup();
        MvcEventBus.post(new StoryEvent(StoryEvent.MEDIA_READY, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机游戏>Hot7", ((TextView) form.get().findViewById(R.id.videoCatogoryLabel)).getText().toString());
        assertEquals("my summary", ((EditText) form.get().findViewById(R.id.videoSummaryLabel)).getText().toString());
        form.get().finish();
        form.pause().stop().destroy();
        editorController.restart().start().resume();
    }
}
