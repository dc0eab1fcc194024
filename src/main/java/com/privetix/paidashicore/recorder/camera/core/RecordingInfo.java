package com.privetix.paidashicore.recorder.camera.core;

/**
 * An error a Recorder reports through RecorderListener.onError. The nested classes tell the
 * step that failed: prepare, start, the flash, a busy engine, or a setting changed in the wrong
 * state (value is the setting that was refused).
 */
public class RecordingInfo extends Exception {
    private final int value;

    public RecordingInfo(String message) {
        this(-1, message, null);
    }

    public RecordingInfo(String message, Throwable cause) {
        this(-1, message, cause);
    }

    public RecordingInfo(int value, String message) {
        this(value, message, null);
    }

    public RecordingInfo(int value, String message, Throwable cause) {
        super(message, cause);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * prepare() failed; the recorder is not prepared.
     */
    public static class PrepareException extends RecordingInfo {
        public PrepareException(String message) {
            super(message);
        }

        public PrepareException(String message, Throwable cause) {
            super(message, cause);
        }

        public PrepareException(int value, String message) {
            super(value, message);
        }

        public static class UnsupportedEncoderException extends PrepareException {
            public UnsupportedEncoderException(int encoder) {
                super(encoder, "unsupported video encoder " + encoder);
            }

            public UnsupportedEncoderException(int encoder, String message) {
                super(encoder, message);
            }
        }

        public static class UnsupportedSourceException extends PrepareException {
            public UnsupportedSourceException(int source) {
                super(source, "unsupported video source " + source);
            }

            public UnsupportedSourceException(int source, String message) {
                super(source, message);
            }
        }

        public static class ScreenCaptureException extends PrepareException {
            public ScreenCaptureException(String message) {
                super(message);
            }
        }

        public static class CameraOpenException extends PrepareException {
            public CameraOpenException(String message) {
                super(message);
            }

            public CameraOpenException(String message, Throwable cause) {
                super(message, cause);
            }
        }
    }

    /**
     * start() failed; nothing is recorded.
     */
    public static class StartFailedException extends RecordingInfo {
        public StartFailedException(String message) {
            super(message);
        }

        public StartFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class EmptyPathException extends StartFailedException {
        public EmptyPathException(String message) {
            super(message);
        }
    }

    public static class NoSdcardException extends StartFailedException {
        public NoSdcardException(String message) {
            super(message);
        }
    }

    /**
     * The preview could not be shown.
     */
    public static class PreviewError extends RecordingInfo {
        public PreviewError(String message) {
            super(message);
        }
    }

    public static class FlashException extends RecordingInfo {
        public FlashException(String message) {
            super(message);
        }
    }

    public static class BusyException extends RecordingInfo {
        public BusyException(String message) {
            super(message);
        }
    }

    /**
     * A call that the recorder's state does not allow.
     */
    public static class ErrorException extends RecordingInfo {
        public ErrorException(String message) {
            super(message);
        }

        public ErrorException(int value, String message) {
            super(value, message);
        }
    }

    public static class InvalidStateException extends ErrorException {
        public InvalidStateException(String message) {
            super(message);
        }
    }

    public static class SdcardStateException extends ErrorException {
        public SdcardStateException(String message) {
            super(message);
        }
    }

    public static class EncoderStateException extends ErrorException {
        public EncoderStateException(int encoder, String message) {
            super(encoder, message);
        }
    }

    public static class SourceStateException extends ErrorException {
        public SourceStateException(int source, String message) {
            super(source, message);
        }
    }

    public static class AudioSourceStateException extends ErrorException {
        public AudioSourceStateException(int source, String message) {
            super(source, message);
        }
    }

    public static class ZoomStateException extends ErrorException {
        public ZoomStateException(int zoom, String message) {
            super(zoom, message);
        }
    }

    public static class OrientationStateException extends ErrorException {
        public OrientationStateException(int orientation, String message) {
            super(orientation, message);
        }
    }
}
