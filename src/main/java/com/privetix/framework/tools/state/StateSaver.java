package com.privetix.framework.tools.state;

import android.os.Bundle;

/**
 * 状态序列化
 */
public interface StateSaver {

    // 序列化状态
    void saveState(Bundle state);
}
