/*
 * Background thread that fetches and parses subtitle XML from the player's zimuUrl and posts the
 * result to the player's messageHandler. Success sends the Cue list. Any exception sends a message
 * whose obj is null, so the handler still runs and starts the video.
 */
package com.privetix.apvideoplayer;

import android.os.Message;
import android.util.Log;

import com.privetix.apvideoplayer.common.Cue;
import com.privetix.apvideoplayer.subtitle.SubtitleXmlParser;

import java.util.List;

class ZimuLoadThread extends Thread {
    final BaseVideoPlayer player;

    ZimuLoadThread(BaseVideoPlayer control) {
        this.player = control;
    }

    @Override
    public void run() {
        try {
            List<Cue> l = SubtitleXmlParser.fetchSubtitlesWithStyle(this.player.zimuUrl, this.player.subtitleView);
            // The message is stored on the player before sending, written from this background
            // thread.
            this.player.zimuMessage = new Message();
            this.player.zimuMessage.obj = l;
            this.player.messageHandler.sendMessage(this.player.zimuMessage);
            Log.i("info--videoPlayer", ">>loadZiMuXml success");
        } catch (Exception e) {
            e.printStackTrace();
            this.player.zimuMessage = new Message();
            this.player.zimuMessage.obj = null;
            this.player.messageHandler.sendMessage(this.player.zimuMessage);
            Log.i("info--videoPlayer", ">>loadZiMuXml faild--exp:" + e.toString());
        }
    }
}
