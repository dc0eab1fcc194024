package com.privetix.aprsdk;

import android.util.Base64;

import java.util.UUID;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 随机唯一标识，32位十六进制，不含"-"
     */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * UTF-8字节的Base64（不换行）；null或空串返回""
     */
    public static String toBase64(String s) {
        if (isEmpty(s)) {
            return "";
        }
        try {
            return Base64.encodeToString(s.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
