package com.privetix.paidashicore.story.domain.base;

import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.IAddonRenderObject;

import java.io.IOException;

/**
 * An addon on the story timeline: a subtitle (type 1), a picture-in-picture image (type 2) or a
 * gif (type 5). It keeps its AddonInfo and the JSON of it in addInfo, plus the engine nodes and the
 * render object that show it.
 */
public class Addon extends AbsAddOnVO {
    public static final int TYPE_SUBTITLE = 1;
    public static final int TYPE_PIP = 2;
    public static final int TYPE_GIF = 5;
    public static final int[] TYPES_ALL = new int[]{TYPE_SUBTITLE, TYPE_PIP, TYPE_GIF};

    private AddonInfo addonInfo;
    private boolean visible = true;
    private Node node;
    private Node gifNode;
    private IAddonRenderObject addonRenderObject;
    private Rect2 frame;

    public Addon() {
    }

    public Addon(int type, AddonInfo addonInfo) {
        setType(type);
        this.addonInfo = addonInfo;
        if (addonInfo != null) {
            setAddInfo(addonInfo.toJson());
        }
    }

    /**
     * Also builds the render object that shows the addon inside the container.
     */
    public Addon(ViewGroup container, int type, AddonInfo addonInfo) {
        this(type, addonInfo);
        addonRenderObject = createAddonRenderObject(container, addonInfo);
    }

    /**
     * Subclasses that draw themselves into a view return their render object; the plain addon is
     * drawn by the engine and has none.
     */
    protected <T extends AddonInfo> IAddonRenderObject createAddonRenderObject(ViewGroup container, T infoVO) {
        return null;
    }

    public IAddonRenderObject getAddonRenderObject() {
        return addonRenderObject;
    }

    public AddonInfo getAddOnInfo() {
        return addonInfo;
    }

    /**
     * Replaces the info and its stored JSON, and passes it to the render object if there is one.
     */
    public void updateAddonInfo(AddonInfo info) {
        this.addonInfo = info;
        setAddInfo(info != null ? info.toJson() : null);
        if (addonRenderObject != null && info != null) {
            addonRenderObject.updateAddonInfo(info);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (addonRenderObject != null) {
            addonRenderObject.setVisible(visible);
        }
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public Node getGifNode() {
        return gifNode;
    }

    public void setGifNode(Node gifNode) {
        this.gifNode = gifNode;
    }

    /**
     * The image file shown by a picture-in-picture or gif addon; null for a subtitle.
     */
    public String getPath() {
        if (addonInfo instanceof PIPAddonInfo) {
            return ((PIPAddonInfo) addonInfo).getImageFile();
        } else if (addonInfo instanceof GifAddonInfo) {
            return ((GifAddonInfo) addonInfo).getGifFile();
        }
        return null;
    }

    /**
     * The video frame, in pixels, at the addon's begin time, as the render object building its
     * node finds it; the stored place and size are fractions of it.
     */
    public void setFrame(Rect2 frame) {
        this.frame = frame;
    }

    public int getGifImageX() {
        if (addonInfo instanceof PIPAddonInfo) {
            return (int) (((PIPAddonInfo) addonInfo).getPositionX() * frame.size.width + frame.origin.x);
        } else if (addonInfo instanceof GifAddonInfo) {
            return (int) (((GifAddonInfo) addonInfo).getPositionX() * frame.size.width + frame.origin.x);
        }
        return 0;
    }

    public int getGifImageY() {
        if (addonInfo instanceof PIPAddonInfo) {
            return (int) (((PIPAddonInfo) addonInfo).getPositionY() * frame.size.height + frame.origin.y);
        } else if (addonInfo instanceof GifAddonInfo) {
            return (int) (((GifAddonInfo) addonInfo).getPositionY() * frame.size.height + frame.origin.y);
        }
        return 0;
    }

    public int getGifImageWidth() {
        if (addonInfo instanceof PIPAddonInfo) {
            return (int) (((PIPAddonInfo) addonInfo).getPicWidth() * frame.size.width);
        } else if (addonInfo instanceof GifAddonInfo) {
            return (int) (((GifAddonInfo) addonInfo).getGifWidth() * frame.size.width);
        }
        return 0;
    }

    public int getGifImageHeight() {
        if (addonInfo instanceof PIPAddonInfo) {
            return (int) (((PIPAddonInfo) addonInfo).getPicHeight() * frame.size.height);
        } else if (addonInfo instanceof GifAddonInfo) {
            return (int) (((GifAddonInfo) addonInfo).getGifHeight() * frame.size.height);
        }
        return 0;
    }

    /**
     * The image as it must be shown: {rotation in degrees read from the file's EXIF data, shown
     * width, shown height, EXIF orientation}. Width and height swap for a quarter turn.
     */
    public int[] getRotationImageByGif() {
        int width = getGifImageWidth();
        int height = getGifImageHeight();
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        String path = getPath();
        if (!TextUtils.isEmpty(path)) {
            try {
                orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int degree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                break;
        }
        if (degree == 90 || degree == 270) {
            return new int[]{degree, height, width, orientation};
        }
        return new int[]{degree, width, height, orientation};
    }

    /**
     * Passes the current times to the render object after they were edited.
     */
    public void update2Controller(StoryData storyData) {
        if (addonRenderObject != null) {
            addonRenderObject.setBeginTime(getBeginTime());
            addonRenderObject.setLength(getLength());
        }
    }

    public void release() {
        if (addonRenderObject != null) {
            addonRenderObject.release();
            addonRenderObject = null;
        }
        node = null;
        gifNode = null;
    }
}
