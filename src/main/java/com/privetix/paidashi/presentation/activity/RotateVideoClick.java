/*
 * Click listener for the rotate video screen that calls rotateLeft on the activity for every tap,
 * ignoring the view.
 */
package com.privetix.paidashi.presentation.activity;

class RotateVideoClick  implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.RotateVideoActivity activity;

    RotateVideoClick(com.privetix.paidashi.presentation.activity.RotateVideoActivity activity)   {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        this.activity.rotateLeft();
    }
}
