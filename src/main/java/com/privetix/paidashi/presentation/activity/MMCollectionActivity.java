/*
 * Shows the activity_mmcollection layout and, on injection, has the component inject this activity
 * before handing the component on to the base class.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;

import com.privetix.paidashi.R;

public class MMCollectionActivity extends InjectingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmcollection);

    }

    //region injection
    @Override
    public void inject(Object component) {
        this.component.inject(this);
        super.inject(component);
    }
    //endregion
}
