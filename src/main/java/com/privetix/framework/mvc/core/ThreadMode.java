package com.privetix.framework.mvc.core;

/**
 * Each value matches one RequestRouter onEvent method. A request is handled only by the method
 * whose mode equals request.threadMode.
 */
public enum ThreadMode {
    // Subscriber will be called in the same as the event
    sameThread,

    // Subscriber will be called in Android's main thread (sometimes referred to as UI thread).
    mainThread,

    // Subscriber will be called in a background thread. If posting thread is not the main thread, subscriber methods
    // will be called in the same thread, which posted the event.
    backgroundThrad,

    // This will post the event into a background thread pool, of which the size is limited. Subscriber methods
    // should use this mode, if their execution might take some time.
    asyncThread
}
