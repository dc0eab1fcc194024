/*
 * Advances a three-step dot animation on the panel's animation text once per tick, then reposts
 * itself on the panel's handler after 1000 ms, so it keeps running until the panel removes its
 * callbacks.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

class AnimationDotsRunnable implements Runnable {
    final UploadProgressPanel panel;

    AnimationDotsRunnable(UploadProgressPanel uploadProgressPanel) {
        panel = uploadProgressPanel;
    }

    @Override
    public void run() {
        switch (panel.tickCount % 3) {
            case 0:
                panel.animationText.setText(".");
                break;
            case 1:
                panel.animationText.setText("..");
                break;
            case 2:
                panel.animationText.setText("...");
                break;
        }
        panel.tickCount++;
        panel.handler.postDelayed(panel.dotsRunnable, 1000);
    }
}
