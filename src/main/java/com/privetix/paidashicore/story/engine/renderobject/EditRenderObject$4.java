/*
 * Init listener that posts a media_ready StoryEvent on the MVC event bus when the editor reports
 * initialization, then logs the clip count; the status value is ignored.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashicore.story.event.StoryEvent;

    class EditRenderObject$4
  implements EditorManager.InitListener
{
  final EditRenderObject this$0;

  EditRenderObject$4(EditRenderObject outer)
  {
    this.this$0 = outer;
  }
  
  @Override
  public void onInit(int status)
  {
    MvcEventBus.post(new StoryEvent("media_ready", null));
    Log.d("EditRenderObject", "init   当前素材个数---" + this.this$0.mStoryData.getMediaClipCount());
  }
}
