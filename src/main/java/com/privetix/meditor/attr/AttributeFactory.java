/*
 * Builds Attribute bundles that each describe one image filter. Each make...Attrs builder creates
 * a new Attribute, stores an integer under "type" that selects the filter, and adds that filter's
 * parameters under fixed string keys; texture file paths use keys "tex2path" through "tex6path".
 * makeFilterAttrsByType maps a type code to the matching builder and supplies default parameters.
 * It resolves texture files under the directory PathTool returns for a Context, and reads the
 * Director's width and height for one case. The type codes written by the builders and the codes
 * accepted by the switch must stay in step: the switch handles every code from 1 to 92 and throws
 * EffectException for anything else.
 */
package com.privetix.meditor.attr;

import android.content.Context;

import com.privetix.meditor.Director;
import com.privetix.meditor.base.Color4F;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.model.PointF2;
import com.privetix.meditor.utils.PathTool;

/**
 * Holds only static builders and declares no fields, so calls may come in any order. Each builder
 * returns its own newly constructed Attribute, so a caller can change one result without touching
 * another.
 */
public class AttributeFactory {
	
	/**
	 * Type 3. The center point and the two brightness levels go under "center", "start" and "end".
	 * The switch default passes center (0.5, 0.5) with start 0.3 and end 0.75.
	 */
	public static Attribute makeVignetteFilterAttrs(PointF2 center, float beginBrightness, float endBrightness) {
		final Attribute a = new Attribute();
		a.putInt("type", 3);
		a.putPointF("center", center);
		a.putFloat("start", beginBrightness);
		a.putFloat("end", endBrightness);
		return a;
	}
	
	/**
	 * Type 2 stores its two textures under "tex3path" and "tex4path", skipping "tex2path". The
	 * type 83 builder gets the same two files from the switch, lomo_map.png and vignette_map.png,
	 * but stores them under "tex2path" and "tex3path". The key sets therefore differ even though
	 * the files match.
	 */
	public static Attribute makeLomoFilterAttrs(String lomoMapPath, String vignetteMapPath) {
		final Attribute a = new Attribute();
		a.putInt("type", 2);
		a.putString("tex3path", lomoMapPath);
		a.putString("tex4path", vignetteMapPath);
		return a;
	}
	
	/**
	 * Carries only the type code 5 and no parameters; the switch calls it unchanged for case 5.
	 */
	public static Attribute makeSwirlFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 5);
		return a;
	}
	
	/**
	 * Type 4 with a single lookup image under "tex2path". The switch builds that path as the
	 * filter directory plus "/lookup_amatorka.png".
	 */
	public static Attribute makeAmatorkaFilterAttrs(String lookupImagePath) {
		final Attribute a = new Attribute();
		a.putInt("type", 4);
		a.putString("tex2path", lookupImagePath);
		return a;
	}
	
	/**
	 * Type 1 with no parameters. Because case 1 returns it, 1 is the lowest valid code; 0 reaches
	 * the default branch and throws.
	 */
	public static Attribute makeNoneFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 1);
		return a;
	}
	
	/**
	 * Type 6 keeps the Color4F object under "color". The switch default passes Color4F(1.0, 0.0,
	 * 1.0, 1.0), the same four components used for type 23.
	 */
	public static Attribute makeColorFilterAttrs(Color4F color) {
		final Attribute a = new Attribute();
		a.putInt("type", 6);
		a.putColor4F("color", color);
		return a;
	}
	
	/**
	 * Type 64 sits beside type 55 in the switch rather than in numeric order. Both store a single
	 * "tex2path", and the switch feeds both the file lookup_amatorka.png rather than the
	 * tex2file.png used by the other blend cases.
	 */
	public static Attribute makeAddBlendFilterAttrs(String file) {
		final Attribute a = new Attribute();
		a.putInt("type", 64);
		a.putString("tex2path", file);
		return a;
	}
	
	/**
	 * Type 55 stores the texture path and a float under "mix"; the switch default mix is 0.5f.
	 */
	public static Attribute makeAlphaBlendFilterAttrs(String file, float mix) {
		final Attribute a = new Attribute();
		a.putInt("type", 55);
		a.putString("tex2path", file);
		a.putFloat("mix", mix);
		return a;
	}
	
	/**
	 * Types 7, 8 and 10 below carry only their type code, so the switch passes no defaults for
	 * them.
	 */
	public static Attribute makeBulgeDistortionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 7);
		return a;
	}
	
	public static Attribute makeGlassSphereFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 8);
		return a;
	}
	
	/**
	 * Type 9 with one float under "brightness". Tracing makeFilterAttrsByType(c, 9) gives type 9
	 * and brightness 0.5f.
	 */
	public static Attribute makeBrightnessFilterAttrs(float brightness) {
		final Attribute a = new Attribute();
		a.putInt("type", 9);
		a.putFloat("brightness", brightness);
		return a;
	}
	
	public static Attribute makeCGAColorspaceFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 10);
		return a;
	}
	
	/**
	 * Type 11 stores three float arrays under "shadows", "midtones" and "highlights". No length is
	 * checked here. The switch passes three-element arrays such as shadows {0.3, 0.0, 1.0},
	 * midtones {0.15, 0.0, 1.0} and highlights {0.1, 0.0, 1.0}.
	 */
	public static Attribute makeColorBalanceFilterAttrs(float[] shadows, float[] midtones, float[] highlights) {
		final Attribute a = new Attribute();
		a.putInt("type", 11);
		a.putFloatArray("shadows", shadows);
		a.putFloatArray("midtones", midtones);
		a.putFloatArray("highlights", highlights);
		return a;
	}
	
	public static Attribute makeColorInvertFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 12);
		return a;
	}
	
	/**
	 * Type 13 with one float under "contrast"; the switch default is 1.5f.
	 */
	public static Attribute makeContrastFilterAttrs(float contrast) {
		final Attribute a = new Attribute();
		a.putInt("type", 13);
		a.putFloat("contrast", contrast);
		return a;
	}
	
	/**
	 * Type 14 keeps the parameter names as its keys. The switch default passes spacing 0.03 and
	 * line width 0.003, so each line is one tenth of the spacing.
	 */
	public static Attribute makeCrosshatchFilterAttrs(float cross_hatch_spacing, float line_width) {
		final Attribute a = new Attribute();
		a.putInt("type", 14);
		a.putFloat("cross_hatch_spacing", cross_hatch_spacing);
		a.putFloat("line_width", line_width);
		return a;
	}
	
	/**
	 * Type 15 with one float under "exposure"; the switch default is 1.0f.
	 */
	public static Attribute makeExposureFilterAttrs(float exposure) {
		final Attribute a = new Attribute();
		a.putInt("type", 15);
		a.putFloat("exposure", exposure);
		return a;
	}
	
	/**
	 * Type 16 stores two float arrays. The switch passes {0.0, 0.0, 0.5} as the first and {1.0,
	 * 0.0, 0.0} as the second, each with three elements.
	 */
	public static Attribute makeFalseColorFilterAttrs(float[] first_color, float[] second_color) {
		final Attribute a = new Attribute();
		a.putInt("type", 16);
		a.putFloatArray("first_color", first_color);
		a.putFloatArray("second_color", second_color);
		return a;
	}
	
	/**
	 * Type 17 with one float under "gamma"; the switch default is 2.2f.
	 */
	public static Attribute makeGammaFilterAttrs(float gamma) {
		final Attribute a = new Attribute();
		a.putInt("type", 17);
		a.putFloat("gamma", gamma);
		return a;
	}
	
	public static Attribute makeGrayscaleFilterAttrs(){
		final Attribute a = new Attribute();
		a.putInt("type", 18);
		return a;
	}
	
	/**
	 * Type 19 with "distance" and "slope"; the switch default sets both to 0.2f.
	 */
	public static Attribute makeHazeFilterAttrs(float distance, float slope) {
		final Attribute a = new Attribute();
		a.putInt("type", 19);
		a.putFloat("distance", distance);
		a.putFloat("slope", slope);
		return a;
	}
	
	/**
	 * Type 20 with "shadow" and "highlight"; the switch default is 0.5f and 1.0f.
	 */
	public static Attribute makeHighlightShadowFilterAttrs(float shadow, float highlight) {
		final Attribute a = new Attribute();
		a.putInt("type", 20);
		a.putFloat("shadow", shadow);
		a.putFloat("highlight", highlight);
		return a;
	}
	
	/**
	 * Type 21 stores hue through putInt, unlike most scalar parameters here, which use putFloat.
	 * The switch passes 90.
	 */
	public static Attribute makeHueFilterAttrs(int hue) {
		final Attribute a = new Attribute();
		a.putInt("type", 21);
		a.putInt("hue", hue);
		return a;
	}
	
	/**
	 * Type 22 also stores its value as an int under "radius"; the switch default is 3.
	 */
	public static Attribute makeKuwaharaFilterAttrs(int radius) {
		final Attribute a = new Attribute();
		a.putInt("type", 22);
		a.putInt("radius", radius);
		return a;
	}
	
	/**
	 * Type 23 stores an intensity float and a Color4F. The switch default is 1.0f with
	 * Color4F(1.0, 0.0, 1.0, 1.0).
	 */
	public static Attribute makeMonochromeFilterAttrs(float intensity, Color4F color) {
		final Attribute a = new Attribute();
		a.putInt("type", 23);
		a.putFloat("intensity", intensity);
		a.putColor4F("color", color);
		return a;
	}
	
	/**
	 * Type 24 with one float under "opacity"; the switch default is 0.5f.
	 */
	public static Attribute makeOpacityFilterAttrs(float opacity) {
		final Attribute a = new Attribute();
		a.putInt("type", 24);
		a.putFloat("opacity", opacity);
		return a;
	}
	
	/**
	 * Type 25 with one float under "pixel"; the switch default is 50.0f.
	 */
	public static Attribute makePixelationFilterAttrs(float pixel) {
		final Attribute a = new Attribute();
		a.putInt("type", 25);
		a.putFloat("pixel", pixel);
		return a;
	}
	
	/**
	 * Type 26 accepts color_level as an int but stores it through putFloat, so Java widens it: the
	 * switch's 10 is stored as 10.0f under "color_level".
	 */
	public static Attribute makePosterizeFilterAttrs(int color_level) {
		final Attribute a = new Attribute();
		a.putInt("type", 26);
		a.putFloat("color_level", color_level);
		return a;
	}
	
	/**
	 * Type 27 stores the three channels as separate float keys. The switch default is red 0.1,
	 * green 0.2 and blue 0.3.
	 */
	public static Attribute makeRGBFilterAttrs(float red, float green, float blue) {
		final Attribute a = new Attribute();
		a.putInt("type", 27);
		a.putFloat("red", red);
		a.putFloat("green", green);
		a.putFloat("blue", blue);
		return a;
	}
	
	/**
	 * Type 28 with one float under "saturation"; the switch default is 1.0f.
	 */
	public static Attribute makeSaturationFilterAttrs(float saturation) {
		final Attribute a = new Attribute();
		a.putInt("type", 28);
		a.putFloat("saturation", saturation);
		return a;
	}
	
	/**
	 * Type 29; the switch passes 1.0f as the sharpness argument.
	 */
	public static Attribute makeSharpenFilterAttrs(float sharpness) {
		final Attribute a = new Attribute();
		a.putInt("type", 29);
		a.putFloat("saturation", sharpness);
		return a;
	}
	
	/**
	 * Type 30 with "temperature" and "tint"; the switch default is 5000.0f and 0.0f.
	 */
	public static Attribute makeWhiteBalanceFilterAttrs(float temperature, float tint) {
		final Attribute a = new Attribute();
		a.putInt("type", 30);
		a.putFloat("temperature", temperature);
		a.putFloat("tint", tint);
		return a;
	}
	
	/**
	 * Stores four parameters. The center is a PointF2, and the aspect ratio is supplied by the
	 * caller; the default path computes it as width / height.
	 */
	public static Attribute makeSphereRefractionFilterAttrs(float radius, float aspect_ratio, float refractive_index, PointF2 center) {
		final Attribute a = new Attribute();
		a.putInt("type", 31);
		a.putFloat("radius", radius);
		a.putFloat("aspect_ratio", aspect_ratio);
		a.putFloat("refractive_index", refractive_index);
		a.putPointF("center", center);
		return a;
	}
	
	/**
	 * Types 32 to 35 and 37 carry only their type code. Type 36, in between, adds a single
	 * "threshold" that the switch sets to 0.9f.
	 */
	public static Attribute makeThreeXThreeTextureSamplingFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 32);
		return a;
	}
	
	public static Attribute makeDirectionalSobelEdgeDetectionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 33);
		return a;
	}
	
	public static Attribute makeLaplacianFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 34);
		return a;
	}
	
	public static Attribute makeNonMaximumSuppressionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 35);
		return a;
	}
	
	public static Attribute makeSobelThresholdFilterAttrs(float threshold) {
		final Attribute a = new Attribute();
		a.putInt("type", 36);
		a.putFloat("threshold", threshold);
		return a;
	}
	
	public static Attribute makeThreeXThreeConvolutionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 37);
		return a;
	}
	
	/**
	 * Type 38 stores "threshold" and "quantization_level"; the switch default is 0.2f and 10.0f.
	 */
	public static Attribute makeToonFilterAttrs(float threshold, float quantization_level) {
		final Attribute a = new Attribute();
		a.putInt("type", 38);
		a.putFloat("threshold", threshold);
		a.putFloat("quantization_level", quantization_level);
		return a;
	}
	
	/**
	 * Type 39 has no parameters, like the sampling and edge builders above it.
	 */
	public static Attribute makeWeakPixelInclusionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 39);
		return a;
	}
	
	/**
	 * Type 40 is the only blend builder with four parameters. The camel-case argument
	 * thresholdSensitivity is stored under the snake-case key "threshold_sensitivity". The switch
	 * default is smoothing 0.1, sensitivity 0.3, Color4F(0.0, 1.0, 0.0, 1.0) and tex2file.png in
	 * the filter directory.
	 */
	public static Attribute makeChromaKeyBlendFilterAttrs(String tex2path, float smoothing, float thresholdSensitivity, Color4F color) {
		final Attribute a = new Attribute();
		a.putInt("type", 40);
		a.putString("tex2path", tex2path);
		a.putFloat("smoothing", smoothing);
		a.putFloat("threshold_sensitivity", thresholdSensitivity);
		a.putColor4F("color", color);
		return a;
	}
	
	/**
	 * From here through type 65, each blend builder other than 53, 54 and 55 stores only a texture
	 * path under "tex2path". The switch passes tex2file.png in the filter directory to all of them
	 * except 64.
	 */
	public static Attribute makeColorBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 41);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeColorBurnBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 42);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeColorDodgeBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 43);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeDarkenBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 44);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeDivideBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 45);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeExclusionBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 46);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeHardLightBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 47);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeHueBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 48);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeLightenBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 49);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeLinearBurnBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 50);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	/**
	 * Type 51 is grouped with the blends and uses the same single "tex2path" key; the switch gives
	 * it tex2file.png as well.
	 */
	public static Attribute makeLookupFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 51);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeLuminosityBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 52);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	/**
	 * Types 53 and 54 store a texture path plus a float under "mix", the same layout as type 55.
	 * The switch gives all three a mix of 0.5f.
	 */
	public static Attribute makeMixBlendFilterAttrs(String tex2path,float mix) {
		final Attribute a = new Attribute();
		a.putInt("type", 53);
		a.putString("tex2path", tex2path);
		a.putFloat("mix", mix);
		return a;
	}
	
	public static Attribute makeDissolveBlendFilterAttrs(String tex2path,float mix) {
		final Attribute a = new Attribute();
		a.putInt("type", 54);
		a.putString("tex2path", tex2path);
		a.putFloat("mix", mix);
		return a;
	}
	
	/**
	 * Type 56 follows 54 because 55 is the alpha blend defined near the top of the class.
	 */
	public static Attribute makeMultiplyBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 56);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeNormalBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 57);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeOverlayBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 58);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeSaturationBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 59);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeScreenBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 60);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeSoftLightBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 61);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeSourceOverBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 62);
		a.putString("tex2path", tex2path);
		return a;
	}

	/**
	 * Type 63 is followed by 65, because 64 is the add blend defined near the top of the class.
	 */
	public static Attribute makeSubtractBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 63);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeDifferenceBlendFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 65);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	/**
	 * Type 66 stores its value under "intensity", the same key used by type 67 below. The switch
	 * gives both 1.0f.
	 */
	public static Attribute makeSepiaFilterAttrs(float intensity) {
		final Attribute a = new Attribute();
		a.putInt("type", 66);
		a.putFloat("intensity", intensity);
		return a;
	}
	
	public static Attribute makeColorMatrixFilterAttrs(float intensity) {
		final Attribute a = new Attribute();
		a.putInt("type", 67);
		a.putFloat("intensity", intensity);
		return a;
	}
	
	/**
	 * Types 68 through 75 carry only their type code. The switch lists 75 before 73 and 74, but
	 * each value still reaches its own case.
	 */
	public static Attribute makeRGBDilationFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 68);
		return a;
	}
	
	public static Attribute makeBoxBlurFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 69);
		return a;
	}
	
	public static Attribute makeGaussianBlurFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 70);
		return a;
	}
	
	public static Attribute makeDilationFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 71);
		return a;
	}
	
	public static Attribute makeSmoothToonFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 72);
		return a;
	}
	
	public static Attribute makeSobelEdgeDetectionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 73);
		return a;
	}
	
	public static Attribute makeThresholdEdgeDetectionFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 74);
		return a;
	}
	
	public static Attribute makeSketchFilterAttrs() {
		final Attribute a = new Attribute();
		a.putInt("type", 75);
		return a;
	}
	
	/**
	 * The builders for types 76 to 92 take one to five texture paths and store them under
	 * consecutive keys starting at "tex2path". Argument order decides which file lands under which
	 * key: for type 78 the switch puts brannan_process.png under "tex2path" and brannan_screen.png
	 * under "tex6path".
	 */
	public static Attribute makeIF1977FilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 76);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	/**
	 * Types 77, 81, 86 and 87 share a three-texture layout. The switch puts overlay_map.png in the
	 * "tex3path" slot for all four.
	 */
	public static Attribute makeIFAmaroFilterAttrs(String tex2path, String tex3path, String tex4path) {
		final Attribute a = new Attribute();
		a.putInt("type", 77);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		return a;
	}
	
	/**
	 * Types 78, 79, 80, 88 and 89 take five textures each. The switch fills them with
	 * vignette_map.png in different slots: "tex4path" for 79 and "tex2path" for 88.
	 */
	public static Attribute makeIFBrannanFilterAttrs(String tex2path, String tex3path, String tex4path, String tex5path, String tex6path) {
		final Attribute a = new Attribute();
		a.putInt("type", 78);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		a.putString("tex5path", tex5path);
		a.putString("tex6path", tex6path);
		return a;
	}
	
	public static Attribute makeIFEarlybirdFilterAttrs(String tex2path, String tex3path, String tex4path, String tex5path, String tex6path) {
		final Attribute a = new Attribute();
		a.putInt("type", 79);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		a.putString("tex5path", tex5path);
		a.putString("tex6path", tex6path);
		return a;
	}
	
	public static Attribute makeIFHefeFilterAttrs(String tex2path, String tex3path, String tex4path, String tex5path, String tex6path) {
		final Attribute a = new Attribute();
		a.putInt("type", 80);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		a.putString("tex5path", tex5path);
		a.putString("tex6path", tex6path);
		return a;
	}
	
	public static Attribute makeIFHudsonFilterAttrs(String tex2path, String tex3path, String tex4path) {
		final Attribute a = new Attribute();
		a.putInt("type", 81);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		return a;
	}
	
	/**
	 * Types 76, 82, 84 and 85 each take one texture under "tex2path", named by the switch after
	 * the filter, for example inkwell_map.png for 82.
	 */
	public static Attribute makeIFInkwellFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 82);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	/**
	 * Type 83 stores lomo_map.png and vignette_map.png under "tex2path" and "tex3path". Type 2
	 * stores the same files one key higher.
	 */
	public static Attribute makeIFLomoFilterAttrs(String tex2path, String tex3path) {
		final Attribute a = new Attribute();
		a.putInt("type", 83);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		return a;
	}
	
	public static Attribute makeIFLordKelvinFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 84);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeIFNashvilleFilterAttrs(String tex2path) {
		final Attribute a = new Attribute();
		a.putInt("type", 85);
		a.putString("tex2path", tex2path);
		return a;
	}
	
	public static Attribute makeIFRiseFilterAttrs(String tex2path, String tex3path, String tex4path) {
		final Attribute a = new Attribute();
		a.putInt("type", 86);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		return a;
	}
	
	public static Attribute makeIFSierraFilterAttrs(String tex2path, String tex3path, String tex4path) {
		final Attribute a = new Attribute();
		a.putInt("type", 87);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		return a;
	}
	
	public static Attribute makeIFSutroFilterAttrs(String tex2path, String tex3path, String tex4path, String tex5path, String tex6path) {
		final Attribute a = new Attribute();
		a.putInt("type", 88);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		a.putString("tex5path", tex5path);
		a.putString("tex6path", tex6path);
		return a;
	}
	
	public static Attribute makeIFToasterFilterAttrs(String tex2path, String tex3path, String tex4path, String tex5path, String tex6path) {
		final Attribute a = new Attribute();
		a.putInt("type", 89);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		a.putString("tex4path", tex4path);
		a.putString("tex5path", tex5path);
		a.putString("tex6path", tex6path);
		return a;
	}
	
	/**
	 * Types 90, 91 and 92 take two textures. For 91 and 92 the switch puts vignette_map.png under
	 * "tex3path"; for 90 it uses valencia_gradient_map.png there.
	 */
	public static Attribute makeIFValenciaFilterAttrs(String tex2path, String tex3path) {
		final Attribute a = new Attribute();
		a.putInt("type", 90);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		return a;
	}
	
	public static Attribute makeIFWaldenFilterAttrs(String tex2path, String tex3path) {
		final Attribute a = new Attribute();
		a.putInt("type", 91);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		return a;
	}
	
	public static Attribute makeIFXprollFilterAttrs(String tex2path, String tex3path) {
		final Attribute a = new Attribute();
		a.putInt("type", 92);
		a.putString("tex2path", tex2path);
		a.putString("tex3path", tex3path);
		return a;
	}
	
	/**
	 * Resolves a filter type code to a ready-made Attribute by calling the matching builder with
	 * fixed default arguments. The Context is read only by cases that build texture paths, and the
	 * Director only by case 31. Example: makeFilterAttrsByType(c, 13) yields type 13 with contrast
	 * 1.5f, and makeFilterAttrsByType(c, 93) throws EffectException with message "error filter
	 * type 93".
	 */
	public static Attribute makeFilterAttrsByType(Context c, int filterType) throws EffectException {
		Attribute filterAttrs;
		// Cases appear out of numeric order in places (2, 3, 5, 4, 1), which does not change which
		// branch a value reaches. Every value from 1 to 92 has exactly one case.
		switch (filterType) {
		case 2:
			// Each texture path is built by calling PathTool.getFilterDir(c) and appending "/"
			// plus a file name. The call repeats for every path, so a five-texture case such as 78
			// calls it five times.
			filterAttrs = AttributeFactory.makeLomoFilterAttrs(PathTool.getFilterDir(c)+"/lomo_map.png", PathTool.getFilterDir(c)+"/vignette_map.png");
			break;
		case 3:
			// The vignette defaults are center (0.5, 0.5), start brightness 0.3 and end brightness
			// 0.75.
			filterAttrs = AttributeFactory.makeVignetteFilterAttrs(new PointF2(0.5f, 0.5f), 0.3f, 0.75f);
			break;
		case 5:
			filterAttrs = AttributeFactory.makeSwirlFilterAttrs();
			break;
		case 4:
			filterAttrs = AttributeFactory.makeAmatorkaFilterAttrs(PathTool.getFilterDir(c)+"/lookup_amatorka.png");
			break;
		case 1:
			filterAttrs = AttributeFactory.makeNoneFilterAttrs();
			break;
		case 6:
			filterAttrs = AttributeFactory.makeColorFilterAttrs(new Color4F(1.0f, 0.0f, 1.0f, 1.0f));
			break;
		case 64:
			filterAttrs = AttributeFactory.makeAddBlendFilterAttrs(PathTool.getFilterDir(c)+"/lookup_amatorka.png");
			break;
		case 55:
			filterAttrs = AttributeFactory.makeAlphaBlendFilterAttrs(PathTool.getFilterDir(c)+"/lookup_amatorka.png", 0.5f);
			break;
		case 7:
			filterAttrs = AttributeFactory.makeBulgeDistortionFilterAttrs();
			break;
		case 8:
			filterAttrs = AttributeFactory.makeGlassSphereFilterAttrs();
			break;
		case 9:
			filterAttrs = AttributeFactory.makeBrightnessFilterAttrs(0.5f);
			break;
		case 10:
			filterAttrs = AttributeFactory.makeCGAColorspaceFilterAttrs();
			break;
		case 11:
			filterAttrs = AttributeFactory.makeColorBalanceFilterAttrs(new float[] {0.3f, 0.0f, 1.0f}, new float[] {0.15f, 0.0f, 1.0f}, new float[] {0.1f, 0.0f, 1.0f});
			break;
		case 12:
			filterAttrs = AttributeFactory.makeColorInvertFilterAttrs();
			break;
		case 13:
			filterAttrs = AttributeFactory.makeContrastFilterAttrs(1.5f);
			break;
		case 14:
			filterAttrs = AttributeFactory.makeCrosshatchFilterAttrs(0.03f, 0.003f);
			break;
		case 15:
			filterAttrs = AttributeFactory.makeExposureFilterAttrs(1.0f);
			break;
		case 16:
			filterAttrs = AttributeFactory.makeFalseColorFilterAttrs(new float[] {0.0f, 0.0f, 0.5f}, new float[] {1.0f, 0.0f, 0.0f});
			break;
		case 17:
			filterAttrs = AttributeFactory.makeGammaFilterAttrs(2.2f);
			break;
		case 18:
			filterAttrs = AttributeFactory.makeGrayscaleFilterAttrs();
			break;
		case 19:
			filterAttrs = AttributeFactory.makeHazeFilterAttrs(0.2f, 0.2f);
			break;
		case 20:
			filterAttrs = AttributeFactory.makeHighlightShadowFilterAttrs(0.5f, 1.0f);
			break;
		case 21:
			filterAttrs = AttributeFactory.makeHueFilterAttrs(90);
			break;
		case 22:
			filterAttrs = AttributeFactory.makeKuwaharaFilterAttrs(3);
			break;
		case 23:
			filterAttrs = AttributeFactory.makeMonochromeFilterAttrs(1.0f, new Color4F(1.0f, 0.0f, 1.0f, 1.0f));
			break;
		case 24:
			filterAttrs = AttributeFactory.makeOpacityFilterAttrs(0.5f);
			break;
		case 25:
			filterAttrs = AttributeFactory.makePixelationFilterAttrs(50.0f);
			break;
		case 26:
			filterAttrs = AttributeFactory.makePosterizeFilterAttrs(10);
			break;
		case 27:
			filterAttrs = AttributeFactory.makeRGBFilterAttrs(0.1f, 0.2f, 0.3f);
			break;
		case 28:
			filterAttrs = AttributeFactory.makeSaturationFilterAttrs(1.0f);
			break;
		case 29:
			filterAttrs = AttributeFactory.makeSharpenFilterAttrs(1.0f);
			break;
		case 30:
			filterAttrs = AttributeFactory.makeWhiteBalanceFilterAttrs(5000.0f, 0.0f);
			break;
		case 31:
			// The aspect ratio is width divided by height in float arithmetic. For example, 1080
			// by 1920 gives 0.5625. A height of zero yields Infinity, or NaN if both are zero,
			// rather than an exception.
			float screenWidth = Director.shareDirector().width();
			float screenHeight = Director.shareDirector().height();
			filterAttrs = AttributeFactory.makeSphereRefractionFilterAttrs(0.25f, screenWidth / screenHeight, 0.71f, new PointF2(0.5f, 0.5f));
			break;
		case 32:
			filterAttrs = AttributeFactory.makeThreeXThreeTextureSamplingFilterAttrs();
			break;
		case 33:
			filterAttrs = AttributeFactory.makeDirectionalSobelEdgeDetectionFilterAttrs();
			break;
		case 34:
			filterAttrs = AttributeFactory.makeLaplacianFilterAttrs();
			break;
		case 35:
			filterAttrs = AttributeFactory.makeNonMaximumSuppressionFilterAttrs();
			break;
		case 36:
			filterAttrs = AttributeFactory.makeSobelThresholdFilterAttrs(0.9f);
			break;
		case 37:
			filterAttrs = AttributeFactory.makeThreeXThreeConvolutionFilterAttrs();
			break;
		case 38:
			filterAttrs = AttributeFactory.makeToonFilterAttrs(0.2f, 10.0f);
			break;
		case 39:
			filterAttrs = AttributeFactory.makeWeakPixelInclusionFilterAttrs();
			break;
		case 40:
			// The chroma key default supplies a texture, smoothing 0.1, sensitivity 0.3 and
			// Color4F(0.0, 1.0, 0.0, 1.0).
			filterAttrs = AttributeFactory.makeChromaKeyBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png", 0.1f, 0.3f, new Color4F(0.0f, 1.0f, 0.0f, 1.0f));
			break;
		case 41:
			filterAttrs = AttributeFactory.makeColorBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 42:
			filterAttrs = AttributeFactory.makeColorBurnBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 43:
			filterAttrs = AttributeFactory.makeColorDodgeBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 44:
			filterAttrs = AttributeFactory.makeDarkenBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 45:
			filterAttrs = AttributeFactory.makeDivideBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 46:
			filterAttrs = AttributeFactory.makeExclusionBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 47:
			filterAttrs = AttributeFactory.makeHardLightBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 48:
			filterAttrs = AttributeFactory.makeHueBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 49:
			filterAttrs = AttributeFactory.makeLightenBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 50:
			filterAttrs = AttributeFactory.makeLinearBurnBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 51:
			filterAttrs = AttributeFactory.makeLookupFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 52:
			filterAttrs = AttributeFactory.makeLuminosityBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 53:
			filterAttrs = AttributeFactory.makeMixBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png", 0.5f);
			break;
		case 54:
			filterAttrs = AttributeFactory.makeDissolveBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png", 0.5f);
			break;
		case 56:
			filterAttrs = AttributeFactory.makeMultiplyBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 57:
			filterAttrs = AttributeFactory.makeNormalBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 58:
			filterAttrs = AttributeFactory.makeOverlayBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 59:
			filterAttrs = AttributeFactory.makeSaturationBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 60:
			filterAttrs = AttributeFactory.makeScreenBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 61:
			filterAttrs = AttributeFactory.makeSoftLightBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 62:
			filterAttrs = AttributeFactory.makeSourceOverBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 63:
			filterAttrs = AttributeFactory.makeSubtractBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 65:
			filterAttrs = AttributeFactory.makeDifferenceBlendFilterAttrs(PathTool.getFilterDir(c)+"/tex2file.png");
			break;
		case 66:
			filterAttrs = AttributeFactory.makeSepiaFilterAttrs(1.0f);
			break;
		case 67:
			filterAttrs = AttributeFactory.makeColorMatrixFilterAttrs(1.0f);
			break;
		case 68:
			filterAttrs = AttributeFactory.makeRGBDilationFilterAttrs();
			break;
		case 69:
			filterAttrs = AttributeFactory.makeBoxBlurFilterAttrs();
			break;
		case 70:
			filterAttrs = AttributeFactory.makeGaussianBlurFilterAttrs();
			break;
		case 71:
			filterAttrs = AttributeFactory.makeDilationFilterAttrs();
			break;
		case 72:
			filterAttrs = AttributeFactory.makeSmoothToonFilterAttrs();
			break;
		case 75:
			filterAttrs = AttributeFactory.makeSketchFilterAttrs();
			break;
		case 73:
			filterAttrs = AttributeFactory.makeSobelEdgeDetectionFilterAttrs();
			break;
		case 74:
			filterAttrs = AttributeFactory.makeThresholdEdgeDetectionFilterAttrs();
			break;
		case 76:
			// The cases from 76 onward pass the filter's named texture files in the argument order
			// their builders expect; swapping two arguments would swap the files under their "tex"
			// keys.
			filterAttrs = AttributeFactory.makeIF1977FilterAttrs(PathTool.getFilterDir(c)+"/nmap.png");
			break;
		case 77:
			filterAttrs = AttributeFactory.makeIFAmaroFilterAttrs(PathTool.getFilterDir(c)+"/blackboard.png", PathTool.getFilterDir(c)+"/overlay_map.png", PathTool.getFilterDir(c)+"/amaro_map.png");
			break;
		case 78:
			filterAttrs = AttributeFactory.makeIFBrannanFilterAttrs(PathTool.getFilterDir(c)+"/brannan_process.png", PathTool.getFilterDir(c)+"/brannan_blowout.png", PathTool.getFilterDir(c)+"/brannan_contrast.png", PathTool.getFilterDir(c)+"/brannan_luma.png", PathTool.getFilterDir(c)+"/brannan_screen.png");
			break;
		case 79:
			filterAttrs = AttributeFactory.makeIFEarlybirdFilterAttrs(PathTool.getFilterDir(c)+"/earlybird_curves.png", PathTool.getFilterDir(c)+"/earlybird_overlay_map.png", PathTool.getFilterDir(c)+"/vignette_map.png", PathTool.getFilterDir(c)+"/earlybird_blowout.png", PathTool.getFilterDir(c)+"/earlybird_map.png");
			break;
		case 80:
			filterAttrs = AttributeFactory.makeIFHefeFilterAttrs(PathTool.getFilterDir(c)+"/edge_burn.png", PathTool.getFilterDir(c)+"/hefe_map.png", PathTool.getFilterDir(c)+"/hefe_gradient_map.png", PathTool.getFilterDir(c)+"/hefe_soft_light.png", PathTool.getFilterDir(c)+"/hefe_metal.png");
			break;
		case 81:
			filterAttrs = AttributeFactory.makeIFHudsonFilterAttrs(PathTool.getFilterDir(c)+"/hudson_background.png", PathTool.getFilterDir(c)+"/overlay_map.png", PathTool.getFilterDir(c)+"/hudson_map.png");
			break;
		case 82:
			filterAttrs = AttributeFactory.makeIFInkwellFilterAttrs(PathTool.getFilterDir(c)+"/inkwell_map.png");
			break;
		case 83:
			filterAttrs = AttributeFactory.makeIFLomoFilterAttrs(PathTool.getFilterDir(c)+"/lomo_map.png", PathTool.getFilterDir(c)+"/vignette_map.png");
			break;
		case 84:
			filterAttrs = AttributeFactory.makeIFLordKelvinFilterAttrs(PathTool.getFilterDir(c)+"/kelvin_map.png");
			break;
		case 85:
			filterAttrs = AttributeFactory.makeIFNashvilleFilterAttrs(PathTool.getFilterDir(c)+"/nashville_map.png");
			break;
		case 86:
			filterAttrs = AttributeFactory.makeIFRiseFilterAttrs(PathTool.getFilterDir(c)+"/blackboard.png", PathTool.getFilterDir(c)+"/overlay_map.png", PathTool.getFilterDir(c)+"/rise_map.png");
			break;
		case 87:
			filterAttrs = AttributeFactory.makeIFSierraFilterAttrs(PathTool.getFilterDir(c)+"/sierra_vignette.png", PathTool.getFilterDir(c)+"/overlay_map.png", PathTool.getFilterDir(c)+"/sierra_map.png");
			break;
		case 88:
			filterAttrs = AttributeFactory.makeIFSutroFilterAttrs(PathTool.getFilterDir(c)+"/vignette_map.png", PathTool.getFilterDir(c)+"/sutro_metal.png", PathTool.getFilterDir(c)+"/soft_light.png", PathTool.getFilterDir(c)+"/sutro_edge_burn.png", PathTool.getFilterDir(c)+"/sutro_curves.png");
			break;
		case 89:
			filterAttrs = AttributeFactory.makeIFToasterFilterAttrs(PathTool.getFilterDir(c)+"/toaster_metal.png", PathTool.getFilterDir(c)+"/toaster_soft_light.png", PathTool.getFilterDir(c)+"/toaster_curves.png", PathTool.getFilterDir(c)+"/toaster_overlay_map_warm.png", PathTool.getFilterDir(c)+"/toaster_color_shift.png");
			break;
		case 90:
			filterAttrs = AttributeFactory.makeIFValenciaFilterAttrs(PathTool.getFilterDir(c)+"/valencia_map.png", PathTool.getFilterDir(c)+"/valencia_gradient_map.png");
			break;
		case 91:
			filterAttrs = AttributeFactory.makeIFWaldenFilterAttrs(PathTool.getFilterDir(c)+"/walden_map.png", PathTool.getFilterDir(c)+"/vignette_map.png");
			break;
		case 92:
			filterAttrs = AttributeFactory.makeIFXprollFilterAttrs(PathTool.getFilterDir(c)+"/xpro_map.png", PathTool.getFilterDir(c)+"/vignette_map.png");
			break;
		// Any code outside 1 to 92, such as 0, -1 or 93, ends here and is reported with the value
		// appended to "error filter type ".
		default:
			throw new EffectException("error filter type " + filterType);
		}
		// Every case either assigns filterAttrs and breaks or throws, which satisfies Java's
		// definite assignment rule for this return.
		return filterAttrs;
	}
	
	
	

}
