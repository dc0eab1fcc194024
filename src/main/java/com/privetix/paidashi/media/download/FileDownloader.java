/*
 * Downloads a URL to a file synchronously on the calling thread, using the same timeout for
 * connecting and reading. Progress goes to an optional DownloadCallback: onStart with the content
 * length, then onProgress after each chunk, then onFinish, or onError if any IOException ends the
 * transfer.
 */
package com.privetix.paidashi.media.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader
{
    public static void download(String url, String outputPath, int timeoutMs, DownloadCallback callback)
    {
        try
        {
            URLConnection conn = new URL(url).openConnection();
            conn.addRequestProperty("User-Agent", "SharePlus/Android");
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.connect();

            // This is -1 when the server sends no length, and that value goes unchanged to onStart
            // and to every onProgress.
            int lengthOfFile = conn.getContentLength();
            if (callback != null)
                callback.onStart(lengthOfFile);

            // Try-with-resources closes both streams even when a read or write throws, before
            // onError runs.
            try (InputStream input = new BufferedInputStream(conn.getInputStream());
                 OutputStream output = new FileOutputStream(new File(outputPath)))
            {
                byte data[] = new byte[4096];
                int total = 0;
                int count;
                while ((count = input.read(data)) != -1)
                {
                    // The total counts bytes received so far and is reported before this chunk is
                    // written to the file.
                    total += count;
                    if (callback != null)
                        callback.onProgress(total, lengthOfFile);
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            }
            if (callback != null)
                callback.onFinish();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            if (callback != null)
                callback.onError();
        }

    }

    public interface DownloadCallback
    {
        void onStart( int totalLength);

        void onProgress(int totalBytesDownloaded, int totalLength);

        void onFinish();

        void onError();

    }
}
