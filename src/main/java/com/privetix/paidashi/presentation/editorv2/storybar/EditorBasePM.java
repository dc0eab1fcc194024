/*
 * Base presenter for one editor panel: the constructor stores the activity, root view and the
 * activity's story, then registers with Bus so EditStoryEvent posts reach onEventMainThread. An
 * event of type "2" whose edit mode equals the subclass's getEditMode hides and clears the time
 * slider's tracks, switches the activity's mode and calls onEditMe. Type "1" calls onConfirmSaveMe
 * instead. Instances stay registered until release is called.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.app.Activity;
import android.view.View;

import com.privetix.framework.mvc.Bus;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.editorv2.event.EditStoryEvent;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashicore.story.Story;

/**
 *  编辑界面
 */
public abstract class EditorBasePM implements IEditorBaseObserver {
    protected View mRootView;
    protected Activity mActivity;
    protected Story mStory;

    protected abstract EditMode getEditMode();

    public EditorBasePM(Activity pActivity, View pRootView) {
        this.mActivity = pActivity;
        this.mRootView = pRootView;
        mStory = getActivity().getStory();
        Bus.register(this);
    }


    //点击编辑事件
    public void onEventMainThread(EditStoryEvent event) {
        if ("2".equals(event.getType())) {
            if ("2".equals(event.getType())) {
                if (event.getEditMode().equals(getEditMode())) {
                    getActivity().getTimeSlider().hideTrackSeekBar();
                    getActivity().getTimeSlider().clearTrackItems();
                    getActivity().setEditMode(event.getEditMode());
                    onEditMe();
                }
            }
        } else if ("1".equals(event.getType())) {
            if (event.getEditMode().equals(getEditMode())) {
                onConfirmSaveMe();
            }
        }
    }


    /**
     * The activity passed in must be an EditStoryV3Activity: the constructor already casts through
     * here, so any other activity fails with ClassCastException during construction.
     */
    protected EditStoryV3Activity getActivity() {
        return (EditStoryV3Activity) mActivity;
    }

    @Override
    public void release() {
        Bus.unregister(this);
    }
}
