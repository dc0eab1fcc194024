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
            // Reloads only when the stored videos and photos differ in number from the loaded
            // list (which holds both). A query failure leaves the list unchanged.
            StoryAssetCenter assets = StoryAssetCenter.getInstance();
            if (assets.getVideoCount() + assets.getPhotos(-1, -1).size() != fragment.mediaItems.size()) {
                fragment.loadMaterials();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
