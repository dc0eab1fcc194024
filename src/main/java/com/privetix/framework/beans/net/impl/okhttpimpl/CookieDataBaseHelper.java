/*
 * Persists HTTP cookies in a private SQLite database, one row per host, domain and name, with each
 * cookie Java-serialized and kept as uppercase hex text. insertCookie creates the table if needed
 * and then inserts or updates a row; the delete methods remove rows; getMap reads every row back
 * into HttpCookie lists keyed by a URI built from the host. The public methods open the database
 * on each call and close it when done. Open, query and SQL failures come back as false or an empty
 * map rather than as exceptions. A missing host or expiry is stored as the text "null".
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * cookie store
 */

public class CookieDataBaseHelper {
    private static final String LOG_TAG = "CookieDataBaseHelper";
    private static final String DB_NAME = "chalk_cookie_db";
    private static final String TABLE_NAME = "cookies";
    private static final String KEY_COOKIE = "cookie";
    private static final String KEY_HOST = "host";
    private static final String KEY_NAME = "name";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_EXPIRES = "expires";
    /**
     * Used only to open the database by name in the app's private storage.
     */
    private Context context;

    public CookieDataBaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Inserts or updates one cookie keyed by host, domain and name. It returns true for a null
     * cookie, since there is nothing to store, and false if the database or table cannot be opened
     * or any statement fails.
     */
    public boolean insertCookie(URI uri, HttpCookie httpCookie) {
        if (httpCookie == null) {
            return true;
        }
        // Uses the table-creating open because this may be the first write to a fresh database.
        SQLiteDatabase db = openOrCreat_TableCare();
        if (db == null) {
            return false;
        }
        // A missing host is stored as the text "null", so the lookup below always binds a string
        // and rows without a host can still be matched; getMap turns it back into null.
        String host = "null";
        String domain = httpCookie.getDomain();
        String name = httpCookie.getName();
        String cookie = encodeCookie(new SerializableHttpCookie(httpCookie));
        if (uri != null && uri.getHost() != null)
            host = uri.getHost();
        // Max-age is in seconds and -1 means none was set. Otherwise the absolute expiry in
        // milliseconds is stored; for example, max-age 3600 at time T gives T + 3,600,000.
        long expires = -1;
        if (httpCookie.getMaxAge() != -1) {
            expires = httpCookie.getMaxAge() * 1000 + System.currentTimeMillis();
        }
        String ep = "null";
        if (expires != -1)
            ep = String.valueOf(expires);

        try {
            Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_HOST},
                    KEY_HOST + "=? and " + KEY_DOMAIN + "=? and " + KEY_NAME + "=?",
                    new String[]{host, domain, name}, null, null, null);
            // An empty result leaves the cursor after the last row, meaning no row matches and an
            // insert is needed.
            boolean isNew = cursor.isAfterLast();
            cursor.close();
            if (isNew) {
                String sql = "insert into " + TABLE_NAME + "(" + KEY_HOST + ", "
                        + KEY_DOMAIN + ", " + KEY_NAME + ", " + KEY_COOKIE + ", "
                        + KEY_EXPIRES + ") values(?, ?, ?, ?, ?)";
                db.execSQL(sql, new Object[]{host, domain, name, cookie, ep});
            } else {
                // Only the serialized cookie and the expiry are replaced; the three key columns
                // stay as they are.
                String sql = "update " + TABLE_NAME + " set " + KEY_COOKIE + "=?,"
                        + " " + KEY_EXPIRES + "=? where "
                        + KEY_HOST + "=? and " + KEY_DOMAIN + "=? and " + KEY_NAME + "=?";
                db.execSQL(sql, new Object[]{cookie, ep, host, domain, name});
            }
        } catch (Exception e) {
            db.close();
            return false;
        }
        db.close();
        return true;
    }

    /**
     * Removes every stored cookie. It opens without creating the table, so on a database where no
     * cookie was ever inserted the delete fails and false is returned.
     */
    public boolean deleteCookies() {
        SQLiteDatabase db = openOrCreat();
        if (db == null) {
            return false;
        }
        try {
            String sql = "delete from " + TABLE_NAME;
            db.execSQL(sql);
        } catch (Exception e) {
            db.close();
            return false;
        }
        db.close();
        return true;
    }

    /**
     * Removes cookies for the uri's host and the given domain: all of them when name is null, or
     * only the one with that name. It returns true without touching the database when domain is
     * empty.
     */
    public boolean deleteCookies(URI uri, String domain, String name) {
        if (TextUtils.isEmpty(domain))
            return true;

        // Uses the same "null" host text as insertCookie, so rows stored without a host can be
        // matched.
        String host = "null";
        if (uri != null && uri.getHost() != null) {
            host = uri.getHost();
        }
        SQLiteDatabase db = openOrCreat();
        if (db == null) {
            return false;
        }
        try {
            String sql;
            if (name == null) {
                Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_HOST},
                        KEY_HOST + "=? and " + KEY_DOMAIN + "=?",
                        new String[]{host, domain}, null, null, null);
                // The delete runs only when a matching row exists, and the method returns true
                // either way.
                boolean found = !cursor.isAfterLast();
                cursor.close();
                if (found) {
                    sql = "delete from " + TABLE_NAME + " where " + KEY_HOST
                            + "=? and " + KEY_DOMAIN + "=?";
                    db.execSQL(sql, new Object[]{host, domain});
                }
            } else {
                Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_HOST},
                        KEY_HOST + "=? and " + KEY_DOMAIN + "=? and " + KEY_NAME + "=?",
                        new String[]{host, domain, name}, null, null, null);
                boolean found = !cursor.isAfterLast();
                cursor.close();
                if (found) {
                    sql = "delete from " + TABLE_NAME + " where " + KEY_HOST
                            + "=? and " + KEY_DOMAIN + "=? and " + KEY_NAME + "=?";
                    db.execSQL(sql, new Object[]{host, domain, name});
                }
            }
        } catch (Exception e) {
            db.close();
            return false;
        }
        db.close();
        return true;
    }

    /**
     * Rebuilds host-keyed cookie lists from all rows, restoring max-age from the stored expiry. It
     * returns an empty map if the database or table cannot be read.
     */
    public Map<URI, List<HttpCookie>> getMap() {
        Map<URI, List<HttpCookie>> map = new HashMap<URI, List<HttpCookie>>();
        SQLiteDatabase db = openOrCreat();
        if (db == null) {
            return map;
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        } catch (Exception e) {
            db.close();
            return map;
        }
        if (cursor == null) {
            db.close();
            return map;
        }
        while (cursor.moveToNext()) {
            int l = cursor.getColumnCount();
            String host = null;
            String cookie = null;
            String expires = null;
            // Columns are matched by name rather than position, so the loop does not depend on
            // column order; the domain and name columns are not read here.
            for (int i = 0; i < l; ++i) {
                String k = cursor.getColumnName(i);
                if (KEY_HOST.equals(k)) {
                    host = cursor.getString(i);
                    if ("null".equals(host))
                        host = null;
                } else if (KEY_COOKIE.equals(k)) {
                    cookie = cursor.getString(i);
                } else if (KEY_EXPIRES.equals(k)) {
                    expires = cursor.getString(i);
                    if ("null".equals(expires))
                        expires = null;
                }
            }

            URI uri = null;
            if (host != null) {
                try {
                    // Only scheme and host go into the key, so all cookies of one host share a
                    // list. If the host cannot form a URI, uri stays null and the row joins the
                    // null-key list.
                    uri = new URI("http", host, null, null);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            // The list is created before decoding, so a host whose cookies all fail to decode
            // still appears with an empty list; rows without a host share the null key.
            List<HttpCookie> cookies = map.get(uri);
            if (cookies == null) {
                cookies = new ArrayList<HttpCookie>();
                map.put(uri, cookies);
            }

            HttpCookie httpCookie = cookie == null ? null : decodeCookie(cookie);
            if (httpCookie == null) {
                continue;
            }
            if (expires != null) {
                long ep = Long.valueOf(expires);
                // Converts the absolute millisecond expiry back to seconds remaining, and an
                // expiry already passed gives a negative value; for example, 5,000 ms ago gives
                // -5.
                httpCookie.setMaxAge((ep - System.currentTimeMillis()) / 1000);
            }
            // Every decoded cookie is set to version 0, whatever was serialized.
            httpCookie.setVersion(0);
            cookies.add(httpCookie);
        }
        cursor.close();
        db.close();
        return map;
    }

    /**
     * Opens the database and makes sure the cookies table exists, with all five columns as VARCHAR
     * so the expiry is kept as text. If creation fails it closes the database and returns null.
     */
    private SQLiteDatabase openOrCreat_TableCare() {
        SQLiteDatabase db = openOrCreat();
        if (db == null) {
            return null;
        }
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + KEY_HOST + " VARCHAR" + "," + KEY_DOMAIN + " VARCHAR" + ","
                + KEY_NAME + " VARCHAR" + "," + KEY_COOKIE + " VARCHAR" + ","
                + KEY_EXPIRES + " VARCHAR" + ")";
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            db.close();
            return null;
        }
        return db;
    }

    /**
     * Returns null instead of throwing when the database cannot be opened, and every caller checks
     * for that.
     */
    private SQLiteDatabase openOrCreat() {
        SQLiteDatabase db = null;
        try {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        } catch (Exception e) {
        }
        return db;
    }

    /**
     * returns cookie encoded as a String
     *
     * @param cookie the cookie to encode
     * @return encoded cookie as String
     */
    protected String encodeCookie(SerializableHttpCookie cookie) {
        if (cookie == null)
            return null;
        // The wrapper is Java-serialized into memory and then hex-encoded, so the result fits a
        // text column; a write failure gives null.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in encodeCookie", e);
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * returns cookie decoded from cookie string
     *
     * @param cookieString string of cookie as returned from http request
     * @return decoded cookie or null if exception occured
     */
    protected HttpCookie decodeCookie(String cookieString) {
        // Reverses encodeCookie. Any failure is logged and leaves the result null, which getMap
        // treats as a row to skip.
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d(LOG_TAG, "ClassNotFoundException in decodeCookie", e);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Exception in decodeCookie", e);
        }

        return cookie;
    }

    /**
     * Using some super basic byte array &lt;-&gt; hex conversions so we don't
     * have to rely on any large Base64 libraries. Can be overridden if you
     * like!
     *
     * @param bytes byte array to be converted
     * @return string containing hex values
     */
    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking with 0xff turns a negative byte into 0–255, and values under 16 get a
            // leading zero so every byte takes exactly two characters; for example, byte -1 gives
            // "FF" and byte 10 gives "0A" after uppercasing.
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * converts hex values from strings to byte arra
     *
     * @param hexString string of hex-encoded values
     * @return decoded byte array
     */
    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits becomes one byte, with the first digit as the high nibble:
            // "0A" gives (0 << 4) + 10 = 10, and "FF" gives 240 + 15 = 255, stored as byte -1.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
