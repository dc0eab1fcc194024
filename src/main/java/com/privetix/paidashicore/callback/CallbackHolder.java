/*
 * Declares a Bundle-result listener interface and a reset method that does nothing.
 */
package com.privetix.paidashicore.callback;

import android.os.Bundle;

/**
 * 回调接口定义
 */

public class CallbackHolder {

    public interface Listener {
        void onResult(Bundle bundle);
    }

    public void reset() {
    }
}
