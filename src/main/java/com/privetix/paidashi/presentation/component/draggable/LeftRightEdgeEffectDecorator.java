/*
 * Maps the base decorator's two edge slots to direction codes: slot 0 gives 0 and slot 1 gives 2,
 * and any other slot number throws IllegalArgumentException.
 */
package com.privetix.paidashi.presentation.component.draggable;

import android.support.v7.widget.RecyclerView;

class LeftRightEdgeEffectDecorator extends BaseEdgeEffectDecorator {
  public LeftRightEdgeEffectDecorator(RecyclerView rv) {
    super(rv);
  }

  @Override
  protected int getEdgeDirection(int no) {
    switch (no) {
      case 0:
        return 0;
      case 1:
        return 2;
      default:
        throw new IllegalArgumentException();
    }
  }
}
