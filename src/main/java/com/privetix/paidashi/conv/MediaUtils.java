/*
 * Static helpers for sizing frames and picking an audio sample rate, all writing results into the
 * mutable Size class. adjustSize fits a source inside a target box without enlarging it, and the
 * Even variants shrink further until both sides are even. adjustSize2 and adjustSize3 scale to
 * match one target side and may enlarge. findBestResolution picks a camera size within bounds.
 * findBestAudioSampleRate probes AudioRecord and clamps the result to limits cached in static
 * fields, which CheckThread can also fill.
 */
package com.privetix.paidashi.conv;

import android.hardware.Camera;
import android.media.AudioRecord;
import android.util.Log;

import com.privetix.paidashi.media.AVEncoder;
import com.privetix.paidashi.media.ScreenShot;

import java.io.IOException;
import java.util.List;

public class MediaUtils {

	private static final String TAG = MediaUtils.class.getName();

	/**
	 * 自适应调整尺寸
	 * 
	 * @param sx
	 * @param sy
	 * @param tx
	 * @param ty
	 * @param out
	 * @return
	 */
	public static boolean adjustSize(int sx, int sy, int tx, int ty,
			Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;

			// A source that already fits is returned unchanged, so sizes are never enlarged.
			if ((sx <= tx) && (sy <= ty)) {
				out.width = sx;
				out.height = sy;
			}
			else {
				// True when the source is relatively wider than the target, so width is the
				// limiting side: 1920x1080 into 1280x1280 gives 1280x720. Division truncates.
				if (sy * tx < sx * ty) {
					if (sx == 0)
						break;
					out.width = tx;
					out.height = (tx * sy) / sx;
				}
				else {
					if (sy == 0)
						break;
					out.width = (ty * sx) / sy;
					out.height = ty;
				}
			}
			ret = true;
		} while (false);
		return ret;
	}

	public static boolean adjustSizeEven(int sx, int sy, int tx, int ty,
			Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;

			if ((sx > tx) || (sy > ty)) {
				MediaUtils.adjustSize(sx, sy, tx, ty, out);
				// Each pass shrinks the odd side's target by one and refits. For 640x480 into
				// 300x300, the first fit is 300x225; ty drops until the fit switches to the height
				// branch, then reaches 224, giving 298x224. A source that already fits keeps its
				// size, even if odd.
				while (out.width % 2 != 0 || out.height % 2 != 0) {
					if (out.width % 2 != 0) {
						tx--;
					}
					if (out.height % 2 != 0) {
						ty--;
					}
					MediaUtils.adjustSize(sx, sy, tx, ty, out);
				}
			}
			else {
				out.width = sx;
				out.height = sy;
			}
			ret = true;
		} while (false);
		return ret;

	}

	public static boolean adjustSize(int sx, int sy, float rate, Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;
			out.width = (int) (sx * rate);
			out.height = (int) (sy * rate);
			ret = true;
		} while (false);
		return ret;
	}

	public static boolean adjustSizeEven(int sx, int sy, float rate, Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;
			MediaUtils.adjustSize(sx, sy, rate, out);
			// The odd side is reduced by one and the other recomputed from the source ratio.
			// 641x480 at rate 1 becomes 640x479, then 638x478.
			while (out.width % 2 != 0 || out.height % 2 != 0) {
				if (out.width % 2 != 0) {
					out.width--;
					out.height = (int) ((out.width / (float) sx) * sy);
				}
				if (out.height % 2 != 0) {
					out.height--;
					out.width = (int) ((out.height / (float) sy) * sx);
				}
			}

			ret = true;
		} while (false);
		return ret;
	}

	/**
	 * 自适应调整尺寸--高真剪切
	 * 
	 * @param sx
	 * @param sy
	 * @param tx
	 * @param ty
	 * @param out
	 * @return
	 */
	public static boolean adjustSize2(int sx, int sy, int tx, int ty, Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;

			// Scales to cover the target: a relatively taller source gets the target width, so
			// 1080x1920 into 720x720 gives 720x1280; otherwise the height matches and the width
			// overflows.
			if (sy * tx >  sx * ty) {
				if (sx == 0)
					break;
				out.width = tx;
				out.height = (tx * sy) / sx;
			}
			else {
				if (sy == 0)
					break;
				out.width = (ty * sx) / sy;
				out.height = ty;
			}
			ret = true;
		} while (false);
		return ret;
	}

	

	/**
	 * 自适应调整尺寸--宽度真剪切
	 * 
	 * @param sx
	 * @param sy
	 * @param tx
	 * @param ty
	 * @param out
	 * @return
	 */
	public static boolean adjustSize3(int sx, int sy, int tx, int ty, Size out) {
		boolean ret = false;
		do {
			if (out == null)
				break;

			// Same fit as adjustSize, but without the no-enlarge check, so 320x240 into 640x640
			// gives 640x480.
			if (sy * tx < sx * ty) {
				if (sx == 0)
					break;
				out.width = tx;
				out.height = (tx * sy) / sx;
			}
			else {
				if (sy == 0)
					break;
				out.width = (ty * sx) / sy;
				out.height = ty;
			}
			ret = true;
		} while (false);
		return ret;
	}

	/**
	 * Look up for the best resolution
	 * 
	 * @param list
	 *            supported camera sizes
	 * @param pWidth
	 * @param pHeight
	 * @return the selected size
	 */
	public static Size findBestResolution(List<Camera.Size> list, int pWidth,
			int pHeight) {
		Size lSize;
		Size lSelectedSize = new Size(0, 0);

		for (Camera.Size sz : list) {
			lSize = new Size(sz.width, sz.height);
			Log.d(TAG, "(" + lSize.width + "," + lSize.height + ")");

			// A candidate replaces the pick only if it fits and is at least as large on both
			// sides, so which size wins can depend on list order.
			if (lSize.width <= pWidth && lSize.height <= pHeight) {
				if (lSize.width >= lSelectedSize.width
						&& lSize.height >= lSelectedSize.height) {
					lSelectedSize.width = lSize.width;
					lSelectedSize.height = lSize.height;
				}
			}
		}

		// If nothing fits, the first listed size is used; an empty list makes get(0) throw.
		if (lSelectedSize.width == 0 || lSelectedSize.height == 0) {
			lSelectedSize.width = list.get(0).width;
			lSelectedSize.height = list.get(0).height;
		}

		return lSelectedSize;

	}

	/**
	 * 检查可用的编码采样率,返回最合适的采样率
	 * 
	 * @param audioSource
	 * @param channelConfig
	 * @param audioFormat
	 * @return
	 * @throws IOException
	 */
	public static int findBestAudioSampleRate(int audioSource, int channelConfig, int audioFormat) throws IOException{
		int sampleRates[] = new int[] {32000, 16000, 8000, 22050, 44100,
				11025};

		// Rates are tried in this order, and the first one AudioRecord reports a positive minimum
		// buffer for is returned after clamping, or -1 if none.
		for (int sampleRate : sampleRates) {
			int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
					channelConfig, audioFormat);
			if (bufferSize <= 0) {
				continue;
			}
			
			// Both limits at -1 means they are not loaded yet, so AVEncoder is asked once and the
			// cache is shared with CheckThread.
			if(minSampleRate == -1 && maxSampleRate == -1){
				minSampleRate = AVEncoder.getAomxMinSampleRate();
				maxSampleRate = AVEncoder.getAomxMaxSampleRate();
			}
			
			if (sampleRate < minSampleRate)
				sampleRate = minSampleRate;
			// Rates above the maximum are lowered only when the maximum is positive.
			if (sampleRate > maxSampleRate && maxSampleRate > 0){
				sampleRate = maxSampleRate;
			}
			return sampleRate;
		}
		return -1;
	}

	static int minSampleRate = -1;
	static int maxSampleRate = -1;
	static Object obj = new Object();

	/**
	 * Starts its thread from the constructor, fills the rate limits from ScreenShot, then notifies
	 * obj.
	 */
	static class CheckThread implements Runnable {
		Thread t;

		CheckThread(){
			t = new Thread(this, "Demo Thread");
			System.out.println("Child thread: " + t);
			t.start();
		}

		public void run() {
			{
				Log.d("CheckThread", "CheckThread Start");
				ScreenShot ss = new ScreenShot();
				try {
					ss.open();
					minSampleRate = ss.getOmxMinSampleRate();
					maxSampleRate = ss.getOmxMaxSampleRate();
					ss.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				synchronized (obj) {
					obj.notify();
				}
				Log.d("CheckThread", "CheckThread End");
			}
		}
	}

	public static class Size {
		public Size(int w, int h) {
			this.width = w;
			this.height = h;
		}

		public Size() {
			width = height = 0;
		}

		public int width;
		public int height;
	}
}
