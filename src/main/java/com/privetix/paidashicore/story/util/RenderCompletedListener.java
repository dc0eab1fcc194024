/*
 * Finishes a VideoMaker render when the editor reports completion: it first detaches itself,
 * ignores callbacks that arrive while the render object is idle, and otherwise wraps up once by
 * saving the duration, releasing the render object, dropping the progress listener, clearing the
 * story render and calling onComplete.
 */
package com.privetix.paidashicore.story.util;

import android.util.Log;

import com.privetix.meditor.EditorManager;
import com.privetix.meditor.EditorManager.CompletionListener;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

class RenderCompletedListener implements CompletionListener {
             final VideoMaker videoMaker;

    RenderCompletedListener(VideoMaker videoMaker) {
      this.videoMaker = videoMaker;
    }

    @Override
    public void onCompleted(int code) {
      EditorManager.getInstance().removeCompletionListener(this.videoMaker.mRenderCompletedListener);


      if ((this.videoMaker.editRenderObject != null) && (this.videoMaker.editRenderObject.getStatus().equals(EditRenderObject.Status.IDLE))) {
        return;
      }

      // renenderComplete makes the wrap-up run once per render; renderWork sets it back to false.
      if ((this.videoMaker.editRenderObject != null) && (!this.videoMaker.renenderComplete)) {
        this.videoMaker.renenderComplete =true;
        Log.d("VideoMaker", "    renderWork 结束 ");

        this.videoMaker.mDuration = this.videoMaker.editRenderObject.getDuration();
        this.videoMaker.editRenderObject.release();
        this.videoMaker.editRenderObject.removeEventListener("MediaRenderObject_headTimeChange",
                this.videoMaker.iEventListener);
        this.videoMaker.storyRender = null;
        this.videoMaker.makerListener.onComplete();
      }
    }
}
