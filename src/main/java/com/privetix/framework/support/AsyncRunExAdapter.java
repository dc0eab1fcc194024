/*
 * Adapts an AsyncPostRunnable to AsyncExecutor's RunnableEx by running the runnable it wraps, not
 * the post wrapper, which would only submit itself again.
 */
package com.privetix.framework.support;

import de.greenrobot.event.util.AsyncExecutor;

class AsyncRunExAdapter implements AsyncExecutor.RunnableEx {
    final AsyncPostRunnable postRunnable;
    AsyncRunExAdapter(AsyncPostRunnable r) {
        this.postRunnable = r;
    }
    @Override public void run() throws Exception {
        postRunnable.wrapped.run();
    }
}
