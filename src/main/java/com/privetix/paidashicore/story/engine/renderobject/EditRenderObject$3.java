/*
 * Seek listener for the outer EditRenderObject whose callback ignores the position and does
 * nothing.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.EditorManager;

    class EditRenderObject$3
  implements EditorManager.SeekListener
{
  final EditRenderObject this$0;

  EditRenderObject$3(EditRenderObject outer)
  {
    this.this$0 = outer;
  }
  
  @Override
  public void onSeekCompleted(int position) {}
}
