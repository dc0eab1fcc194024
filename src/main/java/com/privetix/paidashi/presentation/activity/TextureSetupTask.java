/*
 * Builds the camera's render node for its camera-init callback. It picks a front-camera node or a
 * plain camera node sized to the preview. It then sets up the current effect and registers the
 * node as a texture with the shared Director. Only after all of this succeeds does it seek to zero
 * and set cameraAvailable.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.meditor.Director;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.nodes.NodeFactory;

class TextureSetupTask implements Runnable {
    final CameraInitCallback owner;

    TextureSetupTask(CameraInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Index 1024 chooses the front-camera node with its extra flags; any other index gets
            // the ordinary camera node. Both use a rectangle from the origin to the preview size.
            if (owner.index == 1024) {
                owner.cameraActivity.effectNode = NodeFactory.makeFrontCameraNode(
                        true,
                        new Rect2(0, 0, owner.cameraActivity.previewWidth,
                                owner.cameraActivity.previewHeight),
                        90, true);
            } else {
                owner.cameraActivity.effectNode = NodeFactory.makeCameraNode(
                        new Rect2(0, 0, owner.cameraActivity.previewWidth,
                                owner.cameraActivity.previewHeight),
                        90);
            }

            // currentEffect starts as a none filter, then applyFilter runs with the saved index.
            // Only after that is currentEffect added, so the node gets whatever applyFilter left
            // in currentEffect.
            owner.cameraActivity.currentEffect = EffectFactory.makeNoneFilter();
            owner.cameraActivity.applyFilter(owner.cameraActivity.selectedFilterIndex);
            owner.cameraActivity.effectNode.addEffect(owner.cameraActivity.currentEffect);


            Director.shareDirector().addTextureItem(
                    owner.cameraActivity.effectNode
                            .getId(), 1);
        } catch (NodeException e) {
            owner.cameraActivity.showCameraPermissionError();
            e.printStackTrace();
            return;
        } catch (EffectException e) {
            owner.cameraActivity.showCameraPermissionError();
            e.printStackTrace();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }

        Director.shareDirector().seek(0);
        owner.cameraActivity.cameraAvailable = true;
    }
}
