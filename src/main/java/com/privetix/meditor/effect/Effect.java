/*
 * Wraps a native effect handle. makeEffect passes a type code and an attribute string to native
 * code and turns any non-positive id into an EffectException. Because the constructor is private,
 * every Effect object carries a positive id returned by that call. setAttribute sends a new
 * attribute string for that id and logs any non-zero result before returning it. The top-level int
 * constants are effect type codes for makeEffect, while the nested Filter class holds a separate
 * numbering of filter renders.
 */
package com.privetix.meditor.effect;

import android.util.Log;

import com.privetix.meditor.base.EffectException;

public class Effect {

    /**
     * Log tag built from the fully qualified class name; setAttribute is the only method here that
     * logs.
     */
    private static final String TAG = Effect.class.getName();

    /**
     * Native handle, positive for every instance, since the private constructor is reached only
     * after makeEffect has rejected ids of 0 or below.
     */
    private int mId;

    private Effect(int id) {
        mId = id;
    }

    /**
     * This is the id that nativeSetAttribute receives, so it identifies this effect on the native
     * side.
     */
    public int getId() {
        return mId;
    }

    /**
     * Replaces this effect's attributes on the native side, using the same string form that
     * makeEffect takes. A result of 0 is treated as success; any other value is logged together
     * with the rejected string and still returned to the caller.
     */
    public int setAttribute(String attrs) {
        int res = nativeSetAttribute(mId, attrs);
        if (res != 0) {
            Log.e(TAG, "set attrs error:" + attrs);
        }
        // Unlike makeEffect, a failure here is reported only through the return value and the log,
        // never as an exception.
        return res;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    // type
    public final static int kColorEffect = 1;
    /**
     * Effect type codes for the first argument of makeEffect. The values are not contiguous (1, 2,
     * 3, 7, 8), so they cannot be treated as a range or used as array indices.
     */
    public final static int kCornerEffect = 2;
    public final static int kPathEffect   = 3;
    public final static int kSinPathEffect = 7;
    /**
     * EffectFactory uses this type for all three filters it builds, so the particular filter is
     * chosen by the attribute string, not by this type code.
     */
    public final static int kFilterEffect = 8;

    /**
     * Asks native code to create an effect of the given type configured by attrs; for example,
     * EffectFactory calls makeEffect(kSinPathEffect, attrs). Any id of 0 or below becomes an
     * EffectException naming the type, so a caller never receives an Effect holding an invalid
     * handle.
     */
    public static Effect makeEffect(int type, String attrs) throws EffectException {
        int effectId = nativeMakeEffect(type, attrs);
        // Stricter than Dub.makeDub, which rejects only 0; negative ids are rejected here as well.
        if (effectId <= 0) {
            throw new EffectException("make effect type:" + type + " error");
        }
        return new Effect(effectId);
    }

    /**
     * Filter render codes numbered 1 through 92 without gaps, separate from the effect type codes
     * above even where the values coincide. kGlassSphereFilterRender is 8, the same as
     * kFilterEffect, so passing a filter code where a type code is expected would select a
     * different effect without any error.
     */
    public static final class Filter {
        public static final int kNoneFilterRender = 1;      // 原画
        public static final int kLomoFilterRender = 2;      // 历史
        public static final int kVignetteFilterRender = 3;  // 光圈
        public static final int kAmatorkaFilterRender = 4;  // 赛旧
        public static final int kSwirlFilterRender = 5;     // 漩涡
        public static final int kColorFilterRender = 6;     // Color Filter
        public static final int kBulgeDistortionFilterRender = 7;   // Bulge Distortion Filter
        public static final int kGlassSphereFilterRender = 8;       // glass sphere
        public static final int kBrightnessFilterRender = 9;        // Brightness Filter
        public static final int kCGAColorspaceFilterRender = 10;    // CGA Filter
        public static final int kColorBalanceFilterRender = 11;     // ColorBalance Filter
        public static final int kColorInvertFilterRender = 12;      // Invert Filter
        public static final int kContrastFilterRender = 13;         // Contrast Filter
        public static final int kCrosshatchFilterRender = 14;       // CrossHatch Filter
        public static final int kExposureFilterRender = 15;         // Exposure Filter
        public static final int kFalseColorFilterRender = 16;       // FalseColor Filter
        public static final int kGammaFilterRender = 17;            // Gamma Filter
        public static final int kGrayscaleFilterRender = 18;        // Grayscale Filter
        public static final int kHazeFilterRender = 19;             // Hazy Filter
        public static final int kHighlightShadowFilterRender = 20;  // Highlight Shadow Filter
        public static final int kHueFilterRender = 21;              // Hue Adjust Filter
        public static final int kKuwaharaFilterRender = 22;         // Kuwahara Filter
        public static final int kMonochromeFilterRender = 23;       // Monochrome Filter
        public static final int kOpacityFilterRender = 24;          // Opacity Filter
        public static final int kPixelationFilterRender = 25;       // Pixelation Filter
        public static final int kPosterizeFilterRender = 26;        // Posterize Filter
        public static final int kRGBFilterRender = 27;              // RGB Filter
        public static final int kSaturationFilterRender = 28;       // Saturation Filter
        public static final int kSharpenFilterRender = 29;          // Sharpen Filter
        public static final int kWhiteBalanceFilterRender = 30;          // White Balance Filter
        public static final int kSphereRefractionFilterRender = 31;       // sphere refraction
        public static final int kThreeXThreeTextureSamplingFilterRender = 32;
        public static final int kDirectionalSobelEdgeDetectionFilterRender = 33; // sobel edge detection
        public static final int kLaplacianFilterRender = 34;        // Laplacian
        public static final int kNonMaximumSuppressionFilterRender = 35;  // 非最大信号抑制 non maximum suppression
        public static final int kSobelThresholdFilterRender = 36;   // sobel threshold filter
        public static final int kThreeXThreeConvolutionFilterRender = 37; // 3x3 convolution
        public static final int kToonFilterRender = 38; // cartoon filter
        public static final int kWeakPixelInclusionFilterRender = 39; // weak pixel inclusion edge detection filter
        public static final int kChromaKeyBlendFilterRender = 40; // chromakey blend filter
        public static final int kColorBlendFilterRender = 41;
        public static final int kColorBurnBlendFilterRender = 42;
        public static final int kColorDodgeBlendFilterRender = 43;
        public static final int kDarkenBlendFilterRender = 44;
        public static final int kDivideBlendFilterRender = 45;
        public static final int kExclusionBlendFilterRender = 46;
        public static final int kHardLightBlendFilterRender = 47;
        public static final int kHueBlendFilterRender = 48;
        public static final int kLightenBlendFilterRender = 49;
        public static final int kLinearBurnBlendFilterRender = 50;
        public static final int kLookupFilterRender = 51;
        public static final int kLuminosityBlendFilterRender = 52;
        public static final int kMixBlendFilterRender = 53;
        public static final int kDissolveBlendFilterRender = 54;
        public static final int kAlphaBlendFilterRender = 55;
        public static final int kMultiplyBlendFilterRender = 56;
        public static final int kNormalBlendFilterRender = 57;
        public static final int kOverlayBlendFilterRender = 58;
        public static final int kSaturationBlendFilterRender = 59;
        public static final int kScreenBlendFilterRender = 60;
        public static final int kSoftLightBlendFilterRender = 61;
        public static final int kSourceOverBlendFilterRender = 62;
        public static final int kSubtractBlendFilterRender = 63;
        public static final int kAddBlendFilterRender = 64;
        public static final int kDifferenceBlendFilterRender = 65;
        public static final int kSepiaFilterRender = 66;
        public static final int kColorMatrixFilterRender = 67;
        public static final int kRGBDilationFilterRender = 68;
        public static final int kBoxBlurFilterRender = 69;
        public static final int kGaussianBlurFilterRender = 70;
        public static final int kDilationFilterRender = 71;
        public static final int kSmoothToonFilterRender = 72;
        public static final int kSobelEdgeDetectionFilterRender = 73;
        public static final int kThresholdEdgeDetectionFilterRender = 74;
        public static final int kSketchFilterRender = 75;
        public static final int kIF1977FilterRender = 76;
        public static final int kIFAmaroFilterRender = 77;
        public static final int kIFBrannanFilterRender = 78;
        public static final int kIFEarlybirdFilterRender = 79;
        public static final int kIFHefeFilterRender = 80;
        public static final int kIFHudsonFilterRender = 81;
        public static final int kIFInkwellFilterRender = 82;
        public static final int kIFLomoFilterRender = 83;
        public static final int kIFLordKelvinFilterRender = 84;
        public static final int kIFNashvilleFilterRender = 85;
        public static final int kIFRiseFilterRender = 86;
        public static final int kIFSierraFilterRender = 87;
        public static final int kIFSutroFilterRender = 88;
        public static final int kIFToasterFilterRender = 89;
        public static final int kIFValenciaFilterRender = 90;
        public static final int kIFWaldenFilterRender = 91;
        public static final int kIFXprollFilterRender = 92;
    }



    /**
     * Returns the new native effect id; makeEffect treats 0 or below as failure.
     */
    private static native int nativeMakeEffect(int type, String attrs);
    /**
     * Returns a status code; setAttribute reads 0 as success.
     */
    private static native int nativeSetAttribute(int id, String attrs);
}
