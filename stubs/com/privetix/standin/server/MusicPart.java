// Stand-in for the app's servers (see StandInServer): the music search and its tracker and files (mobilecdn/trackercdn
// .kugou.com), and the player statistics (qs.statsserver.example:8982).
// The catalogue is seed/music/songs.json (name, length, tone); at the first request each song's sound is made here
// (a sine WAV), and its hash is the file's md5, as the tracker's hashes are. The statistics posts are kept in the
// state folder's stats.json (and shown by GET /standin/stats).
package com.privetix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

final class MusicPart implements Part {
    private static final String FILES = "http://mobilecdn.kugou.com/music/";
    private static final int RATE = 8000;

    @Override
    public boolean handle(Exchange ex) throws IOException {
        String p = ex.path;
        if (p.equals("/new/app/i/search.php")) {
            search(ex);
        } else if (p.equals("/i") && ex.host.startsWith("trackercdn.")) {
            track(ex);
        } else if (p.startsWith("/music/")) {
            file(ex, p.substring("/music/".length()));
        } else if (p.equals("/notify.shtml") || p.equals("/loadtime.shtml")) {
            stat(ex, p.substring(1, p.indexOf('.')));
        } else if (p.equals("/standin/stats")) {
            ex.sendJson(ex.state.load("stats").toString());
        } else {
            return false;
        }
        return true;
    }

    /** The songs whose name holds the keyword (any case), one page of them. */
    private void search(Exchange ex) throws IOException {
        String keyword = ex.param("keyword") == null ? "" : ex.param("keyword").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, intParam(ex, "page", 1));
        int size = Math.max(1, intParam(ex, "pagesize", 30));
        JsonArray found = new JsonArray();
        for (JsonElement e : songs(ex.state)) {
            JsonObject s = e.getAsJsonObject();
            if (!keyword.isEmpty() && s.get("filename").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(s);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            data.add(answerOf(found.get(i).getAsJsonObject()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("error", "");
        answer.addProperty("total", found.size());
        answer.add("data", data);
        ex.sendJson(answer.toString());
    }

    /** The song of a hash, with the URL of its file; an unknown hash gets no url. */
    private void track(Exchange ex) throws IOException {
        String hash = ex.param("hash");
        for (JsonElement e : songs(ex.state)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("hash").getAsString().equalsIgnoreCase(String.valueOf(hash))) {
                JsonObject answer = answerOf(s);
                answer.addProperty("status", 1);
                answer.addProperty("url", FILES + s.get("file").getAsString());
                ex.sendJson(answer.toString());
                return;
            }
        }
        ex.sendJson("{\"status\":0,\"error\":\"no such hash\"}");
    }

    /** A song's file. */
    private void file(Exchange ex, String name) throws IOException {
        songs(ex.state);
        File f = ex.state.file("music/" + name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            ex.send(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.send(200, "audio/wav", Files.readAllBytes(f.toPath()));
    }

    /** Each post is kept with its fields and time. */
    private void stat(Exchange ex, String kind) throws IOException {
        JsonObject record = new JsonObject();
        record.addProperty("received", System.currentTimeMillis());
        for (Map.Entry<String, String> e : ex.params().entrySet()) {
            record.addProperty(e.getKey(), e.getValue());
        }
        synchronized (ex.state) {
            JsonObject stats = ex.state.load("stats");
            if (!stats.has(kind)) {
                stats.add(kind, new JsonArray());
            }
            stats.getAsJsonArray(kind).add(record);
            ex.state.save("stats", stats);
        }
        State.log("STAT " + kind + " " + record);
        ex.send(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answerOf(JsonObject song) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", song.get("hash").getAsString());
        o.addProperty("filename", song.get("filename").getAsString());
        o.addProperty("fileSize", song.get("fileSize").getAsLong());
        o.addProperty("timeLength", song.get("timeLength").getAsInt());
        o.addProperty("extName", song.get("extName").getAsString());
        return o;
    }

    /** The catalogue (music/catalogue.json); made from the seed's songs the first time, with their sound files. */
    private static synchronized JsonArray songs(State state) throws IOException {
        JsonObject catalogue = state.load("music/catalogue");
        if (catalogue.has("songs")) {
            return catalogue.getAsJsonArray("songs");
        }
        JsonArray made = new JsonArray();
        for (JsonElement e : state.load("music/songs").getAsJsonArray("songs")) {
            JsonObject seed = e.getAsJsonObject();
            int seconds = seed.get("seconds").getAsInt();
            byte[] wav = sine(seed.get("tone").getAsInt(), seconds);
            String hash = md5(wav);
            Files.write(state.file("music/" + hash + ".wav").toPath(), wav);
            JsonObject song = new JsonObject();
            song.addProperty("hash", hash);
            song.addProperty("filename", seed.get("filename").getAsString());
            song.addProperty("fileSize", wav.length);
            song.addProperty("timeLength", seconds);
            song.addProperty("extName", "wav");
            song.addProperty("file", hash + ".wav");
            made.add(song);
        }
        catalogue.add("songs", made);
        state.save("music/catalogue", catalogue);
        State.log("MUSIC made " + made.size() + " songs");
        return made;
    }

    /** A mono 16-bit WAV of a sine tone. */
    static byte[] sine(int hz, int seconds) {
        int samples = RATE * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, RATE, 4);
        writeInt(out, RATE * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        writeAscii(out, "data");
        writeInt(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeInt(out, (int) (8000 * Math.sin(2 * Math.PI * hz * i / RATE)), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeInt(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }

    static String md5(byte[] b) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int intParam(Exchange ex, String name, int def) {
        try {
            return Integer.parseInt(ex.param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
