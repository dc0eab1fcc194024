/*
 * Draw listener that renders subtitles onto the given surface at the outer current time multiplied
 * by 1000; when subtitleRender is null, nothing is drawn.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.view.Surface;

import com.privetix.paidashicore.story.engine.renderobject.drawer.AddonSurfaceView;

    class EditRenderObject$5
  implements AddonSurfaceView.DrawListener
{
  final EditRenderObject this$0;

  EditRenderObject$5(EditRenderObject outer)
  {
    this.this$0 = outer;
  }
  
  @Override
  public void onDraw(Surface surface)
  {
    if (this.this$0.subtitleRender != null) {
      this.this$0.subtitleRender.onDraw(null, surface, this.this$0.getCurrentTime() * 1000);
    }
  }
}
