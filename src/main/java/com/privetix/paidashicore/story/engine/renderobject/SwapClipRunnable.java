/*
 * Moves the clip node at start to position end, then rebuilds every clip's time_offset by walking
 * the list in order. The walk sums clip durations minus pre-transition overlaps into mDuration.
 * When the position actually changed, transition times and transition source positions are
 * refreshed, and the final sum becomes the total duration.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;

    class SwapClipRunnable
  implements Runnable
{
  final EditRenderObject this$0;
  final int start;
  final int end;

  SwapClipRunnable(EditRenderObject outer, int start, int end)
  {
    this.this$0 = outer;
    this.start = start;
    this.end = end;
  }
  
  @Override
  public void run()
  {
    // Removing and then inserting shifts the clips in between: moving 0 to 2 in A,B,C gives B,C,A.
    Node movedNode = this.this$0.mClipNodeList.remove(this.start);
    this.this$0.mClipNodeList.add(this.end, movedNode);
    // mDuration serves as the running offset and ends as the total.
    this.this$0.mDuration = 0;
    // recompute every clip's time offset from the new order
    for (int i = 0; i < this.this$0.mClipNodeList.size(); i++)
    {
      Node clipNode = this.this$0.mClipNodeList.get(i);
      // A clip with a pre-transition starts transTime earlier, and so do the clips after it. With
      // 10 seconds before it and transTime 1, time_offset is 9000.
      int transTime = (this.this$0.mStoryData.getMediaClip(i) != null)
          && this.this$0.mStoryData.getMediaClip(i).getTrunk(0).isPreTrans()
          ? this.this$0.mStoryData.getMediaClip(i).getTrunk(0).getTransTime() : 0;
      JsonStore attribute = clipNode.getAttribute();
      this.this$0.mDuration -= transTime;
      attribute.putDouble("time_offset", (double)this.this$0.mDuration * 1000.0D);
      clipNode.setAttribute(attribute.toString());
      // A node with no matching media clip adds no duration.
      if (this.this$0.mStoryData.getMediaClip(i) != null) {
        this.this$0.mDuration += this.this$0.mStoryData.getMediaClip(i).getTrunk(0).getDuration();
      }
      Log.d("EditRenderObject", "swap 交换素材位置,更新time_offset" + 1000 * this.this$0.mDuration);
    }
    if (this.end != this.start)
    {
      this.this$0.updateTransTime();
      this.this$0.mStoryData.updateTransSrcPosition();
    }
    this.this$0.setTotalDuration(this.this$0.mDuration);
  }
}
