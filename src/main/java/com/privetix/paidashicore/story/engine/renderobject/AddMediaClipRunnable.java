/*
 * Inserts one media clip into an EditRenderObject's node timeline, packaged as a Runnable. run
 * first derives the clip's time_offset from the nodes before index. It then builds a video or
 * picture node with position, rotation, trim and audio settings, inserts it into
 * owner.mClipNodeList and registers its texture. Finally it pushes later nodes' offsets back by
 * the clip's length and updates the owner's totals. addWaterMark adds watermark nodes over the
 * same span when owner.hasWaterMark is set, and node or effect failures raise owner.mErrorEvent.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import java.util.List;

class AddMediaClipRunnable implements Runnable
{
    /**
     * Position in owner.mClipNodeList where the new node goes; it also sets how many earlier nodes
     * count toward the start offset.
     */
    final int index;

    final MediaClip mediaClip;

    final EditRenderObject owner;

    /**
     * Flag array: when its first element is 1, earlier clips' leading transitions shorten the
     * offset and transition data is refreshed after insertion.
     */
    final int[] type;

    AddMediaClipRunnable(EditRenderObject editrenderobject, MediaClip mediaclip, int i, int ai[])
    {
        owner = editrenderobject;
        mediaClip = mediaclip;
        index = i;
        type = ai;
    }

    public void run()
    {
        Log.d("EditRenderObject", "addMediaClip runOnGLThread \u8c03\u7528 ------------------------------------------------------");
        // jsonstore becomes the new node's attributes; jsonstore1 collects source timing values
        // that are only logged here.
        JsonStore jsonstore = new JsonStore();
        JsonStore jsonstore1 = new JsonStore();
        AbsClipVO absclipvo = mediaClip.getClipVO();
        jsonstore.putString("path", absclipvo.getPath());
        if (absclipvo != null)
        {
            // d accumulates the new clip's time_offset as the summed length of nodes 0..index-1,
            // in node units, where trunk times are scaled by 1000.
            double d = 0.0D;
            int i = 0;
            do
            {
                if (i >= index)
                {
                    break;
                }
                double d2;
                if (owner.mClipNodeList != null && owner.mClipNodeList.size() > i)
                {
                    JsonStore jsonstore2 = owner.mClipNodeList.get(i).getAttribute();
                    Log.d("EditRenderObject", (new StringBuilder()).append(index).append("---------\u8ba1\u7b97starttime=").append(jsonstore2.toString()).toString());
                    // Picture nodes store a duration and video nodes store start and end, so
                    // either form yields the node's length; start 1000 and end 5000 add 4000.
                    if (jsonstore2.hasKey("duration"))
                    {
                        d += ((Double)jsonstore2.getValue("duration")).doubleValue();
                    } else
                    {
                        d += ((Double)jsonstore2.getValue("end")).doubleValue() - ((Double)jsonstore2.getValue("start")).doubleValue();
                    }
                }
                d2 = d;
                // In transition mode, an earlier clip whose trunk 0 has a leading transition moves
                // the new clip earlier by that transition time scaled by 1000, so a transition
                // time of 1 removes 1000. This applies even when node i is not in the list yet.
                if (type != null && type.length != 0 && type[0] == 1)
                {
                    MediaClip mediaclip = owner.mStoryData.getMediaClip(i);
                    d2 = d;
                    if (mediaclip != null)
                    {
                        d2 = d;
                        if (mediaclip.getTrunk(0).isPreTrans())
                        {
                            d2 = d - mediaclip.getTrunk(0).getTransTime() * 1000;
                        }
                    }
                }
                i++;
                d = d2;
            } while (true);
            // Example: index 2 with earlier node lengths 3000 and 4000 gives a time_offset of
            // 7000, and index 0 gives 0.
            jsonstore.putDouble("time_offset", d);
            jsonstore.putDouble("video_start_off", mediaClip.getTrunk(0).getVideoStartOffset());
            // The background weight is divided by 100, so 80 becomes 0.8; video clips without
            // voice are set to 0 further down.
            jsonstore.putFloat("audio_weight", (float)mediaClip.getTrunk(0).getBackgroundWeight() / 100F);
            jsonstore.putDouble("speed", mediaClip.getTrunk(0).getSpeed());
            int j;
            // Type 1 clips not from source 2 can change orientation over time, so the rotation at
            // the trimmed begin time is used; other clips use their fixed rotation.
            if (absclipvo.getType() == 1 && absclipvo.getSourceFrom() != 2)
            {
                j = ((VideoClipVO)absclipvo).getCurrentTimeRotation(mediaClip.getTrunk(0).getBeginTime());
            } else
            {
                j = (int)absclipvo.getRotation();
            }
            Rect2 rect2 = new Rect2();
            // getMediaRect fills rect2 with the clip's placement in the scene for rotation j, and
            // the same rect later anchors the watermark.
            owner.getMediaRect(mediaClip, owner.sceneWidth, owner.sceneHeight, j, rect2);
            jsonstore.putRect("position", rect2);
            jsonstore.putInt("orientation", j);
            Node node;
            Effect effectcollection;
            try
            {
                node = null;
                // A clip without a filter gets the none filter, which is stored back on the clip
                // so later reads return the same effect.
                effectcollection = mediaClip.getFilterEffect();
                if (effectcollection == null)
                {
                    effectcollection = EffectFactory.makeNoneFilter();
                    mediaClip.setEffectFilter(effectcollection);
                }
                // Types 1 and 3 become video nodes trimmed by start and end, while type 2 becomes
                // a picture node that only carries a duration.
                if (absclipvo.getType() == 1)
                {
                    VideoClipVO videoclipvo = (VideoClipVO)absclipvo;
                    owner.getDefaultMaxSize(videoclipvo);
                    jsonstore.putDouble("start", mediaClip.getTrunk(0).getBeginTime() * 1000D);
                    jsonstore.putDouble("end", mediaClip.getTrunk(0).getEndTime() * 1000D);
                    if (!videoclipvo.isVoice())
                    {
                        jsonstore.putFloat("audio_weight", 0.0F);
                    }
                    node = Node.makeNode(Node.kVideoNode, jsonstore);
                } else
                if (absclipvo.getType() == 2)
                {
                    owner.getDefaultMaxSize(absclipvo);
                    jsonstore.putDouble("duration", (mediaClip.getTrunk(0).getEndTime() - mediaClip.getTrunk(0).getBeginTime()) * 1000D);
                    jsonstore.putBoolean("output_audio", true);
                    node = Node.makeNode(Node.kPICNode, jsonstore);
                } else
                if (absclipvo.getType() == 3)
                {
                    VideoHeaderVO videoheadervo2 = (VideoHeaderVO)absclipvo;
                    owner.getDefaultMaxSize(videoheadervo2);
                    jsonstore.putDouble("start", mediaClip.getTrunk(0).getBeginTime() * 1000D);
                    jsonstore.putDouble("end", mediaClip.getTrunk(0).getEndTime() * 1000D);
                    if (!videoheadervo2.isVoice())
                    {
                        jsonstore.putFloat("audio_weight", 0.0F);
                    }
                    node = Node.makeNode(Node.kVideoNode, jsonstore);
                }
                // These src_* values mirror the clip's offset, length and weight, and are only
                // written to the dub_info log.
                jsonstore1.putDouble("src_start", d);
                jsonstore1.putDouble("src_duration", (double)(mediaClip.getTrunk(0).getEndTime() - mediaClip.getTrunk(0).getBeginTime()) * 1000D);
                jsonstore1.putDouble("src_weight", (double)mediaClip.getTrunk(0).getBackgroundWeight() / 100D);
                Log.d("EditRenderObject", (new StringBuilder()).append("\u6dfb\u52a0\u4e86\u8282\u70b9").append(node.getId()).toString());
                Log.d("dub_info", jsonstore1.toString());
                node.addEffect(effectcollection);
                // An index equal to the list size appends. Anything larger raises the error event
                // and returns before the node is inserted and before createOrUpdateSurfaceNode
                // runs.
                if (index > owner.mClipNodeList.size())
                {
                    owner.dispatchEvent(owner.mErrorEvent);
                    Log.d("EditRenderObject", (new StringBuilder()).append(" -------index:").append(index).append("-------mClipNodeList.size()").append(owner.mClipNodeList.size()).toString());
                    return;
                }
                owner.mClipNodeList.add(index, node);
                // Clip nodes use texture layer 0, while watermarks use layer 3.
                Director.shareDirector().addTextureItem(node.getId(), 0);
                if (owner.hasWaterMark)
                {
                    addWaterMark(absclipvo, rect2, d);
                }
                // Totals stay in trunk units, not node units: the clip adds end minus begin
                // unscaled, and parameter.duration mirrors the new total.
                owner.mDuration = owner.mDuration + mediaClip.getTrunk(0).getEndTime() - mediaClip.getTrunk(0).getBeginTime();
                owner.parameter.duration = owner.mDuration;
                Log.d("EditRenderObject", (new StringBuilder()).append(index).append("      ----\u6dfb\u52a0\u7d20\u6750  ").append(node.getAttribute().toString()).append("clip\u65f6\u957f\uff1a").append(mediaClip.getTrunk(0).getDuration()).toString());
                // Later nodes shift right by this clip's trunk duration. Each offset is converted
                // to trunk units, shifted, clamped at 0 and scaled back, so 7000 with a duration
                // of 4 becomes 11000.
                if (index + 1 < owner.mClipNodeList.size())
                {
                    double d2 = mediaClip.getTrunk(0).getDuration();
                    int k5 = index + 1;
                    do
                    {
                        if (k5 >= owner.mClipNodeList.size())
                        {
                            break;
                        }
                        Node node1 = owner.mClipNodeList.get(k5);
                        double d3;
                        if (((Double)node1.getAttribute().getValue("time_offset")).doubleValue() / 1000D + d2 < 0D)
                        {
                            d3 = 0.0D;
                        } else
                        {
                            d3 = ((Double)node1.getAttribute().getValue("time_offset")).doubleValue() / 1000D + d2;
                        }
                        node1.getAttribute().putDouble("time_offset", d3 * 1000D);
                        // The changed attribute store is written back to the node as its
                        // serialized string.
                        node1.setAttribute(node1.getAttribute().toString());
                        Log.d("EditRenderObject", (new StringBuilder()).append("\u6539\u53d8node\u5c5e\u6027  -----").append(node1.getAttribute().toString()).toString());
                        k5++;
                    } while (true);
                }
                owner.setTotalDuration(owner.mDuration);
                // The node-loaded event fires once the list holds as many nodes as the story has
                // clips.
                if (owner.mClipNodeList.size() == owner.mStoryData.getMediaClipCount())
                {
                    owner.dispatchEvent(owner.mNodeLoadedEvent);
                }
                // In transition mode, transition source positions and times are recalculated
                // because the offsets just changed.
                if (type.length > 0 && type[0] == 1)
                {
                    owner.mStoryData.updateTransSrcPosition();
                    owner.updateTransTime();
                }
            }
            catch (NodeException nodeexception)
            {
                nodeexception.printStackTrace();
                owner.dispatchEvent(owner.mErrorEvent);
            }
            catch (EffectException stateexception)
            {
                stateexception.printStackTrace();
                owner.dispatchEvent(owner.mErrorEvent);
            }
            owner.createOrUpdateSurfaceNode();
            return;
        }
    }

    /**
     * Adds the clip's watermark nodes (texture layer 3) at the top right of rect2, the clip's rect
     * from getMediaRect, from d, the clip's time_offset in node units.
     */
    void addWaterMark(AbsClipVO absclipvo, Rect2 rect2, double d) throws NodeException
    {
        JsonStore jsonstore;
        int l2;
        int i3;
        int j3;
        int k3;
        int l3;
        int i4;
        int j4;
        int k4;
        int l4;
        int i5;
        // Types 2 and 3, and type 1 clips from source 2, get one watermark spanning the whole
        // trimmed clip, matching the fixed rotation that run uses for them.
        if (absclipvo.getType() == 2 || absclipvo.getType() == 1 && absclipvo.getSourceFrom() == 2 || absclipvo.getType() == 3)
        {
            // Watermark is sized from the clip's longer side and placed in a corner at its right edge
            jsonstore = new JsonStore();
            Rect2 rect2_4 = new Rect2();
            if (rect2.size.width > rect2.size.height)
            {
                l2 = rect2.size.width;
            } else
            {
                l2 = rect2.size.height;
            }
            // Width is a fifth of the longer side (a quarter, times 0.8), and height is
            // width*92/255 times 0.8, with a margin of height/7. For a longer side of 1080 that
            // gives 216 wide, 77*0.8 = 61 high and a margin of 8.
            i3 = (int)((double)(l2 / 4) * 0.80000000000000004D);
            j3 = (int)((double)((i3 * 92) / 255) * 0.80000000000000004D);
            rect2_4.origin.x = (rect2.origin.x + rect2.size.width) - i3 - j3 / 7;
            rect2_4.origin.y = rect2.origin.y + j3 / 7;
            rect2_4.size.width = i3;
            rect2_4.size.height = j3;
            jsonstore.putRect("position", rect2_4);
            jsonstore.putDouble("time_offset", d);
            jsonstore.putString("path", (new StringBuilder()).append(AppEnvironment.getInstance().getResourcePath()).append("/img_waterMark.png").toString());
            jsonstore.putBoolean("hide", false);
            // The watermark lasts as long as the clip node, in the same node units.
            jsonstore.putDouble("duration", (mediaClip.getTrunk(0).getEndTime() - mediaClip.getTrunk(0).getBeginTime()) * 1000D);
            Node waterMarkNode = Node.makeNode(7, jsonstore);
            Director.shareDirector().addTextureItem(waterMarkNode.getId(), 3);
            Log.d("\u6c34\u5370", (new StringBuilder()).append("-----\u6dfb\u52a0\u6c34\u5370").append(jsonstore.toString()).toString());
        } else
        if (absclipvo.getType() == 1)
        {
            // One watermark per orientation segment overlapping the clip's trimmed range
            VideoClipVO videoclipvo1 = (VideoClipVO)absclipvo;
            // Each entry is an int array whose element 1 is a start time in trunk units. Segment i
            // runs from that time to the next entry's time, or to the clip end for the last entry.
            List list = videoclipvo1.getOrientations();
            i4 = 0;
            while (i4 < list.size()) 
            {
                // Skips a segment that lies wholly before the clip, that is, when the clip begins
                // after both this segment's start and the next one's.
                if (mediaClip.getTrunk(0).getBeginTime() <= ((int[])list.get(i4))[1] || i4 + 1 >= list.size() || mediaClip.getTrunk(0).getBeginTime() <= ((int[])list.get(i4 + 1))[1])
                {
                    // Stops once the clip's end lies before both this segment's start and the
                    // previous one's.
                    if (mediaClip.getTrunk(0).getEndTime() < ((int[])list.get(i4))[1] && i4 - 1 >= 0 && mediaClip.getTrunk(0).getEndTime() < ((int[])list.get(i4 - 1))[1])
                    {
                        break;
                    }
                    // The watermark starts at the later of the clip begin and the segment start.
                    if (mediaClip.getTrunk(0).getBeginTime() > ((int[])list.get(i4))[1])
                    {
                        l3 = mediaClip.getTrunk(0).getBeginTime();
                    } else
                    {
                        l3 = ((int[])list.get(i4))[1];
                    }
                    // Length runs to the earlier of the next segment's start and the clip end. A
                    // segment starting after the clip end gives zero or less and is skipped.
                    // Example: begin 2, end 10 and starts 0 and 5 give spans 2..5 (length 3) and
                    // 5..10 (length 5).
                    if (mediaClip.getTrunk(0).getEndTime() < ((int[])list.get(i4))[1])
                    {
                        i5 = mediaClip.getTrunk(0).getEndTime() - l3;
                    } else
                    if (i4 + 1 < list.size())
                    {
                        i5 = Math.min(((int[])list.get(i4 + 1))[1], mediaClip.getTrunk(0).getEndTime()) - l3;
                    } else
                    {
                        i5 = mediaClip.getTrunk(0).getEndTime() - l3;
                    }
                    if (i5 > 0)
                    {
                        // Offset within the clip, scaled by 1000 and added to d below; in the
                        // example above the second span starts 3000 after d.
                        j4 = l3 - mediaClip.getTrunk(0).getBeginTime();
                        jsonstore = new JsonStore();
                        Rect2 rect2_4 = new Rect2();
                        k4 = videoclipvo1.getCurrentTimeRotation(((int[])list.get(i4))[1]);
                        // rect2 is refilled in place for this segment's rotation, so the watermark
                        // follows the rotated clip's right edge.
                        owner.getMediaRect(mediaClip, owner.sceneWidth, owner.sceneHeight, k4, rect2);
                        if (rect2.size.width > rect2.size.height)
                        {
                            l4 = rect2.size.width;
                        } else
                        {
                            l4 = rect2.size.height;
                        }
                        k3 = (int)((double)(l4 / 4) * 0.80000000000000004D);
                        // l4 is reused for the watermark height once the longer side has been used
                        // for the width.
                        l4 = (int)((double)((k3 * 92) / 255) * 0.80000000000000004D);
                        rect2_4.origin.x = (rect2.origin.x + rect2.size.width) - k3 - l4 / 7;
                        rect2_4.origin.y = rect2.origin.y + l4 / 7;
                        rect2_4.size.width = k3;
                        rect2_4.size.height = l4;
                        jsonstore.putRect("position", rect2_4);
                        jsonstore.putDouble("time_offset", j4 * 1000 + d);
                        jsonstore.putString("path", (new StringBuilder()).append(AppEnvironment.getInstance().getResourcePath()).append("/img_waterMark.png").toString());
                        jsonstore.putBoolean("hide", false);
                        jsonstore.putDouble("duration", i5 * 1000D);
                        Node waterMarkNode = Node.makeNode(7, jsonstore);
                        Director.shareDirector().addTextureItem(waterMarkNode.getId(), 3);
                        Log.d("\u6c34\u5370", (new StringBuilder()).append("-----\u6dfb\u52a0\u6c34\u5370===").append(k4).append("===").append(jsonstore.toString()).toString());
                    }
                }
                i4++;
            }
        }
    }
}
