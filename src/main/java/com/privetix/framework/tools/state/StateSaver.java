package com.privetix.framework.tools.state;

import android.os.Bundle;

/**
 * 状态序列化
 */
public interface StateSaver {

    // 接收页面结果
    void onResult(Bundle state);
}
