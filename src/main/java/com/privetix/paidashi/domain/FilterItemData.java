/*
 * Filter list entry that adds vertex and fragment shader source strings and pixel sizes to the
 * shared id, thumb and label. The three-argument constructor leaves both shaders null, and pixel
 * sizes start at 0.
 */
package com.privetix.paidashi.domain;

public class FilterItemData extends ItemData {
    public String mVertexShaderSource = null;
    public String mFragmentShaderSource = null;
    public float mPixelSizeX = 0;
    public float mPixelSizeY = 0;

    public FilterItemData() {
    }

    /**
     * Argument order is id, thumb, label, then vertex and fragment sources.
     */
    public FilterItemData(int pId, String pThumb, String pLabel, String pVertexShaderSource, String pFragmentShaderSrouce) {
        super(pId, pThumb, pLabel);
        mVertexShaderSource = pVertexShaderSource;
        mFragmentShaderSource = pFragmentShaderSrouce;
    }

    public FilterItemData(int pId, String pThumb, String pLabel) {
        this(pId, pThumb, pLabel, null, null);
    }
}
