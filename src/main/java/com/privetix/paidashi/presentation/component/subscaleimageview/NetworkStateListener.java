/*
 * Receives network change callbacks from the service it is registered with and stores the flag in
 * AudioPlayer.networkState, which play checks before opening http paths.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import com.privetix.framework.beans.net.ProgressListener;

class NetworkStateListener implements ProgressListener {
    final AudioPlayer audioPlayer;

    NetworkStateListener(AudioPlayer audioplayer) {
        this.audioPlayer = audioplayer;
    }

    @Override
    public void onNetworkChange(int flag) {
        System.out.print("net change~~~~~~~~~~~");
        audioPlayer.networkState = flag;
    }
}
