/*
 * Dumps raw audio buffers into two fixed files, origin and NS, so the two streams can be compared;
 * callers construct it once, pass each MediaData to the matching write method, then call close.
 */
package com.privetix.paidashi.media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioWriterForDebug {
    final private String ORIGIN_FILE_NAME = "/mnt/sdcard/Pictures/MyCameraApp/origin.raw";
    final private String NS_FILE_NAME = "/mnt/sdcard/Pictures/MyCameraApp/ns.raw";
    private FileOutputStream mOriginOut, mNSOut;

    public AudioWriterForDebug() {
        try {
            // If this open fails, the next line is skipped, so both streams stay null and every
            // later write does nothing.
            mOriginOut = new FileOutputStream(new File(ORIGIN_FILE_NAME));
            mNSOut = new FileOutputStream(new File(NS_FILE_NAME));
        } catch (FileNotFoundException e) {
            // Failures are only printed, so construction always returns an object.
            e.printStackTrace();
        }
    }

    public void writeForOrigin(MediaData data) {
        try {
            // A null stream means opening failed, so the write is skipped; the whole mBuffer array
            // is written, with no offset or length.
            if (mOriginOut != null)
                mOriginOut.write(data.mBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeForNS(MediaData data) {
        try {
            if (mNSOut != null)
                mNSOut.write(data.mBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            // Streams opened before a failure are still closed.
            if (mNSOut != null)
                mNSOut.close();
            if (mOriginOut != null)
                mOriginOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
