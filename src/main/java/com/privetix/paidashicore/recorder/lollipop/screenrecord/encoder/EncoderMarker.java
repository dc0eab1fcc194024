/*
 * An empty package-private class with no fields, methods or behavior.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

class EncoderMarker {
}
