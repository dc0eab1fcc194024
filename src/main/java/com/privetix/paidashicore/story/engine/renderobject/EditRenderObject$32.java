/*
 * Removes the music dub at index: the Director drops it by id, then the outer mMusicList drops the
 * same dub.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;
import com.privetix.meditor.dub.Dub;

    class EditRenderObject$32
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;

  EditRenderObject$32(EditRenderObject outer, int index)
  {
    this.this$0 = outer;
    this.index = index;
  }
  
  @Override
  public void run()
  {
    // An out-of-range index is ignored, so nothing throws.
    if ((this.index >= 0) && (this.index < this.this$0.mMusicList.size()))
    {
      Dub dub = this.this$0.mMusicList.get(this.index);
      Director.shareDirector().removeDub(dub.getId());
      this.this$0.mMusicList.remove(dub);
    }
  }
}
