/*
 * Supplies shared behaviour for thumbnail tasks on top of the queue's base task. Settings live in
 * one ThumbTaskParams object, from which the tag and file path are read. Saving, restoring and
 * deleting saved data do nothing, so these tasks keep no stored state; destroying a task deletes
 * its file.
 */
package com.privetix.system.beans.task.thumbTask.impl;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.framework.utils.FileUtils;
import com.privetix.system.beans.task.thumbTask.IThumbTask;
import com.privetix.system.beans.task.thumbTask.ThumbTaskParams;

import java.io.File;

public abstract class AbsThumbTask extends AbsTask implements IThumbTask {

    protected Context context;
    /**
     * Starts as an empty params object so getTag and getFilePath return null instead of failing
     * before setParams is called.
     */
    protected ThumbTaskParams params = new ThumbTaskParams();

    protected void setParams(ThumbTaskParams params) {
        this.params = params;
    }

    @Override
    public void deleteSaved() {
    }

    @Override
    public void onDestroy() {
        // File rejects a null path, so filePath must be set before onDestroy runs.
        File file = new File(getFilePath());
        FileUtils.deleteFile(file);
    }

    @Override
    public void restore() {
    }

    @Override
    public void save() {
    }

    @Override
    public String getTag() {
        return this.params.tag;
    }

    @Override
    public String getFilePath() {
        return this.params.filePath;
    }
}
