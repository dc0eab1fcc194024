/*
 * Adds a transition between two clips described by a TransferVO. It looks up the source and
 * destination nodes in mClipNodeList, records their ids in the VO, creates a transition node
 * through NodeFactory and registers it with the Director as a texture item. It then stores the
 * node in the VO and mTransList and has the outer object update the destination clip and the
 * transition times. Failures are printed and dispatched as the outer error event.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.NodeFactory;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

    class EditRenderObject$35
  implements Runnable
{
  final EditRenderObject this$0;
  final TransferVO transferVO;

  EditRenderObject$35(EditRenderObject outer, TransferVO transferVO)
  {
    this.this$0 = outer;
    this.transferVO = transferVO;
  }
  
  @Override
  public void run()
  {
    try
    {
      // When the destination index is past the end of the clip list, no transition is added and no
      // error is raised.
      if (this.transferVO.getDestPosition() < this.this$0.mClipNodeList.size())
      {
        Node srcNode = this.this$0.mClipNodeList.get(this.transferVO.getSrcPosition());
        Node destNode = this.this$0.mClipNodeList.get(this.transferVO.getDestPosition());
        this.transferVO.setSrcId(srcNode.getId());
        this.transferVO.setDestId(destNode.getId());
        Node transNode = NodeFactory.makeTransitionNode(this.transferVO.getType(), srcNode.getId(), destNode.getId());
        Director.shareDirector().addTextureItem(transNode.getId(), 0);
        this.transferVO.setNode(transNode);
        this.this$0.mTransList.add(transNode);
        this.this$0.updateMediaClip(destNode, 0);
        this.this$0.updateTransTime();
        Log.d("EditRenderObject", "添加转场动画" + transNode.getAttribute().toString());
      }
      return;
    }
    catch (NodeException e)
    {
      e.printStackTrace();
      this.this$0.dispatchEvent(this.this$0.mErrorEvent);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.this$0.dispatchEvent(this.this$0.mErrorEvent);
    }
  }
}
