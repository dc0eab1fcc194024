package com.privetix.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.meditor.attr.Attribute;
import com.privetix.meditor.attr.AttributeFactory;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.base.Rect;
import com.privetix.meditor.event.NativeEvent;
import com.privetix.meditor.filter.FilterFactory;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.model.StateException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor engine's Java side: attribute strings, project settings and the routing of the
 * engine's messages. Nothing here touches Director or a node's native calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditorJavaSideTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void filterDescriptionHoldsTypeAndDefaults() throws Exception {
        JSONObject tiltShift = new JSONObject(FilterFactory.createFilterByType(app, 3).toString());
        assertEquals(3, tiltShift.getInt("type"));
        assertEquals(0.5, tiltShift.getJSONArray("center").getDouble(0), 1e-6);
        assertEquals(0.3, tiltShift.getDouble("start"), 1e-6);
        assertEquals(0.75, tiltShift.getDouble("end"), 1e-6);

        JSONObject lomo = new JSONObject(FilterFactory.createFilterByType(app, 2).toString());
        assertEquals(app.getFilesDir() + "/filters/lomo_map.png", lomo.getString("tex3path"));
        assertTrue(new File(app.getFilesDir(), "filters").isDirectory());

        try {
            FilterFactory.createFilterByType(app, 93);
            fail("type 93 is unknown");
        } catch (StateException expected) {
        }
    }

    @Test
    public void bothFilterFactoriesWriteTheSameAttributes() throws Exception {
        for (int type = 1; type <= 92; type++) {
            if (type == 31) continue; // reads the size from the native Director
            String store = FilterFactory.createFilterByType(app, type).toString();
            String attrs = AttributeFactory.makeFilterAttrsByType(app, type).toString();
            assertEquals("type " + type, store, attrs);
        }
        try {
            AttributeFactory.makeFilterAttrsByType(app, 0);
            fail("type 0 is unknown");
        } catch (EffectException expected) {
        }
    }

    @Test
    public void rectsAndColoursAreWrittenAsArrays() throws Exception {
        JsonStore store = new JsonStore();
        store.putRect("position", new Rect2(10, 20, 100, 50));
        store.putQuad("font_color", RgbaColor.parse("#FF0000"));
        JSONObject o = new JSONObject(store.toString());
        JSONArray position = o.getJSONArray("position");
        assertEquals("[10,20,100,50]", position.toString());
        Rect2 back = store.getRect("position");
        assertEquals(110, back.getRight());
        assertEquals(70, back.getBottom());
        JSONArray colour = o.getJSONArray("font_color");
        assertEquals(4, colour.length());
        assertEquals(1.0, colour.getDouble(0), 1e-6);
        assertEquals(0.0, colour.getDouble(1), 1e-6);
        assertEquals(1.0, colour.getDouble(3), 1e-6);

        Attribute attribute = new Attribute();
        attribute.putRect("position", new Rect(1, 2, 3, 4));
        assertEquals("{\"position\":[1,2,3,4]}", attribute.toString());
        assertEquals("[1, 2, 3, 4]", attribute.getRect("position").toString());
    }

    @Test
    public void projectConfigRoundTripsThroughAFile() throws Exception {
        ProjectConfig config = new ProjectConfig();
        config.width = 1280;
        config.height = 720;
        config.duration = 1500;
        config.mediaInfo.fps = 25;
        config.mediaInfo.outPath = "/sdcard/story.mp4";
        File file = new File(app.getFilesDir(), "project.json");
        FileWriter w = new FileWriter(file);
        w.write(config.toJsonString());
        w.close();

        ProjectConfig back = ProjectConfig.load(file.getAbsolutePath());
        assertEquals(1280, back.width);
        assertEquals(720, back.height);
        assertEquals(1500, back.duration);
        assertEquals(25, back.mediaInfo.fps);
        assertEquals("/sdcard/story.mp4", back.mediaInfo.outPath);
    }

    @Test
    public void engineMessagesReachTheEditorListeners() throws Exception {
        final List<String> heard = new ArrayList<String>();
        EditorManager manager = EditorManager.getInstance();
        EditorManager.CompletionListener completion = new EditorManager.CompletionListener() {
            @Override
            public void onCompleted(int error) {
                heard.add("completed " + error);
            }
        };
        EditorManager.InitListener init = new EditorManager.InitListener() {
            @Override
            public void onInit(int error) {
                heard.add("init " + error);
            }
        };
        EditorManager.SeekListener seek = new EditorManager.SeekListener() {
            @Override
            public void onSeekCompleted(int error) {
                heard.add("seek " + error);
            }
        };
        manager.addCompletionListener(completion);
        manager.addInitListener(init);
        manager.addSeekListener(seek);
        // what startRender installs once the engine runs
        NativeEvent.getInstance().setOnMessageListener(new NativeMessageHandler(manager));

        // the engine's entry point
        Method post = NativeEvent.class.getDeclaredMethod("postEventFromNative", int.class, int.class, int.class, Object.class);
        post.setAccessible(true);
        post.invoke(null, 514, 0, 0, null);
        post.invoke(null, 515, -3, 0, null);
        post.invoke(null, 513, 7, 0, null);
        post.invoke(null, 600, 1, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[init 0, seek -3, completed 0]", heard.toString());
        manager.removeCompletionListener(completion);
        manager.removeInitListener(init);
        manager.removeSeekListener(seek);
    }
}
