/*
 * Task registry that maps integer ids to task classes through the inherited register(id, class).
 * It uses the ids from GoplayShareTaskQueue but registers the Test share task classes. Swapping
 * the bound module changes which classes run, while callers keep the same ids. registerTasks()
 * must run before lookups, as TestTaskQueueModule ensures.
 */
package com.privetix.system.beans.taskqueue.share;

import com.privetix.framework.tools.taskqueue.abs.TaskTypeRegistry;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class TestShareTaskQueue extends TaskTypeRegistry {
    private static final int TASK_QUEUE_ID = 100;
    private static final int FACEBOOK_TASK_ID = 1;
    private static final int TWITTER_TASK_ID=2;
    private static final int YOUTUBE_TASK_ID=3;

    public void registerTasks() {
        // The queue id, 100, lies outside the share task ids 1 to 3, so it cannot collide with
        // them in this registry.
        register(TASK_QUEUE_ID, TaskQueue.class);
        register(FACEBOOK_TASK_ID, TestFacebookShareTask.class);
        register(TWITTER_TASK_ID, TestTwitterShareTask.class);
        register(YOUTUBE_TASK_ID, TestYoutubeShareTask.class);
    }
}
