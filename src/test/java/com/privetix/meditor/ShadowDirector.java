package com.privetix.meditor;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only stand-in for the native editor engine behind {@link Director}: its static block loads
 * libraries that don't exist here. Use with
 * {@code @Config(instrumentedPackages = "com.privetix.meditor", shadows = ShadowDirector.class)};
 * the other native methods then return default values. It keeps the project settings the Java side
 * hands the engine and answers {@code mode()} with the mode they set, as the engine does. It sits in
 * the instrumented package, so it asks not to be instrumented itself. The engine's start message
 * (514) reaches Java as EditorManager.notifyInit(0). Screens showing the subtitle style gallery
 * animate for ever: call ShadowChoreographer.setPaused(true) and idleFor(...) instead of idle().
 */
@DoNotInstrument
@Implements(Director.class)
public class ShadowDirector {
    /** The attribute strings handed to setAttribute, oldest first. */
    public static final List<String> attributes = new ArrayList<>();
    private static int mode;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void setAttribute(String attrib) {
        attributes.add(attrib);
        try {
            JSONObject json = new JSONObject(attrib);
            if (json.has("mode")) {
                mode = json.getInt("mode");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(attrib, e);
        }
    }

    @Implementation
    protected int mode() {
        return mode;
    }

    /** The last project settings handed over (the setAttribute string holding a mode). */
    public static JSONObject lastConfig() throws JSONException {
        for (int i = attributes.size() - 1; i >= 0; i--) {
            JSONObject json = new JSONObject(attributes.get(i));
            if (json.has("mode")) {
                return json;
            }
        }
        return null;
    }
}
