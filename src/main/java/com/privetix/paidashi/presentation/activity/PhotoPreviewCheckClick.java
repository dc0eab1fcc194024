/*
 * Applies a tap on the preview's select checkbox to the photo currently shown, capping the
 * selection at nine photos.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;

class PhotoPreviewCheckClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity;

    PhotoPreviewCheckClick(com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        // A CheckBox flips its state before its click listener runs, so isChecked here is the new
        // state the user asked for.
        if (this.activity.selectCheckBox.isChecked())
        {
            // The current photo is not yet marked, so 8 selected lets this one become the ninth,
            // while 9 selected rejects it.
            if (this.activity.countSelected() < 9)
            {
                if ((this.activity.currentIndex >= 0) && (this.activity.currentIndex < this.activity.photoList.size()))
                {
                    this.activity.photoList.get(this.activity.currentIndex).setChecked(this.activity.selectCheckBox.isChecked());
                    this.activity.dataChanged = true;
                    this.activity.updateSelectCount();
                }
            }
            else
            {
                // On rejection the checkbox is unticked again and a toast shows the limit of 9.
                this.activity.selectCheckBox.setChecked(false);
                ToastUtil.showSuperToastAlt(this.activity.context, this.activity.getString(R.string.beyond_publish_photos, new Object[] {Integer.valueOf(9)}));
            }
        }
        else
        {
            this.activity.photoList.get(this.activity.currentIndex).setChecked(this.activity.selectCheckBox.isChecked());
            this.activity.dataChanged = true;
            this.activity.updateSelectCount();
        }
    }
}
