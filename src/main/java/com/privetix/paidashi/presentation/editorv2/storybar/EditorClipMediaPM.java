/*
 * Keeps the clip-media panel's cut button and delete label in step with story and timeline state.
 * Entering or saving this mode, a timeline time change, a track event of type 1 or 2, and a cut
 * all call refresh. refresh enables cut when the current render object reports it can be cut, and
 * shows delete only while a timeline track is selected. Delete pauses playback if the story is
 * playing, then removes the media at the current time.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.paidashi.presentation.timeline.EditMode;

public class EditorClipMediaPM extends EditorBasePM {
    private Button cutBtn;
    private TextView deleteBtn;

    public EditorClipMediaPM(Activity pActivity, View pRootView) {
        super(pActivity, pRootView);
        cutBtn = pRootView.findViewById(R.id.btn_cut_media);
        cutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutMedia();
            }
        });

        deleteBtn = pRootView.findViewById(R.id.btn_delete_media);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMedia();
            }
        });

        // Cut starts disabled and delete starts hidden; nothing changes them until the first
        // refresh.
        cutBtn.setEnabled(false);
        deleteBtn.setVisibility(View.GONE);
    }

    private void cutMedia() {
        getActivity().cutMediaOnCurrentTime();
        // Refreshed after cutting so both controls reflect the story as changed by the cut.
        refresh();
    }

    private void deleteMedia() {
        if (mStory.isPlaying()){
            getActivity().pause();
        }
        getActivity().removeMediaOnCurrentTime();
    }

    @Override
    protected EditMode getEditMode() {
        return EditMode.CLIPMEDIA;
    }

    @Override
    public void onEditMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            Log.d("@@@@@", "clip media edit");
            refresh();
        }
    }

    @Override
    public void onConfirmSaveMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            Log.d("@@@@@", "clip media save");
            refresh();
        }
    }

    private void refresh() {
        if (mStory.getEditRenderObject().isCutAble()) {
            cutBtn.setEnabled(true);
        } else {
            cutBtn.setEnabled(false);
        }

        // The null check lets refresh run before the activity has a time slider; a selected index
        // of -1 means no track is selected, so delete is hidden.
        if (getActivity().getTimeSlider()!= null && getActivity().getTimeSlider().getSelectTrackIndex() > -1) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }

    }

    ///eventbus
    //----------------------------

    public void onEventMainThread(TimelineEvent event) {
        // Events are ignored unless the time slider is in CLIPMEDIA mode, so activity in other
        // panels never touches these controls; only a time change refreshes them.
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (event.getType().equals("Timeline_Time_Change")) {
                refresh();
            } else if (event.getType().equals("Timeline_TrackItem_Change")) {


            } else if (event.getType().equals("Timeline_Item_Active")) {


            } else if (event.getType().equals("Timeline_Item_Unactive")) {


            }
        }
    }
    public void onEvent(MediaAdapterV3_2.TrackEvent event) {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (event.mType == 1) {
                refresh();
                getActivity().pause();
            }

            else if (event.mType == 2) {
                refresh();
            }
        }
    }

    //----------------------------
}
