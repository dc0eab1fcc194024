/*
 * verifySignature returns true only when both the MD5 digest of the first signature's bytes, as
 * hex text, and that signature's hashCode equal fixed values. A missing package or any other
 * exception is printed and yields false. appendHexByte and toHexString produce the digest text as
 * two uppercase hex digits per byte joined by colons. logCertificate separately parses raw bytes
 * as an X.509 certificate and logs its encoding.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Checks the installed signing signature of com.privetix.paidashi against fixed values.
 */
public class PackageVerifier {
    private static final String LOG_TAG = "PackageVerifyHelper";
    private Context context;

    public PackageVerifier(Context c) {
        this.context = c;
    }

    /**
     * Builds the table 0 to 9 then A to F on every call, then appends the high and low nibble.
     * Masking before the shift keeps negative bytes in range: byte -1 gives 0xF0 >> 4 = 15 and
     * 0x0F = 15, so FF.
     */
    private void appendHexByte(byte b, StringBuffer buffer) {
        char[] codes = new char[16];

        for ( char i = 0; i < 10; i++) {
            codes[i] = (char)('0' + i);
        }
        for ( char i = 0; i < 6; i++) {
            codes[i + 10] = (char)('A' + i);
        }
        buffer.append(codes[(b & 0xF0) >> 4]);
        buffer.append(codes[b & 0x0F]);
    }

    /**
     * Example: bytes 0x0A and 0xFF give 0A:FF; an empty array gives an empty string.
     */
    private String toHexString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        int len = bytes.length;

        for (int i = 0; i < len; i++) {
            appendHexByte(bytes[i], buffer);
            if (i < len - 1) {
                buffer.append(":");
            }
        }
        return buffer.toString();
    }

    /**
     * Both tests must pass; the digest covers the signature bytes from PackageManager, not the APK
     * file.
     */
    public boolean verifySignature() {
        boolean isVerified = false;

        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo("com.privetix.paidashi", PackageManager.GET_SIGNATURES);
            // Only the first signature is checked; an empty signatures array throws, which is
            // caught and gives false.
            Signature thesig = packageInfo.signatures[0];

            int hashCode = thesig.hashCode();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(thesig.toByteArray());
            String currentApkHash = toHexString(md.digest());
            Log.e(LOG_TAG, "apk md5:" + currentApkHash);
            Log.i(LOG_TAG,"hashCode:" + hashCode);
            Log.i(LOG_TAG,"" + thesig);
            if(currentApkHash.equals("39:AE:CB:EF:23:0F:D5:6F:8D:1B:36:83:3F:B7:DD:88") && hashCode == 1164762896)
                isVerified = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isVerified;
    }

    /**
     * Parses the bytes as an X.509 certificate and logs its encoded form decoded as a string; a
     * parse failure logs fail and returns normally.
     */
    void logCertificate(byte[] certPath) {
        byte[] publicKey;

        Log.e(LOG_TAG, "md5: " + "begin");

        try {
            CertificateFactory certFactory
                    = CertificateFactory.getInstance("X.509");
            X509Certificate cert =
                    (X509Certificate) certFactory.generateCertificate( new ByteArrayInputStream(certPath));
            publicKey = cert.getEncoded();
            Log.e(LOG_TAG, "md5: " + new String(publicKey));
        }
        catch( CertificateException e) {
            Log.e(LOG_TAG, "md5: " + "fail");
            e.printStackTrace();
        }
    }
}
