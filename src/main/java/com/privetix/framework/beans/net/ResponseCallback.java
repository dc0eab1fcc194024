/*
 * Receives each stage of a request: start, total length, progress, chunks, the body as a stream or
 * as bytes, failure, cancel and finish.
 */
package com.privetix.framework.beans.net;

import java.io.InputStream;

public interface ResponseCallback {

	public void onStart();

	public void onFinish();

	public boolean isCancelled();

	public void onCancel();

	public void onFailure(int i, String message);

	public void onTotalLength(long total);

	public void onProgress(long l1, long l2);

	void onChunk(long offset, byte[] data, int chunkSize, long total);

	public void onStreamSuccess(InputStream input, String charset);

	public void onBytesSuccess(byte[] bytes);
}
