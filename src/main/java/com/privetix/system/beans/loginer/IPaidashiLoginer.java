/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.privetix.system.beans.loginer;

public interface IPaidashiLoginer {

}
