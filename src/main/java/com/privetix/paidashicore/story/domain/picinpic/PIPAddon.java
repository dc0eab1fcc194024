/*
 * Holds a picture or video add-on record. It keeps a typed AddonInfo, a visibility flag and an
 * attached Node. The constructor and updateAddonInfo write the info out as JSON into the base
 * record's add-info string. parse goes the other way and refills the held info from that string.
 */
package com.privetix.paidashicore.story.domain.picinpic;

import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AddonInfo;

public class PIPAddon   extends AbsAddOnVO{
    public static final int TYPE_PIC = 2;//图片类型
    public static final int TYPE_VIDEO = 3;//视频类型
    public static final int[] TYPES_ALL = new int[] { TYPE_PIC,TYPE_VIDEO};

    private boolean visible;
    private AddonInfo addonInfo;
    private Node node;

    public PIPAddon(int pType, AddonInfo pAddonInfo) {
        super();
        this.setType(pType);
        addonInfo =  pAddonInfo;
        // pAddonInfo must be non-null here, because its JSON is taken immediately.
        this.setAddInfo(addonInfo.toJson());
    }

    public AddonInfo getAddOnInfo() {
        return addonInfo;
    }

    public boolean isVisible() {
        return visible;
    }
    public void setVisible(boolean visible){this.visible = visible;}

    public Node getNode() {
        return node;
    }
    public void setNode(Node node){
        this.node = node;
    }

    public void updateAddonInfo(AddonInfo pAddonInfo) {
        this.addonInfo = pAddonInfo;
        setAddInfo( addonInfo .toJson());
    }

    public void parse(AddOnVOTable pData) {
        super.parse(pData);
        // parse fills the existing addonInfo instance, so it must not run after release has
        // cleared it.
        addonInfo.parse(getAddInfo());
    }

    public void release(){
        addonInfo = null;
    }

}
