/*
 * Advances the owning photo's clock by 500 for each 500 ms tick. At or past mDuration it
 * dispatches event "5" with the duration and stops rescheduling; otherwise it reports progress and
 * posts owner.mRunnable again.
 */
package com.privetix.paidashicore.story.engine.renderobject;

class PhotoProgressRunnable implements Runnable
{
    final PhotoRenderObject owner;

    PhotoProgressRunnable(PhotoRenderObject photorenderobject)
    {
        owner = photorenderobject;
    }

    public void run()
    {
        PhotoRenderObject photorenderobject = owner;
        photorenderobject.mCurrentTime = photorenderobject.mCurrentTime + 500;
        if (owner.mCurrentTime >= owner.mDuration)
        {
            owner.dispatchEvent(new MediaRenderObject.Event("5", owner.mDuration));
            return;
        } else
        {
            owner.dispatchCurrentTime();
            owner.mHander.postDelayed(owner.mRunnable, 500L);
            return;
        }
    }
}
