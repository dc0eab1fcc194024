/*
 * Single-method source of a Page; the code does not say whether provide returns a new or a reused
 * instance.
 */
package com.privetix.framework.tools.state;

import com.privetix.framework.tools.page.Page;

public interface StateProvider {

    /**
     * 提供状态
     */
    Page provide();
}
