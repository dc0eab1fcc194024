// Stand-in for the app's servers (see StandInServer): publishing, the qiniu-compatible object store, my works
// (the publish and upload requests, the "my works" lists and module=paidashi's userAsset, the share info, and the
// creator alliance tab's page, a user's card page; the photo album requests serve screens that nothing opens and are left unserved).
//
// State (documents in the state folder):
//   publish.json  {"secret": key that signs the upload tokens, "nextId": next video id,
//                  "uploads": {"<vid>": work record, while its upload runs}, "tasks": [{"id","url","bid","time"}]}
//   works.json    {"works": {"<vid>": work record}}: the published works (finishUpload moves a record here once the object
//                 <vid>.mp4 is stored); CataloguePart's top lists read them. A work record:
//                 {"id": vid, "bid": author, "title", "summary", "tags", "category": int, "second_category": int,
//                  "game_name", "duration": int s, "publish_state", "device", "channel", "c_token",
//                  "url": the work's page, "short_url", "file": the video's URL, "big": its cover image's URL,
//                  "saveTime": unix s (made), "finishTime": unix s (published), "click": int, "state": "uploading"|"published"}
//   publish/objects/<key>   the object store's files; publish/blocks/<ctx>   resumable blocks being put
// Upload tokens are qiniu tokens (<ak>:<urlsafe-b64 HMAC-SHA1 of the policy>:<urlsafe-b64 policy JSON with scope,
// deadline and bid>) that this part signs and checks; they name the user and expire after a day.
package com.privetix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class PublishPart implements Part {
    private static final String SITE = "http://m.videosite.example";
    private static final String AK = "standin";
    private static final Pattern SHARE_INFO = Pattern.compile("/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-([^_/]+)\\.html");
    private static final Pattern PAGE = Pattern.compile("/mobile/play_assetId-(\\d+)\\.html|/s/(\\d+)");
    private static final Pattern COVER = Pattern.compile("/pdsupload/covers/(\\d+)\\.png");
    private static final Pattern CARD = Pattern.compile("/mobile/home_action-card_bid-([^_/]+)\\.html");

    @Override
    public boolean handle(Exchange ex) throws IOException {
        String p = ex.path;
        switch (p) {
            case "/sy/mobile/pdsupload/prepareveri":
            case "/sy/mobile/pdsupload/statistics":
                token(ex);
                return true;
            case "/bus/card/tools/uploadStart.php":
                uploadStart(ex);
                return true;
            case "/video/getUpload.php":
                getUpload(ex);
                return true;
            case "/sy/mobile/pdsupload/finishupload":
                finishUpload(ex);
                return true;
            case "/app/www/dou.php":
                if (!"addAssetToTask".equals(ex.param("action"))) {
                    return false;
                }
                addAssetToTask(ex);
                return true;
            case "/mobile/apps/apps.php":
                if (!"auxplayer".equals(ex.param("module")) && !("paidashi".equals(ex.param("module")) && "userAsset".equals(ex.param("func")))) {
                    return false;
                }
                myWorks(ex);
                return true;
            case "/mobile":
                creatorPage(ex, null);
                return true;
            default:
                break;
        }
        if (ex.port == 8888 || p.startsWith("/mkblk/") || p.startsWith("/bput/") || p.startsWith("/mkfile/")) {
            return store(ex);
        }
        if (p.startsWith("/pdsupload/files/")) {
            File f = object(ex.state, p.substring("/pdsupload/files/".length()));
            if (f == null || !f.isFile()) {
                return false;
            }
            ex.send(200, f.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(f.toPath()));
            return true;
        }
        Matcher m = SHARE_INFO.matcher(p);
        if (m.matches()) {
            shareInfo(ex, m.group(1));
            return true;
        }
        m = PAGE.matcher(p);
        if (m.matches()) {
            JsonObject w = work(ex.state, m.group(1) != null ? m.group(1) : m.group(2));
            if (w == null) {
                return false;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(str(w, "title")) + "</title></head><body><h1>"
                    + escape(str(w, "title")) + "</h1><video controls src=\"" + str(w, "file") + "\" poster=\"" + str(w, "big") + "\"></video><p>"
                    + escape(str(w, "summary")) + "</p></body></html>";
            ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        m = CARD.matcher(p);
        if (m.matches()) {
            JsonObject users = ex.state.load("accounts").getAsJsonObject("users");
            JsonObject user = users == null ? null : users.getAsJsonObject(m.group(1));
            if (user == null) {
                return false;
            }
            creatorPage(ex, user);
            return true;
        }
        m = COVER.matcher(p);
        if (m.matches()) {
            JsonObject w = work(ex.state, m.group(1));
            if (w == null) {
                return false;
            }
            ex.send(200, "image/png", cover(str(w, "title")));
            return true;
        }
        return false;
    }

    // ---- upload tokens ----

    private void token(Exchange ex) throws IOException {
        String bid = user(ex);
        boolean statistics = ex.path.endsWith("/statistics");
        if (bid == null && !statistics) {
            ex.sendJson("{\"code\":1,\"msg\":\"not logged in\"}");
            return;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("token", makeToken(ex.state, bid == null ? "" : bid, statistics ? "pds-statistics" : "pds-video"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("msg", msg);
        ex.sendJson(o.toString());
    }

    private static String makeToken(State state, String bid, String scope) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", scope);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 86400);
        policy.addProperty("bid", bid);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return AK + ":" + b64(hmac(secret(state), encoded)) + ":" + encoded;
    }

    /** The policy of a token this part signed and that has not expired, else null. */
    private static JsonObject checkToken(State state, String token) {
        String[] t = token == null ? new String[0] : token.trim().split(":");
        if (t.length != 3 || !AK.equals(t[0]) || !MessageDigest.isEqual(b64(hmac(secret(state), t[2])).getBytes(StandardCharsets.UTF_8),
                t[1].getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        try {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000 ? policy : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String secret(State state) {
        synchronized (state) {
            JsonObject doc = state.load("publish");
            if (!doc.has("secret")) {
                byte[] b = new byte[24];
                new SecureRandom().nextBytes(b);
                doc.addProperty("secret", b64(b));
                state.save("publish", doc);
            }
            return doc.get("secret").getAsString();
        }
    }

    // ---- video records ----

    private void uploadStart(Exchange ex) throws IOException {
        JsonObject policy = checkToken(ex.state, ex.param("p_token"));
        if (policy == null || str(policy, "bid").isEmpty()) {
            fail(ex, "401", "invalid p_token");
            return;
        }
        String title = ex.param("title") == null ? "" : ex.param("title").trim();
        if (title.isEmpty()) {
            fail(ex, "1", "title is empty");
            return;
        }
        JsonObject w = new JsonObject();
        synchronized (ex.state) {
            JsonObject doc = state(ex.state);
            long id = doc.has("nextId") ? doc.get("nextId").getAsLong() : 1000;
            doc.addProperty("nextId", id + 1);
            String vid = String.valueOf(id);
            w.addProperty("id", vid);
            w.addProperty("bid", str(policy, "bid"));
            w.addProperty("title", title);
            for (String k : new String[] {"summary", "tags", "game_name", "publish_state", "device", "channel", "c_token"}) {
                w.addProperty(k, ex.param(k) == null ? "" : ex.param(k));
            }
            w.addProperty("category", integer(ex.param("category")));
            w.addProperty("second_category", integer(ex.param("second_category")));
            w.addProperty("duration", integer(ex.param("duration")));
            w.addProperty("url", SITE + "/mobile/play_assetId-" + vid + ".html");
            w.addProperty("short_url", SITE + "/s/" + vid);
            w.addProperty("file", SITE + "/pdsupload/files/" + vid + ".mp4");
            w.addProperty("big", SITE + "/pdsupload/covers/" + vid + ".png");
            w.addProperty("saveTime", System.currentTimeMillis() / 1000);
            w.addProperty("click", 0);
            w.addProperty("state", "uploading");
            doc.getAsJsonObject("uploads").add(vid, w);
            ex.state.save("publish", doc);
        }
        JsonObject data = new JsonObject();
        data.add("id", w.get("id"));
        data.add("url", w.get("url"));
        data.add("short_url", w.get("short_url"));
        ok(ex, data);
    }

    private void getUpload(Exchange ex) throws IOException {
        JsonObject w = ownUpload(ex);
        if (w == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.add("id", w.get("id"));
        data.add("url", w.get("file"));
        ok(ex, data);
    }

    private void finishUpload(Exchange ex) throws IOException {
        JsonObject w = ownUpload(ex);
        if (w == null) {
            return;
        }
        String vid = str(w, "id");
        File f = object(ex.state, vid + ".mp4");
        if (!(vid + ".mp4").equals(ex.param("key")) || f == null || !f.isFile()) {
            fail(ex, "2", "file not uploaded: " + vid + ".mp4");
            return;
        }
        synchronized (ex.state) {
            JsonObject doc = state(ex.state);
            doc.getAsJsonObject("uploads").remove(vid);
            if (ex.param("duration") != null) {
                w.addProperty("duration", integer(ex.param("duration")));
            }
            w.addProperty("finishTime", System.currentTimeMillis() / 1000);
            w.addProperty("state", "published");
            JsonObject works = ex.state.load("works");
            if (!works.has("works")) {
                works.add("works", new JsonObject());
            }
            works.getAsJsonObject("works").add(vid, w);
            ex.state.save("works", works);
            ex.state.save("publish", doc);
        }
        State.log("PUBLISHED " + vid + " \"" + str(w, "title") + "\" by " + str(w, "bid"));
        JsonObject data = new JsonObject();
        data.add("url", w.get("url"));
        data.add("id", w.get("id"));
        ok(ex, data);
    }

    /** The upload record named by vid, when p_token is valid and its user made it; else answers the failure, null. */
    private JsonObject ownUpload(Exchange ex) throws IOException {
        JsonObject policy = checkToken(ex.state, ex.param("p_token"));
        if (policy == null) {
            fail(ex, "401", "invalid p_token");
            return null;
        }
        String vid = ex.param("vid");
        JsonObject w = vid == null ? null : state(ex.state).getAsJsonObject("uploads").getAsJsonObject(vid);
        if (w == null || !str(w, "bid").equals(str(policy, "bid"))) {
            JsonObject done = vid == null ? null : work(ex.state, vid);
            if (done != null && str(done, "bid").equals(str(policy, "bid"))) {
                return done; // already finished: a retry gets the same answer
            }
            fail(ex, "404", "no such video: " + vid);
            return null;
        }
        return w;
    }

    private void addAssetToTask(Exchange ex) throws IOException {
        String id = ex.param("id");
        if (id == null || work(ex.state, id) == null) {
            fail(ex, "404", "no such asset: " + id);
            return;
        }
        synchronized (ex.state) {
            JsonObject doc = state(ex.state);
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("url", ex.param("url") == null ? "" : ex.param("url"));
            t.addProperty("bid", str(work(ex.state, id), "bid"));
            t.addProperty("time", System.currentTimeMillis() / 1000);
            doc.getAsJsonArray("tasks").add(t);
            ex.state.save("publish", doc);
        }
        ok(ex, new JsonObject());
    }

    // ---- the "my works" lists, userAsset, the share info, the creator page: lists from the published works ----

    private void myWorks(Exchange ex) throws IOException {
        if (!"userAsset".equals(ex.param("func"))) {
            fail(ex, "404", "unknown func");
            return;
        }
        String bid = ex.param("bid") != null && !ex.param("bid").isEmpty() ? ex.param("bid") : ex.sessionUser();
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : works(ex.state).entrySet()) {
            JsonObject w = e.getValue().getAsJsonObject();
            if (bid != null && bid.equals(str(w, "bid"))) {
                mine.add(w);
            }
        }
        String order = "id".equals(ex.param("sort")) ? "id" : "finishTime";
        mine.sort((a, b) -> Long.compare(b.get(order).getAsLong(), a.get(order).getAsLong()));
        int page = Math.max(1, integer(ex.param("page")));
        int size = integer(ex.param("pageSize")) > 0 ? integer(ex.param("pageSize")) : 20;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject w = mine.get(i);
            JsonObject item = new JsonObject();
            item.add("id", w.get("id"));
            item.add("title", w.get("title"));
            item.add("big", w.get("big"));
            item.add("game", w.get("game_name"));
            item.addProperty("click", String.valueOf(w.get("click").getAsLong()));
            item.add("url", w.get("url"));
            item.add("duration", w.get("duration"));
            item.add("saveTime", w.get("finishTime"));
            if ("paidashi".equals(ex.param("module"))) { // VideoEntity's names (VideoListHandler)
                item.add("thumb", w.get("big"));
                item.add("detail", w.get("summary"));
                item.add("date", w.get("finishTime"));
            }
            data.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("total", mine.size());
        o.addProperty("page", page);
        o.add("data", data);
        ex.sendJson(o.toString());
    }

    /**
     * The creator alliance tab's page (portal.example/mobile): every published work, newest first, as the
     * privetix-vw:// links that the tab's handler (WebviewUrlHandler) takes: video/<id> opens the work's share page,
     * videoshare/<json> shares it. With a user (AccountsPart's, accounts.json), that user's card page (Urls.buildCardUrl,
     * whose NewWebViewClient takes the same links): the nickname, the work count and the user's works alone.
     */
    private void creatorPage(Exchange ex, JsonObject user) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : works(ex.state).entrySet()) {
            if (user == null || str(user, "bid").equals(str(e.getValue().getAsJsonObject(), "bid"))) {
                all.add(e.getValue().getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(b.get("finishTime").getAsLong(), a.get("finishTime").getAsLong()));
        String title = user == null ? "创作者联盟" : escape(str(user, "nickname"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + (user == null ? "" : "<h1>" + title + "</h1><p>" + all.size() + "作品</p>") + "<ul>");
        for (JsonObject w : all) {
            JsonObject share = new JsonObject();
            share.addProperty("ti", str(w, "title"));
            share.addProperty("url", str(w, "short_url"));
            share.addProperty("desc", str(w, "summary"));
            share.addProperty("work", str(w, "big"));
            html.append("<li><a href=\"privetix-vw://video/").append(str(w, "id")).append("\">").append(escape(str(w, "title")))
                    .append("</a> <a href=\"privetix-vw://videoshare/").append(URLEncoder.encode(share.toString(), "UTF-8")).append("\">分享</a></li>");
        }
        html.append(all.isEmpty() ? "</ul><p>还没有作品</p></body></html>" : "</ul></body></html>");
        ex.send(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void shareInfo(Exchange ex, String id) throws IOException {
        JsonObject w = work(ex.state, id);
        if (w == null) {
            fail(ex, "404", "no such asset: " + id);
            return;
        }
        JsonObject info = new JsonObject();
        for (String k : new String[] {"id", "title", "summary", "bid", "url", "big", "duration", "game_name"}) {
            info.add(k, w.get(k));
        }
        info.add("shareUrl", w.get("short_url"));
        JsonObject data = new JsonObject();
        data.add("assetInfo", info);
        ok(ex, data);
    }

    // ---- the qiniu-compatible object store (form upload, mkblk/bput/mkfile) ----

    private boolean store(Exchange ex) throws IOException {
        String p = ex.path;
        if (!"POST".equals(ex.method)) {
            return false;
        }
        if (p.equals("/")) {
            if (checkToken(ex.state, ex.param("token")) == null) {
                qiniuError(ex, 401, "invalid token");
                return true;
            }
            byte[] file = ex.file("file");
            if (file == null) {
                qiniuError(ex, 400, "file is missing");
                return true;
            }
            if (ex.param("crc32") != null && !ex.param("crc32").equals(String.valueOf(crc(file, 0, file.length)))) {
                qiniuError(ex, 406, "crc32 does not match");
                return true;
            }
            String key = ex.param("key") != null ? ex.param("key") : hash(file);
            return putObject(ex, key, file);
        }
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("UpToken ") || checkToken(ex.state, auth.substring(8)) == null) {
            qiniuError(ex, 401, "invalid token");
            return true;
        }
        byte[] body = ex.body();
        String[] s = p.split("/");
        if (p.startsWith("/mkblk/")) {
            String ctx = UUID.randomUUID().toString().replace("-", "");
            return putChunk(ex, ctx, 0, body);
        }
        if (p.startsWith("/bput/") && s.length == 4) {
            return putChunk(ex, s[2], integer(s[3]), body);
        }
        if (p.startsWith("/mkfile/") && s.length >= 3) {
            String key = null;
            for (int i = 3; i + 1 < s.length; i += 2) {
                if (s[i].equals("key")) {
                    key = new String(Base64.getUrlDecoder().decode(s[i + 1]), StandardCharsets.UTF_8);
                }
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                File block = ctx.matches("[0-9a-f]{32}") ? ex.state.file("publish/blocks/" + ctx) : null;
                if (block == null || !block.isFile()) {
                    qiniuError(ex, 701, "unknown ctx " + ctx);
                    return true;
                }
                all.write(Files.readAllBytes(block.toPath()));
            }
            byte[] file = all.toByteArray();
            if (file.length != integer(s[2])) {
                qiniuError(ex, 400, "size " + s[2] + " does not match " + file.length);
                return true;
            }
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                ex.state.file("publish/blocks/" + ctx).delete();
            }
            return putObject(ex, key != null ? key : hash(file), file);
        }
        qiniuError(ex, 400, "unknown request");
        return true;
    }

    /** Appends a chunk to a block at offset (a resent chunk replaces what followed it). */
    private boolean putChunk(Exchange ex, String ctx, int offset, byte[] chunk) throws IOException {
        File block = ctx.matches("[0-9a-f]{32}") ? ex.state.file("publish/blocks/" + ctx) : null;
        if (block == null || (offset > 0 && (!block.isFile() || block.length() < offset))) {
            qiniuError(ex, 701, "unknown ctx or offset");
            return true;
        }
        byte[] before = offset == 0 ? new byte[0] : java.util.Arrays.copyOf(Files.readAllBytes(block.toPath()), offset);
        try (OutputStream out = new FileOutputStream(block)) {
            out.write(before);
            out.write(chunk);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ctx", ctx);
        o.addProperty("checksum", hash(chunk));
        o.addProperty("crc32", crc(chunk, 0, chunk.length));
        o.addProperty("offset", offset + chunk.length);
        o.addProperty("host", "http://" + ex.host);
        o.addProperty("expired_at", System.currentTimeMillis() / 1000 + 86400);
        qiniuOk(ex, o);
        return true;
    }

    private boolean putObject(Exchange ex, String key, byte[] file) throws IOException {
        File f = object(ex.state, key);
        if (f == null) {
            qiniuError(ex, 400, "bad key");
            return true;
        }
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), file);
        State.log("STORED " + key + " " + file.length + " bytes");
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash(file));
        qiniuOk(ex, o);
        return true;
    }

    private static void qiniuOk(Exchange ex, JsonObject o) throws IOException {
        ex.addHeader("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        ex.sendJson(o.toString());
    }

    private static void qiniuError(Exchange ex, int status, String error) throws IOException {
        ex.addHeader("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        ex.send(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The store's file for a key, or null for a key that would leave the store. */
    private static File object(State state, String key) {
        if (key == null || key.isEmpty() || key.contains("..") || key.startsWith("/") || key.contains("\\")) {
            return null;
        }
        return new File(state.dir(), "publish/objects/" + key);
    }

    // ---- helpers ----

    /** The user of the request: the session's, else the bid parameter. */
    private static String user(Exchange ex) {
        String bid = ex.sessionUser();
        if (bid == null && ex.param("bid") != null && !ex.param("bid").isEmpty()) {
            bid = ex.param("bid");
        }
        return bid;
    }

    private static JsonObject state(State state) {
        JsonObject doc = state.load("publish");
        if (!doc.has("uploads")) {
            doc.add("uploads", new JsonObject());
        }
        if (!doc.has("tasks")) {
            doc.add("tasks", new JsonArray());
        }
        return doc;
    }

    static JsonObject works(State state) {
        JsonObject w = state.load("works").getAsJsonObject("works");
        return w == null ? new JsonObject() : w;
    }

    private static JsonObject work(State state, String id) {
        JsonElement w = works(state).get(id);
        return w != null && w.isJsonObject() ? w.getAsJsonObject() : null;
    }

    private static void ok(Exchange ex, JsonObject data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.add("data", data);
        ex.sendJson(o.toString());
    }

    private static void fail(Exchange ex, String code, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        ex.sendJson(o.toString());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static byte[] hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(byte[] b) {
        try {
            return b64(MessageDigest.getInstance("SHA-1").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long crc(byte[] b, int off, int len) {
        CRC32 c = new CRC32();
        c.update(b, off, len);
        return c.getValue();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A cover picture for a work: a colour made from its title. */
    private static byte[] cover(String title) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (title.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillRect(16, 150, 288, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
