package com.privetix.paidashi.media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Dumps raw buffer bytes to two fixed files, truncating both each time an instance is made.
 */
public class RawDumpWriter {
    private final String originPath = "/mnt/sdcard/Pictures/MyCameraApp/origin.raw";
    private final String nsPath = "/mnt/sdcard/Pictures/MyCameraApp/ns.raw";
    private FileOutputStream originStream;
    private FileOutputStream nsStream;

    public RawDumpWriter() {
        try {
            originStream = new FileOutputStream( new File(originPath));
            nsStream = new FileOutputStream(new File(nsPath));
        }catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public void writeOrigin(MediaBuffer buffer) {
        if (originStream == null) return;
        try {
            // Writes the whole data array, however much of it was filled.
            originStream.write(buffer.data);
        }catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    public void writeNs(MediaBuffer buffer) {
        if (nsStream == null) return;
        try {
            nsStream.write(buffer.data);
        }catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void close() {
        try {
            // Either stream can be null if opening it failed.
            if (nsStream != null) nsStream.close();
            if (originStream != null) originStream.close();
        }catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
