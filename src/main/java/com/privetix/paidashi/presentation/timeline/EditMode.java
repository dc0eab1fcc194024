/*
 * Defines eight edit mode constants, IDLE through PICINPIC, carrying no data or behavior.
 */
package com.privetix.paidashi.presentation.timeline;

public enum EditMode {
    IDLE, MENU, CLIPMEDIA, SUBTITLE, FILTER, MUSIC, VOICE, PICINPIC
}
