/*
 * Declares one register operation for components that set themselves up on demand.
 */
package com.privetix.paidashi.library.register;

public interface Registrable {
    // 注册
    void register();
}
