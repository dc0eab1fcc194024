/*
 * Builds a new music dub from a MusicVO. It fills a JsonStore with the source range, name, start,
 * end and weight, has Dub.makeDub create the dub, adds its id to the Director, and appends it to
 * the outer mMusicList. A ParamException is printed and reported through the outer error event,
 * and then nothing is added.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.ParamException;
import com.privetix.paidashicore.story.domain.music.MusicVO;

    class EditRenderObject$30
  implements Runnable
{
  final EditRenderObject this$0;
  final MusicVO pMusicVO;

  EditRenderObject$30(EditRenderObject outer, MusicVO pMusicVO)
  {
    this.this$0 = outer;
    this.pMusicVO = pMusicVO;
  }
  
  @Override
  public void run()
  {
    JsonStore attribute = new JsonStore();
    attribute.putDouble("src_start", 1000.0D * this.pMusicVO.getmCutBeginTime());
    attribute.putString("dub_name", this.pMusicVO.getPath());
    attribute.putDouble("dub_start", 1000.0D * (this.pMusicVO.getmCutBeginTime() - this.pMusicVO.getBeginTime()));
    // Both branches below overwrite this value.
    attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getmCutBeginTime()));
    // Weight is divided by 100: 80 becomes 0.8.
    attribute.putDouble("dub_weight", this.pMusicVO.getWeight() / 100.0D);
    if (this.pMusicVO.getLoop())
    {
      // The loop key is set only for looping music, so a non-looping store never contains it.
      attribute.putBoolean("loop", this.pMusicVO.getLoop());
      attribute.putDouble("dub_end", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getBeginTime()));
      // Looping source runs to the loop end, not the cut end: cut begin 2 and loop end 12 give
      // 10000.
      attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getLoopEndTime() - this.pMusicVO.getmCutBeginTime()));
    }
    else
    {
      attribute.putDouble("dub_end", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getBeginTime()));
      attribute.putDouble("src_duration", 1000.0D * (this.pMusicVO.getmCutEndTime() - this.pMusicVO.getmCutBeginTime()));
    }
    try
    {
      Dub dub = Dub.makeDub(attribute);
      Director.shareDirector().addDub(dub.getId());
      Log.d("dub_info", attribute.toString());
      this.this$0.mMusicList.add(dub);
      Log.d("EditRenderObject", "添加音乐 " + attribute.toString());
    }
    catch (ParamException e)
    {
      e.printStackTrace();
      this.this$0.dispatchEvent(this.this$0.mErrorEvent);
    }
  }
}
