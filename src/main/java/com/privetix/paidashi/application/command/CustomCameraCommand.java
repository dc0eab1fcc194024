/*
 * Lets a command proceed only while the custom camera recorder is idle; if it is recording, it
 * shows a message asking the user to stop filming first and reports no success.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import javax.inject.Inject;
import javax.inject.Named;

public class CustomCameraCommand extends BaseEventHandler{

    @Inject @Named("custom_camera") Recorder recorder;

    @Override protected void execute() {
        if(!recorder.isRecording()){
            notifySuccess();
        }else{
            showMessage("请先停止拍摄再录屏");
        }
    }

    @Override
    protected void injectComponent() {
        component.inject(this);
    }
}
