package com.privetix.paidashicore.story.domain.base;

/**
 * Layout and content of an addon; stored in AbsAddOnVO.addInfo as the JSON that toJson writes
 * and parse reads.
 */
public abstract class AddonInfo {

    public AddonInfo() {
    }

    public abstract String toJson();

    public abstract void parse(String addInfo);
}
