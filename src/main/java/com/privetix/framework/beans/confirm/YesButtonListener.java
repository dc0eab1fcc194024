package com.privetix.framework.beans.confirm;

import android.view.View;

class YesButtonListener implements View.OnClickListener {
    final BaseDialog dialog;

    YesButtonListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        // Result must be set first, because finishWithResult reads it into the reported bundle.
        dialog.result = 1;
        // Finish the confirm dialog with a positive result.
        dialog.finishWithResult();
    }
}
