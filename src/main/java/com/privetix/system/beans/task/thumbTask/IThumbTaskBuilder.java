/*
 * Fluent builder contract for thumbnail tasks: each setter returns the builder so calls can be
 * chained, build yields an IThumbTask, and reSet also returns the builder.
 */
package com.privetix.system.beans.task.thumbTask;

import com.privetix.framework.tools.taskqueue.ITaskBuilder;

public interface IThumbTaskBuilder extends ITaskBuilder{
	
	public IThumbTaskBuilder setId(long id);
	
	public IThumbTaskBuilder setWidthIn(int widthIn);
	
	public IThumbTaskBuilder setHeightIn(int heightIn);
	
	public IThumbTaskBuilder setWidthOut(int widthOut);
	
	public IThumbTaskBuilder setHeightOut(int heightOut);
	
	public IThumbTaskBuilder setSecond(int second);
	
	public IThumbTaskBuilder setDescription(String description);
	
	public IThumbTaskBuilder setVideoPath(String videoPath);
	
	public IThumbTaskBuilder setImageSavePath(String imageSavePath);
	
	public IThumbTaskBuilder setScaleType(int scaleType);
	
	public IThumbTask build();
	/**
	 * Returning the builder lets a reset start a new chain of setters.
	 */
	public IThumbTaskBuilder reSet();
}
