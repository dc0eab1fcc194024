/*
 * Builds the filter panel: a horizontal gallery of 18 named filter thumbnails whose selection sets
 * the filter type of one media clip and marks that clip on the time slider. The constructor fills
 * mFilterList, adds the gallery to the root view and leaves it unselectable. onEditMe marks clips
 * that already carry a non-default filter and syncs the highlight through updateFilter. It enables
 * selection only when the story has clips. While the time slider is in FILTER mode, each timeline
 * time change re-syncs the highlighted filter.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.meditor.utils.FilterTools;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.adapter.FilterAdapter;
import com.privetix.paidashi.presentation.editorv2.component.GalleryItem;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

import java.util.ArrayList;
import java.util.List;

public class EditorFilterPM extends EditorBasePM {
    private HorizontalItemGallery mHorizontalItemGallery;
    private List<GalleryItem> mFilterItems;
    /**
     * Gallery names; entry i pairs with mImages[i], and the constructor loops over this array's
     * length, so mImages must be at least as long and in the same order.
     */
    private int[] mFilterString = {
            R.string.text_filter_normal,
            R.string.text_filter_in1977,
            R.string.text_filter_amaro,
            R.string.text_filter_brannan,
            R.string.text_filter_early_bird,
            R.string.text_filter_hefe,
            R.string.text_filter_hudson,
            R.string.text_filter_inkwell,
            R.string.text_filter_lomofi,
            R.string.text_filter_lord_kelvin,
            R.string.text_filter_nashville,
            R.string.text_filter_rise,
            R.string.text_filter_sierra,
            R.string.text_filter_sutro,
            R.string.text_filter_toaster,
            R.string.text_filter_valencia,
            R.string.text_filter_walden,
            R.string.text_filter_xproii

    };
    private int[] mImages = {
            R.drawable.filter_normal,
            R.drawable.filter_in1977,
            R.drawable.filter_amaro,
            R.drawable.filter_brannan,
            R.drawable.filter_early_bird,
            R.drawable.filter_hefe,
            R.drawable.filter_hudson,
            R.drawable.filter_inkwell,
            R.drawable.filter_lomofi,
            R.drawable.filter_lord_kelvin,
            R.drawable.filter_nashville,
            R.drawable.filter_rise,
            R.drawable.filter_sierra,
            R.drawable.filter_sutro,
            R.drawable.filter_toaster,
            R.drawable.filter_valencia,
            R.drawable.filter_walden,
            R.drawable.filter_xproii
    };

    /**
     * Gallery position i is read as filters.get(i) when a filter is applied, and updateFilter
     * searches filters for a clip's type to recover a position, so entries are expected at the
     * same index as their gallery item.
     */
    private FilterTools.FilterList mFilterList = new FilterTools.FilterList();

    public EditorFilterPM(Activity pActivity, View pRootView) {
        super(pActivity, pRootView);

        // The type held at filters index 0 is what onEditMe treats as unfiltered: clips whose type
        // equals it get no mark on the time slider.
        mFilterList.addFilter("default", 1);
        mFilterList.addFilter("1977", 76);
        mFilterList.addFilter("Amaro", 77);
        mFilterList.addFilter("Brannan", 78);
        mFilterList.addFilter("Earlybird", 79);
        mFilterList.addFilter("Hefe", 80);
        mFilterList.addFilter("Hudson", 81);
        mFilterList.addFilter("Inkwell", 82);
        mFilterList.addFilter("Lomofi", 83);
        mFilterList.addFilter("LordKelvin", 84);
        mFilterList.addFilter("Nashville", 85);
        mFilterList.addFilter("Rise", 86);
        mFilterList.addFilter("Sierra", 87);
        mFilterList.addFilter("sutro", 88);
        mFilterList.addFilter("Toaster", 89);
        mFilterList.addFilter("Valencia", 90);
        mFilterList.addFilter("Walden", 91);
        mFilterList.addFilter("Xproll", 92);

        mFilterList.addFilter("Lomo", 2);
        mFilterList.addFilter("Vignette", 3);
        mFilterList.addFilter("Swirl", 5);
        mFilterList.addFilter("Amatorka", 4);
        mFilterList.addFilter("Color", 6);
        mFilterList.addFilter("AddBlend", 64);
        mFilterList.addFilter("AlphaBlend", 55);
        mFilterList.addFilter("BulgeDistortion", 7);
        mFilterList.addFilter("GlassSphere", 8);
        mFilterList.addFilter("Brightness", 9);
        mFilterList.addFilter("CGAColorspace", 10);
        mFilterList.addFilter("ColorBalance", 11);
        mFilterList.addFilter("ColorInvert", 12);
        mFilterList.addFilter("Contrast", 13);
        mFilterList.addFilter("Crosshatch", 14);
        mFilterList.addFilter("Exposure", 15);
        mFilterList.addFilter("FalseColor", 16);
        mFilterList.addFilter("Gamma", 17);
        mFilterList.addFilter("Grayscale", 18);
        mFilterList.addFilter("Haze", 19);
        mFilterList.addFilter("HighlightShadow", 20);
        mFilterList.addFilter("Hue", 21);
        mFilterList.addFilter("Kuwahara", 22);
        mFilterList.addFilter("Monochrome", 23);
        mFilterList.addFilter("Opacity", 24);
        mFilterList.addFilter("Pixelation", 25);
        mFilterList.addFilter("Posterize", 26);
        mFilterList.addFilter("RGB", 27);
        mFilterList.addFilter("Saturation", 28);
        mFilterList.addFilter("Sharpen", 29);
        mFilterList.addFilter("WhiteBalance", 30);
        mFilterList.addFilter("SphereRefraction", 31);
        mFilterList.addFilter("ThreeXThreeTextureSampling", 32);
        mFilterList.addFilter("DirectionalSobelEdgeDetection", 33);
        mFilterList.addFilter("Laplacian", 34);
        mFilterList.addFilter("NonMaximumSuppression", 35);
        mFilterList.addFilter("SobelThreshold", 36);
        mFilterList.addFilter("ThreeXThreeConvolution", 37);
        mFilterList.addFilter("Toon", 38);
        mFilterList.addFilter("WeakPixelInclusion", 39);
        mFilterList.addFilter("ChromaKeyBlend", 40);
        mFilterList.addFilter("ColorBlend", 41);
        mFilterList.addFilter("ColorBurnBlend", 42);
        mFilterList.addFilter("ColorDodgeBlend", 43);
        mFilterList.addFilter("DarkenBlend", 44);
        mFilterList.addFilter("DivideBlend", 45);
        mFilterList.addFilter("ExclusionBlend", 46);
        mFilterList.addFilter("HardLightBlend", 47);
        mFilterList.addFilter("HueBlend", 48);
        mFilterList.addFilter("LightenBlend", 49);
        mFilterList.addFilter("LinearBurnBlend", 50);
        mFilterList.addFilter("Lookup", 51);
        mFilterList.addFilter("LuminosityBlend", 52);
        mFilterList.addFilter("MixBlend", 53);
        mFilterList.addFilter("DissolveBlend", 54);
        mFilterList.addFilter("MultiplyBlend", 56);
        mFilterList.addFilter("NormalBlend", 57);
        mFilterList.addFilter("OverlayBlend", 58);
        mFilterList.addFilter("SaturationBlend", 59);
        mFilterList.addFilter("ScreenBlend", 60);
        mFilterList.addFilter("SoftLightBlend", 61);
        mFilterList.addFilter("SourceOverBlend", 62);
        mFilterList.addFilter("SubtractBlend", 63);
        mFilterList.addFilter("DifferenceBlend", 65);
        mFilterList.addFilter("Sepia", 66);
        mFilterList.addFilter("ColorMatrix", 67);
        mFilterList.addFilter("RGBDilation", 68);
        mFilterList.addFilter("BoxBlur", 69);
        mFilterList.addFilter("GaussianBlur", 70);
        mFilterList.addFilter("Dilation", 71);
        mFilterList.addFilter("SmoothToon", 72);
        mFilterList.addFilter("SobelEdgeDetection", 73);
        mFilterList.addFilter("ThresholdEdgeDetection", 74);
        mFilterList.addFilter("Sketch", 75);

        // The root view must be a ViewGroup, because the gallery is added to it through a cast.
        mHorizontalItemGallery = new HorizontalItemGallery(getActivity());

        ((ViewGroup) pRootView).addView(mHorizontalItemGallery);


        mFilterItems = new ArrayList<>();
        for (int i = 0; i < mFilterString.length; i++) {
            GalleryItem item = new GalleryItem();

            // Item 0 starts highlighted, the same item setSelectChild(0) picks for a clip with no
            // filter.
            if (i == 0) {
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }

            item.resId = mImages[i];
            item.nameResID = mFilterString[i];
            // data holds the item's position, the same index used for mFilterString, mImages and
            // mFilterList.filters.
            item.data = i;
            mFilterItems.add(item);
        }

        mHorizontalItemGallery.setAdapter(new FilterAdapter(mFilterItems, getActivity()));

        mHorizontalItemGallery.setSelectItemListener(new HorizontalItemGallery.ISelectItemListener() {
            @Override
            public void onSelectItem(int type) {
                // noData stays true until onEditMe finds at least one clip, so taps before then
                // only show the add-material toast and change nothing.
                if (noData) {
                    ToastHelper.error(getActivity(), getActivity().getString(R.string.add_material_tips));
                } else {
                    onChangeSelectFilter(type);
                }
            }
        });
        // Selection stays off from construction until setFunctionate(true), matching noData
        // starting true.
        mHorizontalItemGallery.getmAdapter().setSelectable(false);

    }

    /**
     * Applies a gallery position to one clip. It pauses playback and takes the time slider's
     * selected track, or the render object's current index when no track is selected. It then sets
     * that clip's filter type and updates the track's mark. Example: no track selected, current
     * index 2, position 5 gives clip 2 the type at filters index 5 and sets its mark; position 0
     * clears the mark.
     */
    private void onChangeSelectFilter(int position) {
        getActivity().pause();

        int selectIndex = getActivity().getTimeSlider().getSelectTrackIndex();
        if (selectIndex < 0) {
            // With no selected track and no current clip (-1), the tap changes nothing.
            if (mStory.getEditRenderObject().getCurrentIndex() == -1) {
                return;
            } else {
                selectIndex = mStory.getEditRenderObject().getCurrentIndex();
            }
        }
        int filterType = mFilterList.filters.get(position);
        MediaClip clip = mStory.getStoryData().getMediaClip(selectIndex);
        Log.d("####", "current filter  " + position);
        clip.setFilterType(filterType);
        // Position 0 leaves the track unmarked; any other position marks it as filtered.
        getActivity().getTimeSlider().setFilterStatus(selectIndex,position != 0);
    }

    @Override
    protected EditMode getEditMode() {
        return EditMode.FILTER;
    }

    @Override
    public void onEditMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            // Marks are cleared first so a clip set back to the type at index 0 loses its old
            // mark. Then each clip whose FilterVO type differs from filters.get(0) is marked,
            // using the clip's own getIndex value.
            getActivity().getTimeSlider().clearFilterStatus();
            for (int i = 0; i < mStory.getStoryData().getMediaClipCount(); i++) {
                MediaClip mediaClip = mStory.getStoryData().getMediaClip(i);
                FilterVO filterVO = mediaClip.getFilterVO();
                if (filterVO != null && filterVO.filterType != mFilterList.filters.get(0)) {
                    getActivity().getTimeSlider().setFilterStatus(mediaClip.getIndex(), true);
                }
            }
            updateFilter();
            // With zero clips the gallery is disabled and reset to item 0; one or more clips
            // enable it.
            if (mStory.getStoryData().getMediaClipCount() == 0) {
                setFunctionate(false);
            } else {
                setFunctionate(true);
            }
        }
    }

    @Override
    public void onConfirmSaveMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
        }
    }

    /**
     * Highlights the gallery item for the filter of the selected track, or of the render object's
     * current clip when no track is selected. It searches filters for the clip's type and selects
     * the first matching index; a clip with no FilterVO selects item 0. Example: a clip whose type
     * equals filters.get(3) selects child 3.
     */
    private void updateFilter() {
        int _selectIndex = getActivity().getTimeSlider().getSelectTrackIndex();
        if (_selectIndex > -1) {
            FilterVO filterVO = mStory.getStoryData().getMediaClip(_selectIndex).getFilterVO();
            if (filterVO != null) {
                int filterType = filterVO.filterType;
                // If the type is not found, the loop ends and the current highlight is left as it
                // was.
                for (int i = 0; i < mFilterList.filters.size(); i++) {
                    if (mFilterList.filters.get(i) == filterType) {
                        mHorizontalItemGallery.setSelectChild(i);
                        return;
                    }
                }

            } else {
                mHorizontalItemGallery.setSelectChild(0);
            }
        } else {
            // When no track is selected and there is no current clip, the highlight is left
            // unchanged.
            if (mStory.getEditRenderObject().getCurrentMediaClip() != null) {
                FilterVO filterVO = mStory.getEditRenderObject().getCurrentMediaClip().getFilterVO();
                if (filterVO != null) {
                    int filterType = filterVO.filterType;
                    for (int i = 0; i < mFilterList.filters.size(); i++) {
                        if (mFilterList.filters.get(i) == filterType) {
                            mHorizontalItemGallery.setSelectChild(i);
                            return;
                        }
                    }
                } else {
                    mHorizontalItemGallery.setSelectChild(0);
                }
            }
        }
    }


    ///eventbus
    //----------------------------

    public void onEventMainThread(TimelineEvent event) {
        // Only time changes are handled here: moving the playhead can change the current clip, so
        // the highlight is re-synced.
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {

            if (event.getType().equals("Timeline_Time_Change")) {
                updateFilter();
            } else if (event.getType().equals("Timeline_TrackItem_Change")) {

            } else if (event.getType().equals("Timeline_Item_Active")) {


            } else if (event.getType().equals("Timeline_Item_Unactive")) {


            }
        }
    }

    //----------------------------
    private boolean noData = true;

    /**
     * Keeps noData and the adapter's selectable flag in step; disabling also moves the highlight
     * back to item 0.
     */
    private void setFunctionate(boolean flag) {
        if (flag) {
            noData = false;
            if (mHorizontalItemGallery != null)
                mHorizontalItemGallery.getmAdapter().setSelectable(true);
        } else {
            noData = true;
            if (mHorizontalItemGallery != null)
                mHorizontalItemGallery.getmAdapter().setSelectable(false);
            mHorizontalItemGallery.setSelectChild(0);
        }
    }
}
