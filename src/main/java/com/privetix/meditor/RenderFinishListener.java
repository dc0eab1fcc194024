/*
 * Completion listener that sets its RenderThread's finished flag, whatever error it receives, so
 * the loop ends after its current frame.
 */
package com.privetix.meditor;

class RenderFinishListener implements EditorManager.CompletionListener {
	final RenderThread renderThread;

	RenderFinishListener(RenderThread t) {
		renderThread = t;
	}

	@Override
	public void onCompleted(int error) {
		renderThread.finished = true;
	}
}
