/*
 * Sets the speed attribute of the clip node at index to the trunk's speed and writes the store
 * back. The value is stored as given, without the division by 100 the weight updates apply.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

    class UpdateSpeedRunnable
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final TrunkVO pVO;

  UpdateSpeedRunnable(EditRenderObject outer, int index, TrunkVO pVO)
  {
    this.this$0 = outer;
    this.index = index;
    this.pVO = pVO;
  }
  
  @Override
  public void run()
  {
    // The index must be valid in mClipNodeList, because get throws otherwise.
    Node node = this.this$0.mClipNodeList.get(this.index);
    JsonStore attribute = node.getAttribute();
    attribute.putDouble("speed", this.pVO.getSpeed());
    node.setAttribute(attribute.toString());
  }
}
