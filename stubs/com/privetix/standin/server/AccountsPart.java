// Stand-in for the app's servers (see StandInServer): accounts, sign-in, sessions' users, SMS codes, captcha, profile, VIP, relation, password-reset and terms pages.
// State: accounts.json {users: {bid: user}, sms: {"mobile/purpose": code}, verified: {account: true}, captcha: {id: text},
// device: bid of the latest sign-in}; avatars/<bid>-<n>.jpg. QQ and WeChat sign-in are not served: they sign nobody in.
package com.privetix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

final class AccountsPart implements Part {
    private static final String STORE = "accounts";
    private static final long DAY = 24 * 3600;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Where the avatars are served: a host of the profile backend, which the app already reaches. */
    private static final String AVATAR_URL = "http://m.privetix.com/avatar/";
    /** The Me tab's idol and fans links (any host): the user's idols and fans, each linked to their card page. */
    private static final String RELATION = "/mobile/home_action-relation_bid-";

    @Override
    public boolean handle(Exchange ex) throws IOException {
        String p = ex.path;
        String module = ex.param("module");
        String action = ex.param("action");
        if (p.equals("/mobile/apps/apps.php") && module != null) {
            String func = ex.param("func");
            if (module.equals("login")) {
                login(ex);
            } else if (module.equals("qq")) {
                reply(ex, error(-1, "QQ sign-in is not served here"));
            } else if (module.equals("register") && "index".equals(func)) {
                verify(ex);
            } else if (module.equals("register") && "register".equals(func)) {
                register(ex);
            } else if (module.equals("space") && "indexSelf".equals(func)) {
                space(ex);
            } else if (module.equals("paidashi") && "getdata".equals(func)) {
                JsonObject user = user(ex);
                JsonObject o = ok();
                o.addProperty("needBindMobile", user == null || str(user, "mobile").isEmpty());
                reply(ex, o);
            } else {
                return false;
            }
        } else if (p.equals("/bus/urs/usercheck.php")) {
            userCheck(ex);
        } else if (p.equals("/app/www/apps/ums.php") || p.equals("/apps/ums.php")) {
            sendSms(ex);
        } else if (p.equals("/app/www/common/captcha.php")) {
            captcha(ex);
        } else if (p.equals("/mobile/user/vip")) {
            vip(ex);
        } else if (p.equals("/api/idol/distribution/check")) {
            JsonObject user = user(ex);
            JsonObject data = new JsonObject();
            data.add("idol", user == null ? new JsonArray() : user.getAsJsonArray("idol"));
            JsonObject o = ok();
            o.add("data", data);
            reply(ex, o);
        } else if (p.equals("/common/api/regGive_action")) {
            regGive(ex);
        } else if (p.equals("/mobile/apps/home.php") && action != null) {
            profile(ex, action);
        } else if (p.equals("/mobile/apps/password.php") && "modifyPasswordSelf".equals(action)) {
            password(ex);
        } else if (p.equals("/mobile/password.php") && "phone".equals(action)) {
            resetPage(ex);
        } else if (p.startsWith("/avatar/") && p.indexOf('/', 8) < 0) {
            File f = ex.state.file("avatars/" + p.substring(8));
            if (!f.isFile()) {
                return false;
            }
            ex.send(200, "image/jpeg", Files.readAllBytes(f.toPath()));
        } else if (p.equals("/standin/accounts/vip") || p.equals("/standin/accounts/idol")) {
            admin(ex);
        } else if (p.startsWith(RELATION) && p.endsWith(".html")) {
            return relation(ex, p.substring(RELATION.length(), p.length() - 5));
        } else if (p.equals("/about/srv.html")) {
            String page = "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h1>用户协议</h1>"
                    + "<p>The stand-in's terms of service page.</p></body></html>";
            ex.send(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    // ---- sign-in and sessions

    /** Account (or bound phone) and md5 password; the user object, or msg without it. */
    private void login(Exchange ex) throws IOException {
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            JsonObject user = find(store, ex.param("account"));
            if (user == null) {
                reply(ex, error(-1, "帐号不存在"));
            } else if (!str(user, "password").equalsIgnoreCase(nz(ex.param("password")))) {
                reply(ex, error(-1, "密码错误"));
            } else {
                signIn(ex, store, user);
                JsonObject o = ok();
                o.add("user", userJson(ex.state, user));
                reply(ex, o);
            }
        }
    }

    private static void signIn(Exchange ex, JsonObject store, JsonObject user) {
        ex.startSession(str(user, "bid"));
        // The app sends its session cookie only to the host that set it, while the profile, phone, password
        // and start-up requests go to other hosts without any user: those are served as this device's
        // latest sign-in (the stand-in serves one device).
        store.addProperty("device", str(user, "bid"));
        ex.state.save(STORE, store);
        State.log("SIGN-IN " + str(user, "account") + " bid " + str(user, "bid"));
    }

    /** The session's user, else the device's latest sign-in when the request carries no session at all. */
    private static JsonObject user(Exchange ex) {
        String bid = ex.sessionUser();
        JsonObject store = ex.state.load(STORE);
        if (bid == null && ex.cookie(Exchange.SESSION_COOKIE) == null && store.has("device")) {
            bid = store.get("device").getAsString();
        }
        return bid == null ? null : users(store).has(bid) ? users(store).getAsJsonObject(bid) : null;
    }

    /** data.resetPassword, whether the user has a password (then the password change asks for the old one). */
    private void space(Exchange ex) throws IOException {
        JsonObject store = ex.state.load(STORE);
        String bid = ex.param("bid");
        JsonObject user = bid != null && users(store).has(bid) ? users(store).getAsJsonObject(bid) : user(ex);
        if (user == null) {
            reply(ex, error(-1, "用户不存在"));
            return;
        }
        JsonObject data = userJson(ex.state, user);
        data.addProperty("resetPassword", !str(user, "password").isEmpty());
        JsonObject o = ok();
        o.add("data", data);
        reply(ex, o);
    }

    // ---- registration

    /** Metadata {"email": x} or {"mobile": x}; code "6002" when an account or bound phone is x. */
    private void userCheck(Exchange ex) throws IOException {
        String name = null;
        try {
            JsonObject meta = JsonParser.parseString(nz(ex.param("metadata"))).getAsJsonObject();
            name = meta.has("email") ? meta.get("email").getAsString() : meta.has("mobile") ? meta.get("mobile").getAsString() : null;
        } catch (RuntimeException e) {
            // not JSON: answered below
        }
        if (name == null || name.isEmpty()) {
            reply(ex, error(-1, "illegal request"));
            return;
        }
        JsonObject user = find(ex.state.load(STORE), name);
        JsonObject o = new JsonObject();
        o.addProperty("code", user == null ? "6001" : "6002");
        o.addProperty("bid", user == null ? "" : str(user, "bid"));
        o.addProperty("msg", user == null ? "帐号可以注册" : "帐号已存在");
        reply(ex, o);
    }

    /** A new code for (mobile, temp); written to the log, since nothing delivers it. */
    private void sendSms(Exchange ex) throws IOException {
        String mobile = nz(ex.param("mobile"));
        String purpose = nz(ex.param("temp"));
        if (!mobile.matches("1\\d{10}")) {
            reply(ex, error(-1, "手机号码格式错误"));
            return;
        }
        if (!purpose.equals("signup") && !purpose.equals("bind")) {
            reply(ex, error(-1, "illegal type"));
            return;
        }
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            if (find(store, mobile) != null) {
                reply(ex, error(6002, purpose.equals("bind") ? "该手机号已绑定" : "该手机号已注册"));
                return;
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            obj(store, "sms").addProperty(mobile + "/" + purpose, code);
            ex.state.save(STORE, store);
            State.log("SMS " + mobile + " " + purpose + " " + code);
        }
        reply(ex, ok());
    }

    /** A PNG with a new text; the text is kept under a cookie of its own. */
    private void captcha(Exchange ex) throws IOException {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        String id = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            obj(store, "captcha").addProperty(id, text.toString());
            store.addProperty("lastCaptcha", id);
            ex.state.save(STORE, store);
        }
        State.log("CAPTCHA " + text);
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text.toString(), 14, 27);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.addHeader("Set-Cookie", "pds_captcha=" + id + "; Path=/");
        ex.send(200, "image/png", png.toByteArray());
    }

    /** The SMS code (phone) or the captcha text (e-mail) for an account that is still free. */
    private void verify(Exchange ex) throws IOException {
        String account = nz(ex.param("account"));
        String code = nz(ex.param("authCode")).trim();
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            String expected;
            if (account.matches("1\\d{10}")) {
                expected = str(obj(store, "sms"), account + "/signup");
            } else if (account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                String id = ex.cookie("pds_captcha");
                expected = str(obj(store, "captcha"), id != null ? id : str(store, "lastCaptcha"));
            } else {
                reply(ex, error(-1, account.contains("@") ? "illegal email" : "illegal request"));
                return;
            }
            if (find(store, account) != null) {
                reply(ex, error(6002, "帐号已存在"));
            } else if (expected.isEmpty() || !expected.equalsIgnoreCase(code)) {
                reply(ex, error(-1, "checkAuthCode fail"));
            } else {
                obj(store, "verified").addProperty(account, true);
                obj(store, "sms").remove(account + "/signup");
                ex.state.save(STORE, store);
                reply(ex, ok());
            }
        }
    }

    /** Makes the user of an account that passed verify, signs it in, answers bid, nickname, email. */
    private void register(Exchange ex) throws IOException {
        String account = nz(ex.param("account"));
        String password = nz(ex.param("password"));
        String nickname = nz(ex.param("nickname")).trim();
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            if (find(store, account) != null) {
                reply(ex, error(6002, "帐号已存在"));
                return;
            }
            if (!obj(store, "verified").has(account)) {
                reply(ex, error(-1, "checkAuthCode fail"));
                return;
            }
            if (nickname.isEmpty() || !password.matches("[0-9a-fA-F]{32}")) {
                reply(ex, error(-1, "illegal request"));
                return;
            }
            int next = store.has("nextBid") ? store.get("nextBid").getAsInt() : 100001;
            store.addProperty("nextBid", next + 1);
            JsonObject user = new JsonObject();
            user.addProperty("bid", String.valueOf(next));
            user.addProperty("account", account);
            user.addProperty("password", password.toLowerCase());
            user.addProperty("nickname", nickname);
            user.addProperty("gender", parseInt(ex.param("gender"), 0));
            user.addProperty("mobile", account.contains("@") ? "" : account);
            user.addProperty("vip", 0);
            user.addProperty("expireTime", 0L);
            user.add("idol", new JsonArray());
            user.addProperty("fansCount", 0);
            user.addProperty("cardCount", 0);
            users(store).add(String.valueOf(next), user);
            obj(store, "verified").remove(account);
            signIn(ex, store, user);
            JsonObject o = ok();
            o.addProperty("bid", str(user, "bid"));
            o.addProperty("nickname", nickname);
            o.addProperty("email", account.contains("@") ? account : "");
            reply(ex, o);
        }
    }

    // ---- VIP

    /** data.vip (the level while it lasts, else 0) and data.expireTime (unix seconds). */
    private void vip(Exchange ex) throws IOException {
        JsonObject user = user(ex);
        if (user == null) {
            reply(ex, error(-1, "未登录"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("vip", vipActive(user) ? user.get("vip").getAsInt() : 0);
        data.addProperty("expireTime", user.get("expireTime").getAsLong());
        JsonObject o = ok();
        o.add("data", data);
        reply(ex, o);
    }

    /** The sign-up gift, three days of the lowest level once per user. */
    private void regGive(Exchange ex) throws IOException {
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            String bid = nz(ex.param("bid"));
            JsonObject user = users(store).has(bid) ? users(store).getAsJsonObject(bid) : null;
            if (user == null) {
                reply(ex, error(-1, "用户不存在"));
            } else if (user.has("regGiven")) {
                reply(ex, error(-1, "已领取"));
            } else {
                user.addProperty("regGiven", true);
                grant(user, Math.max(10, user.get("vip").getAsInt()), 3);
                ex.state.save(STORE, store);
                reply(ex, ok());
            }
        }
    }

    /** Sets the VIP level, adding days to what is left. */
    private static void grant(JsonObject user, int level, int days) {
        long now = System.currentTimeMillis() / 1000;
        long from = vipActive(user) ? user.get("expireTime").getAsLong() : now;
        user.addProperty("vip", level);
        user.addProperty("expireTime", from + days * DAY);
        State.log("VIP " + str(user, "bid") + " level " + level + " until " + (from + days * DAY));
    }

    private static boolean vipActive(JsonObject user) {
        return user.get("vip").getAsInt() > 0 && user.get("expireTime").getAsLong() > System.currentTimeMillis() / 1000;
    }

    /** Test and seed hooks: /standin/accounts/vip?account=&level=&days= and /standin/accounts/idol?account=&idol=. */
    private void admin(Exchange ex) throws IOException {
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            JsonObject user = find(store, ex.param("account"));
            if (user == null) {
                reply(ex, error(-1, "帐号不存在"));
                return;
            }
            if (ex.path.endsWith("/vip")) {
                grant(user, parseInt(ex.param("level"), 10), parseInt(ex.param("days"), 30));
            } else {
                JsonObject idol = find(store, ex.param("idol"));
                if (idol == null) {
                    reply(ex, error(-1, "帐号不存在"));
                    return;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("bid", str(idol, "bid"));
                entry.addProperty("nickname", str(idol, "nickname"));
                user.getAsJsonArray("idol").add(entry);
                idol.addProperty("fansCount", idol.get("fansCount").getAsInt() + 1);
            }
            ex.state.save(STORE, store);
            JsonObject o = ok();
            o.add("user", userJson(ex.state, user));
            reply(ex, o);
        }
    }

    /** The relation page of a user: nickname, the idols (the user's idol list) and the fans (users who list the user). */
    private boolean relation(Exchange ex, String bid) throws IOException {
        JsonObject users = users(ex.state.load(STORE));
        if (!users.has(bid)) {
            return false;
        }
        StringBuilder idols = new StringBuilder();
        StringBuilder fans = new StringBuilder();
        for (JsonElement e : users.getAsJsonObject(bid).getAsJsonArray("idol")) {
            idols.append(cardLink(str(e.getAsJsonObject(), "bid"), str(e.getAsJsonObject(), "nickname")));
        }
        for (Map.Entry<String, JsonElement> e : users.entrySet()) {
            for (JsonElement idol : e.getValue().getAsJsonObject().getAsJsonArray("idol")) {
                if (bid.equals(str(idol.getAsJsonObject(), "bid"))) {
                    fans.append(cardLink(e.getKey(), str(e.getValue().getAsJsonObject(), "nickname")));
                }
            }
        }
        String name = html(str(users.getAsJsonObject(bid), "nickname"));
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1><h2>偶像</h2><ul>" + idols + "</ul><h2>粉丝</h2><ul>" + fans + "</ul></body></html>";
        ex.send(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return true;
    }

    private static String cardLink(String bid, String nickname) {
        return "<li><a href=\"http://m.videoapp.example/mobile/home_action-card_bid-" + html(bid) + ".html\">" + html(nickname) + "</a></li>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- profile

    /** bindPhone, modityInfo, modityGender, UploadPortrait, for the session's user. */
    private void profile(Exchange ex, String action) throws IOException {
        synchronized (ex.state) {
            JsonObject current = user(ex);
            if (current == null) {
                reply(ex, error(-1, "请先登录"));
                return;
            }
            JsonObject store = ex.state.load(STORE);
            JsonObject user = users(store).getAsJsonObject(str(current, "bid"));
            JsonObject o = ok();
            if (action.equals("bindPhone")) {
                String phone = nz(ex.param("phone"));
                JsonObject owner = find(store, phone);
                if (owner != null && owner != user) {
                    reply(ex, error(6002, "该手机号已绑定"));
                    return;
                }
                String code = str(obj(store, "sms"), phone + "/bind");
                if (code.isEmpty() || !code.equals(nz(ex.param("authCode")).trim())) {
                    reply(ex, error(-1, "验证码错误"));
                    return;
                }
                obj(store, "sms").remove(phone + "/bind");
                user.addProperty("mobile", phone);
            } else if (action.equals("modityInfo")) {
                String nickname = nz(ex.param("nickname")).trim();
                if (nickname.isEmpty()) {
                    reply(ex, error(-1, "昵称不能为空"));
                    return;
                }
                user.addProperty("nickname", nickname);
                o.addProperty("nickname", nickname);
            } else if (action.equals("modityGender")) {
                int gender = parseInt(ex.param("gender"), -1);
                if (gender != 0 && gender != 1 && gender != 2) {
                    reply(ex, error(-1, "性别错误"));
                    return;
                }
                user.addProperty("gender", gender);
                o.addProperty("gender", gender);
            } else if (action.equals("UploadPortrait")) {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(nz(ex.param("icon")));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
                boolean png = image.length > 8 && image[0] == (byte) 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
                if (!jpeg && !png) {
                    reply(ex, error(-1, "图片格式错误"));
                    return;
                }
                String name = str(user, "bid") + "-" + System.currentTimeMillis() + ".jpg";
                Files.write(ex.state.file("avatars/" + name).toPath(), image);
                user.addProperty("normal", AVATAR_URL + name);
                JsonObject data = new JsonObject();
                data.addProperty("normal", AVATAR_URL + name);
                o.add("data", data);
            } else {
                reply(ex, error(-1, "illegal request"));
                return;
            }
            ex.state.save(STORE, store);
            State.log("PROFILE " + str(user, "bid") + " " + action);
            reply(ex, o);
        }
    }

    /** newPassword twice (md5) and the old one, which must match when the user has a password. */
    private void password(Exchange ex) throws IOException {
        synchronized (ex.state) {
            JsonObject current = user(ex);
            if (current == null) {
                reply(ex, error(-1, "请先登录"));
                return;
            }
            JsonObject store = ex.state.load(STORE);
            JsonObject user = users(store).getAsJsonObject(str(current, "bid"));
            String next = nz(ex.param("newPassword")).toLowerCase();
            if (!next.matches("[0-9a-f]{32}") || !next.equalsIgnoreCase(nz(ex.param("newPassword2")))) {
                reply(ex, error(-1, "两次密码输入不一致"));
            } else if (!str(user, "password").isEmpty() && !str(user, "password").equalsIgnoreCase(nz(ex.param("oldPassword")))) {
                reply(ex, error(-1, "原密码错误"));
            } else {
                user.addProperty("password", next);
                ex.state.save(STORE, store);
                State.log("PASSWORD " + str(user, "bid"));
                reply(ex, ok());
            }
        }
    }

    /** The forgotten-password page (LoginActivity, any host): a code to the account's phone (logged as SMS), then a new password. */
    private void resetPage(Exchange ex) throws IOException {
        String mobile = nz(ex.param("mobile")).trim();
        String step = nz(ex.param("step"));
        String note = "";
        boolean codeSent = false;
        synchronized (ex.state) {
            JsonObject store = ex.state.load(STORE);
            JsonObject user = find(store, mobile);
            if (step.equals("code") && user == null) {
                note = "该手机号没有帐号";
            } else if (step.equals("code")) {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                obj(store, "sms").addProperty(mobile + "/reset", code);
                ex.state.save(STORE, store);
                State.log("SMS " + mobile + " reset " + code);
                note = "短信已经发送";
                codeSent = true;
            } else if (step.equals("reset")) {
                String code = str(obj(store, "sms"), mobile + "/reset");
                String password = nz(ex.param("password"));
                codeSent = true;
                if (user == null || code.isEmpty() || !code.equals(nz(ex.param("authCode")).trim())) {
                    note = "验证码错误";
                } else if (password.length() < 6) {
                    note = "密码至少6位";
                } else {
                    obj(store, "sms").remove(mobile + "/reset");
                    user.addProperty("password", md5(password));
                    ex.state.save(STORE, store);
                    State.log("PASSWORD " + str(user, "bid") + " reset");
                    note = "密码已重置，请返回登录";
                    codeSent = false;
                }
            }
        }
        String form = "<form method=\"post\" action=\"/mobile/password.php?action=phone\"><input name=\"mobile\" value=\"" + html(mobile) + "\">"
                + (codeSent ? "<input name=\"authCode\"><input name=\"password\" type=\"password\"><input type=\"hidden\" name=\"step\" value=\"reset\">"
                : "<input type=\"hidden\" name=\"step\" value=\"code\">") + "<button>" + (codeSent ? "重置密码" : "获取验证码") + "</button></form>";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>找回密码</title></head><body><h1>找回密码</h1><p>" + note + "</p>"
                + form + "</body></html>";
        ex.send(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers

    /** The user object as login answers it (UserInfo.loadFromJson); bookCount is the user's published works (works.json). */
    private static JsonObject userJson(State state, JsonObject user) {
        JsonObject u = new JsonObject();
        String account = str(user, "account");
        u.addProperty("bid", str(user, "bid"));
        u.addProperty("email", account.contains("@") ? account : "");
        if (user.has("normal")) {
            u.addProperty("normal", str(user, "normal"));
        }
        u.addProperty("nickname", str(user, "nickname"));
        boolean active = vipActive(user);
        u.addProperty("mobilePdsVip", active ? 1 : user.get("vip").getAsInt() > 0 ? 2 : 0);
        long left = user.get("expireTime").getAsLong() - System.currentTimeMillis() / 1000;
        u.addProperty("mobilePdsExpire", active ? (int) ((left + DAY - 1) / DAY) : 0);
        u.addProperty("fansCount", user.get("fansCount").getAsInt());
        u.addProperty("idolCount", user.getAsJsonArray("idol").size());
        int works = 0;
        for (Map.Entry<String, JsonElement> e : PublishPart.works(state).entrySet()) {
            works += str(user, "bid").equals(str(e.getValue().getAsJsonObject(), "bid")) ? 1 : 0;
        }
        u.addProperty("bookCount", works);
        u.addProperty("cardCount", user.get("cardCount").getAsInt());
        u.addProperty("mobileMdStr", str(user, "mobile"));
        u.addProperty("gender", user.get("gender").getAsInt());
        return u;
    }

    /** The user whose account or bound phone is name, or null. */
    private static JsonObject find(JsonObject store, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : users(store).entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (name.equalsIgnoreCase(str(u, "account")) || name.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject users(JsonObject store) {
        return obj(store, "users");
    }

    private static JsonObject obj(JsonObject o, String name) {
        if (!o.has(name)) {
            o.add(name, new JsonObject());
        }
        return o.getAsJsonObject(name);
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void reply(Exchange ex, JsonObject o) throws IOException {
        ex.sendJson(o.toString());
    }
}
