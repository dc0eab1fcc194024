/*
 * Empty marker interface with no methods; it carries only a type.
 */
package com.privetix.system.beans.marker;

public interface TaskQueueMarker {
}
