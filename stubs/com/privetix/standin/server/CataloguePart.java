// Stand-in for the app's servers (see StandInServer): start-up config, top lists, game catalogue, fonts, intro heads and
// help, and the add-on updater (https update.example). What it answers comes from
// its state folder, seeded from seed/catalogue: config.json (ad config, CDN policy, promotions, device whitelist, the
// legacy home's banners and notice switches),
// games.json, fonts.json (each font a copy of one this machine has), heads.json (each head's clip made with ffmpeg,
// its thumb a plain PNG, its titles served as the editor's subtitle JSON), help/<package>/ (zipped here, the md5 from the zip); updates/<package>/<versionCode>.apk
// (none seeded) are the add-on versions there are. The top lists are made from PublishPart's published works (works.json).
// The showcase's app download (acss.php, a counted click sent on to clickStats.php's mapDown) is a plain zip made here.
package com.privetix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class CataloguePart implements Part {
    private static final String FONTS = "http://download.example/material/font/";
    private static final String HEADS = "http://download.example/material/new/1/";
    private static final String HELP = "http://www.appvendor.example/app/www/templates/mobile/dest/module/";
    private static final String IMAGES = "http://m.videohub.example/standin/img/";
    private static final Pattern TOP = Pattern.compile("/mobile/apps/top_action-\\w+_key-(\\w+)_sort-\\w+_timeLimit-(\\w+)_Pds-s\\.html");
    private static final Pattern GAMES = Pattern.compile("/mobile/apps/apps_module-recorder_func-gameRecommend_os-1_page-(\\d+)(?:_key-(.*))?\\.html");

    @Override
    public boolean handle(Exchange ex) throws IOException {
        String p = ex.path;
        JsonObject config = ex.state.load("catalogue/config");
        Matcher m;
        if (p.equals("/common/api/ad")) {
            ex.sendJson(ok(config.get("ad")).toString());
        } else if (p.equals("/app/www/templates/cdn_policy_telecom.txt")) {
            ex.send(200, "text/plain; charset=utf-8", config.get("cdnPolicy").toString().getBytes(StandardCharsets.UTF_8));
        } else if (p.equals("/common/api/promotions")) {
            ex.sendJson(ok(config.get("promotions")).toString());
        } else if (p.equals("/app/api/paidashi/whitelistpai")) {
            whitelist(ex, config.getAsJsonObject("whitelist"));
        } else if (p.equals("/mobile/apps/apps.php") && "module-paidashi_func-getBannerlist".equals(ex.param("html"))) {
            ex.sendJson(ok(config.get("banners")).toString());
        } else if (p.equals("/api/ios/cut") && config.getAsJsonObject("cut").has(String.valueOf(ex.param("v")))) {
            // the legacy home's notice switch named by v (cut 1: not shown)
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.add("cut", config.getAsJsonObject("cut").get(ex.param("v")));
            ex.sendJson(o.toString());
        } else if ((m = TOP.matcher(p)).matches()) {
            ex.sendJson(ok(topList(ex.state, m.group(1), m.group(2).equals("7day") ? 7 : 1, false)).toString());
        } else if (p.equals("/mobile/apps/apps.php") && "ShowVipCard".equals(ex.param("func"))) {
            ex.sendJson(ok(topList(ex.state, "all", 0, true)).toString());
        } else if (p.equals("/api/mobile.php") && "gameNav".equals(ex.param("action"))) {
            gameNav(ex);
        } else if ((m = GAMES.matcher(p)).matches()) {
            games(ex, Integer.parseInt(m.group(1)), m.group(2));
        } else if (p.equals("/mobile/font/list")) {
            fontList(ex);
        } else if (p.startsWith("/material/font/")) {
            fonts(ex.state);
            sendFile(ex, "catalogue/fonts/", p.substring("/material/font/".length()), "font/ttf");
        } else if (p.equals("/material/new/1/head.xml") || p.equals("/material/new/1/headVersion.xml")) {
            JsonObject heads = heads(ex.state);
            String xml = p.endsWith("head.xml") ? headXml(heads)
                    : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<head_version><version>" + heads.get("version").getAsInt() + "</version></head_version>\n";
            ex.send(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith("/material/new/1/heads/")) {
            heads(ex.state);
            sendFile(ex, "catalogue/heads/", p.substring("/material/new/1/heads/".length()), null);
        } else if (p.equals("/app/www/templates/mobile/dest/module/package_v2.json")) {
            ex.sendJson(helpPackages(ex.state).toString());
        } else if (p.startsWith("/app/www/templates/mobile/dest/module/") && p.endsWith(".zip")) {
            helpPackages(ex.state);
            sendFile(ex, "catalogue/helpzip/", p.substring(p.lastIndexOf('/') + 1), "application/zip");
        } else if (p.startsWith("/api/2/apps/")) {
            update(ex, p.substring("/api/2/apps/".length()));
        } else if (p.equals("/stats/acss/acss.php") && ex.param("targetUrl") != null) {
            // the ad click (aid) is counted, then the app is sent on to the click's target
            State.log("CLICK aid " + ex.param("aid") + " -> " + ex.param("targetUrl"));
            ex.addHeader("Location", ex.param("targetUrl"));
            ex.send(302, null, new byte[0]);
        } else if (p.equals("/api/clickStats.php") && "mapDown".equals(ex.param("action"))) {
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("standin.txt"));
                zip.write("a plain stand-in for the videoapp.apk download (com.privetix.android); not installable\n".getBytes(StandardCharsets.UTF_8));
            }
            ex.send(200, "application/vnd.android.package-archive", apk.toByteArray());
        } else if (p.startsWith("/standin/img/") && p.endsWith(".png")) {
            ex.send(200, "image/png", png(p.substring("/standin/img/".length(), p.length() - 4)));
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o;
    }

    /** The recording settings of the asked model, else the default ones. */
    private static void whitelist(Exchange ex, JsonObject whitelist) throws IOException {
        String model = ex.param("model") == null ? "" : ex.param("model");
        JsonObject data = whitelist.getAsJsonObject("default").deepCopy();
        for (Map.Entry<String, JsonElement> e : whitelist.getAsJsonObject("models").entrySet()) {
            if (e.getKey().equalsIgnoreCase(model)) {
                data = e.getValue().getAsJsonObject().deepCopy();
            }
        }
        data.addProperty("model", model);
        ex.sendJson(ok(data).toString());
    }

    /** The categories, each with its games. */
    private static void gameNav(Exchange ex) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonElement e : ex.state.load("catalogue/games").getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.add("id", c.get("id"));
            category.add("name", c.get("name"));
            JsonArray list = new JsonArray();
            for (JsonElement g : c.getAsJsonArray("games")) {
                list.add(game(g.getAsJsonObject()));
            }
            category.add("list", list);
            data.add(category);
        }
        ex.sendJson(ok(data).toString());
    }

    /** The hot games (no key) or the games whose name holds the key, one page; nothing found is code 1. */
    private static void games(Exchange ex, int page, String key) throws IOException {
        JsonObject games = ex.state.load("catalogue/games");
        int size = games.get("pagesize").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : games.getAsJsonArray("categories")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("games")) {
                JsonObject game = g.getAsJsonObject();
                String name = game.get("name").getAsString().toLowerCase(Locale.ROOT);
                if (key == null ? game.has("hot") && game.get("hot").getAsBoolean()
                        : !key.trim().isEmpty() && name.contains(key.trim().toLowerCase(Locale.ROOT))) {
                    found.add(game);
                }
            }
        }
        if (found.isEmpty()) {
            ex.sendJson("{\"code\":1,\"msg\":\"没有找到相关游戏\",\"total\":0,\"page\":" + page + ",\"pagesize\":" + size + ",\"data\":[]}");
            return;
        }
        JsonArray data = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < Math.min(found.size(), page * size); i++) {
            data.add(game(found.get(i)));
        }
        JsonObject o = ok(data);
        o.addProperty("total", found.size());
        o.addProperty("page", page);
        o.addProperty("pagesize", size);
        ex.sendJson(o.toString());
    }

    private static JsonObject game(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("name", g.get("name"));
        return o;
    }

    /**
     * PublishPart's published works (works.json, {"works": {vid: record}}, read defensively) of a game key (all, allshouyou, other:
     * none of the listed games, else the game id as second_category), within the last days (0: any), most clicked
     * first; vipOnly keeps the works whose author is a VIP (the work's own vip flag, or AccountsPart's user in accounts.json).
     */
    private static JsonArray topList(State state, String key, int days, boolean vipOnly) {
        List<JsonObject> works = new ArrayList<>();
        collectWorks(state.load("works"), works, 0);
        JsonObject users = state.load("accounts");
        long since = days == 0 ? 0 : System.currentTimeMillis() - days * 86400000L;
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject w : works) {
            String game = text(w, "second_category", "game_id", "gameId");
            boolean ofKey = key.equals("all") || key.equals("allshouyou")
                    || (key.equals("other") ? !game.matches("12541|900|11616") : key.equals(game));
            boolean published = !w.has("state") || text(w, "state").equals("published");
            if (ofKey && published && millis(w) >= since && (!vipOnly || isVip(w, users))) {
                kept.add(w);
            }
        }
        kept.sort((a, b) -> Long.compare(number(b, "click", "clicks"), number(a, "click", "clicks")));
        JsonArray data = new JsonArray();
        for (JsonObject w : kept) {
            String id = text(w, "id", "vid", "assetId");
            String bid = text(w, "bid", "userId");
            JsonObject user = user(users, bid);
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("bid", bid);
            s.addProperty("nickname", or(text(w, "nickname"), text(user, "nickname")));
            s.addProperty("title", text(w, "title"));
            s.addProperty("detail", text(w, "summary", "detail"));
            s.addProperty("click", String.valueOf(number(w, "click", "clicks")));
            s.addProperty("flower", number(w, "flower", "flowers"));
            s.addProperty("saveTime", String.valueOf(millis(w) / 1000));
            s.addProperty("url", or(text(w, "url", "short_url"), "http://m.videosite.example/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-" + id + ".html"));
            s.addProperty("big", or(text(w, "big", "cover", "thumb"), IMAGES + "cover-" + id + ".png"));
            s.addProperty("userPic", or(text(user, "normal", "avatar"), IMAGES + "user-" + bid + ".png"));
            s.addProperty("bidUrl", "http://m.videoapp.example/mobile/home_action-card_bid-" + bid + ".html");
            data.add(s);
        }
        return data;
    }

    /** Work objects: those with a title, found in the document's arrays and maps (a few levels deep). */
    private static void collectWorks(JsonElement e, List<JsonObject> into, int depth) {
        if (depth > 3 || e == null) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectWorks(x, into, depth + 1);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (depth > 0 && o.has("title") && !o.get("title").isJsonObject()) {
                into.add(o);
                return;
            }
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                collectWorks(m.getValue(), into, depth + 1);
            }
        }
    }

    private static boolean isVip(JsonObject work, JsonObject users) {
        JsonObject user = user(users, text(work, "bid", "userId"));
        long expires = number(user, "expireTime");
        return number(work, "vip") > 0
                || number(user, "vip", "mobilePdsVip") > 0 && (expires == 0 || expires * 1000 > System.currentTimeMillis());
    }

    /** AccountsPart's user of a bid: in accounts.json, a map by bid or a list with bid fields (looked up defensively). */
    private static JsonObject user(JsonObject users, String bid) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : users.entrySet()) {
            if (e.getValue().isJsonObject() && e.getKey().equals(bid)) {
                return e.getValue().getAsJsonObject();
            }
            if (e.getValue().isJsonObject()) {
                all.add(e.getValue().getAsJsonObject());
                for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                    if (inner.getValue().isJsonObject()) {
                        all.add(inner.getValue().getAsJsonObject());
                    }
                }
            } else if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        all.add(x.getAsJsonObject());
                    }
                }
            }
        }
        for (JsonObject u : all) {
            if (!bid.isEmpty() && bid.equals(text(u, "bid"))) {
                return u;
            }
        }
        return new JsonObject();
    }

    private static String text(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && o.get(n).isJsonPrimitive()) {
                return o.get(n).getAsString();
            }
        }
        return "";
    }

    private static long number(JsonObject o, String... names) {
        try {
            return Long.parseLong(text(o, names).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The work's time of publishing in ms (a unix time in s or ms); now when it has none. */
    private static long millis(JsonObject w) {
        long t = number(w, "finishTime", "saveTime", "time", "created", "date");
        return t == 0 ? System.currentTimeMillis() : t < 100000000000L ? t * 1000 : t;
    }

    private static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /** The fonts the stand-in holds. */
    private static void fontList(Exchange ex) throws IOException {
        JsonArray data = new JsonArray();
        for (File f : fonts(ex.state)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f.getName().substring(0, f.getName().lastIndexOf('.')));
            o.addProperty("url", FONTS + f.getName());
            o.addProperty("size", f.length());
            data.add(o);
        }
        ex.sendJson(ok(data).toString());
    }

    /** The fonts of fonts.json; one that the state folder lacks is copied from the machine's fonts the first time. */
    private static synchronized List<File> fonts(State state) throws IOException {
        List<File> fonts = new ArrayList<>();
        for (JsonElement e : state.load("catalogue/fonts").getAsJsonArray("fonts")) {
            JsonObject font = e.getAsJsonObject();
            File f = state.file("catalogue/fonts/" + font.get("file").getAsString());
            if (!f.isFile()) {
                Path from = machineFont(font.has("copyOf") ? font.get("copyOf").getAsString() : f.getName());
                if (from == null) {
                    State.log("FONT no font on this machine for " + f.getName());
                    continue;
                }
                Files.copy(from, f.toPath());
                State.log("FONT " + f.getName() + " is a copy of " + from);
            }
            fonts.add(f);
        }
        return fonts;
    }

    /** The machine's font of that name, else its first .ttf. */
    private static Path machineFont(String name) throws IOException {
        Path any = null;
        for (String dir : new String[] {"/usr/share/fonts", System.getProperty("java.home") + "/lib/fonts"}) {
            if (!new File(dir).isDirectory()) {
                continue;
            }
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String n = p.getFileName().toString();
                    if (n.equals(name)) {
                        return p;
                    }
                    if (any == null && n.toLowerCase(Locale.ROOT).endsWith(".ttf")) {
                        any = p;
                    }
                }
            }
        }
        return any;
    }

    /** heads.json; each head's clip (ffmpeg) and thumb (PNG) are made the first time. */
    private static synchronized JsonObject heads(State state) throws IOException {
        JsonObject heads = state.load("catalogue/heads");
        for (JsonElement e : heads.getAsJsonArray("heads")) {
            JsonObject h = e.getAsJsonObject();
            String id = h.get("id").getAsString();
            File clip = state.file("catalogue/heads/" + id + ".mp4");
            if (!clip.isFile()) {
                makeClip(h, clip);
            }
            File thumb = state.file("catalogue/heads/" + id + ".png");
            if (!thumb.isFile()) {
                Files.write(thumb.toPath(), png(h.get("head_name").getAsString()));
            }
        }
        return heads;
    }

    private static void makeClip(JsonObject h, File clip) throws IOException {
        String seconds = String.valueOf(h.get("duration").getAsInt() / 1000.0);
        String size = h.get("width").getAsInt() + "x" + h.get("height").getAsInt();
        ProcessBuilder pb = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=" + h.get("color").getAsString() + ":s=" + size + ":d=" + seconds + ":r=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", clip.getPath());
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        try {
            int rc = pb.start().waitFor();
            State.log("HEAD clip " + clip.getName() + (rc == 0 ? " made" : " failed, ffmpeg " + rc));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** head.xml in VideoHeadXml's element names. */
    private static String headXml(JsonObject heads) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<head_view>\n");
        int position = 0;
        for (JsonElement e : heads.getAsJsonArray("heads")) {
            JsonObject h = e.getAsJsonObject();
            String id = h.get("id").getAsString();
            sb.append("<video>");
            element(sb, "head_primary_key", id);
            element(sb, "head_position", String.valueOf(position++));
            element(sb, "head_name", h.get("head_name").getAsString());
            element(sb, "vip_use", h.get("vip_use").getAsString());
            element(sb, "download_url", HEADS + "heads/" + id + ".mp4");
            element(sb, "play_url", HEADS + "heads/" + id + ".mp4");
            element(sb, "preview_url", HEADS + "heads/" + id + ".png");
            element(sb, "video_file_name", id + ".mp4");
            element(sb, "play_video_file_name", id + "_play.mp4");
            element(sb, "preview_file_name", id + ".png");
            element(sb, "duration", h.get("duration").getAsString());
            element(sb, "width", h.get("width").getAsString());
            element(sb, "height", h.get("height").getAsString());
            element(sb, "rotation", "0");
            sb.append("<head_text>");
            for (JsonElement t : h.getAsJsonArray("texts")) {
                sb.append("<text>");
                for (Map.Entry<String, JsonElement> f : t.getAsJsonObject().entrySet()) {
                    element(sb, f.getKey(), f.getKey().equals("add_info") ? titleInfo(f.getValue().getAsString(), h) : f.getValue().getAsString());
                }
                sb.append("</text>");
            }
            sb.append("</head_text></video>\n");
        }
        return sb.append("</head_view>\n").toString();
    }

    /** A head title's add_info: the subtitle JSON the editor reads (SubtitleAddonInfo), the title centred on the head's scene. */
    private static String titleInfo(String text, JsonObject h) {
        int w = h.get("width").getAsInt(), ht = h.get("height").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("color", -1);
        o.addProperty("size", 40);
        o.addProperty("code", 0);
        o.addProperty("shadorable", false);
        o.addProperty("shadorcolor", 0);
        o.addProperty("scale", 1);
        o.addProperty("positionX", -w / 4);
        o.addProperty("positionY", -30);
        o.addProperty("width", w / 2);
        o.addProperty("height", 60);
        o.addProperty("layoutx", w / 4);
        o.addProperty("laouty", ht / 2 - 30);
        o.addProperty("fftfilename", "站酷高端黑.ttf");
        o.addProperty("scenewidth", w);
        o.addProperty("sceneheight", ht);
        o.addProperty("scenerotation", 0);
        return o.toString();
    }

    private static void element(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>');
    }

    /** One entry per help package folder, its zip made from the folder the first time, md5 from the zip. */
    private static synchronized JsonArray helpPackages(State state) throws IOException {
        JsonArray list = new JsonArray();
        File[] packages = state.file("catalogue/help/x").getParentFile().listFiles(File::isDirectory);
        for (File dir : packages == null ? new File[0] : packages) {
            File zip = state.file("catalogue/helpzip/" + dir.getName() + ".zip");
            if (!zip.isFile()) {
                zip(dir, zip);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", dir.getName());
            o.addProperty("md5", MusicPart.md5(Files.readAllBytes(zip.toPath())));
            o.addProperty("url", HELP + zip.getName());
            list.add(o);
        }
        return list;
    }

    /**
     * The add-on updater (protocols/updater): format=json lists the package's versions in updates/<package>/ as
     * [{version, md5 of the file, size}] (the app takes one newer than its own, else "no update"); format=apk is the
     * newest version's file.
     */
    private static void update(Exchange ex, String pkg) throws IOException {
        File[] files = pkg.contains("/") || pkg.contains("..") ? null
                : new File(ex.state.dir(), "updates/" + pkg).listFiles((dir, name) -> name.matches("\\d{1,9}\\.apk"));
        JsonArray versions = new JsonArray();
        File newest = null;
        int newestVersion = -1;
        for (File f : files == null ? new File[0] : files) {
            int version = Integer.parseInt(f.getName().substring(0, f.getName().length() - 4));
            JsonObject o = new JsonObject();
            o.addProperty("version", version);
            o.addProperty("md5", MusicPart.md5(Files.readAllBytes(f.toPath())));
            o.addProperty("size", f.length());
            versions.add(o);
            if (version > newestVersion) {
                newest = f;
                newestVersion = version;
            }
        }
        if ("json".equals(ex.param("format"))) {
            ex.sendJson(versions.toString());
        } else if ("apk".equals(ex.param("format")) && newest != null) {
            ex.send(200, "application/vnd.android.package-archive", Files.readAllBytes(newest.toPath()));
        } else {
            ex.send(404, "text/plain", "no such update".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The folder's files under the folder's name (the app unzips into its files folder and opens <name>/index.html). */
    private static void zip(File dir, File zip) throws IOException {
        Path base = dir.getParentFile().toPath();
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()));
             Stream<Path> files = Files.walk(dir.toPath())) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                out.putNextEntry(new ZipEntry(base.relativize(p).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(p));
                out.closeEntry();
            }
        }
        State.log("HELP zipped " + zip.getName());
    }

    private static void sendFile(Exchange ex, String folder, String name, String type) throws IOException {
        File f = ex.state.file(folder + name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !f.isFile()) {
            ex.send(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String t = type != null ? type : name.endsWith(".png") ? "image/png" : "video/mp4";
        ex.send(200, t, Files.readAllBytes(f.toPath()));
    }

    /** A plain placeholder picture: one colour, from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
