package com.privetix.meditor.base;

public class BaseType {
    /**
     * Codes 0 to 4 are interleaved formats and 5 to 9 are their planar forms in the same order, so
     * planar = interleaved + 5. -1 marks an unknown format.
     */
    public static class AudioSampleFMT{
        public final static int AUDIO_SAMPLE_FMT_UNKNOWN = 		-1;
        public final static int AUDIO_SAMPLE_FMT_U8	=			0;	/*< unsigned 8 bits */
        public final static int AUDIO_SAMPLE_FMT_S16 =			1;	/*< signed 16 bits */
        public final static int AUDIO_SAMPLE_FMT_S32 =			2;	/*< signed 32 bits */
        public final static int AUDIO_SAMPLE_FMT_FLT =			3;	/*< float */
        public final static int AUDIO_SAMPLE_FMT_DBL =			4;	/*< double */

        public final static int AUDIO_SAMPLE_FMT_U8P =			5;	/*< unsigned 8 bits, planar */
        public final static int AUDIO_SAMPLE_FMT_S16P	=		6;	/*< signed 16 bits, planar */
        public final static int AUDIO_SAMPLE_FMT_S32P =			7;	/*< signed 32 bits, planar */
        public final static int AUDIO_SAMPLE_FMT_FLTP =			8;	/*< float, planar */
        public final static int AUDIO_SAMPLE_FMT_DBLP =			9;	/*< double, planar */
    }
}
