/*
 * Applies a new length to the clip at index. The clip node's duration is set from its first
 * trunk's begin and end times, and the change is added to the outer mDuration and total duration.
 * Every later clip's time_offset is shifted by the same change, so the clips stay back to back.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

    class UpdateMediaClipTimeRunnable
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final MediaClip pMediaClip;

  UpdateMediaClipTimeRunnable(EditRenderObject outer, int index, MediaClip pMediaClip)
  {
    this.this$0 = outer;
    this.index = index;
    this.pMediaClip = pMediaClip;
  }
  
  @Override
  public void run()
  {
    int i = this.index;
    // change of the edited clip's length in milliseconds, applied to the following clips' offsets
    double d = 0.0D;
    // The index pass runs first, so d is set before the later clips use it.
    for (; i < this.this$0.mClipNodeList.size(); i++)
    {
      if (i == this.index)
      {
        Node node = this.this$0.mClipNodeList.get(this.index);
        JsonStore attribute = node.getAttribute();
        // The old length is duration if that key is present, otherwise end minus start: start 1000
        // and end 4000 give 3000.
        double oldDuration = attribute.hasKey("duration")
            ? ((Double)attribute.getValue("duration")).doubleValue()
            : ((Double)attribute.getValue("end")).doubleValue() - ((Double)attribute.getValue("start")).doubleValue();
        // Example: an old length of 3000 and a trunk from 1 to 3 give d = -1000.
        d = (this.pMediaClip.getTrunk(0).getEndTime() - this.pMediaClip.getTrunk(0).getBeginTime()) * 1000.0D - oldDuration;
        // Every clip node (addMediaClip) carries its length as duration, whatever the clip type.
        attribute.putDouble("duration", ((double)this.pMediaClip.getTrunk(0).getEndTime() - this.pMediaClip.getTrunk(0).getBeginTime()) * 1000.0D);
        node.setAttribute(attribute.toString());
        // mDuration is in ms, and the cast truncates: 20000 + 1.5 gives 20001.
        this.this$0.mDuration = ((int)(this.this$0.mDuration + d / 1000.0D));
        this.this$0.setTotalDuration(this.this$0.mDuration);
      }
      else
      {
        Node node = this.this$0.mClipNodeList.get(i);
        JsonStore attribute = node.getAttribute();
        // With d = -1000, an offset of 5000 becomes 4000.
        attribute.putDouble("time_offset", ((Double)attribute.getValue("time_offset")).doubleValue() + d);
        node.setAttribute(attribute.toString());
      }
    }
  }
}
