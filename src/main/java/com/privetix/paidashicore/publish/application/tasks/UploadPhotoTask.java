package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import dagger.Lazy;

/**
 * Publishes a photo work: zips its photos, asks the server where the zip goes
 * (SyncServerInfoCallback), uploads it (PhotoZipUploadCallback) and enrolls the album.
 */
public class UploadPhotoTask extends AbsTask implements IWorkTask {
    public static final String TAG = "UploadPhotoTask";

    SimpleHttpClient netClient;
    HttpParamsFactory paramsFactory;
    Lazy<RequestStateListener> lazyListener;

    final PhotoWork zipInfo;
    final Map<String, String> uploadParams = new HashMap<>();

    public UploadPhotoTask(Context context, PhotoWork work) {
        super(context, TAG);
        this.zipInfo = work;
        PaidashiManager.getInstance().getObjectGraph().injectUploadPhotoTask(this);
    }

    @Override
    public IWork getWork() {
        return zipInfo;
    }

    @Override
    protected void onStart() {
        doStart();
        File zip = new File(zipInfo.getFilePath(getContext()));
        try {
            zipPhotos(zip);
        } catch (IOException e) {
            zip.delete();
            fail(e, ErrorCodes.LOCAL_WORK_BROKEN, "zip photos failed");
            return;
        }
        uploadParams.put("aid", String.valueOf(zipInfo.getUserId()));
        RequestParams params = paramsFactory.create();
        params.put("aid", zipInfo.getUserId());
        params.put("count", zipInfo.getCount());
        netClient.postWithParams(ServerUrls.SYNC_INFO_URL, params, new SyncServerInfoCallback(this));
    }

    @Override
    protected void onStop() {
        resetGuard();
    }

    private void zipPhotos(File zip) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        byte[] buffer = new byte[8192];
        try {
            int index = 0;
            for (PhotoClipVO photo : zipInfo.getPhotoClips()) {
                File file = new File(photo.getPath());
                out.putNextEntry(new ZipEntry(index++ + "_" + file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }

    /**
     * Posts the zip to the address the server gave.
     */
    void uploadZip(PhotoWork work) {
        File zip = new File(work.getFilePath(getContext()));
        RequestParams params = paramsFactory.create();
        params.put("file", zip);
        params.putString("comment", work.getComment());
        params.putString("lbs", work.getLocation());
        netClient.postWithParams(work.getUrl(), params, new PhotoZipUploadCallback(this, zip.getName()));
    }

    /**
     * Enrolls the uploaded album with the parameters gathered from the upload reply.
     */
    void uploadPhotos() {
        RequestParams params = paramsFactory.create();
        for (Map.Entry<String, String> entry : uploadParams.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        netClient.postWithParams(ServerUrls.PHOTO_ENROLL_URL, params, new ObjectResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                finishUpload();
            }

            @Override
            protected void onFailure(Throwable throwable, String code, String message) {
                fail(throwable, code, message);
            }
        });
    }

    void finishUpload() {
        new File(zipInfo.getFilePath(getContext())).delete();
        doComplete(zipInfo);
    }

    /**
     * Upload progress of the zip, kept below 100 until the upload is done.
     */
    void updateProgress(int percent) {
        if (percent > progress && percent < 100) {
            setProgress(percent);
        }
    }

    void fail(Throwable throwable, String code, String message) {
        doFail(throwable, code, message);
    }
}
