/*
 * Removes the dub at index from the editor: the Director drops it by id, then the outer mDubList
 * drops the same dub.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;
import com.privetix.meditor.dub.Dub;

    class EditRenderObject$28
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;

  EditRenderObject$28(EditRenderObject outer, int index)
  {
    this.this$0 = outer;
    this.index = index;
  }
  
  @Override
  public void run()
  {
    // An out-of-range index, negative included, is ignored, so nothing throws.
    if ((this.index >= 0) && (this.index < this.this$0.mDubList.size()))
    {
      Dub dub = this.this$0.mDubList.get(this.index);
      Director.shareDirector().removeDub(dub.getId());
      this.this$0.mDubList.remove(dub);
    }
  }
}
