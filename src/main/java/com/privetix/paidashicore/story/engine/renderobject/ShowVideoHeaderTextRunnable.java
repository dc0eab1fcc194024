/*
 * Posts a "Timeline_videoheader_text" StoryEvent with no payload on the MvcEventBus.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.story.event.StoryEvent;

class ShowVideoHeaderTextRunnable implements Runnable
{

    final EditRenderObject owner;

    ShowVideoHeaderTextRunnable(EditRenderObject editrenderobject)
    {
        owner = editrenderobject;
    }

    public void run()
    {
        MvcEventBus.post(new StoryEvent("Timeline_videoheader_text", null));
    }
}
