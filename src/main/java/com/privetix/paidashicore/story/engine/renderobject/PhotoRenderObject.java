/*
 * Plays a still image as a timed media item. The constructor adds an ImageView loaded from the
 * source URI to the given FrameLayout. play starts a 500 ms Handler loop through
 * PhotoProgressRunnable, which advances mCurrentTime and dispatches progress events until
 * mDuration is reached. pause and stop only cancel the pending tick, so the position is kept and a
 * later play resumes from it.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.os.Handler;

public class PhotoRenderObject extends MediaRenderObject
{
    /**
     * Read and advanced by PhotoProgressRunnable; seek overwrites it.
     */
    int mCurrentTime;
    Handler mHander;
    int mDuration;
    private ImageView mImageView;
    private FrameLayout mClipScene;
    /**
     * One event object is reused for every progress dispatch, and only its time is overwritten.
     */
    private MediaRenderObject.Event mProgressEvent;
    private String mSource;
    Runnable mRunnable;

    public PhotoRenderObject(FrameLayout view, String s)
    {
        super();
        mProgressEvent = new MediaRenderObject.Event("1");
        mRunnable = new PhotoProgressRunnable(this);
        mClipScene = view;
        mSource = s;
        init();
    }

    private void init()
    {
        mImageView = new ImageView(mClipScene.getContext());
        mImageView.setImageURI(Uri.parse(mSource));
        mClipScene.addView(mImageView);
        Log.d("####", (new StringBuilder()).append("\u52a0\u8f7d\u56fe\u7247\u8d44\u6e90  ").append(mSource).toString());
        // The no-argument Handler binds to the constructing thread's Looper, so ticks run on that
        // thread.
        mHander = new Handler();
    }

    final void dispatchCurrentTime()
    {
        mProgressEvent.setTime(mCurrentTime);
        Log.e("@@@@", (new StringBuilder()).append("PhotoRenderObject   onProgress-------------").append(mCurrentTime).toString());
        dispatchEvent(mProgressEvent);
    }

    public void changeRotation(int i)
    {
    }

    public int getCurrentPosition()
    {
        return mCurrentTime;
    }

    public int getRotation()
    {
        return 0;
    }

    public void pause()
    {
        Log.d("####", "\u56fe\u7247\u8d44\u6e90\u6682\u505c\u64ad\u653e");
        mHander.removeCallbacks(mRunnable);
    }

    public void play()
    {
        Log.d("####", "\u56fe\u7247\u8d44\u6e90\u5f00\u59cb\u64ad\u653e\u4e86");
        mHander.postDelayed(mRunnable, 500L);
    }

    public void release()
    {
        if (mImageView.getParent() != null)
        {
            mClipScene.removeView(mImageView);
        }
        mImageView = null;
    }

    /**
     * Reports the new position at once, without starting or stopping the tick loop.
     */
    public void seek(int i)
    {
        mCurrentTime = i;
        dispatchCurrentTime();
    }

    public void seek(int i, boolean flag)
    {
    }

    /**
     * Should be set before play; with the default of 0 the first tick already completes.
     */
    public void setDuration(int i)
    {
        mDuration = i;
    }

    /**
     * Showing the image hides every other child of the scene, while hiding it leaves the other
     * children untouched.
     */
    public void setVisible(boolean flag)
    {
        if (flag)
        {
            for (int i = 0; i < mClipScene.getChildCount(); i++)
            {
                if (mClipScene.getChildAt(i).equals(mImageView))
                {
                    mImageView.setVisibility(View.VISIBLE);
                } else
                {
                    mClipScene.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }

            return;
        } else
        {
            mImageView.setVisibility(View.INVISIBLE);
            return;
        }
    }

    public void setVolume(float f, float f1)
    {
    }

    public void stop()
    {
        Log.d("####", "\u56fe\u7247\u8d44\u6e90\u7ed3\u675f\u64ad\u653e");
        mHander.removeCallbacks(mRunnable);
    }
}
