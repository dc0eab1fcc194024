package com.privetix.paidashi.media;

public class VideoBufferPool extends BufferPoolBase {
	private static final String TAG = VideoBufferPool.class.getName();
	
	public VideoBufferPool(int capacity, int maxQueueSize) {
		super(capacity, maxQueueSize);
	}

	@Override
	public byte[] poll() {
		// Non-blocking: returns null when the queue is empty.
		if (!mBufferQueue.isEmpty()) {
			return mBufferQueue.poll();
		}
		return null;
	}

	@Override
	public boolean add(byte[] buffer) {
		// The queue is bounded by mMaxQueueSize. When full, the buffer is rejected with false and
		// the caller keeps it.
		if (mBufferQueue.size() < mMaxQueueSize) {
			mBufferQueue.add(buffer);
			return true;
		}
		return false;
	}
}
