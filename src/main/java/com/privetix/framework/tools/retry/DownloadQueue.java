package com.privetix.framework.tools.retry;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads requests over HTTP on a fixed number of worker threads, highest priority first, and
 * tells each request's listener on the main thread. A failed attempt is tried again while the
 * request's RetryPolicy allows.
 */
public class DownloadQueue {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 4;
    public static final int STATUS_FAILED = 8;
    /** query() of an id that is not (or no longer) in the queue. */
    public static final int STATUS_NOT_FOUND = 64;

    public static final int ERROR_HTTP = 1;
    public static final int ERROR_FILE = 2;
    public static final int ERROR_NETWORK = 3;

    private static final int BUFFER_SIZE = 4096;

    private final PriorityBlockingQueue<DownloadRequest> pending = new PriorityBlockingQueue<>();
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread[] workers;
    private volatile boolean released;

    public DownloadQueue(int threadCount) {
        workers = new Thread[Math.max(1, threadCount)];
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new Thread(new Worker(), "DownloadQueue-" + i);
            workers[i].setDaemon(true);
            workers[i].start();
        }
    }

    /** Queues the request; returns its download id. */
    public int add(DownloadRequest request) {
        int id = ids.incrementAndGet();
        request.setDownloadId(id, id);
        request.setStatus(STATUS_PENDING);
        request.queue = this;
        requests.put(id, request);
        pending.add(request);
        return id;
    }

    public int query(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? STATUS_NOT_FOUND : request.getStatus();
    }

    /** Cancels a queued or running download; returns 1 when it was found. */
    public int cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request == null) {
            return 0;
        }
        request.cancel();
        pending.remove(request);
        notifyCancel(request);
        return 1;
    }

    public void cancelAll() {
        for (Integer id : requests.keySet()) {
            cancel(id);
        }
    }

    /** Cancels everything and stops the worker threads. */
    public void release() {
        cancelAll();
        released = true;
        for (Thread worker : workers) {
            worker.interrupt();
        }
    }

    private final class Worker implements Runnable {
        @Override
        public void run() {
            while (!released) {
                DownloadRequest request;
                try {
                    request = pending.take();
                } catch (InterruptedException e) {
                    continue;
                }
                if (!request.isCancelled()) {
                    execute(request);
                }
            }
        }
    }

    void execute(DownloadRequest request) {
        request.setStatus(STATUS_RUNNING);
        while (true) {
            try {
                download(request);
                if (request.isCancelled()) {
                    return;
                }
                request.setStatus(STATUS_SUCCESSFUL);
                requests.remove(request.getDownloadId());
                notifySuccess(request);
                return;
            } catch (DownloadError error) {
                if (request.isCancelled()) {
                    return;
                }
                try {
                    if (!error.retryable) {
                        throw new RetryException(error);
                    }
                    request.getRetryPolicy().retry();
                } catch (RetryException e) {
                    request.setStatus(STATUS_FAILED);
                    requests.remove(request.getDownloadId());
                    notifyFailure(request, error.code, error.getMessage());
                    return;
                }
            }
        }
    }

    private void download(final DownloadRequest request) throws DownloadError {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new DownloadError(ERROR_HTTP, "HTTP " + code + " " + connection.getResponseMessage(), code >= 500);
            }
            final long total = connection.getContentLength();
            if (request.getDestination() == null) {
                throw new DownloadError(ERROR_FILE, "no destination", false);
            }
            File file = new File(request.getDestination().getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                throw new DownloadError(ERROR_FILE, e.getMessage(), false);
            }
            in = connection.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            long downloaded = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (request.isCancelled()) {
                    return;
                }
                out.write(buffer, 0, read);
                downloaded += read;
                int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    notifyProgress(request, downloaded, total, progress);
                }
            }
        } catch (IOException e) {
            throw new DownloadError(ERROR_NETWORK, e.getMessage(), true);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyProgress(final DownloadRequest request, final long downloaded, final long total, final int progress) {
        final DownloadManager listener = request.getListener();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(request.getDownloadId(), downloaded, total, progress);
                }
            });
        }
    }

    private void notifySuccess(final DownloadRequest request) {
        final DownloadManager listener = request.getListener();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(request.getDownloadId());
                }
            });
        }
    }

    private void notifyFailure(final DownloadRequest request, final int code, final String message) {
        final DownloadManager listener = request.getListener();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(request.getDownloadId(), code, message);
                }
            });
        }
    }

    private void notifyCancel(final DownloadRequest request) {
        final DownloadManager listener = request.getListener();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(request.getDownloadId());
                }
            });
        }
    }

    private static final class DownloadError extends Exception {
        final int code;
        final boolean retryable;

        DownloadError(int code, String message, boolean retryable) {
            super(message);
            this.code = code;
            this.retryable = retryable;
        }
    }
}
