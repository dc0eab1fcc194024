/*
 * Wraps an ExportTypeView.ExportTypeListener so that each of its three choices is first forwarded
 * to the wrapped listener and then dismisses the held dialog.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.presentation.component.ExportTypeView;

/**
 * 结合型回调
 * <br/>
 * <pre>
 *   转发回调后关闭对话框
 * </pre>
 */
final class CombinedCallback implements ExportTypeView.ExportTypeListener {

    final ExportTypeView.ExportTypeListener first;
    final CustomDialog second;

    CombinedCallback(ExportTypeView.ExportTypeListener first, CustomDialog second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFirstOption() {
        // Forwarding comes before dismissal, so the wrapped listener runs while the dialog is
        // still showing; if it throws, dismiss is skipped.
        first.onFirstOption();
        second.dismiss();
    }

    @Override
    public void onSecondOption() {
        first.onSecondOption();
        second.dismiss();
    }

    @Override
    public void onCancel() {
        first.onCancel();
        second.dismiss();
    }
}
