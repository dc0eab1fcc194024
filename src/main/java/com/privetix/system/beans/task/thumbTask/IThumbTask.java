/*
 * Marks a queue task as a thumbnail job that exposes a file path.
 */
package com.privetix.system.beans.task.thumbTask;

import com.privetix.framework.tools.taskqueue.Task;

public interface IThumbTask extends Task {
    String getFilePath();
}
