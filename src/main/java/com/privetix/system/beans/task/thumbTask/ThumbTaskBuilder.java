/*
 * Declares a chained builder for thumbnail tasks: each setter returns the builder so calls can be
 * strung together, build yields an IThumbTask, and reset hands the builder back for the next task.
 */
package com.privetix.system.beans.task.thumbTask;

import com.privetix.framework.tools.taskqueue.TaskBuilder;

public interface ThumbTaskBuilder extends TaskBuilder {
    ThumbTaskBuilder setUrl(String url);

    ThumbTaskBuilder setWidth(final int width);

    ThumbTaskBuilder setHeight(final int height);

    ThumbTaskBuilder setFilePath(final String filePath);

    ThumbTaskBuilder setQuality(final int quality);

    ThumbTaskBuilder setTag(String tag);

    ThumbTaskBuilder setRetryCount(int retryCount);

    ThumbTaskBuilder setState(int state);

    ThumbTaskBuilder setPriority(int priority);

    ThumbTaskBuilder setDelay(long delay);

    IThumbTask build();

    ThumbTaskBuilder reset();
}
