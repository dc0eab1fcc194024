/*
 * Maps the base decorator's two edge slots to direction codes: slot 0 gives 1 and slot 1 gives 3,
 * and every other slot number throws IllegalArgumentException.
 */
package com.privetix.paidashi.presentation.component.draggable;

import android.support.v7.widget.RecyclerView;

class TopBottomEdgeEffectDecorator extends BaseEdgeEffectDecorator {
  public TopBottomEdgeEffectDecorator(RecyclerView rv) {
    super(rv);
  }

  @Override
  protected int getEdgeDirection(int no) {
    switch (no) {
      case 0:
        return 1;
      case 1:
        return 3;
      default:
        throw new IllegalArgumentException();
    }
  }
}
