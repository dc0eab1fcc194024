package com.privetix.paidashicore.story.domain.base;

import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

/**
 * Makes the empty AddonInfo that matches an addon type; null for an unknown type.
 */
public class FactoryAddonInfo {

    public static AddonInfo createAddonInfo(int type) {
        switch (type) {
            case Addon.TYPE_SUBTITLE:
                return new SubtitleAddonInfo();
            case Addon.TYPE_PIP:
                return new PIPAddonInfo();
            case Addon.TYPE_GIF:
                return new GifAddonInfo();
            default:
                return null;
        }
    }
}
