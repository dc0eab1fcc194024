/*
 * Rewrites the timing of the dub at index in mDubList from a sound VO. Each time is scaled by
 * 1000, and the edited store is written back to the dub as a string.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;

    class EditRenderObject$29
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final AbsSoundVO vo;

  EditRenderObject$29(EditRenderObject outer, int index, AbsSoundVO vo)
  {
    this.this$0 = outer;
    this.index = index;
    this.vo = vo;
  }
  
  @Override
  public void run()
  {
    // The index must be valid in mDubList, because get throws otherwise.
    Dub dub = (Dub)this.this$0.mDubList.get(this.index);
    JsonStore attribute = dub.getmAttribute();
    attribute.putDouble("src_start", 1000.0D * this.vo.getmCutBeginTime());
    // dub_start is the cut begin minus the VO's begin time: cut begin 2.5 and begin 1 give 1500.
    attribute.putDouble("dub_start", 1000.0D * (this.vo.getmCutBeginTime() - this.vo.getBeginTime()));
    // src_duration is the cut length: a cut from 2.5 to 6 gives 3500.
    attribute.putDouble("src_duration", 1000.0D * (this.vo.getmCutEndTime() - this.vo.getmCutBeginTime()));
    dub.setAttribute(attribute.toString());
    Log.d("dub_info", attribute.toString());
  }
}
