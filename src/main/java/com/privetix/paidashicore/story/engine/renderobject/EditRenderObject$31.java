/*
 * Rewrites the timing and loop setting of the music dub at index in mMusicList from a MusicVO,
 * then writes the store back to the dub. The existing store is edited rather than rebuilt, so keys
 * this code does not set, such as dub_name and dub_weight, keep their values.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.paidashicore.story.domain.music.MusicVO;

    class EditRenderObject$31
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final MusicVO pMusicVO;

  EditRenderObject$31(EditRenderObject outer, int index, MusicVO pMusicVO)
  {
    this.this$0 = outer;
    this.index = index;
    this.pMusicVO = pMusicVO;
  }
  
  @Override
  public void run()
  {
    // The index must be valid in mMusicList, because get throws otherwise.
    Dub dub = (Dub)this.this$0.mMusicList.get(this.index);
    JsonStore attribute = dub.getmAttribute();
    attribute.putDouble("src_start", 1000.0D * this.pMusicVO.getmCutBeginTime());
    attribute.putDouble("dub_start", 1000.0D * (this.pMusicVO.getmCutBeginTime() - this.pMusicVO.getBeginTime()));
    // This is a provisional value that both branches replace.
    attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getmCutBeginTime()));
    if (this.pMusicVO.getLoop())
    {
      attribute.putBoolean("loop", this.pMusicVO.getLoop());
      attribute.putDouble("dub_end", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getBeginTime()));
      // With looping, the source span ends at the loop end time instead of the cut end.
      attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getLoopEndTime() - this.pMusicVO.getmCutBeginTime()));
    }
    else
    {
      // loop is written as false explicitly because the reused store may still hold true from an
      // earlier looping update.
      attribute.putBoolean("loop", false);
      attribute.putDouble("dub_end", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getBeginTime()));
      attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getmCutBeginTime()));
    }
    dub.setAttribute(attribute.toString());
    Log.d("dub_info", attribute.toString());
  }
}
