/*
 * Lets Android lint check ints that hold drag state flags; flag = true accepts any bitwise OR of
 * the three listed flags, while STATE_FLAG_IS_UPDATED is not an accepted value.
 */
package com.privetix.paidashi.presentation.component.draggable.annotation;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static com.privetix.paidashi.presentation.component.draggable.DraggableItemConstants.STATE_FLAG_DRAGGING;
import static com.privetix.paidashi.presentation.component.draggable.DraggableItemConstants.STATE_FLAG_IS_ACTIVE;
import static com.privetix.paidashi.presentation.component.draggable.DraggableItemConstants.STATE_FLAG_IS_IN_RANGE;

/**
 * SOURCE retention drops the annotation at compile time, so it serves static checks only.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(flag = true, value = {
        STATE_FLAG_DRAGGING,
        STATE_FLAG_IS_ACTIVE,
        STATE_FLAG_IS_IN_RANGE,
})
public @interface DraggableItemStateFlags {
}
