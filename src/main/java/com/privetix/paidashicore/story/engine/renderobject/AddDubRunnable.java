/*
 * Turns a voice entry's timing into a dub description, makes a Dub from it and registers that dub
 * with the shared Director. All times are multiplied by 1000 before they are stored, and the
 * weight is divided by 100. Successful dubs are kept in the owner's mDubList, and a DubException
 * raises the owner's error event instead.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.attr.Attribute;
import com.privetix.meditor.base.DubException;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

class AddDubRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final VoiceVO val$vo;

    AddDubRunnable(EditRenderObject editRenderObject, VoiceVO voiceVO) {
        this.this$0 = editRenderObject;
        this.val$vo = voiceVO;
    }

    public void run() {
        Dub dub;
        // Start times are measured from the voice's begin time, so with a begin of 2.0 and a cut
        // begin of 5.0, src_start is 5000 and dub_start is 3000.
        Attribute jsonStore = new Attribute();
        jsonStore.putDouble("src_start", this.val$vo.getmCutBeginTime() * 1000.0);
        jsonStore.putString("dub_name", this.val$vo.getPath());
        jsonStore.putDouble("dub_start", (this.val$vo.getmCutBeginTime() - this.val$vo.getBeginTime()) * 1000.0);
        // src_duration is the cut length, so a cut from 5.0 to 9.5 gives 4500; dub_end is the cut end
        // relative to the begin time, as dub_start is.
        jsonStore.putDouble("src_duration", (this.val$vo.getmCutEndTime() - this.val$vo.getmCutBeginTime()) * 1000.0);
        // A weight of 80 becomes 0.8.
        jsonStore.putDouble("dub_weight", this.val$vo.getWeight() / 100.0);
        jsonStore.putDouble("dub_end", (this.val$vo.getmCutEndTime() - this.val$vo.getBeginTime()) * 1000.0);
        try {
            // The dub is added to mDubList last, so if anything in this block throws a
            // DubException, the list is left unchanged.
            dub = Dub.makeDub(jsonStore);
            Director.shareDirector().addDub(dub.getId());
            Log.d("dub_all_info", this.val$vo.allInfo());
            Log.d("dub_info", jsonStore.toString());
            this.this$0.mDubList.add(dub);
            Log.d("EditRenderObject", new StringBuilder("添加配音 ").append(jsonStore.toString()).toString());
        } catch (DubException e) {
            e.printStackTrace();
            this.this$0.dispatchEvent(this.this$0.mErrorEvent);
        }
    }
}
