/*
 * Adapts DialogCancelCallback to Page: each cancel of the page's dialog calls the page's
 * onDialogCancel hook.
 */
package com.privetix.framework.tools.page;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

/**
 * 把dialog的取消事件转发给Page
 */
class PageCancelBridge implements DialogCancelCallback {
    final PageLauncher launcher;
    final Page page;

    PageCancelBridge(PageLauncher launcher, Page page) {
        this.launcher = launcher;
        this.page = page;
    }

    @Override
    public void onCancel() {
        page.onDialogCancel();
    }

}
