/*
 * Updates the transition node at index in mTransList from a TransferVO, pointing its type, source
 * id and destination id at the clips now at the VO's positions.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

    class EditRenderObject$36
  implements Runnable
{
  final EditRenderObject this$0;
  final int index;
  final TransferVO vo;

  EditRenderObject$36(EditRenderObject outer, int index, TransferVO vo)
  {
    this.this$0 = outer;
    this.index = index;
    this.vo = vo;
  }
  
  @Override
  public void run()
  {
    // An out-of-range index does nothing.
    if ((this.index >= 0) && (this.index < this.this$0.mTransList.size()))
    {
      Node transNode = (Node)this.this$0.mTransList.get(this.index);
      // A null slot is filled through the add path instead of being edited.
      if (transNode == null)
      {
        this.this$0.addTrans(this.vo);
        return;
      }
      // Both positions index mClipNodeList, so they must be valid there.
      Node srcNode = (Node)this.this$0.mClipNodeList.get(this.vo.getSrcPosition());
      Node destNode = (Node)this.this$0.mClipNodeList.get(this.vo.getDestPosition());
      JsonStore attribute = transNode.getAttribute();
      attribute.putInt("type", this.vo.getType());
      attribute.putString("src_id", srcNode.getId());
      attribute.putString("dest_id", destNode.getId());
      transNode.setAttribute(attribute.toString());
      // The VO keeps a reference to the node it describes.
      this.vo.setNode(transNode);
      Log.d("EditRenderObject", "updateTrans" + attribute.toString());
    }
  }
}
