/*
 * Installs bundled assets on disk by driving AssetCopier over two fixed name lists: native
 * libraries from the lib asset folder go straight into the files folder, and filter images from
 * the filters asset folder go into a filters subfolder that AppDirs creates on demand. Libraries
 * are copied before filters, and each file is copied on its own, so one failure does not stop the
 * rest. Adding an asset only needs its name appended to the matching array, with the file placed
 * under the same asset folder.
 */
package com.privetix.meditor.resource;

import android.content.Context;
import android.util.Log;

import com.privetix.meditor.utils.AppDirs;

public class ResourceSetup {
    private static final String TAG = ResourceSetup.class.getName();

    /**
     * Copies bundled native libraries and filter images out of the APK assets into app storage.
     * With overwrite true, files already present are replaced; with false they are kept as they are.
     */
    public static void setupResources(Context context, boolean overwrite) {
        Log.d(TAG, "setupResources overlap:" + overwrite);
        copyLibs(context, overwrite);
        copyFilters(context, overwrite);
    }

    private static void copyFilters(Context context, boolean overwrite) {
        // Each name is both the asset file under filters/ and the target file name, so a name
        // absent from the assets is only logged and skipped.
        String[] filters_name = {
            "lookup_amatorka.png",
            "lomo_map.png",
            "vignette_map.png",
            "tex2file.png",
            "nmap.png",
            "amaro_map.png",
            "blackboard.png",
            "overlay_map.png",
            "brannan_process.png",
            "brannan_blowout.png",
            "brannan_contrast.png",
            "brannan_luma.png",
            "brannan_screen.png",
            "earlybird_curves.png",
            "earlybird_overlay_map.png",
            "earlybird_blowout.png",
            "earlybird_map.png",
            "edge_burn.png",
            "hefe_map.png",
            "hefe_gradient_map.png",
            "hefe_soft_light.png",
            "hefe_metal.png",
            "hudson_background.png",
            "hudson_map.png",
            "inkwell_map.png",
            "kelvin_map.png",
            "nashville_map.png",
            "rise_map.png",
            "sierra_vignette.png",
            "sierra_map.png",
            "sutro_metal.png",
            "soft_light.png",
            "sutro_edge_burn.png",
            "sutro_curves.png",
            "toaster_metal.png",
            "toaster_soft_light.png",
            "toaster_curves.png",
            "toaster_overlay_map_warm.png",
            "toaster_color_shift.png",
            "valencia_map.png",
            "valencia_gradient_map.png",
            "walden_map.png",
            "xpro_map.png"
        };

        // One copier serves the whole loop, since it holds only the AssetManager.
        AssetCopier copier = new AssetCopier(context.getAssets());

        for (String fn: filters_name) {
            copier.copyAsset("filters/" + fn, AppDirs.getFiltersDir(context) + "/" + fn, overwrite);
        }
    }

    private static void copyLibs(Context context, boolean overwrite) {
        // These land directly in the files folder, not in the folder AppPaths reports as libDir.
        String[] libs = {
            "libaudio_player_shared.so",
            "libfmod.so",
            "libformat.so",
            "libme.so",
            "libstlport_shared.so",
            "libomxcodec.so",
            "libomxcodec15Plus.so",
            "libomxcodec19Plus.so",
            "libomxcodec23Plus.so"
        };

        AssetCopier copier = new AssetCopier(context.getAssets());

        for (String lib: libs) {
            copier.copyAsset("lib/" + lib, AppDirs.getFilesDirPath(context) + "/" + lib, overwrite);
        }
    }

}
