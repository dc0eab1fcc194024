/*
 * Deletes the transition at a position by passing that position to the outer deleteTransNode.
 */
package com.privetix.paidashicore.story.engine.renderobject;

    class EditRenderObject$37
  implements Runnable
{
  final EditRenderObject this$0;
  final int position;

  EditRenderObject$37(EditRenderObject outer, int position)
  {
    this.this$0 = outer;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    this.this$0.deleteTransNode(this.position);
  }
}
