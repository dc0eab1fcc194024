/*
 * Mutable holder for one gallery entry's label, resource and selection flag.
 */
package com.privetix.paidashi.presentation.editorv2.component;

public class GalleryItem {
    public int data;

    public boolean isSelected;

    public int nameResID;
    public String nameString;

    public int resId;
}
