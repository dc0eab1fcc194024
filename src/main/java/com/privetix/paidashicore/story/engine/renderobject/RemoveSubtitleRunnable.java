package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;
import com.privetix.meditor.nodes.Node;

class RemoveSubtitleRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final int val$index;

    RemoveSubtitleRunnable(EditRenderObject editRenderObject, int i) {
        this.this$0 = editRenderObject;
        this.val$index = i;
    }

    public void run() {
        // An index outside the list makes get throw. After the removal, later subtitles move down
        // one position.
        Node node = this.this$0.mSubtitleList.get(this.val$index);
        this.this$0.mSubtitleList.remove(node);
        Director.shareDirector().removeTextureItem(node.getId());
    }
}
