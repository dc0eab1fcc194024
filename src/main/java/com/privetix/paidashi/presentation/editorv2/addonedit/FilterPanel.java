/*
 * Lets the user pick a colour filter for the media clip under the timeline selection and keeps the
 * picker in step with the story. The constructor builds an 18-item gallery from the parallel label
 * and icon arrays, and a gallery pick reaches applyFilterAt through ItemSelectListener. Gallery
 * positions are turned into filter type values through filterIds, and the result is written to the
 * clip. show, the timeline events and syncGalleryToClip work the other way: they read each clip's
 * stored filter type and mark the timeline or move the gallery to match. Every entry point except
 * the constructor first checks that the timeline is in FILTER mode.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.meditor.utils.StringIntLists;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.adapter.FilterAdapter;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashicore.bean.ItemConfig;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

import java.util.ArrayList;
import java.util.List;

public class FilterPanel extends BaseEditorPresenter {

	/**
	 * These are the gallery labels, paired by index with iconResIds. Both arrays must keep the
	 * same length and order, because the constructor reads them with one loop index.
	 */
	private int[] textResIds = { R.string.text_filter_normal, R.string.text_filter_in1977,
			R.string.text_filter_amaro, R.string.text_filter_brannan, R.string.text_filter_early_bird,
			R.string.text_filter_hefe, R.string.text_filter_hudson, R.string.text_filter_inkwell,
			R.string.text_filter_lomofi, R.string.text_filter_lord_kelvin, R.string.text_filter_nashville,
			R.string.text_filter_rise, R.string.text_filter_sierra, R.string.text_filter_sutro,
			R.string.text_filter_toaster, R.string.text_filter_valencia, R.string.text_filter_walden,
			R.string.text_filter_xproii };

	private int[] iconResIds = { R.drawable.filter_normal, R.drawable.filter_in1977, R.drawable.filter_amaro,
			R.drawable.filter_brannan, R.drawable.filter_early_bird, R.drawable.filter_hefe,
			R.drawable.filter_hudson, R.drawable.filter_inkwell, R.drawable.filter_lomofi,
			R.drawable.filter_lord_kelvin, R.drawable.filter_nashville, R.drawable.filter_rise,
			R.drawable.filter_sierra, R.drawable.filter_sutro, R.drawable.filter_toaster,
			R.drawable.filter_valencia, R.drawable.filter_walden, R.drawable.filter_xproii };

	/**
	 * This table maps filter names to the type values stored on clips. Code here reads only its
	 * values list, by position.
	 */
	private StringIntLists.StringIntTable filterIds = new StringIntLists.StringIntTable();

	/**
	 * Each ItemConfig here describes one gallery item; the list is handed to FilterAdapter.
	 */
	private List<ItemConfig> filterItems;
	private HorizontalItemGallery gallery;
	boolean galleryEnabled = true;

	/**
	 * Builds the id table before the gallery so that positions can be resolved as soon as the
	 * listener is attached. It then adds the gallery to root, which must be a ViewGroup or the
	 * cast fails.
	 */
	public FilterPanel(Activity activity, View root) {
		super(activity, root);
		init_ids();
		gallery = new HorizontalItemGallery(getEditorActivity());
		((ViewGroup)root).addView(gallery);

		filterItems = new ArrayList<ItemConfig>();
		ItemConfig config;
		// The ItemConfig fields are reused as carriers: the icon id goes in width, the label id in
		// index and the gallery position in height. Only the first item starts visible.
		for (int i = 0; i < textResIds.length; i++) {
			config = new ItemConfig();
			config.visible = (i == 0);
			config.width = iconResIds[i];
			config.index = textResIds[i];
			config.height = i;
			filterItems.add(config);
		}
		gallery.setAdapter(new FilterAdapter(filterItems, getEditorActivity()));
		gallery.setOnItemSelectListener(new ItemSelectListener(this));

		// The gallery starts unselectable; show enables it once the story has at least one clip.
		gallery.getAdapter().setSelectable(false);
	}

	/**
	 * applyFilterAt uses a gallery position as an index into values. So the first 18 additions,
	 * from default through Xproll, must stay in the same order as textResIds and iconResIds. For
	 * example, position 3 gives the value 78 added for Brannan.
	 */
	private void init_ids() {
		filterIds.add("default", 1);
		filterIds.add("1977", 76);
		filterIds.add("Amaro", 77);

		filterIds.add("Brannan", 78);
		filterIds.add("Earlybird", 79);
		filterIds.add("Hefe", 80);

		filterIds.add("Hudson", 81);
		filterIds.add("Inkwell", 82);
		filterIds.add("Lomofi", 83);

		filterIds.add("LordKelvin", 84);
		filterIds.add("Nashville", 85);
		filterIds.add("Rise", 86);

		filterIds.add("Sierra", 87);
		filterIds.add("sutro", 88);
		filterIds.add("Toaster", 89);

		filterIds.add("Valencia", 90);
		filterIds.add("Walden", 91);
		filterIds.add("Xproll", 92);

		// Entries from here on sit past the gallery's 18 positions, so a gallery pick never
		// produces them. syncGalleryToClip still searches them when matching a clip's stored type.
		filterIds.add("Lomo", 2);
		filterIds.add("Vignette", 3);
		filterIds.add("Swirl", 5);

		filterIds.add("Amatorka", 4);
		filterIds.add("Color", 6);
		filterIds.add("AddBlend", 64);
		filterIds.add("AlphaBlend", 55);
		filterIds.add("BulgeDistortion", 7);
		filterIds.add("GlassSphere", 8);
		filterIds.add("Brightness", 9);
		filterIds.add("CGAColorspace", 10);
		filterIds.add("ColorBalance", 11);
		filterIds.add("ColorInvert", 12);
		filterIds.add("Contrast", 13);
		filterIds.add("Crosshatch", 14);
		filterIds.add("Exposure", 15);
		filterIds.add("FalseColor", 16);
		filterIds.add("Gamma", 17);
		filterIds.add("Grayscale", 18);
		filterIds.add("Haze", 19);
		filterIds.add("HighlightShadow", 20);
		filterIds.add("Hue", 21);
		filterIds.add("Kuwahara", 22);
		filterIds.add("Monochrome", 23);
		filterIds.add("Opacity", 24);
		filterIds.add("Pixelation", 25);
		filterIds.add("Posterize", 26);
		filterIds.add("RGB", 27);
		filterIds.add("Saturation", 28);
		filterIds.add("Sharpen", 29);
		filterIds.add("WhiteBalance", 30);
		filterIds.add("SphereRefraction", 31);
		filterIds.add("ThreeXThreeTextureSampling", 32);
		filterIds.add("DirectionalSobelEdgeDetection", 33);
		filterIds.add("Laplacian", 34);
		filterIds.add("NonMaximumSuppression", 35);
		filterIds.add("SobelThreshold", 36);
		filterIds.add("ThreeXThreeConvolution", 37);
		filterIds.add("Toon", 38);
		filterIds.add("WeakPixelInclusion", 39);
		filterIds.add("ChromaKeyBlend", 40);
		filterIds.add("ColorBlend", 41);
		filterIds.add("ColorBurnBlend", 42);
		filterIds.add("ColorDodgeBlend", 43);
		filterIds.add("DarkenBlend", 44);
		filterIds.add("DivideBlend", 45);
		filterIds.add("ExclusionBlend", 46);
		filterIds.add("HardLightBlend", 47);
		filterIds.add("HueBlend", 48);
		filterIds.add("LightenBlend", 49);
		filterIds.add("LinearBurnBlend", 50);
		filterIds.add("Lookup", 51);
		filterIds.add("LuminosityBlend", 52);
		filterIds.add("MixBlend", 53);
		filterIds.add("DissolveBlend", 54);
		filterIds.add("MultiplyBlend", 56);
		filterIds.add("NormalBlend", 57);
		filterIds.add("OverlayBlend", 58);
		filterIds.add("SaturationBlend", 59);
		filterIds.add("ScreenBlend", 60);
		filterIds.add("SoftLightBlend", 61);
		filterIds.add("SourceOverBlend", 62);
		filterIds.add("SubtractBlend", 63);
		filterIds.add("DifferenceBlend", 65);
		filterIds.add("Sepia", 66);
		filterIds.add("ColorMatrix", 67);
		filterIds.add("RGBDilation", 68);
		filterIds.add("BoxBlur", 69);
		filterIds.add("GaussianBlur", 70);
		filterIds.add("Dilation", 71);
		filterIds.add("SmoothToon", 72);
		filterIds.add("SobelEdgeDetection", 73);
		filterIds.add("ThresholdEdgeDetection", 74);
		filterIds.add("Sketch", 75);
	}

	/**
	 * Writes the filter type for the gallery position to one clip. The target is the timeline's
	 * selected clip, or else the render object's current clip. Any active track item is
	 * deactivated first.
	 */
	void applyFilterAt(int position) {
		getEditorActivity().getTimeSlider().deactivateTrackItem();

		int index = getEditorActivity().getTimeSlider().getSelectedPosition();
		// With no timeline selection, the method falls back to the render object's current index.
		// If that is also -1 there is no clip, and nothing is changed.
		if (index < 0) {
			if (story.getEditRenderObject().getCurrentIndex() == -1) {
				return;
			}
			index = story.getEditRenderObject().getCurrentIndex();
		}
		// The type comes from the table by position, not from the gallery item, so position 0
		// gives 1, the default entry.
		int type = filterIds.values.get(position);

		MediaClip mc = story.getStoryData().getMediaClip(index);
		Log.d("####", "current filter  "+position);
		mc.setFilterType(type);

		// The clip stays marked on the timeline only for a non-default filter. Picking position 0
		// clears the mark.
		getEditorActivity().getTimeSlider().setMediaSelected(index, position != 0);
	}

	@Override
	protected TrackType getTrackType() {
		return TrackType.FILTER;
	}

	@Override
	public void show() {
		// show works only while the timeline is in FILTER mode; in any other mode nothing is
		// redrawn.
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode()))
			return;

		// The selection is cleared first so that only clips that currently carry a non-default
		// filter end up marked by the loop below.
		getEditorActivity().getTimeSlider().clearSelection();
		for (int i = 0; i < story.getStoryData().getMediaClipCount(); i++) {
			MediaClip mediaClip = story.getStoryData().getMediaClip(i);
			FilterVO vo = mediaClip.getFilterVO();
			// A clip with no FilterVO is left unmarked, the same as one using the default type.
			if (vo!=null && vo.filterType != filterIds.values.get(0)) { // first entry is the default filter
				getEditorActivity().getTimeSlider().setMediaSelected(
						mediaClip.getIndex(), true);
			}
		}
		syncGalleryToClip();

		// With no clips there is nothing to filter, so the gallery is disabled and reset to
		// position 0.
		if (story.getStoryData().getMediaClipCount() == 0) {
			setGalleryEnabled(false);
		} else {
			setGalleryEnabled(true);
		}
	}

	@Override
	public void hide() {
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode()))
			return;
	}

	/**
	 * Moves the gallery to the table position whose value equals the clip's stored filter type. If
	 * no position matches, the current selection stays as it was. A clip with no FilterVO selects
	 * position 0.
	 */
	private void syncGalleryToClip() {
		int index = getEditorActivity().getTimeSlider().getSelectedPosition();
		if (index > -1) {
			MediaClip mediaClip = story.getStoryData().getMediaClip(index);
			FilterVO vo = mediaClip.getFilterVO();
			if (vo != null) {
				int type = vo.filterType;
				for (int j = 0; j < filterIds.values.size(); j++) {
					if (filterIds.values.get(j) == type) {
						gallery.setSelectedPosition(j);
						break;
					}
				}
			} else {
				gallery.setSelectedPosition(0);
			}
		} else if (story.getEditRenderObject().getCurrentMediaClip() != null) {
			FilterVO vo = story.getEditRenderObject()
					.getCurrentMediaClip().getFilterVO();
			if (vo != null) {
				int type = vo.filterType;
				for (int j = 0; j < filterIds.values.size(); j++) {
					if (filterIds.values.get(j) == type) {
						gallery.setSelectedPosition(j);
						break;
					}
				}
			} else {
				gallery.setSelectedPosition(0);
			}
		}
	}

	/**
	 * Handles timeline events, but only in FILTER mode. Only a time change re-syncs the gallery,
	 * because the clip under the playhead may have changed; the other event types listed are
	 * accepted and ignored.
	 */
	public void onEventMainThread(TimelineEvent event) {
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode()))
			return;

		if (event.getType().equals("Timeline_Time_Change")) {
			syncGalleryToClip();
		} else if (event.getType().equals(
				"Timeline_TrackItem_Change")) {
		} else if (event.getType()
				.equals("Timeline_Item_Active")) {
		} else if (event.getType().equals(
				"Timeline_Item_Unactive")) {
		}
	}

	/**
	 * Enabling only makes the adapter selectable. Disabling also forces the gallery back to
	 * position 0.
	 */
	private void setGalleryEnabled(boolean enabled) {
		if (enabled) {
			galleryEnabled = false;
			if (gallery!=null)
				gallery.getAdapter().setSelectable(true);
		} else {
			galleryEnabled = true;
			if (gallery!=null)
				gallery.getAdapter().setSelectable(false);
			gallery.setSelectedPosition(0);
		}
	}
}
