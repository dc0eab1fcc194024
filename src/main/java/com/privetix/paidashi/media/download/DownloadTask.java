/*
 * Downloads one URL to a file on an AsyncTask background thread while a ProgressDialogHelper shows
 * progress in kilobytes. onPreExecute wires the dialog's cancel button to cancelDownload, and
 * doInBackground copies the stream. Then onPostExecute or onCancelled closes the dialog and
 * reports a RESULT_ code to the ResultListener.
 */
package com.privetix.paidashi.media.download;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask
        extends AsyncTask
{
    private ProgressDialogHelper progressDialog;
    private ResultListener listener;
    private static final String TAG = DownloadTask.class.getName();
    private static final int TIMEOUT_MS = 1000;
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCELLED = -1;
    public static final int RESULT_ERROR = -2;
    /**
     * Volatile so the worker's copy loop sees a cancel set from the UI thread.
     */
    private volatile boolean cancelled = false;

    public DownloadTask(ResultListener resultListener, ProgressDialogHelper dialog)
    {
        listener = resultListener;
        progressDialog = dialog;
    }

    /**
     * Expects the URL in strings[0] and the output path in strings[1]. Returns RESULT_OK whenever
     * the copy ends, including when the cancel flag cut it short, and RESULT_ERROR on any
     * IOException.
     */
    protected Integer downloadFile(String... strings)
    {
        InputStream input = null;
        OutputStream output = null;
        try
        {
            URL url = new URL(strings[0]);
            String outputPath = strings[1];
            URLConnection conn = url.openConnection();
            conn.addRequestProperty("User-Agent", "SharePlus/Android");
            conn.setConnectTimeout(1000);
            conn.connect();

            int lengthOfFile = conn.getContentLength();
            // Content length is in bytes and the dialog works in KB, so 2,500,000 bytes gives a
            // max of 2441, and an unknown length of -1 gives 0.
            if (progressDialog != null)
                progressDialog.setMax(lengthOfFile / 1024);

            // download the file
            input = new BufferedInputStream(conn.getInputStream());
            output = new FileOutputStream(new File(outputPath));

            byte data[] = new byte[4096];
            int total = 0;
            int count;
            // The flag is checked after each read, so a chunk read just after a cancel is dropped
            // rather than written.
            while ((count = input.read(data)) != -1 && !cancelled)
            {
                total += count;
                // publishing the progress....
                publishProgress(new Integer[]{total / 1024});
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
            return Integer.valueOf(RESULT_ERROR);
        }
        finally
        {
            try
            {
                if (output != null)
                    output.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            try
            {
                if (input != null)
                    input.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return Integer.valueOf(RESULT_OK);
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {
        // The raw AsyncTask passes its params as one array, which must be a String[] for this cast
        // to work.
        return downloadFile((String[]) objects);
    }

    protected void handleResult(Integer result)
    {
        super.onPostExecute(result);
        if (progressDialog != null)
            progressDialog.dismiss();

        if (listener!= null)
            listener.onDownloadFinished(result);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleResult((Integer) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        if (progressDialog != null)
        {
            // Set before show, so the cancel button reaches this task for as long as the dialog is
            // visible.
            progressDialog.setCancelListener(new CancelForwarder(this));
            progressDialog.show();
        }
    }

    protected void updateProgress(Integer... values)
    {
        super.onProgressUpdate(values);
        if (progressDialog != null)
            progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onProgressUpdate(Object[] objects)
    {
        updateProgress((Integer[]) objects);
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask calls this instead of onPostExecute when cancel was requested before the
        // result was delivered, so the listener gets RESULT_CANCELLED whatever downloadFile
        // returned.
        super.onCancelled();
        if (progressDialog != null)
            progressDialog.dismiss();

        if (listener!= null)
            listener.onDownloadFinished(RESULT_CANCELLED);
    }

    public void cancelDownload(boolean mayInterruptIfRunning)
    {
        // Cancelling the AsyncTask routes completion to onCancelled, and the flag stops the copy
        // loop, which never checks isCancelled.
        super.cancel(mayInterruptIfRunning);
        cancelled = true;
    }

    public static interface ResultListener
    {
        public void onDownloadFinished(int result);
    }
}
