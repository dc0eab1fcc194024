/*
 * Receives network-change callbacks for a PublishManager; onNetworkChange only prints a marker and
 * leaves the manager untouched.
 */
package com.privetix.paidashicore.publish;

import com.privetix.framework.beans.net.ProgressListener;

class NetChangeListener implements ProgressListener {
  final PublishManager manager;

  NetChangeListener(PublishManager manager) {
    this.manager = manager;
  }

  @Override public void onNetworkChange(int flag) {
    System.out.print("net change~~~~~~~~~~~");
  }
}
