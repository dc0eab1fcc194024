package com.privetix.paidashi.presentation.component.draggable;

/**
 * What an ItemMoveCallback may hand out for a holder that is about to be dragged. DragUtils moves
 * the holder's own item view, so a null source is the usual answer.
 */
public interface DragSource {
}
