/*
 * Turns progress changes into the panel's size text, but only while the panel is uploading. Values
 * up to 50 clear the text, and a higher value maps through (value - 50) * 2, so 75 shows 50
 * percent of the total size.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

class ProgressPercentListener implements CircleProgressView.ProgressChangeListener {
    final UploadProgressPanel panel;

    ProgressPercentListener(UploadProgressPanel uploadProgressPanel) {
        panel = uploadProgressPanel;
    }

    @Override
    public void onProgressChanged(float value) {
        if (panel.state == UploadProgressPanel.STATE_UPLOADING) {

            if (value > 50)
                panel.percentText.setText(panel.formatProgressText((value - 50) * 2));
            else
                panel.percentText.setText("");

        }
    }
}
