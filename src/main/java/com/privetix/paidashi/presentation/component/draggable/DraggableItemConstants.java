/*
 * Bit flags for an item's drag state, combined with bitwise OR; the 1 << 31 flag is the int sign
 * bit, so any value carrying it is negative.
 */
package com.privetix.paidashi.presentation.component.draggable;

public interface DraggableItemConstants {
    int STATE_FLAG_DRAGGING      = (1 << 0);
    int STATE_FLAG_IS_ACTIVE     = (1 << 1);
    int STATE_FLAG_IS_IN_RANGE   = (1 << 2);

    int STATE_FLAG_IS_UPDATED = (1 << 31);
}
