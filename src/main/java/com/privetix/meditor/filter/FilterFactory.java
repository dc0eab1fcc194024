/*
 * Turns filter settings into JsonStore descriptions. Each one holds an integer "type" code plus
 * the named parameters that type needs. There is one static factory per type code; each creates a
 * new JsonStore, writes "type" first and then writes its arguments under fixed key names.
 * createFilterByType is the entry point by number: it maps a code to its factory and supplies
 * default arguments. For texture-based types, those defaults are PNG paths built from
 * AppDirs.getFiltersDir(context). Codes without a case raise StateException. The class keeps no
 * state, so calls are independent, and the caller owns each returned store.
 */
package com.privetix.meditor.filter;

import android.content.Context;

import com.privetix.meditor.Director;
import com.privetix.meditor.model.PointF2;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.model.StateException;
import com.privetix.meditor.utils.AppDirs;

/**
 * Holds only static methods and no fields, so nothing is shared between calls. Within a store, the
 * keys of different types can repeat ("tex2path", "mix", "intensity", "saturation"), so a reader
 * must check "type" before it interprets any other key.
 */
public class FilterFactory {
    /**
     * Writes p0 under "center" via putPair, f under "start" and f2 under "end". From
     * createFilterByType the defaults are center (0.5, 0.5), start 0.3 and end 0.75. Nothing here
     * checks that start is below end or that the values fall in any range.
     */
    public static JsonStore createTiltShiftFilter(PointF2 p0, final float f, final float f2) {
        JsonStore result = new JsonStore();
        result.putInt("type", 3);
        result.putPair("center", p0);
        result.putFloat("start", f);
        result.putFloat("end", f2);
        return result;
    }

    /**
     * Type 2 stores its two paths under "tex3path" and "tex4path" and writes no "tex2path" key.
     * Type 83 receives the same two default files but stores them under "tex2path" and "tex3path",
     * so key names follow the type code, not the files.
     */
    public static JsonStore createDualTextureFilter(final String tex3path, final String tex4path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 2);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        return result;
    }

    /**
     * Parameterless types carry only the "type" key. Types 1, 5, 7, 8, 10, 12, 18, 32 to 35, 37,
     * 39 and 68 to 75 all build a store of this same one-key shape.
     */
    public static JsonStore createFilterType5() {
        JsonStore result = new JsonStore();
        result.putInt("type", 5);
        return result;
    }

    /**
     * Writes the path under "tex2path". Types 4, 55 and 64 all get the same default file in
     * createFilterByType, so only the "type" value (and the extra "mix" for 55) separates their
     * stores.
     */
    public static JsonStore createLookupFilter(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 4);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType1() {
        JsonStore result = new JsonStore();
        result.putInt("type", 1);
        return result;
    }

    /**
     * The colour is written whole under "color" through putQuad. The default from
     * createFilterByType is new RgbaColor(1.0f, 0.0f, 1.0f, 1.0f), the same value used as the
     * default for type 23.
     */
    public static JsonStore createColorFilter(final RgbaColor rgba) {
        JsonStore result = new JsonStore();
        result.putInt("type", 6);
        result.putQuad("color", rgba);
        return result;
    }

    /**
     * Same shape as type 4, "type" plus "tex2path", with only the code differing. A caller that
     * switches one for the other gets an identically keyed store.
     */
    public static JsonStore createFilterType64(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 64);
        result.putString("tex2path", tex2path);
        return result;
    }

    /**
     * Type 55 pairs a texture path with a "mix" float. Types 53 and 54 write the same two keys.
     * The mix value is not range-checked; the default is 0.5.
     */
    public static JsonStore createMixedTextureFilter(final String tex2path, final float mixed) {
        JsonStore result = new JsonStore();
        result.putInt("type", 55);
        result.putString("tex2path", tex2path);
        result.putFloat("mix", mixed);
        return result;
    }

    public static JsonStore createFilterType7() {
        JsonStore result = new JsonStore();
        result.putInt("type", 7);
        return result;
    }

    public static JsonStore createFilterType8() {
        JsonStore result = new JsonStore();
        result.putInt("type", 8);
        return result;
    }

    /**
     * The float goes under "brightness" unchanged, with no clamping. The default is 0.5.
     */
    public static JsonStore createBrightnessFilter(final float bright) {
        JsonStore result = new JsonStore();
        result.putInt("type", 9);
        result.putFloat("brightness", bright);
        return result;
    }

    public static JsonStore createFilterType10() {
        JsonStore result = new JsonStore();
        result.putInt("type", 10);
        return result;
    }

    /**
     * Each of the three arrays goes under its own key through putFloatArray. Their lengths are not
     * checked here; the defaults have three elements each, for example shadows {0.3, 0.0, 1.0}.
     */
    public static JsonStore createColorBalanceFilter(final float[] shadows, final float[] midtones, final float[] highlights) {
        JsonStore result = new JsonStore();
        result.putInt("type", 11);
        result.putFloatArray("shadows", shadows);
        result.putFloatArray("midtones", midtones);
        result.putFloatArray("highlights", highlights);
        return result;
    }

    public static JsonStore createFilterType12() {
        JsonStore result = new JsonStore();
        result.putInt("type", 12);
        return result;
    }

    /**
     * Writes "contrast" as given; the default in createFilterByType is 1.5.
     */
    public static JsonStore createContrastFilter(final float contrast) {
        JsonStore result = new JsonStore();
        result.putInt("type", 13);
        result.putFloat("contrast", contrast);
        return result;
    }

    /**
     * f goes to "cross_hatch_spacing" and f1 to "line_width". With the defaults 0.03 and 0.003,
     * the spacing is ten times the line width.
     */
    public static JsonStore createCrossHatchFilter(final float f, float f1) {
        JsonStore result = new JsonStore();
        result.putInt("type", 14);
        result.putFloat("cross_hatch_spacing", f);
        result.putFloat("line_width", f1);
        return result;
    }

    /**
     * Writes "exposure" unchanged; the default is 1.0.
     */
    public static JsonStore createExposureFilter(final float exposure) {
        JsonStore result = new JsonStore();
        result.putInt("type", 15);
        result.putFloat("exposure", exposure);
        return result;
    }

    /**
     * Two float arrays are stored under "first_color" and "second_color". The defaults are {0.0,
     * 0.0, 0.5} and {1.0, 0.0, 0.0}, three elements each, but no length is enforced.
     */
    public static JsonStore createTwoColorFilter(final float[] firstColor, final float[] secondColor) {
        JsonStore result = new JsonStore();
        result.putInt("type", 16);
        result.putFloatArray("first_color", firstColor);
        result.putFloatArray("second_color", secondColor);
        return result;
    }

    /**
     * Writes "gamma" unchanged; the default is 2.2.
     */
    public static JsonStore createGammaFilter(final float gamma) {
        JsonStore result = new JsonStore();
        result.putInt("type", 17);
        result.putFloat("gamma", gamma);
        return result;
    }

    public static JsonStore createFilterType18() {
        JsonStore result = new JsonStore();
        result.putInt("type", 18);
        return result;
    }

    /**
     * distance and slope are written as separate floats; both default to 0.2.
     */
    public static JsonStore createHazeFilter(final float distance, final float slope) {
        JsonStore result = new JsonStore();
        result.putInt("type", 19);
        result.putFloat("distance", distance);
        result.putFloat("slope", slope);
        return result;
    }

    /**
     * The parameters are plural, but the keys are singular: shadows goes under "shadow" and
     * highlights under "highlight". A reader looking for "shadows" would find nothing. The
     * defaults are 0.5 and 1.0.
     */
    public static JsonStore createShadowHighlightFilter(final float shadows, final float highlights) {
        JsonStore result = new JsonStore();
        result.putInt("type", 20);
        result.putFloat("shadow", shadows);
        result.putFloat("highlight", highlights);
        return result;
    }

    /**
     * Unlike most numeric settings, hue goes through putInt, so the stored value is an integer.
     * The default is 90.
     */
    public static JsonStore createHueFilter(final int hue) {
        JsonStore result = new JsonStore();
        result.putInt("type", 21);
        result.putInt("hue", hue);
        return result;
    }

    /**
     * The parameter named type is stored under "radius", while the "type" key stays fixed at 22.
     * For example, createRadiusFilter(3) yields type 22 with radius 3.
     */
    public static JsonStore createRadiusFilter(final int type) {
        JsonStore result = new JsonStore();
        result.putInt("type", 22);
        result.putInt("radius", type);
        return result;
    }

    /**
     * Combines an "intensity" float with a "color" quad. The defaults are 1.0 and RgbaColor(1.0f,
     * 0.0f, 1.0f, 1.0f).
     */
    public static JsonStore createIntensityColorFilter(final float intensity, final RgbaColor color) {
        JsonStore result = new JsonStore();
        result.putInt("type", 23);
        result.putFloat("intensity", intensity);
        result.putQuad("color", color);
        return result;
    }

    /**
     * Writes "opacity" unchanged; the default is 0.5.
     */
    public static JsonStore createOpacityFilter(final float opacity) {
        JsonStore result = new JsonStore();
        result.putInt("type", 24);
        result.putFloat("opacity", opacity);
        return result;
    }

    /**
     * The width argument is stored under the key "pixel"; the default is 50.0.
     */
    public static JsonStore createPixelateFilter(final float width) {
        JsonStore result = new JsonStore();
        result.putInt("type", 25);
        result.putFloat("pixel", width);
        return result;
    }

    /**
     * The int level is passed to putFloat, so Java widens it to a floating value. The default 10
     * is stored under "color_level" as 10.0, not as an integer.
     */
    public static JsonStore createColorLevelFilter(final int level) {
        JsonStore result = new JsonStore();
        result.putInt("type", 26);
        result.putFloat("color_level", level);
        return result;
    }

    /**
     * Three separate floats go under "red", "green" and "blue"; the defaults are 0.1, 0.2 and 0.3.
     */
    public static JsonStore createRGBFilter(float red, float green, float blue) {
        JsonStore result = new JsonStore();
        result.putInt("type", 27);
        result.putFloat("red", red);
        result.putFloat("green", green);
        result.putFloat("blue", blue);
        return result;
    }

    /**
     * Writes "saturation" with type 28; the default is 1.0.
     */
    public static JsonStore createSaturationFilter(final float saturation) {
        JsonStore result = new JsonStore();
        result.putInt("type", 28);
        result.putFloat("saturation", saturation);
        return result;
    }

    /**
     * The parameter named type is written under "saturation", the same key type 28 uses. Only the
     * "type" value, 29 versus 28, distinguishes the two stores when both hold 1.0.
     */
    public static JsonStore createDesaturateFilter(final float type) {
        JsonStore result = new JsonStore();
        result.putInt("type", 29);
        result.putFloat("saturation", type);
        return result;
    }

    /**
     * Writes "temperature" and "tint" as given; the defaults are 5000.0 and 0.0.
     */
    public static JsonStore createWhiteBalanceFilter(final float temperature, final float tint) {
        JsonStore result = new JsonStore();
        result.putInt("type", 30);
        result.putFloat("temperature", temperature);
        result.putFloat("tint", tint);
        return result;
    }

    /**
     * Builds a type-31 store with four settings: "radius", "aspect_ratio", "refractive_index" and
     * the "center" pair. createFilterByType computes the aspect ratio at call time from the
     * Director's width and height.
     */
    public static JsonStore createSphereRefractionFilter(final float radius, final float aspectRatio, final float refract, final PointF2 center) {
        JsonStore rStore = new JsonStore();
        rStore.putInt("type", 31);
        rStore.putFloat("radius", radius);
        rStore.putFloat("aspect_ratio", aspectRatio);
        rStore.putFloat("refractive_index", refract);
        rStore.putPair("center", center);
        return rStore;
    }

    public static JsonStore createFilterType32() {
        JsonStore result = new JsonStore();
        result.putInt("type", 32);
        return result;
    }

    public static JsonStore createFilterType33() {
        JsonStore result = new JsonStore();
        result.putInt("type", 33);
        return result;
    }

    public static JsonStore createFilterType34() {
        JsonStore result = new JsonStore();
        result.putInt("type", 34);
        return result;
    }

    public static JsonStore createFilterType35() {
        JsonStore result = new JsonStore();
        result.putInt("type", 35);
        return result;
    }

    /**
     * Writes a single "threshold" float; the default is 0.9.
     */
    public static JsonStore createThresholdFilter(final float threshold) {
        JsonStore result = new JsonStore();
        result.putInt("type", 36);
        result.putFloat("threshold", threshold);
        return result;
    }

    public static JsonStore createFilterType37() {
        JsonStore result = new JsonStore();
        result.putInt("type", 37);
        return result;
    }

    /**
     * threshold and quantization go under "threshold" and "quantization_level". The defaults are
     * 0.2 and 10.0.
     */
    public static JsonStore createQuantizedThresholdFilter(final float threshold, final float quantization) {
        JsonStore result = new JsonStore();
        result.putInt("type", 38);
        result.putFloat("threshold", threshold);
        result.putFloat("quantization_level", quantization);
        return result;
    }

    public static JsonStore createFilterType39() {
        JsonStore result = new JsonStore();
        result.putInt("type", 39);
        return result;
    }

    /**
     * The argument names differ from the keys: fuzziness goes under "smoothing" and threshold
     * under "threshold_sensitivity". The defaults are tex2file.png, 0.1, 0.3 and RgbaColor(0.0f,
     * 1.0f, 0.0f, 1.0f).
     */
    public static JsonStore createSmoothEdgeFilter(final String tex2path, final float fuzziness, final float threshold, final RgbaColor color) {
        JsonStore result = new JsonStore();
        result.putInt("type", 40);
        result.putString("tex2path", tex2path);
        result.putFloat("smoothing", fuzziness);
        result.putFloat("threshold_sensitivity", threshold);
        result.putQuad("color", color);
        return result;
    }

    /**
     * Single-texture types 41 to 52, 56 to 63, 65, 76, 82, 84 and 85 all share this shape: "type"
     * plus one "tex2path". createFilterByType gives most of them tex2file.png.
     */
    public static JsonStore createFilterType41(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 41);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType42(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 42);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType43(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 43);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType44(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 44);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType45(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 45);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType46(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 46);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType47(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 47);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType48(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 48);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType49(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 49);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType50(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 50);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType51(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 51);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType52(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 52);
        result.putString("tex2path", tex2path);
        return result;
    }

    /**
     * Types 53, 54 and 55 share the keys "tex2path" and "mix". The defaults use mix 0.5 for all
     * three; 53 and 54 use tex2file.png while 55 uses lookup_amatorka.png.
     */
    public static JsonStore createFilterType53(final String tex2path, final float mix) {
        JsonStore result = new JsonStore();
        result.putInt("type", 53);
        result.putString("tex2path", tex2path);
        result.putFloat("mix", mix);
        return result;
    }

    public static JsonStore createFilterType54(final String tex2path, final float mix) {
        JsonStore result = new JsonStore();
        result.putInt("type", 54);
        result.putString("tex2path", tex2path);
        result.putFloat("mix", mix);
        return result;
    }


    public static JsonStore createFilterType56(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 56);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType57(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 57);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType58(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 58);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType59(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 59);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType60(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 60);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType61(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 61);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType62(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 62);
        result.putString("tex2path", tex2path);
        return result;
    }

    public static JsonStore createFilterType63(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 63);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType65(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 65);
        result.putString("tex2path", tex2path);
        return result;
    }

    /**
     * Types 66 and 67 each carry one "intensity" float and differ only in code; both default to
     * 1.0.
     */
    public static JsonStore createFilterType66(float intensity) {
        JsonStore result = new JsonStore();
        result.putInt("type", 66);
        result.putFloat("intensity", intensity);
        return result;
    }

    public static JsonStore createFilterType67(final float intensity) {
        JsonStore result = new JsonStore();
        result.putInt("type", 67);
        result.putFloat("intensity", intensity);
        return result;
    }


    public static JsonStore createFilterType68() {
        JsonStore result = new JsonStore();
        result.putInt("type", 68);
        return result;
    }

    public static JsonStore createFilterType69() {
        JsonStore result = new JsonStore();
        result.putInt("type", 69);
        return result;
    }

    public static JsonStore createFilterType70() {
        JsonStore result = new JsonStore();
        result.putInt("type", 70);
        return result;
    }


    public static JsonStore createFilterType71() {
        JsonStore result = new JsonStore();
        result.putInt("type", 71);
        return result;
    }

    public static JsonStore createFilterType72() {
        JsonStore result = new JsonStore();
        result.putInt("type", 72);
        return result;
    }

    public static JsonStore createFilterType73() {
        JsonStore result = new JsonStore();
        result.putInt("type", 73);
        return result;
    }


    public static JsonStore createFilterType74() {
        JsonStore result = new JsonStore();
        result.putInt("type", 74);
        return result;
    }

    public static JsonStore createFilterType75() {
        JsonStore result = new JsonStore();
        result.putInt("type", 75);
        return result;
    }


    public static JsonStore createFilterType76(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 76);
        result.putString("tex2path", tex2path);
        return result;
    }

    /**
     * Three textures fill "tex2path", "tex3path" and "tex4path" in argument order. Types 81, 86
     * and 87 use the same positional mapping.
     */
    public static JsonStore createFilterType77(final String tex2path, final String tex3path, final String tex4path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 77);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        return result;
    }

    /**
     * Five paths map positionally onto "tex2path" through "tex6path". Swapping two arguments swaps
     * which file each key points to. Types 79, 80, 88 and 89 follow the same layout.
     */
    public static JsonStore createFilterType78(final String tex2path, final String tex3path, final String tex4path,
                                               final String tex5path, final String tex6path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 78);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        result.putString("tex5path", tex5path);
        result.putString("tex6path", tex6path);
        return result;
    }

    public static JsonStore createFilterType79(final String tex2path, final String tex3path, final String tex4path,
                                               final String tex5path, final String tex6path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 79);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        result.putString("tex5path", tex5path);
        result.putString("tex6path", tex6path);
        return result;
    }

    public static JsonStore createFilterType80(final String tex2path, final String tex3path, final String tex4path,
                                               final String tex5path, final String tex6path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 80);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        result.putString("tex5path", tex5path);
        result.putString("tex6path", tex6path);
        return result;
    }

    public static JsonStore createFilterType81(final String tex2path, final String tex3path, final String tex4path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 81);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        return result;
    }

    public static JsonStore createFilterType82(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 82);
        result.putString("tex2path", tex2path);
        return result;
    }


    /**
     * Two paths go under "tex2path" and "tex3path"; types 90, 91 and 92 share this layout.
     */
    public static JsonStore createFilterType83(final String tex2path, final String tex3path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 83);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        return result;
    }


    public static JsonStore createFilterType84(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 84);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType85(final String tex2path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 85);
        result.putString("tex2path", tex2path);
        return result;
    }


    public static JsonStore createFilterType86(final String tex2path, final String tex3path, final String tex4path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 86);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        return result;
    }


    public static JsonStore createFilterType87(final String tex2path, final String tex3path, final String tex4path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 87);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        return result;
    }


    public static JsonStore createFilterType88(final String tex2path, final String tex3path, final String tex4path,
                                               final String tex5path, final String tex6path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 88);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        result.putString("tex5path", tex5path);
        result.putString("tex6path", tex6path);
        return result;
    }


    public static JsonStore createFilterType89(final String tex2path, final String tex3path, final String tex4path,
                                               final String tex5path, final String tex6path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 89);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        result.putString("tex4path", tex4path);
        result.putString("tex5path", tex5path);
        result.putString("tex6path", tex6path);
        return result;
    }


    public static JsonStore createFilterType90(final String tex2path, final String tex3path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 90);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        return result;
    }


    public static JsonStore createFilterType91(final String tex2path, final String tex3path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 91);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        return result;
    }

    public static JsonStore createFilterType92(final String tex2path, final String tex3path) {
        JsonStore result = new JsonStore();
        result.putInt("type", 92);
        result.putString("tex2path", tex2path);
        result.putString("tex3path", tex3path);
        return result;
    }

    // Builds the filter description for the given type with its default parameters.
    public static JsonStore createFilterByType(Context context, final int type) throws StateException {

        // Declared without a value: every case assigns rs and the default throws, so the compiler
        // accepts the return below.
        JsonStore rs;

        // Every integer from 1 through 92 has a case. Zero, negative codes and codes above 92 fall
        // to the default branch. The order of the cases, such as 41 first and 7 before 6, does not
        // affect which one matches.
        switch (type) {
            case 41:
                // Only texture-based cases read context, through AppDirs.getFiltersDir. The path
                // is that directory plus "/tex2file.png". Whether the file exists is not checked
                // here.
                rs = createFilterType41(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 1:
                rs = createFilterType1();
                break;
            case 2:
                // The lomo and vignette maps end up under "tex3path" and "tex4path" because
                // createDualTextureFilter uses those keys.
                rs = createDualTextureFilter(AppDirs.getFiltersDir(context) + "/lomo_map.png", AppDirs.getFiltersDir(context) + "/vignette_map.png");
                break;
            case 3:
                // The tilt-shift defaults: center (0.5, 0.5), start 0.3, end 0.75.
                rs = createTiltShiftFilter(new PointF2(0.5f, 0.5f), 0.3f, 0.75f);
                break;
            case 4:
                rs = createLookupFilter(AppDirs.getFiltersDir(context) + "/lookup_amatorka.png");
                break;
            case 5:
                rs = createFilterType5();
                break;
            case 7:
                rs = createFilterType7();
                break;
            case 6:
                // The same RGBA default as type 23 below.
                rs = createColorFilter(new RgbaColor(1.0f, 0.0f, 1.0f, 1.0f));
                break;
            case 8:
                rs = createFilterType8();
                break;
            case 9:
                rs = createBrightnessFilter(0.5f);
                break;
            case 10:
                rs = createFilterType10();
                break;
            case 11:
                // Three three-element arrays whose first component steps down from 0.3 to 0.15 to
                // 0.1, while the other two components stay at 0.0 and 1.0.
                rs = createColorBalanceFilter(new float[]{0.3f, 0.0f, 1.0f}, new float[]{0.15f, 0.0f, 1.0f},
                        new float[]{0.1f, 0.0f, 1.0f});
                break;
            case 12:
                rs = createFilterType12();
                break;
            case 13:
                rs = createContrastFilter(1.5f);
                break;
            case 14:
                rs = createCrossHatchFilter(0.03f, 0.003f);
                break;
            case 15:
                rs = createExposureFilter(1.0f);
                break;
            case 16:
                rs = createTwoColorFilter(new float[]{0.0f, 0.0f, 0.5f}, new float[]{1.0f, 0.0f, 0.0f});
                break;
            case 17:
                rs = createGammaFilter(2.2f);
                break;
            case 18:
                rs = createFilterType18();
                break;
            case 19:
                rs = createHazeFilter(0.2f, 0.2f);
                break;
            case 20:
                rs = createShadowHighlightFilter(0.5f, 1.0f);
                break;
            case 21:
                // 90 is passed as an int and stored with putInt.
                rs = createHueFilter(90);
                break;
            case 22:
                rs = createRadiusFilter(3);
                break;
            case 23:
                rs = createIntensityColorFilter(1.0f, new RgbaColor(1.0f, 0.0f, 1.0f, 1.0f));
                break;
            case 24:
                rs = createOpacityFilter(0.5f);
                break;
            case 25:
                rs = createPixelateFilter(50.0f);
                break;
            case 26:
                // The int 10 becomes 10.0 when createColorLevelFilter hands it to putFloat.
                rs = createColorLevelFilter(10);
                break;
            case 27:
                rs = createRGBFilter(0.1f, 0.2f, 0.3f);
                break;
            case 28:
                rs = createSaturationFilter(1.0f);
                break;
            case 29:
                rs = createDesaturateFilter(1.0f);
                break;
            case 30:
                rs = createWhiteBalanceFilter(5000.0f, 0.0f);
                break;
            case 31:
                // Both dimensions are cast to float before dividing, so the result keeps its
                // fraction: width 1080 and height 1920 give 0.5625. Float division by a zero
                // height yields Infinity or NaN rather than an exception. The ratio reflects the
                // Director's size at the moment of this call.
                rs = createSphereRefractionFilter(0.25f, (float) Director.shareDirector().width() / (float) Director.shareDirector().height(), 0.71f, new PointF2(0.5f, 0.5f));
                break;
            case 32:
                rs = createFilterType32();
                break;
            case 33:
                rs = createFilterType33();
                break;
            case 34:
                rs = createFilterType34();
                break;
            case 35:
                rs = createFilterType35();
                break;
            case 36:
                rs = createThresholdFilter(0.9f);
                break;
            case 37:
                rs = createFilterType37();
                break;
            case 38:
                rs = createQuantizedThresholdFilter(0.2f, 10.0f);
                break;
            case 39:
                rs = createFilterType39();
                break;
            case 40:
                // tex2file.png with smoothing 0.1, threshold sensitivity 0.3 and RgbaColor(0.0f,
                // 1.0f, 0.0f, 1.0f).
                rs = createSmoothEdgeFilter(AppDirs.getFiltersDir(context) + "/tex2file.png", 0.1f, 0.3f, new RgbaColor(0.0f, 1.0f, 0.0f, 1.0f));
                break;

            case 42:
                rs = createFilterType42(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 43:
                rs = createFilterType43(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;

            case 44:
                rs = createFilterType44(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 45:
                rs = createFilterType45(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 46:
                rs = createFilterType46(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 47:
                rs = createFilterType47(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 48:
                rs = createFilterType48(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 49:
                rs = createFilterType49(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 50:
                rs = createFilterType50(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 51:
                rs = createFilterType51(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 52:
                rs = createFilterType52(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 53:
                rs = createFilterType53(AppDirs.getFiltersDir(context) + "/tex2file.png", 0.5f);
                break;
            case 54:
                rs = createFilterType54(AppDirs.getFiltersDir(context) + "/tex2file.png", 0.5f);
                break;
            case 55:
                // Unlike types 53 and 54, this case uses lookup_amatorka.png, the same file as
                // types 4 and 64.
                rs = createMixedTextureFilter(AppDirs.getFiltersDir(context) + "/lookup_amatorka.png", 0.5f);
                break;

            case 56:
                rs = createFilterType56(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 57:
                rs = createFilterType57(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 58:
                rs = createFilterType58(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 59:
                rs = createFilterType59(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 60:
                rs = createFilterType60(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 61:
                rs = createFilterType61(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 62:
                rs = createFilterType62(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 63:
                rs = createFilterType63(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 64:
                // Same default file as case 4; the resulting store differs only in its "type"
                // value.
                rs = createFilterType64(AppDirs.getFiltersDir(context) + "/lookup_amatorka.png");
                break;
            case 65:
                rs = createFilterType65(AppDirs.getFiltersDir(context) + "/tex2file.png");
                break;
            case 66:
                rs = createFilterType66(1.0f);
                break;
            case 67:
                rs = createFilterType67(1.0f);
                break;
            case 68:
                rs = createFilterType68();
                break;

            case 69:
                rs = createFilterType69();
                break;
            case 70:
                rs = createFilterType70();
                break;
            case 71:
                rs = createFilterType71();
                break;
            case 72:
                rs = createFilterType72();
                break;
            case 73:
                rs = createFilterType73();
                break;
            case 74:
                rs = createFilterType74();
                break;
            case 75:
                rs = createFilterType75();
                break;

            case 76:
                // Uses its own map file, nmap.png, rather than the shared tex2file.png.
                rs = createFilterType76(AppDirs.getFiltersDir(context) + "/nmap.png");
                break;
            case 77:
                // getFiltersDir is called once per path. Each call's result is joined with a
                // different file name and placed by position into tex2path through tex4path.
                rs = createFilterType77(AppDirs.getFiltersDir(context) + "/blackboard.png", AppDirs.getFiltersDir(context) + "/overlay_map.png", AppDirs.getFiltersDir(context) + "/amaro_map.png");
                break;
            case 78:
                // The five files are assigned in order to "tex2path" through "tex6path".
                // Reordering these arguments changes which key holds which file.
                rs = createFilterType78(AppDirs.getFiltersDir(context) + "/brannan_process.png", AppDirs.getFiltersDir(context) + "/brannan_blowout.png", AppDirs.getFiltersDir(context) + "/brannan_contrast.png", AppDirs.getFiltersDir(context) + "/brannan_luma.png", AppDirs.getFiltersDir(context) + "/brannan_screen.png");
                break;
            case 79:
                rs = createFilterType79(AppDirs.getFiltersDir(context) + "/earlybird_curves.png", AppDirs.getFiltersDir(context) + "/earlybird_overlay_map.png", AppDirs.getFiltersDir(context) + "/vignette_map.png", AppDirs.getFiltersDir(context) + "/earlybird_blowout.png", AppDirs.getFiltersDir(context) + "/earlybird_map.png");
                break;
            case 80:
                rs = createFilterType80(AppDirs.getFiltersDir(context) + "/edge_burn.png", AppDirs.getFiltersDir(context) + "/hefe_map.png", AppDirs.getFiltersDir(context) + "/hefe_gradient_map.png", AppDirs.getFiltersDir(context) + "/hefe_soft_light.png", AppDirs.getFiltersDir(context) + "/hefe_metal.png");
                break;
            case 81:
                rs = createFilterType81(AppDirs.getFiltersDir(context) + "/hudson_background.png", AppDirs.getFiltersDir(context) + "/overlay_map.png", AppDirs.getFiltersDir(context) + "/hudson_map.png");
                break;
            case 82:
                rs = createFilterType82(AppDirs.getFiltersDir(context) + "/inkwell_map.png");
                break;
            case 83:
                // The same two files as case 2, but stored under "tex2path" and "tex3path" instead
                // of "tex3path" and "tex4path".
                rs = createFilterType83(AppDirs.getFiltersDir(context) + "/lomo_map.png", AppDirs.getFiltersDir(context) + "/vignette_map.png");
                break;
            case 84:
                rs = createFilterType84(AppDirs.getFiltersDir(context) + "/kelvin_map.png");
                break;
            case 85:
                rs = createFilterType85(AppDirs.getFiltersDir(context) + "/nashville_map.png");
                break;
            case 86:
                rs = createFilterType86(AppDirs.getFiltersDir(context) + "/blackboard.png", AppDirs.getFiltersDir(context) + "/overlay_map.png", AppDirs.getFiltersDir(context) + "/rise_map.png");
                break;
            case 87:
                rs = createFilterType87(AppDirs.getFiltersDir(context) + "/sierra_vignette.png", AppDirs.getFiltersDir(context) + "/overlay_map.png", AppDirs.getFiltersDir(context) + "/sierra_map.png");
                break;
            case 88:
                rs = createFilterType88(AppDirs.getFiltersDir(context) + "/vignette_map.png", AppDirs.getFiltersDir(context) + "/sutro_metal.png", AppDirs.getFiltersDir(context) + "/soft_light.png", AppDirs.getFiltersDir(context) + "/sutro_edge_burn.png", AppDirs.getFiltersDir(context) + "/sutro_curves.png");
                break;
            case 89:
                rs = createFilterType89(AppDirs.getFiltersDir(context) + "/toaster_metal.png", AppDirs.getFiltersDir(context) + "/toaster_soft_light.png", AppDirs.getFiltersDir(context) + "/toaster_curves.png", AppDirs.getFiltersDir(context) + "/toaster_overlay_map_warm.png", AppDirs.getFiltersDir(context) + "/toaster_color_shift.png");
                break;
            case 90:
                rs = createFilterType90(AppDirs.getFiltersDir(context) + "/valencia_map.png", AppDirs.getFiltersDir(context) + "/valencia_gradient_map.png");
                break;
            case 91:
                rs = createFilterType91(AppDirs.getFiltersDir(context) + "/walden_map.png", AppDirs.getFiltersDir(context) + "/vignette_map.png");
                break;
            case 92:
                rs = createFilterType92(AppDirs.getFiltersDir(context) + "/xpro_map.png", AppDirs.getFiltersDir(context) + "/vignette_map.png");
                break;
            default:
                // The code is placed in the message; for example, type 0 gives "error filter type
                // 0". StateException is declared in the signature, so callers must handle it.
                throw new StateException("error filter type " + type);
        }

        // Returns the new store built by the matching factory; the caller owns it.
        return rs;
    }
}
