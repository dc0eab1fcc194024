/*
 * Holds the shared state of a share-task builder: an id in taskId and the share fields in a
 * ShareParams. Each setter writes one value and returns this, so calls can be chained. Subclasses
 * read taskId and params, and reset puts both back to a fresh start before the next task is built.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.system.beans.task.shareTask.ShareParams;
import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;

import javax.inject.Inject;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

public abstract class BaseShareTask implements ShareTaskBuilder {

    /**
     * Zero after construction and after reset; only setId changes it in this class.
     */
    protected int  taskId;

    @Inject
    TaskRegistry registry;

    protected ShareParams params;

    public BaseShareTask() {
        // The setters write straight into params, so it must exist before the first setter call.
        params = new ShareParams();
    }

    /*重置 task*/
    protected ShareTaskBuilder reset() {
        // The id goes back to 0. params is replaced rather than cleared, so a ShareParams taken
        // earlier is not changed by reset.
        taskId = 0;
        this.params = new ShareParams();
        return  this;
    }


    @Override
    public ShareTaskBuilder setId(int id) {
        // Stored in taskId, which is a separate field from params.platform, the one setPlatform
        // writes.
        this.taskId = id;
        return  this;
    }

    @Override
    public ShareTaskBuilder setToken(String token){
        params.token = token;
        return  this;
    }

    @Override
    public ShareTaskBuilder setPlatform(int platform) {
        params.platform = platform;
        return  this;
    }

    @Override
    public ShareTaskBuilder setDescription(String description) {
        params.description = description;
        return  this;
    }

    @Override
    public ShareTaskBuilder setTitle(String title) {
        params.title = title;
        return  this;
    }

    @Override
    public ShareTaskBuilder setVid(String vid){
        params.vid = vid;
        return  this;
    }

    @Override
    public ShareTaskBuilder setPageUrl(String pageUrl){
        params.pageUrl = pageUrl;
        return  this;
    }

    @Override
    public ShareTaskBuilder setPicPath(String picPath){
        params.picPath = picPath;
        return  this;
    }

    @Override
    public ShareTaskBuilder setContent(String content){
        params.content = content;
        return  this;
    }
}
