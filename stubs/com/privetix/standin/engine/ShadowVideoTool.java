package com.privetix.standin.engine;

import com.privetix.meditor.utils.VideoTool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for meditor {@code VideoTool}'s native metadata and thumbnail reader (libme): the real
 * metadata of the file it is given, read by ffprobe ("{}" when it is no media file); a thumbnail
 * is a plain picture of the video's size.
 */
@Implements(VideoTool.class)
public class ShadowVideoTool {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String nativeGetMetadata(String path) {
        return MediaFiles.metadata(path);
    }

    @Implementation
    protected static String nativeGetMetadata2(String filesDir, String path) {
        return MediaFiles.metadata(path);
    }

    @Implementation
    protected static int nativeGetThumbnail(String path, String tPath, float time, int width, int height) {
        return MediaFiles.metadata(path).contains("\"has_video\":true") && MediaFiles.writePicture(tPath, width, height) ? 0 : -1;
    }
}
