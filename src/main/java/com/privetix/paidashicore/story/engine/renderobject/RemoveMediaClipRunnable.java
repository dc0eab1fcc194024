/*
 * Removes a clip's node from an EditRenderObject's timeline at mediaClip.getIndex(), and does
 * nothing when that index is outside the node list. It first deletes the transitions that
 * reference the node as dest_id and as src_id, then removes the node and its texture. It subtracts
 * the clip's trunk duration from mDuration, shifts later nodes back, and refreshes the total
 * duration, surface node and transition times. For a type 3 header clip it also removes each addon
 * subtitle.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

class RemoveMediaClipRunnable implements Runnable
{
    final MediaClip mediaClip;

    final EditRenderObject owner;

    RemoveMediaClipRunnable(EditRenderObject editrenderobject, MediaClip mediaclip)
    {
        owner = editrenderobject;
        mediaClip = mediaclip;
    }

    public void run()
    {
        VideoHeaderVO videoheadervo;
        int i = mediaClip.getIndex();
        if (i < 0 || owner.mClipNodeList.size() <= 0 || i >= owner.mClipNodeList.size())
        {
            return;
        }
        // Transition lookups use the node id, so they must run before the node is removed from the
        // list.
        owner.deleteTransNode(owner.mTransList.indexOf(owner.getTransNode(owner.mClipNodeList.get(i).getId(), "dest_id")));
        owner.deleteTransNode(owner.mTransList.indexOf(owner.getTransNode(owner.mClipNodeList.get(i).getId(), "src_id")));
        Node node = owner.mClipNodeList.remove(i);
        Director.shareDirector().removeTextureItem(node.getId());
        owner.mDuration = owner.mDuration - mediaClip.getTrunk(0).getDuration();
        // After removal the next node sits at i, so the loop continues from the removed index.
        for (; i < owner.mClipNodeList.size(); i++)
        {
            Node node1 = owner.mClipNodeList.get(i);
            double d;
            // Offsets move back by the clip's duration and are clamped at 0: 7000 with a duration
            // of 4 becomes 3000, and 2000 becomes 0.
            if (((Double)node1.getAttribute().getValue("time_offset")).doubleValue() / 1000D - mediaClip.getTrunk(0).getDuration() < 0.0D)
            {
                d = 0.0D;
            } else
            {
                d = ((Double)node1.getAttribute().getValue("time_offset")).doubleValue() / 1000D - mediaClip.getTrunk(0).getDuration();
            }
            node1.getAttribute().putDouble("time_offset", d * 1000D);
            node1.setAttribute(node1.getAttribute().toString());
            Log.d("EditRenderObject", (new StringBuilder()).append("\u6539\u53d8node\u5c5e\u6027  -----").append(node1.getAttribute().toString()).toString());
        }

        owner.setTotalDuration(owner.mDuration);
        owner.createOrUpdateSurfaceNode();
        owner.updateTransTime();
        Log.d("EditRenderObject", (new StringBuilder()).append("\u5220\u9664\u4e00\u4e2anode ").append(mediaClip.toString()).toString());
        if (mediaClip.getClipVO().getType() == 3)
        {
            videoheadervo = (VideoHeaderVO)mediaClip.getClipVO();
            i = 0;
            do
            {
                if (i >= videoheadervo.addonList.size())
                {
                    break;
                }
                owner.removeSubtitle(videoheadervo.addonList.get(i));
                i++;
            } while (true);
        }
    }
}
