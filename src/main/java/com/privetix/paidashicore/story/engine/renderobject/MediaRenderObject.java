/*
 * Defines the playback contract for one timeline item on top of EventBus2 dispatching: play,
 * pause, stop, seek, position, rotation, visibility, volume and release, plus an Event type that
 * carries a time.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.framework.event.BaseEvent;
import com.privetix.framework.event.EventBus2;

public abstract class MediaRenderObject extends EventBus2
{
    /**
     * Event carries a type string and an optional time. PhotoRenderObject dispatches "1" with the
     * current position for progress, and "5" with the duration on completion.
     */
    public static class Event extends BaseEvent
    {

        public static final String COMPLETE = "MediaRenderObject_complete";
        public static final String ERROR_EVENT = "MediaRenderObject_ErrorEvent";
        public static final String HEAD_TIME_CHANGE = "MediaRenderObject_headTimeChange";
        public static final String HEAD_TIME_UPDATE = "1";
        public static final String LOADED_EVENT = "MediaRenderObject_LoadedEvent";
        public static final String ON_COMPLETE = "5";
        public static final String ON_PAUSE = "4";
        public static final String ON_PLAYING = "3";
        public static final String ON_READY = "2";
        public static final String STATUS_CHANGE = "MediaRenderObject_status_changed";
        public int mTime;

        public int getTime()
        {
            return mTime;
        }

        public void setTime(int i)
        {
            mTime = i;
        }

        /**
         * Delegates with a null payload, so mTime stays 0 until setTime is called.
         */
        public Event(String s)
        {
            this(s, ((Object) (null)));
        }

        /**
         * Carries a time without a payload object, which is the form used for progress and
         * completion.
         */
        public Event(String s, int i)
        {
            super(s);
            mTime = i;
        }

        public Event(String s, Object obj)
        {
            super(s, obj);
        }
    }

    public abstract void changeRotation(int i);

    public abstract int getCurrentPosition();

    public abstract int getRotation();

    public abstract void pause();

    public abstract void play();

    public abstract void release();

    public abstract void seek(int i);

    public abstract void seek(int i, boolean flag);

    public abstract void setVisible(boolean flag);

    public abstract void setVolume(float f, float f1);

    public abstract void stop();
}
