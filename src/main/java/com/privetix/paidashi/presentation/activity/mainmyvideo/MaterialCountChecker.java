package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.sql.SQLException;

class MaterialCountChecker implements Runnable {
    final MyMaterialFragment fragment;

    MaterialCountChecker(MyMaterialFragment myMaterialFragment) {
        this.fragment = myMaterialFragment;
    }

    @Override
    public void run() {
        try {
            // Reloads only when the stored video count differs from the loaded list size. A query
            // failure leaves the list unchanged.
            if (StoryAssetCenter.getInstance().getVideoCount() != fragment.mediaItems.size()) {
                fragment.loadMaterials();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
