/*
 * Wraps one event in a Runnable so that MvcEventBus.post can run later on another thread.
 */
package com.privetix.framework.mvc;

/**
 * 处理异步传递消息
 */
final class EventPoster implements Runnable {

    final Object event;

    EventPoster(Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        MvcEventBus.post(event);
    }
}
