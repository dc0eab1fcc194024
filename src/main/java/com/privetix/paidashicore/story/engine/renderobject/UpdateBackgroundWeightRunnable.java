/*
 * Sets audio_weight on the clip node at index from the trunk's background weight divided by 100 as
 * a float (70 gives 0.7), then writes the store back to the node.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

    class UpdateBackgroundWeightRunnable
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final TrunkVO vo;

  UpdateBackgroundWeightRunnable(EditRenderObject outer, int index, TrunkVO vo)
  {
    this.this$0 = outer;
    this.index = index;
    this.vo = vo;
  }
  
  @Override
  public void run()
  {
    // The index must be valid in mClipNodeList, because get throws otherwise.
    Node node = this.this$0.mClipNodeList.get(this.index);
    JsonStore attribute = node.getAttribute();
    attribute.putFloat("audio_weight", this.vo.getBackgroundWeight() / 100.0F);
    node.setAttribute(attribute.toString());
    Log.d("src_weight", attribute.toString());
  }
}
