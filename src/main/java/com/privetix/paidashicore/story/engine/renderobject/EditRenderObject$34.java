/*
 * Sets the mix weight of the music dub at index in mMusicList from a MusicVO, dividing the weight
 * by 100 (50 gives 0.5), and writes the store back to the dub.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.paidashicore.story.domain.music.MusicVO;

    class EditRenderObject$34
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final MusicVO vo;

  EditRenderObject$34(EditRenderObject outer, int index, MusicVO vo)
  {
    this.this$0 = outer;
    this.index = index;
    this.vo = vo;
  }
  
  @Override
  public void run()
  {
    // The index must be valid in mMusicList, because get throws otherwise.
    Dub dub = (Dub)this.this$0.mMusicList.get(this.index);
    JsonStore attribute = dub.getmAttribute();
    attribute.putDouble("dub_weight", this.vo.getWeight() / 100.0D);
    dub.setAttribute(attribute.toString());
    Log.d("dub_weight", attribute.toString());
  }
}
