/*
 * CancelableTask that records the user's choice about a work's video source on a PublishController
 * and then asks it to publish. Both handlers set the work's source flag, mark the controller as
 * requested, store whether the choice is remembered and call tryPublish, and both return false.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.paidashi.presentation.task.CancelableTask;

class RecorderBarCallback implements CancelableTask {
    final PublishController owner;

    RecorderBarCallback(PublishController owner1) {
        owner = owner1;
    }

    /**
     * Example: onResult(true) sets the source flag to false, remembers the choice and stores
     * source type 3; onResult(false) stores no type. All state changes happen before tryPublish
     * runs.
     */
    @Override
    public boolean onResult(boolean useHiddenVersion) {
        owner.work.setSourceFlag(false);
        owner.requested = true;
        owner.domain.setRememberVideoSourceType(useHiddenVersion);
        if (useHiddenVersion) {
            owner.domain.setVideoSourceType(3);
        }
        owner.tryPublish();
        return false;
    }

    @Override
    public void onComplete() {
    }

    /**
     * Same steps as onResult, but the work deletes its source clips and a remembered choice sets
     * source type 2.
     */
    @Override
    public boolean onCancel(boolean shouldRememberVideoSourceType) {
        owner.work.setSourceFlag(true);
        owner.requested = true;
        owner.domain.setRememberVideoSourceType(shouldRememberVideoSourceType);
        if (shouldRememberVideoSourceType) {
            owner.domain.setVideoSourceType(2);
        }
        owner.tryPublish();
        return false;
    }
}
