/*
 * Defines checked exceptions for recorder failures, grouped by operation: capture, zoom, audio
 * source, video source, encoder, flash mode, effect, start and prepare. Each group is a nested
 * subclass of RecorderError, and its final nested classes name specific causes, so a handler can
 * catch a whole group or a single cause. Most setter groups also keep the int value that was being
 * applied. IRecorderListener.onError receives these as a plain RecorderError.
 */
package com.privetix.paidashicore.recorder.bean.recorder;

public class RecorderError extends Exception {

	/**
	 * Each class in the hierarchy declares its own fixed serialVersionUID, since every Exception
	 * is Serializable.
	 */
	private static final long serialVersionUID = -4258079439589025372L;

	/**
	 * The base constructors are private, so only classes nested in RecorderError can call them and
	 * every direct subtype must be declared in this file.
	 */
	private RecorderError() {
		super();
	}

	private RecorderError(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Passes the message and cause straight to Exception, keeping the cause chain for getCause().
	 */
	private RecorderError(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * 截屏时候的异常，其中NoSdcardError为无SD卡时候的异常
	 */
	public static class CaptureError extends RecorderError {

		private static final long serialVersionUID = -7712213430861173454L;

		/**
		 * The group constructors are public, so other code can throw a CaptureError directly when
		 * no specific cause fits.
		 */
		public CaptureError() {
			super();
		}

		public CaptureError(String detailMessage) {
			super(detailMessage);
		}

		public CaptureError(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		/**
		 * Several groups nest a class with this same simple name, and they are unrelated types, so
		 * code outside must qualify it, for example RecorderError.CaptureError.UnpreparedError.
		 */
		public static final class UnpreparedError extends CaptureError {

			private static final long serialVersionUID = -8081749642405453886L;

			public UnpreparedError() {
				super();
			}

			public UnpreparedError(String detailMessage) {
				super(detailMessage);
			}

			public UnpreparedError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		/**
		 * Distinct from StartError.NoSdcardError; neither extends the other, so catching one does
		 * not catch the other.
		 */
		public static final class NoSdcardError extends CaptureError {

			private static final long serialVersionUID = -3707645098163404717L;

			public NoSdcardError() {
				super();
			}

			public NoSdcardError(String detailMessage) {
				super(detailMessage);
			}

			public NoSdcardError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

	}

	/**
	 * 录制时设置焦距缩放值的异常
	 */
	public static class SetZoomError extends RecorderError {
		private static final long serialVersionUID = -6752162907496251498L;
		/**
		 * Holds the zoom value passed in; no setter exists, so it stays as constructed.
		 */
		private int zoom;

		public int getZoom() {
			return zoom;
		}

		/**
		 * The value is stored after super() returns; for example, new SetZoomError(5,
		 * "msg").getZoom() returns 5.
		 */
		public SetZoomError(int initialValue) {
			super();
			this.zoom = initialValue;
		}

		public SetZoomError(int initialValue, String detailMessage) {
			super(detailMessage);
			this.zoom = initialValue;
		}

		public SetZoomError(int initialValue, String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
			this.zoom = initialValue;
		}

		/**
		 * SetZoomError has no no-arg constructor, so each constructor here must pass the zoom
		 * value up.
		 */
		public static final class UnpreparedError extends SetZoomError {

			private static final long serialVersionUID = 8245033481761962250L;

			public UnpreparedError(int initialValue) {
				super(initialValue);
			}

			public UnpreparedError(int initialValue, String detailMessage) {
				super(initialValue, detailMessage);
			}

			public UnpreparedError(int initialValue, String detailMessage, Throwable throwable) {
				super(initialValue, detailMessage, throwable);
			}

		}

	}

	public static class SetAudioSourceError extends RecorderError {
		private static final long serialVersionUID = -1068786742973211116L;
		/**
		 * Holds the audio source value passed in, readable through getAudioSource.
		 */
		private int audioSource;

		public int getAudioSource() {
			return audioSource;
		}

		public SetAudioSourceError(int audioSource) {
			super();
			this.audioSource = audioSource;
		}

		public SetAudioSourceError(int audioSource, String detailMessage) {
			super(detailMessage);
			this.audioSource = audioSource;
		}

		public SetAudioSourceError(int audioSource, String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
			this.audioSource = audioSource;
		}

		/**
		 * The only specific cause under SetAudioSourceError; a catch of SetAudioSourceError also
		 * catches it.
		 */
		public static final class UnReleaseError extends SetAudioSourceError {

			private static final long serialVersionUID = 7135534174043477897L;

			public UnReleaseError(int audioSource) {
				super(audioSource);
			}

			public UnReleaseError(int audioSource, String detailMessage) {
				super(audioSource, detailMessage);
			}

			public UnReleaseError(int audioSource, String detailMessage, Throwable throwable) {
				super(audioSource, detailMessage, throwable);
			}

		}
	}

	public static class SetVideoSourceError extends RecorderError {

		private static final long serialVersionUID = 8837702773586680504L;
		/**
		 * Holds the video source value passed in, for example 0x200 for
		 * RecorderParameter.VIDEO_SOURCE_CAMERA_BACK.
		 */
		private int videoSource;

		public int getVideoSource() {
			return videoSource;
		}

		public SetVideoSourceError(int videoSource) {
			super();
			this.videoSource = videoSource;
		}

		public SetVideoSourceError(int videoSource, String detailMessage) {
			super(detailMessage);
			this.videoSource = videoSource;
		}

		public SetVideoSourceError(int videoSource, String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
			this.videoSource = videoSource;
		}

		/**
		 * A catch of SetVideoSourceError also catches this subclass.
		 * PrepareError.InvalidVideoSourceError belongs to a different branch and is not caught
		 * that way.
		 */
		public static final class UnReleaseError extends SetVideoSourceError {

			private static final long serialVersionUID = 5963867898593235511L;

			public UnReleaseError(int videoSource) {
				super(videoSource);
			}

			public UnReleaseError(int videoSource, String detailMessage) {
				super(videoSource, detailMessage);
			}

			public UnReleaseError(int videoSource, String detailMessage, Throwable throwable) {
				super(videoSource, detailMessage, throwable);
			}

		}
	}

	public static class SetVideoEncoderError extends RecorderError {

		private static final long serialVersionUID = 1871435231703642776L;
		/**
		 * Holds the encoder value passed in, such as VIDEO_ENCODER_CUSTOM (0x1) or
		 * VIDEO_ENCODER_SYSTEM (0x2).
		 */
		private int videoEncoder;

		public int getVideoEncoder() {
			return videoEncoder;
		}

		public SetVideoEncoderError(int videoEncoder) {
			super();
			this.videoEncoder = videoEncoder;
		}

		public SetVideoEncoderError(int videoEncoder, String detailMessage) {
			super(detailMessage);
			this.videoEncoder = videoEncoder;
		}

		public SetVideoEncoderError(int videoEncoder, String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
			this.videoEncoder = videoEncoder;
		}

		/**
		 * Its constructors require the encoder value, just as SetVideoEncoderError's do.
		 */
		public static final class UnReleaseError extends SetVideoEncoderError {

			private static final long serialVersionUID = -1769527387693351940L;

			public UnReleaseError(int videoEncoder) {
				super(videoEncoder);
			}

			public UnReleaseError(int videoEncoder, String detailMessage) {
				super(videoEncoder, detailMessage);
			}

			public UnReleaseError(int videoEncoder, String detailMessage, Throwable throwable) {
				super(videoEncoder, detailMessage, throwable);
			}

		}
	}

	/**
	 * Unlike the other setter groups, this one keeps no field, so the flash mode string that
	 * failed is not recorded.
	 */
	public static class SetFlashModeError extends RecorderError {

		private static final long serialVersionUID = 4502681193276568268L;

		public SetFlashModeError() {
			super();
		}

		public SetFlashModeError(String detailMessage) {
			super(detailMessage);
		}

		public SetFlashModeError(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		/**
		 * Takes no value, matching SetFlashModeError's no-value constructors.
		 */
		public static final class UnpreparedError extends SetFlashModeError {

			private static final long serialVersionUID = 2125493371518573043L;

			public UnpreparedError() {
				super();
			}

			public UnpreparedError(String detailMessage) {
				super(detailMessage);
			}

			public UnpreparedError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}
	}

	public static class SetEffectError extends RecorderError {

		private static final long serialVersionUID = -1629453247408299521L;
		/**
		 * Holds the effect value passed in, readable through getEffect.
		 */
		private int effect;

		public int getEffect() {
			return effect;
		}

		public SetEffectError(int effect) {
			super();
			this.effect = effect;
		}

		public SetEffectError(int effect, String detailMessage) {
			super(detailMessage);
			this.effect = effect;
		}

		public SetEffectError(int effect, String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
			this.effect = effect;
		}

		/**
		 * Each constructor passes the effect value up, since SetEffectError has no no-arg
		 * constructor.
		 */
		public static final class UnpreparedError extends SetEffectError {

			private static final long serialVersionUID = 1340383935783961505L;

			public UnpreparedError(int effect) {
				super(effect);
			}

			public UnpreparedError(int effect, String detailMessage) {
				super(effect, detailMessage);
			}

			public UnpreparedError(int effect, String detailMessage, Throwable throwable) {
				super(effect, detailMessage, throwable);
			}

		}

	}

	/**
	 * 录制器启动开始录制的异常类，其中包含录制器未准备好异常，未设置保存路径异常，剩余空间不足的异常，无SD卡的异常
	 */
	public static class StartError extends RecorderError {

		private static final long serialVersionUID = -7258447747743667663L;

		public StartError() {
			super();
		}

		public StartError(String detailMessage) {
			super(detailMessage);
		}

		public StartError(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		/**
		 * Raised as a StartError, so a handler of StartError also receives it alongside the other
		 * three start causes.
		 */
		public static final class UnpreparedError extends StartError {

			private static final long serialVersionUID = 4741948840596418899L;

			public UnpreparedError() {
				super();
			}

			public UnpreparedError(String detailMessage) {
				super(detailMessage);
			}

			public UnpreparedError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		/**
		 * Covers a start attempt with no save path; IRecorder.start takes the path as its first
		 * argument.
		 */
		public static final class UnsetSavePathError extends StartError {

			private static final long serialVersionUID = 2373135876300956877L;

			public UnsetSavePathError() {
				super();
			}

			public UnsetSavePathError(String detailMessage) {
				super(detailMessage);
			}

			public UnsetSavePathError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		/**
		 * Carries only a message and optional cause, not the amount of space found.
		 */
		public static final class NoSpaceError extends StartError {

			private static final long serialVersionUID = -3089337930972812346L;

			public NoSpaceError() {
				super();
			}

			public NoSpaceError(String detailMessage) {
				super(detailMessage);
			}

			public NoSpaceError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		/**
		 * Separate from CaptureError.NoSdcardError, so a handler for missing storage during both
		 * capture and start must catch both types or RecorderError.
		 */
		public static final class NoSdcardError extends StartError {

			private static final long serialVersionUID = 5246740652239214543L;

			public NoSdcardError() {
				super();
			}

			public NoSdcardError(String detailMessage) {
				super(detailMessage);
			}

			public NoSdcardError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

	}

	/**
	 * Groups failures before recording can begin: root permission, opening the camera, and an
	 * invalid video source or encoder.
	 */
	public static class PrepareError extends RecorderError {

		private static final long serialVersionUID = -3793193132286118721L;

		public PrepareError() {
			super();
		}

		public PrepareError(String detailMessage) {
			super(detailMessage);
		}

		public PrepareError(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		public static final class RootPermitionError extends PrepareError {

			private static final long serialVersionUID = -8797220203591689396L;

			public RootPermitionError() {
				super();
			}

			public RootPermitionError(String detailMessage) {
				super(detailMessage);
			}

			public RootPermitionError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		/**
		 * Carries only a message and optional cause, not which camera was opened.
		 */
		public static final class OpenCameraFailError extends PrepareError {

			private static final long serialVersionUID = 5817538023613408819L;

			public OpenCameraFailError() {
				super();
			}

			public OpenCameraFailError(String detailMessage) {
				super(detailMessage);
			}

			public OpenCameraFailError(String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
			}

		}

		public static final class InvalidVideoSourceError extends PrepareError {

			private static final long serialVersionUID = 4962403760208842579L;
			/**
			 * Holds the rejected video source; being under PrepareError, it is not caught by a
			 * catch of SetVideoSourceError.
			 */
			private int videoSource;

			public int getVideoSource() {
				return videoSource;
			}

			public InvalidVideoSourceError(int videoSource) {
				super();
				this.videoSource = videoSource;
			}

			public InvalidVideoSourceError(int videoSource, String detailMessage) {
				super(detailMessage);
				this.videoSource = videoSource;
			}

			public InvalidVideoSourceError(int videoSource, String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
				this.videoSource = videoSource;
			}

		}

		public static final class InvalidVideoEncoderError extends PrepareError {

			private static final long serialVersionUID = -1377441022983633918L;
			/**
			 * Holds the rejected encoder value; being under PrepareError, it is not caught by a
			 * catch of SetVideoEncoderError.
			 */
			private int videoEncoder;

			public int getVideoEncoder() {
				return videoEncoder;
			}

			public InvalidVideoEncoderError(int videoEncoder) {
				super();
				this.videoEncoder = videoEncoder;
			}

			public InvalidVideoEncoderError(int videoEncoder, String detailMessage) {
				super(detailMessage);
				this.videoEncoder = videoEncoder;
			}

			public InvalidVideoEncoderError(int videoEncoder, String detailMessage, Throwable throwable) {
				super(detailMessage, throwable);
				this.videoEncoder = videoEncoder;
			}

		}
	}
}
