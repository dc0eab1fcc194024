// Stand-in for the app's servers (see StandInServer): the state they keep, as JSON documents and files in one folder.
package com.privetix.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

final class State {
    private final File dir;

    State(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** The state folder named on the command line. */
    File dir() {
        return dir;
    }

    /** {@code <dir>/<name>.json}, an empty object if missing. */
    synchronized JsonObject load(String name) {
        File f = new File(dir, name + ".json");
        if (!f.isFile()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            log("STATE cannot read " + f + ": " + e);
            return new JsonObject();
        }
    }

    /** Writes {@code <dir>/<name>.json}. */
    synchronized void save(String name, JsonElement v) {
        File f = file(name + ".json");
        File tmp = new File(f.getPath() + ".tmp");
        try {
            Files.write(tmp.toPath(), v.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + f, e);
        }
    }

    /** A file under the state folder (its parent folders made). */
    File file(String relativePath) {
        File f = new File(dir, relativePath);
        f.getParentFile().mkdirs();
        return f;
    }

    /** One line to the log (stdout). */
    static synchronized void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line);
        System.out.flush();
    }
}
