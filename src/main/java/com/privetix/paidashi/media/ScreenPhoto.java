/*
 * Captures a still of the screen and saves it as a PNG file. takePicture opens a ScreenShot
 * session, reads the screen info and raw pixels into a heap buffer, and closes the session. It
 * then hands the bytes to storeImage, which converts them to the byte order the bitmap expects,
 * rotates the image by the set orientation and writes the file. The outcome, success or error, is
 * reported through the callback on the calling thread before takePicture returns.
 */
package com.privetix.paidashi.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenPhoto extends PhotoBase {
	private ImageFilter mImageFilter = new ImageFilter();

	public ScreenPhoto(int quality, int orientation) {
		super(quality, orientation);
	}

	@Override
	public void takePicture(String file, PictureCallback pictureCallback) {
		ScreenShot capture = new ScreenShot(42388);
		boolean bRet = false;
		boolean opened = false;

		try {
			capture.open();
			opened = true;
			FBInfo info = capture.getScreenInfo();
			if(info != null){
				// The buffer is sized from the reported buffer size, and the session is closed as
				// soon as the pixels are read.
				ByteBuffer data = ByteBuffer.allocate(info.getBufferSize());
				capture.getScreenData(data.array());
				capture.close();

				if(info != null && data != null) {
					bRet = storeImage(data, file, info.getWidth(), info.getHeight(), info.getColorFormat(), mOrientation);
				}
			} else {
				// With no screen info, bRet stays false and the error callback fires.
				capture.close();
			}			
		} catch (IOException e) {
			e.printStackTrace();
			// A close is attempted only if open succeeded.
			if(opened) {
				try {
					capture.close();
				} catch (Exception ce) {
					ce.printStackTrace();
				}
			}
		}
		
		if(bRet) {
			if(pictureCallback != null) {
				pictureCallback.onPictureTaken();
			}
		} else {
			if(pictureCallback != null) {
				pictureCallback.onPictureTakenErr();
			}
		}
	}
	
	private ByteBuffer processColor(ByteBuffer src, int width, int height, int colorFormat) {
		int colorFormatLocal = 0;
		
		switch(colorFormat) {
		// Formats 1 and 2 come back untouched and skip both passes. Formats 3, 4, 6 and 7 are
		// first converted to ARGB, and format 5 skips that first pass.
		case 1:
		case 2:
			return src;
		case 3:
			colorFormatLocal = ImageFilter.ColorConvert.RAW2ARGB;
			break;
		case 4:
			colorFormatLocal = ImageFilter.ColorConvert.RGB5652ARGB;
			break;
		case 5:
			colorFormatLocal = ImageFilter.ColorConvert.ARGBCOPY;
			break;
		case 6:
			colorFormatLocal = ImageFilter.ColorConvert.RGBA2ARGB;
			break;
		case 7:
			colorFormatLocal = ImageFilter.ColorConvert.BGRA2ARGB;
			break;
		default:
			break;
		}
		
		if(colorFormat != 5) {
			// Each pass writes a new buffer of 4 bytes per pixel; 720 × 1280 gives 3,686,400
			// bytes.
			ByteBuffer dst = ByteBuffer.allocate(width * height * 4);
			mImageFilter.colorConvert(src.array(), dst.array(), width, height, colorFormatLocal);
			src = dst;
		}

		/// ARGB转ABGR
		ByteBuffer dst = ByteBuffer.allocate(width * height * 4);
		mImageFilter.colorConvert(src.array(), dst.array(), width, height, ImageFilter.ColorConvert.ARGB2ABGR);
		return dst;
	}
	
	private boolean storeImage(ByteBuffer data, String file, int width, int height, int format, int orientation) {
		// An empty buffer reports failure before any bitmap is made.
		if(data.capacity() == 0 || data.limit() == 0){
			return false;
		}

		boolean bRet = false;
		ByteBuffer _data = processColor(data, width, height, format);
		Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// copyPixelsFromBuffer reads from the buffer's position. For formats 1 and 2 the buffer
		// copied is data itself, so this reset matters there.
		data.position(0);
		bm.copyPixelsFromBuffer(_data);

		if(orientation != 0) {
			/// 将图片调整到正常显示模式。截屏得到的图片需要进行方向调整。
			Matrix matrix = new Matrix();
			// Rotating by the negative angle undoes the screen orientation; at 90 the result is a
			// new bitmap with width and height swapped, so 720 × 1280 becomes 1280 × 720.
			matrix.postRotate(-orientation);

			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		}

		try {
			FileOutputStream out = new FileOutputStream(file);
			boolean compressed;
			try {
				// PNG is lossless, so Android ignores mQuality here.
				compressed = bm.compress(Bitmap.CompressFormat.PNG, mQuality, out);
				out.flush();
			} finally {
				// The stream is closed and the bitmap recycled even if compress throws; the result
				// is whatever compress returned.
				out.close();
				bm.recycle();
			}
			bRet = compressed;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bRet;
	}
}
