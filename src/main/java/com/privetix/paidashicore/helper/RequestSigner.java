/*
 * Concatenates the type, a fixed salt string, the video id, the URL, the interval (in one case
 * only) and the current time in milliseconds, then signs the string's default-charset bytes.
 */
package com.privetix.paidashicore.helper;

import com.privetix.framework.utils.crypto.SignUtils;

public class RequestSigner {

    public static String buildSignature(int type, String videoId,
                                        String urlString, int interval) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(type);
        buffer.append("SIGN_SALT_PLACEHOLDER");
        buffer.append(videoId);
        buffer.append(urlString);
        // Any interval other than -100 leaves the signed text unchanged.
        if (interval == -100) {
            buffer.append(interval);
        }
        // Because the clock value is included, two calls with the same arguments give different
        // signatures.
        buffer.append(System.currentTimeMillis());
        return SignUtils.sign(buffer.toString().getBytes());
    }
}
