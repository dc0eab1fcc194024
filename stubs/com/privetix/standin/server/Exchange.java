// Stand-in for the app's servers (see StandInServer): one request and its answer.
package com.privetix.standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Exchange {
    /** The name of the session cookie that startSession sets. */
    static final String SESSION_COOKIE = "pds_sid";
    private static final SecureRandom RANDOM = new SecureRandom();

    final String method;
    final String host;
    final int port;
    final boolean https;
    final String path;
    final State state;
    /** The raw query string (after '?'), "" when none. */
    final String query;

    private final HttpExchange http;
    private byte[] body;
    private Map<String, String> params;
    private final Map<String, byte[]> files = new HashMap<>();
    int status;

    Exchange(HttpExchange http, State state, int port, boolean https) {
        this.http = http;
        this.state = state;
        this.port = port;
        this.https = https;
        this.method = http.getRequestMethod().toUpperCase(Locale.ROOT);
        String h = http.getRequestHeaders().getFirst("Host");
        if (h == null) {
            h = "";
        }
        if (h.startsWith("[")) {
            h = h.substring(0, h.indexOf(']') + 1);
        } else if (h.indexOf(':') >= 0) {
            h = h.substring(0, h.indexOf(':'));
        }
        this.host = h.toLowerCase(Locale.ROOT);
        String raw = http.getRequestURI().getRawPath();
        this.path = decode(raw == null ? "/" : raw);
        String q = http.getRequestURI().getRawQuery();
        this.query = q == null ? "" : q;
    }

    /** Query parameter, else form field (url-encoded or multipart text); null if absent. */
    String param(String name) {
        return params().get(name);
    }

    /** All query parameters and form fields, merged (the query wins). */
    synchronized Map<String, String> params() {
        if (params != null) {
            return params;
        }
        Map<String, String> form = new LinkedHashMap<>();
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body(), StandardCharsets.UTF_8), form);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(type, form);
        }
        Map<String, String> all = new LinkedHashMap<>(form);
        parsePairs(query, all);
        params = all;
        return params;
    }

    /** A multipart file part's bytes, or null. */
    byte[] file(String field) {
        params();
        return files.get(field);
    }

    /** The raw request body. */
    synchronized byte[] body() {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                body = out.toByteArray();
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    /** A request header (case-insensitive), null if absent. */
    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** A request cookie, null if absent. */
    String cookie(String name) {
        List<String> all = http.getRequestHeaders().get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String pair : line.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The user id (bid) of the session cookie the request carries, or null. */
    String sessionUser() {
        String sid = cookie(SESSION_COOKIE);
        if (sid == null) {
            return null;
        }
        JsonObject sessions = state.load("sessions");
        return sessions.has(sid) ? sessions.get(sid).getAsString() : null;
    }

    /** Makes a new session for bid and sets its cookie on the answer. */
    void startSession(String bid) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) {
            sid.append(String.format("%02x", x));
        }
        synchronized (state) {
            JsonObject sessions = state.load("sessions");
            sessions.addProperty(sid.toString(), bid);
            state.save("sessions", sessions);
        }
        addHeader("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
    }

    /** Ends the session the request carries and clears its cookie. */
    void endSession() {
        String sid = cookie(SESSION_COOKIE);
        if (sid != null) {
            synchronized (state) {
                JsonObject sessions = state.load("sessions");
                sessions.remove(sid);
                state.save("sessions", sessions);
            }
        }
        addHeader("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    void addHeader(String name, String value) {
        http.getResponseHeaders().add(name, value);
    }

    /** 200, application/json; charset=utf-8. */
    void sendJson(String json) throws IOException {
        send(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] body) throws IOException {
        if (this.status != 0) {
            throw new IllegalStateException("answered twice: " + path);
        }
        this.status = status;
        if (contentType != null) {
            http.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean head = "HEAD".equals(method);
        http.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = http.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s; // the app sends some values unencoded: keep them as sent
        }
    }

    private void parseMultipart(String type, Map<String, String> into) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] b = body();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(b, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(b, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null;
            boolean isFile = false;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    isFile = attribute(line, "filename") != null;
                }
            }
            byte[] content = java.util.Arrays.copyOfRange(b, headersEnd + 4, next);
            if (name != null) {
                if (isFile) {
                    files.put(name, content);
                } else {
                    into.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String line, String attr) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(attr + "=")) {
                return p.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
