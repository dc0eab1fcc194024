/*
 * Turns each event it receives into a progress tick on the maker's listener, only while the maker
 * still holds a story render, so ticks stop once that is cleared.
 */
package com.privetix.paidashicore.story.util;

import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventListener;

class ProgressListener implements EventListener {
 final VideoMaker videoMaker;

 ProgressListener(VideoMaker videoMaker) {
   this.videoMaker = videoMaker;
 }

 @Override
 public void onEvent(Event event) {
   if (this.videoMaker.storyRender != null)
     this.videoMaker.makerListener.onProgress();
 }
}
