/*
 * Lifecycle contract of a single recording source: prepare, then start, pause, resume and stop;
 * ScreenRecorder implements it.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

public interface Recorder {
    public void prepare() throws Exception;
    public void start() throws Exception;
    public void stop() throws Exception;
    public void pause() throws Exception;
    public void resume() throws Exception;
}
