package com.privetix.paidashi.camera;

/**
 * Runs the given CameraPreviewView's refresh on whatever thread runs this Runnable.
 */
class TaskRunner implements Runnable {

	final CameraPreviewView task;
	
	TaskRunner(CameraPreviewView task) {
		this.task = task;
	}

    @Override
    public void run() {
    	task.refresh();
    }
}
