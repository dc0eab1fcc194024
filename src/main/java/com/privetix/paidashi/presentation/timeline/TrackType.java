package com.privetix.paidashi.presentation.timeline;

/**
 * The editing mode of the story timeline: which track the bottom bar, the slider and the editor
 * panels work on. IDLE and MENU select no track.
 */
public enum TrackType {
    IDLE, MENU, CLIPMEDIA, TRANSITION, SUBTITLE, FILTER, MUSIC, VOICE, PICINPIC
}
