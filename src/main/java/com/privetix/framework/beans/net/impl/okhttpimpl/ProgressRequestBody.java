package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;
import com.privetix.framework.support.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports the bytes written so far to callback.onProgress(written, total)
 * on the UI thread.
 */
class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 4096;

    private final MediaType contentType;
    private final File file;
    private final ResponseCallback callback;

    ProgressRequestBody(MediaType contentType, File file, ResponseCallback callback) {
        this.contentType = contentType;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            long written = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                final long current = written;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(current, total);
                    }
                });
            }
        } finally {
            in.close();
        }
    }
}
