/*
 * Declares the contract for a time-bound addon drawn over a story: a start time and length in card
 * time, visibility, locking, play and stop, per-tick time updates, hit testing, info updates,
 * release and a click callback.
 */
package com.privetix.paidashicore.story.engine.renderobject.addon.base;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

/**
 * <p/>
 * 插件渲染目标
 */
public interface IAddonRenderObject {

    float getBeginTime();

    void setBeginTime(float pCardTime);

    float getLength();

    void setLength(float pLength);

    boolean isPlaying();

    void setVisible(boolean pVisible);

    boolean isVisible();

    void setLocked(boolean isLocked);

    void play();

    void stop();

    void onTime(float pCardTime);

    boolean isInPlayTime(float pCardTime);

    void updateAddonInfo(AddonInfo pAddonInfo);

    boolean contains(float x, float y);

    void release();

    void setOnClickListener(OnClickListener pOnClickListener);

    interface OnClickListener {
        void onClick();
    }
}
