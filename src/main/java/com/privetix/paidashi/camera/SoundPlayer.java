/*
 * Plays one raw resource through a single MediaPlayer, once per play() call and without looping.
 */
package com.privetix.paidashi.camera;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    
    private Context context;
    private MediaPlayer player;
    
    /**
     * There is no player until setResource, so play() does nothing before then.
     */
    public SoundPlayer(Context context) {
        this.context = context;
    }
    public SoundPlayer(Context context,int rawId){
        this.context = context;
        player = MediaPlayer.create(context, rawId);
    }

    public void play() {
        
        if(player != null) {
            player.setLooping(false);
            player.setOnCompletionListener(null);
            player.start();
        }
    }

    public void setResource(int rawId) {
        if(player!=null){
            player.release();
        }
        // MediaPlayer.create returns null on failure, which leaves play() doing nothing.
        player = MediaPlayer.create(context, rawId);
    }
    
    public void release() {
        if(player != null) {
            player.release();
            // Nulling makes a second release, including one from finalize, do nothing.
            player = null;
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }
}
