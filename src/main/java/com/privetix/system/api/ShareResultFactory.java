package com.privetix.system.api;

import com.privetix.system.callback.Callback2;

/**
 * 分享结果工厂
 */

public interface ShareResultFactory {
    /**
     * Success and error take the same content-then-header argument order.
     */
    Callback2 createSuccess(CharSequence content, CharSequence header);

    Callback2 createError(CharSequence content, CharSequence header);
}
