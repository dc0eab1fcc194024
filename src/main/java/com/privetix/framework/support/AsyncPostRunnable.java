/*
 * Posted to the main-thread handler after a delay; when it fires, it hands the wrapped runnable to
 * a new AsyncExecutor, so the work runs on the executor's threads.
 */
package com.privetix.framework.support;

import de.greenrobot.event.util.AsyncExecutor;

final class AsyncPostRunnable implements Runnable {
    final Runnable wrapped;
    AsyncPostRunnable(Runnable r) {
        this.wrapped = r;
    }
    @Override
    public void run() {
        AsyncExecutor.create().execute(new AsyncRunExAdapter(this));
    }
}
