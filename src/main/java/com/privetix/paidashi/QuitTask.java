/*
 * Runnable that calls quit on the object ApMobileSDK.newInstance returns.
 */
package com.privetix.paidashi;

import com.privetix.aprsdk.ApMobileSDK;

class QuitTask implements Runnable {
    final PaidashiApp outer;

    QuitTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ApMobileSDK.newInstance().quit();
    }
}
