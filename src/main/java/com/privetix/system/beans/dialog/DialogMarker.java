/*
 * Empty marker interface: it declares no methods, so implementing it adds no behavior.
 */
package com.privetix.system.beans.dialog;

public interface DialogMarker {
}
