/*
 * Installs the app's bundled native libraries and filter images from assets into its private
 * storage. setupResources copies the libraries first, from assets/lib into the files directory. It
 * then copies the filter PNGs from assets/filters into the filters subdirectory, which PathTool
 * creates when needed. The overlap flag is passed to every copy: false keeps files already
 * present, and true rewrites them all.
 */
package com.privetix.meditor.rm;

import android.content.Context;
import android.util.Log;

import com.privetix.meditor.utils.PathTool;

public class ResourceHelper {
	private static final String TAG = ResourceHelper.class.getName();
	
	/**
	 * Call this before anything loads these libraries or images. Each failed copy is only logged,
	 * so a missing asset leaves its file absent without stopping the rest.
	 */
	public static void setupResources(Context context, boolean overlap) {
		
		Log.d(TAG, "setupResources overlap:" + overlap);
		
		setLibrary(context, overlap);
		setFilterResources(context, overlap);
	}
	
	private static void setFilterResources(Context context, boolean overlap) {
		// Each name must match a file under assets/filters and is copied under the same name.
		String[] res = {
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
				"xpro_map.png", 
		};
		
		AssetsUtil assets_util = new AssetsUtil(context.getAssets());
		for (String item:res) {
			String src = "filters/" + item;
			// getFilterDir runs for each item and creates the directory on the first call if it is
			// missing.
			String dst = PathTool.getFilterDir(context) + "/" + item;
			assets_util.copyAssertFile(src, dst, overlap);
		}
	}
	
	private static void setLibrary(Context context, boolean overlap) {
		String[] res = {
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
		AssetsUtil assets_util = new AssetsUtil(context.getAssets());
		for (String item:res) {
			String src = "lib/" + item;
			// Libraries go directly into the files directory, not the sibling lib directory that
			// ResourcePath computes.
			String dst = PathTool.getFilesDir(context) + "/" + item;
			assets_util.copyAssertFile(src, dst, overlap);
		}
	}
	

	
	
}
