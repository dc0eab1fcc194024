/*
 * Builds a SubTitleAddonRenderObject for the add-on's container and keeps that renderer's timing
 * in step with the add-on's begin and end times.
 */
package com.privetix.paidashicore.story.domain.subtitle;

import android.view.ViewGroup;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.IAddonRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.addon.subtitle.SubTitleAddonRenderObject;

public class SubtitleAddon extends Addon {
    public static final String DEFAULT_TEXT = "输入文字";
    public static final int DEFAULT_LENGTH = 10*1000;
    public static final int MIN_LENGTH = 1000;

    public SubtitleAddon(ViewGroup pContainer, SubtitleAddonInfo pAddonInfo) {
        // Every subtitle add-on passes the fixed type code 1 to the base class.
        super(pContainer, 1, pAddonInfo);
    }

    @Override
    protected <T extends AddonInfo> IAddonRenderObject createAddonRenderObject(ViewGroup pContainer, T pInfoVO) {
        if (pContainer == null) {
            // Without a container no renderer is made, and null is returned instead.
            return null;
        }
        SubTitleAddonRenderObject vRender = new SubTitleAddonRenderObject(pContainer,
                (SubtitleAddonInfo) pInfoVO);
        // The new renderer is stopped before it is returned, so it starts out idle.
        vRender.stop();
        return vRender;
    }

    @Override
    public void updateHeadTime2CardTime(StoryData pStoryData) {
        if (getAddonRenderObject() != null) {
            // The cast holds for renderers made by createAddonRenderObject above.
            SubTitleAddonRenderObject subAddonRenderObject = (SubTitleAddonRenderObject) getAddonRenderObject();
            subAddonRenderObject.setBeginTime(getBeginTime());
            // Length is the span between the two times: for example, begin 2000 and end 12000 give
            // 10000, which equals DEFAULT_LENGTH.
            subAddonRenderObject.setLength(getEndTime() - getBeginTime());
        }
    }
}
