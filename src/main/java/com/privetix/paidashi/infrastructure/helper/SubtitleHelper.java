/*
 * Holds a fixed list of subtitle and dialog-bubble styles, with lookups by list position or by
 * code and gallery entries built from the same list. The list is built once in the constructor
 * from string and drawable resources.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.content.Context;
import android.graphics.Color;

import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.SubtitleItemData;
import com.privetix.paidashi.presentation.editorv2.component.GalleryItem;

import java.util.ArrayList;

public class SubtitleHelper {
	private ArrayList<SubtitleItemData> textItems;
	private ArrayList<GalleryItem> galleryItems;

	public SubtitleHelper(Context pContext) {

		// Insertion order sets the index used by getTextItemByIndex and getIndexByCode: the
		// subtitle style is index 0, then the four dialog styles.
		textItems = new ArrayList<>();

		textItems.add(new SubtitleItemData(4, pContext.getString(R.string.sub_title), 0, 650,
				150, 50, 20, 550, 110, Color.parseColor("#ffffff"), R.drawable.icon_subtitle, Color.parseColor("#000000"),
				true));

		textItems.add(new SubtitleItemData(3, "Dialog_1", 1, 200, 150, 25, 25, 125, 95,
				Color.parseColor("#ff3399FF"), R.drawable.icon_dialog_1));
		textItems.add(new SubtitleItemData(3, "Dialog_2", 2, 250, 150, 45, 25, 125, 80,
				Color.parseColor("#FFA60707"), R.drawable.icon_dialog_2));
		textItems.add(new SubtitleItemData(3, "Dialog_3", 3, 250, 150, 32, 35, 130, 80,
				Color.parseColor("#000000"), R.drawable.icon_dialog_3));
		textItems.add(new SubtitleItemData(3, "Dialog_4", 4, 300, 250, 85, 70, 135, 80,
				Color.parseColor("#000000"), R.drawable.icon_dialog_4));
	}

	public ArrayList<SubtitleItemData> getTextItems() {
		return textItems;
	}

	public ArrayList<GalleryItem> getGalleryItems() {
		// Built on the first call only, so later edits to the list returned by getTextItems are
		// not reflected; each entry copies the name and resID of the item at the same position.
		if (galleryItems == null) {
			galleryItems = new ArrayList<>();
			for (int i = 0; i < textItems.size(); i++) {
				GalleryItem galleryItem = new GalleryItem();
				galleryItem.nameString = textItems.get(i).name;
				galleryItem.resId = textItems.get(i).resID;
				galleryItems.add(galleryItem);
			}
		}
		return galleryItems;
	}

	public SubtitleItemData getTextItemByIndex(int index) {
		if (index >= 0 && index < textItems.size()) {
			return textItems.get(index);
		} else {
			return null;
		}
	}

	public SubtitleItemData getTextItemByCode(int code) {
		// Returns the first item with a matching code, or null; getIndexByCode returns -1 in the
		// same case.
		for (SubtitleItemData data : textItems) {
			if (data.code == code) {
				return data;
			}
		}
		return null;
	}

	public int getIndexByCode(int code) {
		for (int i = 0; i < textItems.size(); i++) {
			if (textItems.get(i).code == code) {
				return i;
			}
		}
		return -1;
	}
}
