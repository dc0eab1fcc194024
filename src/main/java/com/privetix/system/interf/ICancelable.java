/*
 * Single-method contract for anything whose ongoing work can be cancelled.
 */
package com.privetix.system.interf;

public interface ICancelable {
    void cancel();
}
