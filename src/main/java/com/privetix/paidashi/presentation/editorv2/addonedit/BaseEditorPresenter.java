/*
 * Base for editor panels tied to one timeline track type. The constructor takes the story from the
 * editor activity and registers on the MVC event bus. Edit-story events then show or hide the
 * panel through the show() and hide() declared by TransitionCallback. Subclasses supply the track
 * type, and destroy() unregisters from the bus.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.app.Activity;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.editorv2.event.EditStoryEvent;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashicore.story.Story;

public abstract class BaseEditorPresenter implements TransitionCallback {

    protected Activity activity;
    protected View rootView;
    protected Story story;

    public BaseEditorPresenter(Activity activity, View view) {
        this.activity = activity;
        rootView = view;
        story = getEditorActivity().getStory();
        MvcEventBus.register(this);
    }

    protected abstract TrackType getTrackType();

    /**
     * Type "2" for this presenter's track type clears the slider's selection and items, switches
     * the activity to that type, then calls show() to rebuild them. Type "1" for it calls hide().
     * Events for other track types are ignored.
     */
    public void onEventMainThread(EditStoryEvent editStoryEvent) {
        if ("2".equals(editStoryEvent.getType())) {
            if ("2".equals(editStoryEvent.getType()) && editStoryEvent.getTrackItem().equals(getTrackType())) {
                getEditorActivity().getTimeSlider().clearSelection();
                getEditorActivity().getTimeSlider().resetTrackItems();
                getEditorActivity().setTrackType(editStoryEvent.getTrackItem());
                show();
            }
        } else if ("1".equals(editStoryEvent.getType()) && editStoryEvent.getTrackItem().equals(getTrackType())) {
            hide();
        }
    }

    /**
     * Throws ClassCastException unless the activity is an EditStoryV3Activity; the constructor
     * calls this, so such a presenter cannot be built.
     */
    protected EditStoryV3Activity getEditorActivity() {
        return (EditStoryV3Activity) this.activity;
    }

    @Override
    public void destroy() {
        MvcEventBus.unregister(this);
    }
}
